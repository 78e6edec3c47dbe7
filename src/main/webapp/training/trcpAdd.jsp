<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>课程计划</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/TrcpConfig.js"></script>
</head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<p><a href="<s:url action="trcpConfig" namespace="/training"/>">课程计划列表</a>
	<a href="<s:url action="trcpAddInit" namespace="/training"/>">新增课程计划</a></p>
<s:form action="trcpAdd" namespace="/training" method="post">
	<s:hidden name="trcpId"/>
	编号 <s:textfield name="trcp.trcpNo" id="trcpNo" onchange="checkNo()"/> <span id="noCheck"></span><br/>
	课程 <select name="trcp.trcpCourseNo.trcNo">
		<s:iterator value="trainCourseList"><option value="<s:property value="trcNo"/>" <s:if test="trcNo == trcp.trcpCourseNo.trcNo">selected</s:if>><s:property value="trcName"/></option></s:iterator></select>
	状态 <s:select name="trcp.trcpStatus" list="#{1:'开放', 0:'关闭'}"/><br/>
	讲师 <select name="trcp.trcpTrinsId.trinsId"><option value=""></option>
		<s:iterator value="insList"><option value="<s:property value="trinsId"/>" <s:if test="trinsId == trcp.trcpTrinsId.trinsId">selected</s:if>><s:property value="trinsName"/></option></s:iterator></select>
	机构 <select name="trcp.trcpTroId.troId"><option value=""></option>
		<s:iterator value="orgList"><option value="<s:property value="troId"/>" <s:if test="troId == trcp.trcpTroId.troId">selected</s:if>><s:property value="troName"/></option></s:iterator></select>
	形式 <select name="trcp.trcpTrclId.trclId"><option value=""></option>
		<s:iterator value="classList"><option value="<s:property value="trclId"/>" <s:if test="trclId == trcp.trcpTrclId.trclId">selected</s:if>><s:property value="trclName"/></option></s:iterator></select><br/>
	协调人员工id <s:textfield name="trcp.trcpCoordinator.id"/>
	开放部门id（以,分隔，空为不限） <s:textfield name="trcp.trcpDeptLimit"/>
	(<s:iterator value="nodeList"><s:property value="name"/>=<s:property value="id"/> </s:iterator>)<br/>
	培训日期 <input name="trcp.trcpStartDate" value="<s:date name="trcp.trcpStartDate" format="yyyy-MM-dd"/>"/>
	- <input name="trcp.trcpEndDate" value="<s:date name="trcp.trcpEndDate" format="yyyy-MM-dd"/>"/>
	报名日期 <input name="trcp.trcpEnrollStartDate" value="<s:date name="trcp.trcpEnrollStartDate" format="yyyy-MM-dd"/>"/>
	- <input name="trcp.trcpEnrollEndDate" value="<s:date name="trcp.trcpEnrollEndDate" format="yyyy-MM-dd"/>"/><br/>
	人数上限 <s:textfield name="trcp.trcpAttendeeNo"/> 课时 <s:textfield name="trcp.trcpBudgetHour"/>
	预算年度 <s:textfield name="trcp.trcpBudgetYear"/> 预算费用 <s:textfield name="trcp.trcpBudgetFee"/>
	差旅费用 <s:textfield name="trcp.trcpTravelFee"/> 实际费用 <s:textfield name="trcp.trcpActualFee"/><br/>
	地点 <s:textfield name="trcp.trcpLocation"/> 备注 <s:textfield name="trcp.trcpComments"/>
	<s:submit value="保存"/>
</s:form>
<script type="text/javascript">
function checkNo() {
	TrcpConfig.checkTrcpNoUnique(document.getElementById('trcpNo').value, function(ids) {
		document.getElementById('noCheck').innerHTML = ids == null ? '' : '编号已被使用：' + ids;
	});
}
</script>
</body>
</html>
