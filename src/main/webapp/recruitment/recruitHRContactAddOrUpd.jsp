<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>HR沟通记录</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="saveRecruitHRContactForTable" namespace="/recruitment" method="post">
	记录id（修改时） <s:textfield name="recruithrcontact.id"/>
	应聘者id <s:textfield name="recruithrcontact.recacReca.id"/>
	时间 <s:textfield name="recruithrcontact.recacTime"/>
	方式 <s:textfield name="recruithrcontact.recacType"/>
	评价 <s:textfield name="recruithrcontact.recacRate"/>
	内容 <s:textfield name="recruithrcontact.recacContent"/>
	<s:submit value="保存"/>
</s:form>
<s:form action="deleteRecruitHRContactForTable" namespace="/recruitment" method="post">
	记录id（以,分隔）<s:textfield name="recruithrcontact.deleteIds"/> <s:submit value="删除"/>
</s:form>
</body>
</html>
