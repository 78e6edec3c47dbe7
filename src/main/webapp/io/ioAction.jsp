<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>数据导入</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="importFile" namespace="/io" method="post" enctype="multipart/form-data">
	导入模板 <s:select name="modelId" list="modelList" listKey="id" listValue="immName" headerKey="" headerValue=""/>
	导入文件 <s:file name="upload"/>
	导入参数 <s:textfield name="importParameter"/>
	附件 <s:file name="attachment"/>
	<s:submit value="导入"/>
</s:form>
<s:form action="exportModel" namespace="/io" method="post">
	导入模板 <s:select name="modelId" list="modelList" listKey="id" listValue="immName"/>
	<s:submit value="下载模板"/>
</s:form>
</body>
</html>
