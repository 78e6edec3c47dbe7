<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="hr" uri="/hr-tags" %>
<html>
<head><title>配置文件</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<table>
	<hr:tablehead headName="-序号;-配置文件"/>
	<s:iterator value="fileList">
	<tr><td><s:property value="key"/></td>
		<td><s:a action="getFileObj" namespace="/configuration"><s:param name="fileBean.fileIndex" value="key"/><s:property value="value"/></s:a></td></tr>
	</s:iterator>
</table>
<s:if test="fileBean.fileName != null">
<s:form action="modifyFileObj" namespace="/configuration" method="post">
	<s:hidden name="fileBean.fileIndex"/>
	<p><s:property value="fileBean.fileName"/></p>
	<s:textarea name="fileBean.fileContent" cols="100" rows="30"/>
	<s:submit value="保存"/>
</s:form>
</s:if>
<s:a action="systemConfigInit" namespace="/configuration">返回系统设置</s:a>
</body>
</html>
