<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>福利类别</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<table>
	<tr><th>名称</th><th>工作地点</th><th>排序</th></tr>
	<s:iterator value="bfTypeList">
	<tr><td><s:property value="benefitTypeName"/></td><td><s:property value="benefitTypeLocNo.locationName"/></td>
		<td><s:property value="benefitTypeSortId"/></td></tr>
	</s:iterator>
</table>
<!-- 保存、删除的结果以 JSON 返回 -->
<h4>新增</h4>
<s:form action="saveBenetype" namespace="/compensation" method="post">
	名称 <s:textfield name="benefitType.benefitTypeName"/>
	工作地点 <s:select name="benefitType.locationId" list="locList" listKey="id" listValue="locationName"/>
	<s:submit value="新增"/>
</s:form>
<h4>修改</h4>
<s:form action="saveBenetype" namespace="/compensation" method="post">
	<s:select name="benefitType.id" list="bfTypeList" listKey="id" listValue="benefitTypeName"/>
	名称 <s:textfield name="benefitType.benefitTypeName"/>
	工作地点 <s:select name="benefitType.locationId" list="locList" listKey="id" listValue="locationName"/>
	<s:submit value="修改"/>
</s:form>
<s:form action="delBenefitType" namespace="/compensation" method="post">
	<s:select name="benefitType.deleteIds" list="bfTypeList" listKey="id" listValue="benefitTypeName"/>
	<s:submit value="删除"/>
</s:form>
</body>
</html>
