${(APPLIER.empName)!}，您好：<br/>
您的职位为${(RECP.recpPbNo.pbName)!}的招聘需求（编号${(RECP.recpNo)!}）已被${(SENDER.empName)!}拒绝。<br/>
请登录系统查看：${URL!}
