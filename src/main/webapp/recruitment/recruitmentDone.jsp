<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>招聘</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p>
	<a href="<s:url action="SearchRecruitplan" namespace="/recruitment"/>">我的招聘需求</a>
	<a href="<s:url action="SearchRecruitplanForHR" namespace="/recruitment"/>">招聘需求（HR）</a>
	<a href="<s:url action="filterResume" namespace="/recruitment"/>">简历库</a>
	<a href="<s:url action="resumeManageHR" namespace="/recruitment"/>">简历管理</a>
	<a href="<s:url action="recruitAppcontactAction" namespace="/recruitment"/>">面试记录</a>
</p>
</body>
</html>
