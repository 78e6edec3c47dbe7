<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>面试</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/RecruitAppcontactAction.js"></script>
<script type="text/javascript">
// 取出记录的注释供修改
function loadNote(id) {
	document.getElementById('noteId').value = id;
	RecruitAppcontactAction.addNoteInit(id, function(note) { document.getElementById('recacNote').value = note || ''; });
}
</script>
</head>
<body>
<s:actionerror/><s:actionmessage/>
<p>应聘者 <s:property value="applier.recaName"/> <s:property value="applier.recaPhone"/> <s:property value="applier.recaEmail"/>
	需求 <s:property value="appplan.reapRecp.recpNo"/> 阶段 <s:property value="appplan.reapPhase"/>
	下轮面试官 <s:property value="appplan.reapNextInterviewer.empName"/> <s:date name="appplan.reapInterviewTime" format="yyyy-MM-dd HH:mm"/></p>
<table>
	<tr><th>id</th><th>时间</th><th>阶段</th><th>方式</th><th>面试官</th><th>内容</th><th>评价</th><th>注释</th></tr>
	<s:iterator value="appcontact">
	<tr><td><s:property value="id"/></td><td><s:date name="recacTime" format="yyyy-MM-dd HH:mm"/></td><td><s:property value="recacPhase"/></td>
		<td><s:property value="recacType"/></td><td><s:property value="recacEmp.empName"/></td>
		<td><s:property value="recacContent"/></td><td><s:property value="recacRate"/></td>
		<td><s:property value="recacNote"/> <a href="javascript:loadNote('<s:property value="id"/>')">注释</a></td></tr>
	</s:iterator>
</table>
<h4>面试结果</h4>
<s:form action="addReccontact" namespace="/recruitment" method="post">
	<s:hidden name="reapId"/>
	结果 <s:select name="status" list="#{'1':'进入下一轮','2':'面试通过','0':'面试失败'}"/>
	方式 <s:select name="recacType" list="recacTypeList"/>
	内容 <s:textfield name="inteverContext"/><br/>
	下轮面试官 <s:select name="nextIntever" list="viewerList" listKey="repiInterviewer.id" listValue="repiInterviewer.empName" headerKey="" headerValue=""/>
	下轮时间 <s:textfield name="nextInteverTime"/>（yyyy-MM-dd HH:mm）
	失败时应聘者状态 <s:select name="applierStatus" list="#{2:'可用',18:'储备',21:'不合适',22:'黑名单'}"/>
	<s:submit value="保存"/>
</s:form>
<h4>下轮面试</h4>
<s:form action="updatNextIntever" namespace="/recruitment" method="post">
	<s:hidden name="reapId"/>
	面试官 <s:select name="nextIntever" list="viewerList" listKey="repiInterviewer.id" listValue="repiInterviewer.empName"/>
	时间 <s:textfield name="nextInteverTime"/>
	邮件通知应聘者 <s:checkbox name="applierEmial" fieldValue="1"/> 邮件通知面试官 <s:checkbox name="inteverEmial" fieldValue="1"/>
	<s:submit value="更新"/>
</s:form>
<h4>修改面试记录</h4>
<s:form action="updateAppcontact" namespace="/recruitment" method="post">
	记录id <s:textfield name="id"/> 时间 <s:textfield name="inteverTime"/> 内容 <s:textfield name="inteverContext"/>
	<s:submit value="修改"/>
</s:form>
<h4>注释</h4>
<s:form action="addAppcontactNote" namespace="/recruitment" method="post">
	<s:hidden id="noteId" name="id" value=""/>
	<s:textarea id="recacNote" name="recacNote"/>
	<s:submit value="保存注释"/>
</s:form>
</body>
</html>
