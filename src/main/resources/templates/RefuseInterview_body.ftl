${(APPLIER.recaName)!}，您好：<br/>
感谢您应聘${(RECPPBNO.pbName)!}职位，很遗憾您未能通过面试。<br/>
