<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>加班申请</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="empOTAddDo" namespace="/examin" method="post">
	<s:hidden name="orBean.orEmpNo.id"/>
	<p>员工 <s:textfield name="orBean.empNames"/> 员工ID（以;分隔） <s:textfield name="orBean.empIds"/></p>
	<p>加班种类 <s:select name="orBean.orOtNo.otNo" list="otTypeList" listKey="otNo" listValue="otName"/></p>
	<s:date name="orBean.orShiftDate" format="yyyy-MM-dd" var="shiftDate"/>
	<p>考勤日期 <s:textfield name="orBean.orShiftDate" value="%{#shiftDate}"/></p>
	<p>开始 <s:textfield name="orBean.orStartDateStr"/> 结束 <s:textfield name="orBean.orEndDateStr"/> (yyyy-MM-dd HH:mm:ss)</p>
	<p>扣除小时 <s:textfield name="orBean.orHoursDeduct"/> 调休小时 <s:textfield name="orBean.orTiaoxiuHours"/></p>
	<p>理由 <s:textarea name="orBean.orReason"/></p>
	<s:submit value="提交"/>
</s:form>
</body>
</html>
