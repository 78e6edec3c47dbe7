<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/RecruitplanAdd.js"></script>
<script type="text/javascript">
// 面试官另行保存：替换该需求的全部面试官
function saveInterviewers() {
	RecruitplanAdd.addRecpInter('<s:property value="id"/>', document.getElementById('recpInterOrders').value,
		function(r) { document.getElementById('interMsg').innerHTML = r; });
}
</script>
<title>HR调整招聘需求</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="updateRecruitplanInitADM" namespace="/recruitment" method="post">
	<s:hidden name="id"/>
	编号 <s:property value="recruitplan.recpNo"/> 状态 <s:property value="recruitplan.recpStatusMean"/><br/>
	名称 <s:textfield name="recruitplan.recpName"/><br/>
	部门id <s:textfield name="recruitplan.recpDepartmentNo.id"/> <s:property value="recruitplan.recpDepartmentNo.departmentName"/>
	职位id <s:textfield name="recruitplan.recpPbNo.id"/> <s:property value="recruitplan.recpPbNo.pbName"/><br/>
	用工形式 <s:select name="recruitplan.recpType.id" list="empTypeList" listKey="id" listValue="emptypeName"/>
	工作地点 <s:select name="recruitplan.recpWorkLocation.id" list="locList" listKey="id" listValue="locationName"/><br/>
	人数 <s:textfield name="recruitplan.recpNumberExpect"/>
	发布日期 <s:date name="recruitplan.recpStartDate" format="yyyy-MM-dd" var="startDate"/><s:textfield name="recruitplan.recpStartDate" value="%{#startDate}"/>
	关闭日期 <s:date name="recruitplan.recpEndDate" format="yyyy-MM-dd" var="endDate"/><s:textfield name="recruitplan.recpEndDate" value="%{#endDate}"/>
	期望到岗 <s:date name="recruitplan.recpExpectJoinTime" format="yyyy-MM-dd" var="joinDate"/><s:textfield name="recruitplan.recpExpectJoinTime" value="%{#joinDate}"/><br/>
	学历 <s:textfield name="recruitplan.recpDegree"/> 专业 <s:textfield name="recruitplan.recpSpeciality"/>
	工作年限 <s:textfield name="recruitplan.recpWorkYears"/> 年龄 <s:textfield name="recruitplan.recpAgeRange"/>
	薪资 <s:textfield name="recruitplan.recpSalaryRange"/> 语言 <s:textfield name="recruitplan.recpLanguageSkill"/><br/>
	链接 <s:textfield name="recruitplan.recpUrlLink"/><br/>
	职位描述 <s:textarea name="recruitplan.recpJobDesc"/><br/>
	备注 <s:textarea name="recruitplan.recpComments"/><br/>
	面试官 <s:property value="recruitplan.recpInters"/>（员工id_顺序;...） <s:textfield id="recpInterOrders" name="recpInterOrders"/>
	<input type="button" value="保存面试官" onclick="saveInterviewers()"/> <span id="interMsg"></span>
	<s:hidden name="recpInterEmpIds"/> <s:hidden name="saveInterEmpFlag"/><br/>
	<s:submit value="调整"/>
</s:form>
</body>
</html>
