${(MANAGER.empName)!}，您好：<br/>
${(SENDER.empName)!}提交了${(APPLIER.empName)!}的${(OR.orStartDate?string("yyyy-MM-dd HH:mm"))!}至${(OR.orEndDate?string("yyyy-MM-dd HH:mm"))!}的${(OR.orOtNo.otName)!}加班单（编号${(OR.orNo)!}），等待您审批。<br/>
<#if APPROVEURL??>审批：${APPROVEURL}<br/>
</#if>请登录系统查看：${URL!}
