<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>修改车辆</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="vemUpd" namespace="/information" method="post">
	<s:hidden name="vemBean.vemId"/>
	<s:hidden name="vemBean.vemCreateBy.id"/>
	<input type="hidden" name="vemBean.vemCreateTime" value="<s:date name="vemBean.vemCreateTime" format="yyyy-MM-dd'T'HH:mm:ss"/>"/>
	<p>*车牌号码 <s:textfield name="vemBean.vemNo"/>
		*类型 <s:select name="vemBean.vemVhType.id" list="vehTypeList" listKey="id" listValue="vehTypeName"/>
		*车型 <s:select name="vemBean.vemVhVersion.id" list="vehVersList" listKey="id" listValue="vehVersionName"/></p>
	<p>发动机号 <s:textfield name="vemBean.vemEngine"/> 底盘号 <s:textfield name="vemBean.vemChassis"/>
		出厂日期 <input name="vemBean.vemProduce" value="<s:date name="vemBean.vemProduce" format="yyyy-MM-dd"/>"/>
		排量 <s:textfield name="vemBean.vemOutput"/> 燃料 <s:textfield name="vemBean.vemFuel"/> 价格 <s:textfield name="vemBean.vemPrice"/></p>
	<p>运行号 <s:textfield name="vemBean.vemRunNo"/> 颜色 <s:textfield name="vemBean.vemColor"/>
		用途 <s:textfield name="vemBean.vemPurpose"/>
		部门ID <s:textfield name="vemBean.deptNo"/> (<s:property value="vemBean.departmentName"/>)
		司机员工ID <s:textfield name="vemBean.vemMotorman.id"/> (<s:property value="vemBean.vemMotorman.empName"/>)</p>
	<s:submit value="保存"/>
</s:form>
<p><a href="<s:url action="vehicleManageAction" namespace="/information"/>">车辆</a></p>
</body>
</html>
