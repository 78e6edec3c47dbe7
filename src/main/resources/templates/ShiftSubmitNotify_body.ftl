${(APPLIER.empName)!}，您好：<br/>
${(SENDER.empName)!}为您提交了考勤日期为${(SHIFT.aesaShiftDate?string("yyyy-MM-dd"))!}的调班单（编号${(SHIFT.aesaNo)!}）。<br/>
请登录系统查看：${URL!}
