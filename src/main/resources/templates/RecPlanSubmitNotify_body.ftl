${(APPLIER.empName)!}，您好：<br/>
${(SENDER.empName)!}为您提交了职位为${(RECP.recpPbNo.pbName)!}的招聘需求（编号${(RECP.recpNo)!}）。<br/>
请登录系统查看：${URL!}
