${(APPLIER.empName)!}，您好：<br/>
${(SENDER.empName)!}为您提交了${(LR.lrStartDate?string("yyyy-MM-dd HH:mm"))!}至${(LR.lrEndDate?string("yyyy-MM-dd HH:mm"))!}的${(LR.lrLtNo.ltName)!}请假单（编号${(LR.lrNo)!}）。<br/>
请登录系统查看：${URL!}
