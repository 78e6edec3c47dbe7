<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>新增招聘需求</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/RecruitplanAdd.js"></script>
<script type="text/javascript">
// 面试官：部门负责人及本人，依次排序
function loadInterviewers() {
	var dept = document.getElementById('recpDept').value;
	RecruitplanAdd.dwrGetInterviewer(dept, '', '', function(emps) {
		var orders = [], names = [];
		for (var i = 0; i < emps.length; i++) {
			orders.push(emps[i].id + '_' + (i + 1));
			names.push(emps[i].empName);
		}
		document.getElementById('recpInterOrders').value = orders.join(';');
		document.getElementById('recpInterNames').innerHTML = names.join(';');
	});
}
</script>
</head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="AddRecruitplan" namespace="/recruitment" method="post">
	名称 <s:textfield name="recruitplan.recpName"/><br/>
	部门id <s:textfield id="recpDept" name="recruitplan.recpDepartmentNo.id"/>
	职位id <s:textfield name="recruitplan.recpPbNo.id"/> <s:property value="recruitplan.recpPbNo.pbName"/><br/>
	用工形式 <s:select name="recruitplan.recpType.id" list="empTypeList" listKey="id" listValue="emptypeName"/>
	工作地点 <s:select name="recruitplan.recpWorkLocation.id" list="locList" listKey="id" listValue="locationName"/><br/>
	人数 <s:textfield name="recruitplan.recpNumberExpect"/>
	发布日期 <s:textfield name="recruitplan.recpStartDate"/> 关闭日期 <s:textfield name="recruitplan.recpEndDate"/>
	期望到岗 <s:textfield name="recruitplan.recpExpectJoinTime"/><br/>
	学历 <s:select name="recruitplan.recpDegree" list="empDiplomaList" headerKey="" headerValue=""/>
	专业 <s:select name="recruitplan.recpSpeciality" list="specialityList" headerKey="" headerValue=""/>
	工作年限 <s:textfield name="recruitplan.recpWorkYears"/> 年龄 <s:textfield name="recruitplan.recpAgeRange"/>
	薪资 <s:textfield name="recruitplan.recpSalaryRange"/> 语言 <s:textfield name="recruitplan.recpLanguageSkill"/><br/>
	链接 <s:textfield name="recruitplan.recpUrlLink"/><br/>
	职位描述 <s:textarea name="recruitplan.recpJobDesc"/><br/>
	备注 <s:textarea name="recruitplan.recpComments"/><br/>
	面试官（员工id_顺序;...） <s:textfield id="recpInterOrders" name="recpInterOrders"/>
	<span id="recpInterNames"></span> <input type="button" value="按部门取面试官" onclick="loadInterviewers()"/><br/>
	<s:submit value="提交"/>
</s:form>
</body>
</html>
