<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>车辆类型</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<table>
	<tr><th>ID</th><th>名称</th><th>说明</th><th>排序</th></tr>
	<s:iterator value="vehTypeList">
	<tr><td><s:property value="id"/></td><td><s:property value="vehTypeName"/></td><td><s:property value="vehTypeDesc"/></td>
		<td><s:property value="vehTypeSortId"/></td></tr>
	</s:iterator>
</table>
<h4>新增</h4>
<s:form action="saveVehType" namespace="/information" method="post">
	名称 <s:textfield name="vehicleType.vehTypeName"/> 说明 <s:textfield name="vehicleType.vehTypeDesc"/> <s:submit value="新增"/>
</s:form>
<h4>修改</h4>
<s:form action="saveVehType" namespace="/information" method="post">
	ID <s:textfield name="vehicleType.id"/> 名称 <s:textfield name="vehicleType.vehTypeName"/> 说明 <s:textfield name="vehicleType.vehTypeDesc"/>
	排序 <s:textfield name="vehicleType.vehTypeSortId"/> <s:submit value="修改"/>
</s:form>
<h4>删除</h4>
<s:form action="delVehType" namespace="/information" method="post">
	ID(逗号分隔) <s:textfield name="vehicleType.deleteIds"/> <s:submit value="删除"/>
</s:form>
<p><a href="<s:url action="vehicleConfigAction" namespace="/information"/>">车辆设置</a></p>
</body>
</html>
