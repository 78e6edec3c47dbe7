${(APPLIER.recaName)!}，您好：<br/>
请于${INTEVIEWERTIME!}来参加面试。<br/>
