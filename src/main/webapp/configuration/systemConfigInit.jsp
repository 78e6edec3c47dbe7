<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%@ taglib prefix="hr" uri="/hr-tags" %>
<html>
<head><title>系统设置</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<ul>
	<li><s:a action="showPerfConfig" namespace="/configuration">绩效参数</s:a></li>
	<li><s:a action="showRecruitConfig" namespace="/configuration">招聘参数</s:a></li>
	<li><s:a action="showTrainingConfig" namespace="/configuration">培训参数</s:a></li>
	<li><s:a action="propEditAction" namespace="/configuration">配置文件</s:a></li>
</ul>
<%-- 定制功能：只在对应的用户出口启用时显示 --%>
<hr:switchOfCustom userexitClass="com.hr.custom.crownbio" userexitMethod="userExit_EX_003">
<p>用户出口 userExit_EX_003（com.hr.custom.crownbio）已启用。</p>
</hr:switchOfCustom>
<hr:switchOfCustom userexitClass="com.hr.custom.topway" userexitMethod="userExit_EX_002">
<p>用户出口 userExit_EX_002（com.hr.custom.topway）已启用。</p>
</hr:switchOfCustom>
<%-- 请假申请所用的起止时间选择（按小时请假时可选分钟） --%>
<p>请假起止时间：<hr:dateselector id="lrDates" hiddenFieldName="lrStartShiftDate,lrStartShiftApm,lrStartDate,lrStartShift,lrEndShiftDate,lrEndShiftApm,lrEndDate,lrEndShift" applyLRByDay="false"/></p>
</body>
</html>
