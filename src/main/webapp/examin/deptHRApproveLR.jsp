<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>审批请假单</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/ExaminWFApprover.js"></script>
</head>
<body>
<s:actionerror/><s:actionmessage/>
<p>编号 <s:property value="lrBean.lrNo"/> 员工 <s:property value="lrBean.lrEmpNo.empName"/> 假别 <s:property value="lrBean.lrLtNo.ltName"/>
	状态 <s:property value="lrBean.lrStatus"/>
	<a href="<s:url action="getLrInfo" namespace="/examin"><s:param name="lrUpdateId" value="lrUpdateId"/></s:url>">打印</a>
	<a href="<s:url action="getLrInfo" namespace="/examin"><s:param name="lrUpdateId" value="lrUpdateId"/><s:param name="resultType" value="'pdf'"/></s:url>">PDF</a></p>
<p>时间 <s:property value="lrBean.startTime"/> - <s:property value="lrBean.endTime"/> 共 <s:property value="lrBean.totalTime"/></p>
<p>理由 <s:property value="lrBean.lrReason"/></p>
<p>可用 <s:property value="lrBean.useableTime"/> 已用 <s:property value="lrBean.usedTime"/> 剩余 <s:property value="lrBean.remainTime"/></p>
<p>备注 <input id="comment"/>
	<button onclick="approve('approve')">批准</button> <button onclick="approve('reject')">拒绝</button></p>
<p id="result"></p>
<table>
	<s:iterator value="logList">
	<tr><td><s:date name="slChangeTime" format="yyyy-MM-dd HH:mm"/></td><td><s:property value="slChangeEmpno.empName"/></td>
		<td><s:property value="slAction"/></td><td><s:property value="slComments"/></td></tr>
	</s:iterator>
</table>
<script type="text/javascript">
function approve(operate) {
	var id = '<s:property value="lrUpdateId"/>';
	ExaminWFApprover.getLRContext(id, function(lr) {
		ExaminWFApprover.DWRwfObjOpSingle(operate, document.getElementById('comment').value, '<s:property value="currentEmpNo"/>',
			id, lr.lrSecurityNo, 'leaverequest', function(msg) { document.getElementById('result').innerHTML = msg; });
	});
}
</script>
</body>
</html>
