<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考核方案</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="searchPerfschemaAction" namespace="/performance" method="post">
	名称 <s:textfield name="searchPerfschema.psName"/>
	分类 <s:select name="searchPerfschema.psPstId.pstId" list="typeList" listKey="pstId" listValue="pstName" headerKey="" headerValue=""/>
	状态 <s:select name="searchPerfschema.psStatus" list="#{'1':'启用','0':'停用'}" headerKey="" headerValue=""/>
	考核模式 <s:select name="searchPerfschema.psEmpChoose" list="empChooseList" headerKey="" headerValue=""/>
	含停用 <input type="checkbox" name="viewAll" value="1"/>
	<s:select name="searchOrExport" list="#{'':'查询','export':'导出'}"/>
	导出模板 <s:textfield name="outmatchModelId"/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="确定"/>
</s:form>
<table>
	<tr><th>名称</th><th>分类</th><th>描述</th><th>状态</th><th>考核模式</th><th></th></tr>
	<s:iterator value="result">
	<tr><td><s:property value="psName"/></td><td><s:property value="psPstId.pstName"/></td><td><s:property value="psDesc"/></td>
		<td><s:property value="psStatus"/></td><td><s:property value="psEmpChoose"/></td>
		<td><a href="updatePerfschemaActionInit.action?perfschema.psId=<s:property value="psId"/>">修改</a>
			<a href="copyPerfschema.action?perfschema.psId=<s:property value="psId"/>">复制</a>
			<a href="searchPerfschemaAction.action?page.operate=update&amp;psId=<s:property value="psId"/>">启用/停用</a>
			<a href="searchPerfschemaAction.action?page.operate=delete&amp;psId=<s:property value="psId"/>">删除</a></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<p><a href="addPerfschemaInit.action">新增考核方案</a></p>
</body>
</html>
