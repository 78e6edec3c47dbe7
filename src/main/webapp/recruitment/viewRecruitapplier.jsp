<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>应聘者详情</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p>
	<s:property value="applier.recaName"/> <s:property value="applier.recaPhone"/> <s:property value="applier.recaEmail"/>
	<s:property value="applierStatus[applier.recaStatus.toString()]"/>
	渠道 <s:property value="applier.recaChannelNo.recchName"/> 需求 <s:property value="applier.recaPlan.recpNo"/>
	标签 <s:property value="applier.recaLabel.recLabelName"/>
</p>
<p><s:property value="applier.recaDiploma"/> <s:property value="applier.recaSchool"/> <s:property value="applier.recaSpeciality"/>
	<s:property value="applier.recaCurrCompany"/> <s:property value="applier.recaCurrPosition"/> <s:property value="applier.recaComment"/></p>
<table>
	<tr><th>时间</th><th>阶段</th><th>方式</th><th>内容</th><th>评价</th></tr>
	<s:iterator value="reccontactList">
	<tr><td><s:date name="recacTime" format="yyyy-MM-dd HH:mm"/></td><td><s:property value="recacPhase"/></td>
		<td><s:property value="recacType"/></td><td><s:property value="recacContent"/></td><td><s:property value="recacRate"/></td></tr>
	</s:iterator>
</table>
<p>可选招聘需求：<s:iterator value="recruitplanList"><s:property value="recpNo"/> </s:iterator></p>
<p>渠道：<s:iterator value="recruitchannelList"><s:property value="recchName"/> </s:iterator></p>
</body>
</html>
