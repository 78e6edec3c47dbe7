<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>培训参数设置</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="updateTrainingConfig" namespace="/configuration" method="post">
	培训创建级别 <s:radio name="sys_train_create_level" list="#{'0':'只能本人申请','1':'可以代他人申请'}"/>
	<s:submit value="保存"/>
</s:form>
<s:a action="systemConfigInit" namespace="/configuration">返回系统设置</s:a>
</body>
</html>
