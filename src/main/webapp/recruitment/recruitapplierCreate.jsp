<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>应聘者</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/RecruitapplierCreate.js"></script>
<script type="text/javascript">
// 保存前检查姓名加电话、邮箱是否已在系统中
function checkApplier() {
	RecruitapplierCreate.hasApplier(document.getElementById('recaName').value,
		document.getElementById('recaPhone').value, document.getElementById('recaEmail').value,
		function(msg) { document.getElementById('checkMsg').innerHTML = msg || ''; });
}
</script>
</head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="recruitapplierCreate" namespace="/recruitment" method="post" enctype="multipart/form-data">
	<s:hidden name="applier.id"/>
	<s:hidden name="applier.recaResume1"/><s:hidden name="applier.recaResume2"/>
	<s:hidden name="srcAction"/>
	姓名 <s:textfield id="recaName" name="applier.recaName"/>
	电话 <s:textfield id="recaPhone" name="applier.recaPhone"/>
	邮箱 <s:textfield id="recaEmail" name="applier.recaEmail"/>
	<input type="button" value="检查重复" onclick="checkApplier()"/> <span id="checkMsg"></span><br/>
	性别 <s:select name="applier.recaGender" list="#{0:'女',1:'男'}" headerKey="" headerValue=""/>
	出生日期 <s:date name="applier.recaBirthDate" format="yyyy-MM-dd" var="birth"/><s:textfield name="applier.recaBirthDate" value="%{#birth}"/>
	学历 <s:textfield name="applier.recaDiploma"/> 学校 <s:textfield name="applier.recaSchool"/>
	专业 <s:textfield name="applier.recaSpeciality"/> 工作年限 <s:textfield name="applier.recaWorkYears"/><br/>
	目前公司 <s:textfield name="applier.recaCurrCompany"/> 目前职位 <s:textfield name="applier.recaCurrPosition"/>
	现居地 <s:textfield name="applier.recaCurrLoc"/> 户籍 <s:textfield name="applier.recaResidenceLoc"/>
	地址 <s:textfield name="applier.recaCurrAddr"/> 邮编 <s:textfield name="applier.recaCurrZip"/><br/>
	状态 <s:select name="applier.recaStatus" list="recaStatusMap"/>
	渠道 <s:select name="applier.recaChannelNo.id" list="recruitchannelList" listKey="id" listValue="recchName"/>
	简历编号 <s:textfield name="applier.recaChannelId"/>
	标签 <s:select name="applier.recaLabel.id" list="recruitLabelList" listKey="id" listValue="recLabelName" headerKey="" headerValue=""/>
	申请日期 <s:date name="applier.recaApplyDate" format="yyyy-MM-dd" var="applyDate"/><s:textfield name="applier.recaApplyDate" value="%{#applyDate}"/><br/>
	备注 <s:textarea name="applier.recaComment"/><br/>
	中文简历 <s:file name="resume1"/> 外文简历 <s:file name="resume2"/><br/>
	<s:if test="canModify == 1"><s:submit value="保存"/></s:if>
</s:form>
<p>简历附件：<s:iterator value="appResumeList"><s:property value="recarResumeId"/> </s:iterator></p>
<table>
	<tr><th>需求编号</th><th>职位</th><th>阶段</th><th>推荐人</th></tr>
	<s:iterator value="appPlanList">
	<tr><td><s:property value="reapRecp.recpNo"/></td><td><s:property value="reapRecp.recpPbNo.pbName"/></td>
		<td><s:property value="reapPhase"/></td><td><s:property value="reapRecommend.empName"/></td></tr>
	</s:iterator>
</table>
</body>
</html>
