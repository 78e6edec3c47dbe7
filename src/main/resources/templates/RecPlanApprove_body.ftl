${(MANAGER.empName)!}，您好：<br/>
${(APPLIER.empName)!}的职位为${(RECP.recpPbNo.pbName)!}的招聘需求（编号${(RECP.recpNo)!}）已由${(SENDER.empName)!}批准，等待您审批。<br/>
<#if APPROVEURL??>审批：${APPROVEURL}<br/>
</#if>请登录系统查看：${URL!}
