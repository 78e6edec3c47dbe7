${(MANAGER.empName)!}，您好：<br/>
${(SENDER.empName)!}提交了${(APPLIER.empName)!}的培训课程为${(TREP.trpTrcp.trcpCourseNo.trcName)!}的培训申请（编号${(TREP.trpNo)!}），等待您审批。<br/>
<#if APPROVEURL??>审批：${APPROVEURL}<br/>
</#if>请登录系统查看：${URL!}
