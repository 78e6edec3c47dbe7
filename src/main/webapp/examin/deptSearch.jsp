<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>部门请假、加班审批</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/ExaminWFApprover.js"></script>
</head>
<body>
<p><select id="flowType"><option value="leaverequest">请假单</option><option value="overtimerequest">加班单</option></select>
	ID <input id="id"/> 备注 <input id="comment"/>
	<button onclick="approve('approve')">批准</button> <button onclick="approve('reject')">拒绝</button></p>
<p id="result"></p>
<p><a href="<s:url action="deptAesaSearch" namespace="/examin"/>">调班审批</a></p>
<script type="text/javascript">
function approve(operate) {
	var flowType = document.getElementById('flowType').value;
	var id = document.getElementById('id').value;
	var send = function(securityNo) {
		ExaminWFApprover.DWRwfObjOpSingle(operate, document.getElementById('comment').value, '<s:property value="currentEmpNo"/>',
			id, securityNo, flowType, function(msg) { document.getElementById('result').innerHTML = msg; });
	};
	if (flowType == 'leaverequest') {
		ExaminWFApprover.getLRContext(id, function(lr) { send(lr.lrSecurityNo); });
	} else {
		ExaminWFApprover.getOTContext(id, function(or) { send(or.orSecurityNo); });
	}
}
</script>
</body>
</html>
