<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>修改房间</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="roomAddOrUpd" namespace="/information" method="post">
	<s:hidden name="operateUpd" value="upd"/>
	<s:hidden name="dormroom.id"/>
	<s:hidden name="dormroom.DRSortId"/>
	<p>宿舍楼 <s:select name="dormroom.dormBuildId.id" list="dormInfoList" listKey="id" listValue="DBname"/>
		楼层 <s:select name="dormroom.DRfloorNo" list="floorMap"/></p>
	<p>房间 <s:textfield name="dormroom.DRname"/> 可住人数 <s:textfield name="dormroom.DRsize"/> 说明 <s:textfield name="dormroom.DRdesc"/></p>
	<s:submit value="保存"/>
</s:form>
<p><a href="<s:url action="roomInfoConfigAction" namespace="/information"/>">宿舍房间</a></p>
</body>
</html>
