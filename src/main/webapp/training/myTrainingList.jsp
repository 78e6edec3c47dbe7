<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>我的培训</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/MyTrainingList.js"></script>
</head>
<body>
<s:actionerror/><s:actionmessage/>
<p><a href="<s:url action="trepAddInit" namespace="/training"/>">申请培训</a></p>
<s:form action="myTrainingList" namespace="/training" method="post">
	<s:hidden name="trainEmpNo"/>
	课程 <select name="tr_Bean.trcNo"><option value=""></option>
		<s:iterator value="courseList"><option value="<s:property value="trcNo"/>"><s:property value="trcName"/></option></s:iterator></select>
	讲师 <select name="tr_Bean.trinsId"><option value=""></option>
		<s:iterator value="insList"><option value="<s:property value="trinsId"/>"><s:property value="trinsName"/></option></s:iterator></select>
	状态 <s:select name="tr_Bean.statu" list="#{0:'全部', 2:'已提交', 5:'正在审批', 14:'总经理已批准', 15:'HR备案', 16:'HR调整', 21:'已拒绝', 22:'已作废', 31:'已结束'}"/>
	<s:submit value="查询"/>
</s:form>
<table>
	<tr><th>编号</th><th>员工</th><th>课程</th><th>课程计划</th><th>开始</th><th>结束</th><th>状态</th><th>备注</th><th></th></tr>
	<s:iterator value="tr_Bean.result">
	<tr><td><s:property value="trpNo"/></td><td><s:property value="trpTraineeNo.empName"/></td>
		<td><s:property value="trpTrcp.trcpCourseNo.trcName"/></td><td><s:property value="trpTrcp.trcpNo"/></td>
		<td><s:date name="trpTrcp.trcpStartDate" format="yyyy-MM-dd"/></td><td><s:date name="trpTrcp.trcpEndDate" format="yyyy-MM-dd"/></td>
		<td><s:property value="trpStatusMean"/></td><td><s:property value="trpMemo"/></td>
		<td><s:if test="trpStatus == 21">
			<s:form action="trepReSubmit" namespace="/training" method="post">
				<s:hidden name="trpId" value="%{trpId}"/><s:hidden name="trpTrcpId" value="%{trpTrcp.trcpId}"/>
				<s:hidden name="trpTraineeNoId" value="%{trpTraineeNo.id}"/>
				备注 <s:textfield name="tr_Bean.trepComments" value=""/> <s:submit value="重新提交"/>
			</s:form>
			<a href="#" onclick="del('<s:property value="trpId"/>'); return false;">删除</a></s:if></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<s:form action="deleteTrepAttach" namespace="/training" method="post">
	删除附件：申请id <s:textfield name="trepId"/> 文件名 <s:textfield name="fileFileName"/> <s:submit value="删除"/>
</s:form>
<p id="result"></p>
<script type="text/javascript">
function del(trId) {
	// "delete" is a word JavaScript reserves, so DWR leaves it out of MyTrainingList.js: call it by
	// name, with false in place of the session that DWR fills in (as its generated functions do).
	dwr.engine._execute(MyTrainingList._path, 'MyTrainingList', 'delete', trId, false, function(msg) {
		document.getElementById('result').innerHTML = msg == 'suc' ? '删除成功。' : msg;
	});
}
</script>
</body>
</html>
