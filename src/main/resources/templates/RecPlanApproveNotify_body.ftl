${(APPLIER.empName)!}，您好：<br/>
您的职位为${(RECP.recpPbNo.pbName)!}的招聘需求（编号${(RECP.recpNo)!}）已由${(SENDER.empName)!}批准。<br/>
请登录系统查看：${URL!}
