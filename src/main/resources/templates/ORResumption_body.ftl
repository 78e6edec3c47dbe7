${(APPLIER.empName)!}，您好：<br/>
您的${(OR.orStartDate?string("yyyy-MM-dd HH:mm"))!}至${(OR.orEndDate?string("yyyy-MM-dd HH:mm"))!}的${(OR.orOtNo.otName)!}加班单（编号${(OR.orNo)!}）已由HR调整。<br/>
请登录系统查看：${URL!}
