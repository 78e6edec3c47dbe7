<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>车型</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<table>
	<tr><th>ID</th><th>名称</th><th>说明</th><th>排序</th></tr>
	<s:iterator value="vehVersionList">
	<tr><td><s:property value="id"/></td><td><s:property value="vehVersionName"/></td><td><s:property value="vehVersionDesc"/></td>
		<td><s:property value="vehVersionSortId"/></td></tr>
	</s:iterator>
</table>
<h4>新增</h4>
<s:form action="saveVehVersion" namespace="/information" method="post">
	名称 <s:textfield name="vehicleVersion.vehVersionName"/> 说明 <s:textfield name="vehicleVersion.vehVersionDesc"/> <s:submit value="新增"/>
</s:form>
<h4>修改</h4>
<s:form action="saveVehVersion" namespace="/information" method="post">
	ID <s:textfield name="vehicleVersion.id"/> 名称 <s:textfield name="vehicleVersion.vehVersionName"/> 说明 <s:textfield name="vehicleVersion.vehVersionDesc"/>
	排序 <s:textfield name="vehicleVersion.vehVersionSortId"/> <s:submit value="修改"/>
</s:form>
<h4>删除</h4>
<s:form action="delVehVersion" namespace="/information" method="post">
	ID(逗号分隔) <s:textfield name="vehicleVersion.deleteIds"/> <s:submit value="删除"/>
</s:form>
<p><a href="<s:url action="vehicleConfigAction" namespace="/information"/>">车辆设置</a></p>
</body>
</html>
