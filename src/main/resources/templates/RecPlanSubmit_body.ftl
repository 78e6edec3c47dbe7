${(MANAGER.empName)!}，您好：<br/>
${(SENDER.empName)!}提交了${(APPLIER.empName)!}的职位为${(RECP.recpPbNo.pbName)!}的招聘需求（编号${(RECP.recpNo)!}），等待您审批。<br/>
<#if APPROVEURL??>审批：${APPROVEURL}<br/>
</#if>请登录系统查看：${URL!}
