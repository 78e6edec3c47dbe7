<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>修改入住</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="empUpd" namespace="/information" method="post">
	<s:hidden name="id"/>
	<s:hidden name="dormemp.DEempId.empName"/>
	<p>员工 <s:property value="dormemp.DEempId.empName"/></p>
	<p>宿舍楼 <s:select name="dormemp.dormRoomId.dormBuildId.id" list="loadAllBuilding" listKey="id" listValue="DBname"/>
		楼层 <s:select name="dormemp.dormRoomId.DRfloorNo" list="floorMap"/>
		房间 <s:select name="dormemp.dormRoomId.id" list="loadAllRoom" listKey="id" listValue="dormBuildId.DBname + ' ' + DRfloorNo + '层 ' + DRname"/></p>
	<p>入住日期 <input name="dormemp.DEstartDate" value="<s:date name="dormemp.DEstartDate" format="yyyy-MM-dd"/>"/>
		备注 <s:textfield name="dormemp.DEdesc"/></p>
	<s:submit value="保存"/>
</s:form>
<p><a href="<s:url action="empInformationAction" namespace="/information"/>">宿舍住户</a></p>
</body>
</html>
