${(MANAGER.empName)!}，您好：<br/>
${(APPLIER.empName)!}的考勤日期为${(SHIFT.aesaShiftDate?string("yyyy-MM-dd"))!}的调班单（编号${(SHIFT.aesaNo)!}）已由${(SENDER.empName)!}批准，等待您审批。<br/>
<#if APPROVEURL??>审批：${APPROVEURL}<br/>
</#if>请登录系统查看：${URL!}
