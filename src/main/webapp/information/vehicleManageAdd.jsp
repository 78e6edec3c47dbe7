<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>新增车辆</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="vemAdd" namespace="/information" method="post">
	<p>*车牌号码 <s:textfield name="vemBean.vemNo"/>
		*类型 <s:select name="vemBean.vemVhType.id" list="vehTypeList" listKey="id" listValue="vehTypeName"/>
		*车型 <s:select name="vemBean.vemVhVersion.id" list="vehVersList" listKey="id" listValue="vehVersionName"/></p>
	<p>发动机号 <s:textfield name="vemBean.vemEngine"/> 底盘号 <s:textfield name="vemBean.vemChassis"/>
		出厂日期 <s:textfield name="vemBean.vemProduce"/> 排量 <s:textfield name="vemBean.vemOutput"/>
		燃料 <s:textfield name="vemBean.vemFuel"/> 价格 <s:textfield name="vemBean.vemPrice"/></p>
	<p>运行号 <s:textfield name="vemBean.vemRunNo"/> 颜色 <s:textfield name="vemBean.vemColor"/>
		用途 <s:textfield name="vemBean.vemPurpose"/> 部门ID <s:textfield name="vemBean.deptNo"/>
		司机员工ID <s:textfield name="vemBean.vemMotorman.id"/></p>
	<s:submit value="保存"/>
</s:form>
<p><a href="<s:url action="vehicleManageAction" namespace="/information"/>">车辆</a></p>
</body>
</html>
