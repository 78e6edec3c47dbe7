<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>培训申请</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/TrepAdd.js"></script>
</head>
<body>
<s:actionerror/><s:actionmessage/>
<p><a href="<s:url action="myTrainingList" namespace="/training"/>">我的培训</a>
	<a href="<s:url action="trepAddInit" namespace="/training"/>">申请培训</a></p>
<s:form action="trepAdd" namespace="/training" method="post">
	员工id（多人以;分隔） <s:textfield name="tr_Bean.empIds" value="%{tr_Bean.trepEmpNo.id}"/> <s:property value="tr_Bean.trepEmpNo.empName"/><br/>
	培训种类 <select id="trType" onchange="loadCourses()"><option value=""></option>
		<s:iterator value="tr_Bean.trTypeList"><option value="<s:property value="trtNo"/>"><s:property value="trtName"/></option></s:iterator></select>
	课程 <select id="trc" onchange="loadPlans()"></select>
	课程计划 <select name="tr_Bean.trepTrcp.trcpId" id="trcp">
		<s:if test="tr_Bean.trepTrcp != null"><option value="<s:property value="tr_Bean.trepTrcp.trcpId"/>"><s:property value="tr_Bean.trepTrcp.trcpNo"/></option></s:if></select><br/>
	备注 <s:textfield name="tr_Bean.trepComments"/>
	<s:submit value="提交申请"/>
</s:form>
<script type="text/javascript">
function fill(id, str) {
	var select = document.getElementById(id);
	select.options.length = 0;
	select.options.add(new Option('', ''));
	if (str == null || str == '') return;
	var items = str.split(';');
	for (var i = 0; i < items.length; i++) {
		var pair = items[i].split('@');
		select.options.add(new Option(pair[1], pair[0]));
	}
}
function loadCourses() {
	TrepAdd.getTrc(document.getElementById('trType').value, function(str) { fill('trc', str); fill('trcp', ''); });
}
function loadPlans() {
	TrepAdd.getTrcp(document.getElementById('trc').value, function(str) { fill('trcp', str); });
}
</script>
</body>
</html>
