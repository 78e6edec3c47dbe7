您好：<br/>
请于${INTEVERTIME!}面试应聘${(RECPPBNO.pbName)!}职位的${(APPLIER.recaName)!}。<br/>
