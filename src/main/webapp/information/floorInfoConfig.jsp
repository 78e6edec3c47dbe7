<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>宿舍楼</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<table>
	<tr><th>ID</th><th>名称</th><th>地址</th><th>楼层数</th><th>排序</th><th>说明</th></tr>
	<s:iterator value="dormBuildingList">
	<tr><td><s:property value="id"/></td><td><s:property value="DBname"/></td><td><s:property value="DBaddress"/></td>
		<td><s:property value="DBfloorNos"/></td><td><s:property value="DBSortId"/></td><td><s:property value="DBdesc"/></td></tr>
	</s:iterator>
</table>
<h4>新增</h4>
<s:form action="saveDormBuilding" namespace="/information" method="post">
	名称 <s:textfield name="dormBuilding.DBname"/> 地址 <s:textfield name="dormBuilding.DBaddress"/>
	楼层数 <s:textfield name="dormBuilding.DBfloorNos"/> 说明 <s:textfield name="dormBuilding.DBdesc"/>
	<s:submit value="新增"/>
</s:form>
<h4>修改</h4>
<s:form action="saveDormBuilding" namespace="/information" method="post">
	ID <s:textfield name="dormBuilding.id"/> 名称 <s:textfield name="dormBuilding.DBname"/>
	地址 <s:textfield name="dormBuilding.DBaddress"/> 楼层数 <s:textfield name="dormBuilding.DBfloorNos"/>
	排序 <s:textfield name="dormBuilding.DBSortId"/> 说明 <s:textfield name="dormBuilding.DBdesc"/>
	<s:submit value="修改"/>
</s:form>
<h4>删除</h4>
<s:form action="delDormBuilding" namespace="/information" method="post">
	ID(逗号分隔) <s:textfield name="dormBuilding.deleteIds"/> <s:submit value="删除"/>
</s:form>
<p><a href="<s:url action="roomInfoConfigAction" namespace="/information"/>">宿舍房间</a></p>
</body>
</html>
