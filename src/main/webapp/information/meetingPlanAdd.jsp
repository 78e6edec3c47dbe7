<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>申请会议</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="mpAdd" namespace="/information" method="post" enctype="multipart/form-data">
	<s:hidden name="mpBean.mpApplyEmp.id"/>
	<p>会议 <s:textfield name="mpBean.mpName"/> 会议室 <s:select name="mpBean.mpMrId.mrId" list="mrList" listKey="mrId" listValue="mrName"/>
		申请人 <s:property value="mpBean.mpApplyEmp.empName"/></p>
	<p>开始 <s:textfield name="mpBean.mpStartDate"/> <s:textfield name="mpBean.mpStartHour" value="09:00"/>
		结束 <s:textfield name="mpBean.mpEndDate"/> <s:textfield name="mpBean.mpEndHour" value="10:00"/></p>
	<p>参会人员ID(分号分隔) <s:textfield name="mpBean.empIds"/></p>
	<p>议程 <s:textarea name="mpBean.mpAgenda"/></p>
	<p>附件 <s:file name="file"/></p>
	<s:submit value="申请"/>
</s:form>
<p><a href="<s:url action="meetingPlanAction" namespace="/information"/>">会议安排</a></p>
</body>
</html>
