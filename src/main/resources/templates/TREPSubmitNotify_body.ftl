${(APPLIER.empName)!}，您好：<br/>
${(SENDER.empName)!}为您提交了培训课程为${(TREP.trpTrcp.trcpCourseNo.trcName)!}的培训申请（编号${(TREP.trpNo)!}）。<br/>
请登录系统查看：${URL!}
