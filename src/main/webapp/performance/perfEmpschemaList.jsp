<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考核方案人员配置</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="perfEmpschemaAction" namespace="/performance" method="post">
	员工 <s:textfield name="searchBean.emp"/>
	部门 <s:textfield name="searchBean.deptNo"/>
	方案 <s:select name="searchBean.psId" list="perfschemaList" listKey="psId" listValue="psName" headerKey="" headerValue=""/>
	方案分类 <s:select name="searchBean.pstId" list="perfSchemaTypeList" listKey="pstId" listValue="pstName" headerKey="" headerValue=""/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<s:form action="perfEmpschemaAction" namespace="/performance" method="post">
	<s:hidden name="page.operate" value="delete"/>
	删除（人员方案id;id） <s:textfield name="psbIds"/> <s:submit value="删除"/>
</s:form>
<table>
	<tr><th>工号</th><th>员工</th><th>方案</th><th></th></tr>
	<s:iterator value="pesList">
	<tr><td><s:property value="pesEmp.empDistinctNo"/></td><td><s:property value="pesEmp.empName"/></td><td><s:property value="pesPs.psName"/></td>
		<td><a href="delEmpschema.action?pesBean.pesId=<s:property value="pesId"/>">删除</a></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<s:form action="addEmpschema" namespace="/performance" method="post">
	员工id（id;id） <s:textfield name="empIds"/>
	方案 <s:select name="schemaId" list="perfschemaList" listKey="psId" listValue="psName"/>
	<s:select name="page.operate" list="#{'':'新增','update':'修改'}"/>
	修改的人员方案id（id;id） <s:textfield name="psbIds"/>
	<s:submit value="保存"/>
</s:form>
</body>
</html>
