${(MANAGER.empName)!}，您好：<br/>
${(SENDER.empName)!}提交了${(APPLIER.empName)!}的${(LR.lrStartDate?string("yyyy-MM-dd HH:mm"))!}至${(LR.lrEndDate?string("yyyy-MM-dd HH:mm"))!}的${(LR.lrLtNo.ltName)!}请假单（编号${(LR.lrNo)!}），等待您审批。<br/>
<#if APPROVEURL??>审批：${APPROVEURL}<br/>
</#if>请登录系统查看：${URL!}
