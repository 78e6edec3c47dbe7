${(APPLIER.empName)!}，您好：<br/>
您的培训课程为${(TREP.trpTrcp.trcpCourseNo.trcName)!}的培训申请（编号${(TREP.trpNo)!}）已由${(SENDER.empName)!}批准。<br/>
请登录系统查看：${URL!}
