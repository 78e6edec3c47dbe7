${(APPLIER.empName)!}，您好：<br/>
您的考勤日期为${(SHIFT.aesaShiftDate?string("yyyy-MM-dd"))!}的调班单（编号${(SHIFT.aesaNo)!}）已由${(SENDER.empName)!}批准。<br/>
请登录系统查看：${URL!}
