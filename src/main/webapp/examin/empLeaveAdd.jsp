<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>请假申请</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/EmpLeaveAddAction.js"></script>
</head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="empLRAddDo" namespace="/examin" method="post" enctype="multipart/form-data">
	<s:hidden name="lrBean.lrEmpNo.id"/>
	<s:hidden name="lrBean.applyLRByDay"/>
	<p>员工 <s:property value="lrBean.lrEmpNo.empName"/></p>
	<p>假别 <s:select name="lrBean.lrLtNo.ltNo" list="lrTypeList" listKey="ltNo" listValue="ltName"/></p>
	<p>开始 <s:textfield id="start" name="lrBean.lrStartDateTime"/> 结束 <s:textfield name="lrBean.lrEndDateTime"/> (yyyy-MM-dd HH:mm)
		<button type="button" onclick="showShift()">当天班次</button> <span id="shift"></span></p>
	<s:date name="lrBean.lrStartShiftDate" format="yyyy-MM-dd" var="startShiftDate"/>
	<s:date name="lrBean.lrEndShiftDate" format="yyyy-MM-dd" var="endShiftDate"/>
	<p>按天请假：开始考勤日 <s:textfield name="lrBean.lrStartShiftDate" value="%{#startShiftDate}"/> <s:select name="lrBean.lrStartApm" list="#{0:'上午', 1:'下午'}"/>
		结束考勤日 <s:textfield name="lrBean.lrEndShiftDate" value="%{#endShiftDate}"/> <s:select name="lrBean.lrEndApm" list="#{0:'上午', 1:'下午'}"/></p>
	<p>理由 <s:textarea name="lrBean.lrReason"/></p>
	<p>附件 <s:file name="file"/></p>
	<s:submit value="提交"/>
</s:form>
<script type="text/javascript">
function showShift() {
	var empId = document.getElementsByName('lrBean.lrEmpNo.id')[0].value;
	var byDay = document.getElementsByName('lrBean.applyLRByDay')[0].value == 'true';
	EmpLeaveAddAction.loadShift(byDay, empId, document.getElementById('start').value, 'start',
		function(map) { var as = eval('(' + map.data + ')'); document.getElementById('shift').innerHTML = as.attsName + ' ' + as.attsSession; });
}
</script>
</body>
</html>
