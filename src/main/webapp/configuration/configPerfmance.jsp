<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>绩效参数设置</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="updatePerfmanceConfig" namespace="/configuration" method="post">
<table>
	<tr><td>计划考核起始日期</td><td><s:radio name="sys_perf_plan_init" list="#{'1':'是','0':'否'}"/></td></tr>
	<tr><td>季度、半年考核当年不显示考核等级</td><td><s:radio name="sys_perf_plan_eval" list="#{'1':'是','0':'否'}"/></td></tr>
	<tr><td>评估确定后是否将数据保存到评估等级库</td><td><s:radio name="sys_perf_data_cover" list="#{'1':'是','0':'否'}"/></td></tr>
	<tr><td>对于因异动而不参加考核的人是否取消员工的考核等级</td><td><s:radio name="sys_perf_hr_cover" list="#{'1':'是','0':'否'}"/></td></tr>
</table>
<s:submit value="保存"/>
</s:form>
<s:a action="systemConfigInit" namespace="/configuration">返回系统设置</s:a>
</body>
</html>
