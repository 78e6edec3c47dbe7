<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>请假单查询</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/ExaminWFApprover.js"></script>
</head>
<body>
<p>请假单ID <input id="id"/> <button onclick="show()">查看</button></p>
<p id="request"></p>
<p>作废备注 <input id="comment"/> <button onclick="cancel()">作废</button></p>
<p id="result"></p>
<script type="text/javascript">
function show() {
	ExaminWFApprover.getLRContext(document.getElementById('id').value, function(lr) {
		document.getElementById('request').innerHTML = lr == null ? '' : lr.lrNo + ' ' + lr.lrStatus + ' ' + (lr.nextApproverStr || '');
	});
}
function cancel() {
	ExaminWFApprover.approveOrReject('allLeaveSearch.action', 'cancel', document.getElementById('id').value,
		document.getElementById('comment').value, function(msg) { document.getElementById('result').innerHTML = msg; });
}
</script>
</body>
</html>
