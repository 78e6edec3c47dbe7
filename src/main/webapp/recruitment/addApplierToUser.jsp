<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>录用应聘者入职</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:if test="empTypes != null">
<s:form action="addApplierToUser" namespace="/recruitment" method="post">
	<s:hidden name="reapId"/><s:hidden name="applierId"/>
	姓名 <s:textfield name="emp.empName"/>
	性别 <s:property value="emp.empGender"/> 出生日期 <s:date name="emp.empBirthDate" format="yyyy-MM-dd"/><br/>
	部门 <s:property value="emp.empDeptNo.departmentName"/> 职位 <s:property value="emp.empPbNo.pbName"/>
	岗位 <s:property value="emp.position.id"/><br/>
	用工形式 <s:select name="emp.empType.id" list="empTypes" listKey="id" listValue="emptypeName"/>
	工作地点 <s:select name="emp.empLocationNo.id" list="locations" listKey="id" listValue="locationName"/>
	福利 <s:select name="emp.empBenefitType.id" list="benefitTypes" listKey="id" listValue="benefitTypeName" headerKey="" headerValue=""/><br/>
	入职日期 <s:date name="emp.empJoinDate" format="yyyy-MM-dd"/> 考勤机号 <s:property value="emp.empMachineNo"/>
	<s:if test='exShiftEnable == "1"'>（排班已启用）</s:if><br/>
	手机 <s:textfield name="emp.empMobile"/> 家庭电话 <s:textfield name="emp.empHomePhone"/> 邮箱 <s:textfield name="emp.empEmail"/><br/>
	学历 <s:textfield name="emp.empDiploma"/> 学校 <s:textfield name="emp.empSchool"/> 专业 <s:textfield name="emp.empSpeciality"/><br/>
	地址 <s:textfield name="emp.empCurrAddr"/> 邮编 <s:textfield name="emp.empCurrZip"/> 户籍 <s:textfield name="emp.empResidenceLoc"/><br/>
	<s:iterator value="empaddconfList">
		<s:property value="eadcFieldName"/> <s:property value="value"/>
	</s:iterator>
	<s:submit value="刷新"/>
</s:form>
</s:if>
</body>
</html>
