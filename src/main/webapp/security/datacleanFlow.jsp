<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>数据清理 - 流程数据</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="searchFlowData" namespace="/security" method="post">
	模块 <s:select name="modelChoose" list="#{'None':'','LeaveOvertime':'请假与加班','ShiftAdj':'调班','Training':'培训','Recruitment':'招聘'}"/>
	状态 <s:textfield name="selectChoose"/>
	创建日期 <s:textfield name="begainCreate"/> - <s:textfield name="endCreate"/>
	修改日期 <s:textfield name="begainChange"/> - <s:textfield name="endChange"/>
	员工 <s:textfield name="empInfo"/> 编号 <s:textfield name="recordNo"/>
	<s:submit value="查询"/>
</s:form>
<s:form action="datacleanFlow" namespace="/security" method="post">
<table>
	<s:iterator value="scanList">
	<tr><td><input type="checkbox" name="deleteChoose" value="<s:property value="deleteKey"/>"/></td>
		<td><s:property value="objDesc"/></td><td><s:property value="recordNo"/></td><td><s:property value="status"/></td>
		<td><s:property value="empDistinctNo"/> <s:property value="empName"/></td>
		<td><s:date name="createTime" format="yyyy-MM-dd HH:mm"/></td><td><s:date name="lastChangeTime" format="yyyy-MM-dd HH:mm"/></td></tr>
	</s:iterator>
</table>
	<s:submit value="删除选中的记录"/>
</s:form>
</body>
</html>
