<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>修改车辆记录</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:set var="kind" value="vm.vehmType == 1 ? 'Maintain' : vm.vehmType == 2 ? 'Violation' : 'OilCard'"/>
<s:form action="%{'addOrModifyBy' + #kind}" namespace="/information" method="post">
	<s:hidden name="vm.id"/>
	<p>车牌号码 <s:textfield name="vm.vehmNo"/> 车辆ID <s:textfield name="vm.vehicleMange.vemId"/> (<s:property value="vm.vehicleMange.vemNo"/>)
		负责人员工ID <s:textfield name="vm.employee.id"/> (<s:property value="vm.employee.empName"/>)</p>
	<p>时间 <input name="vm.vehmTime" value="<s:date name="vm.vehmTime" format="yyyy-MM-dd"/>"/> 地点 <s:textfield name="vm.vehmAddress"/>
		公里 <s:textfield name="vm.vehmKilemeters"/> 费用 <s:textfield name="vm.vehmAmount"/> 单价 <s:textfield name="vm.vehmPrice"/>
		升数 <s:textfield name="vm.vehmLiter"/> 类别(1 保养 2 维修 3 年检) <s:textfield name="vm.vehmClass"/> 备注 <s:textfield name="vm.vehmRemark"/></p>
	<s:submit value="保存"/>
</s:form>
<p><a href="<s:url action="%{'displayListBy' + #kind}" namespace="/information"/>">返回</a></p>
</body>
</html>
