<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>简历库</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<p><a href="<s:url action="recruitapplierCreateInit" namespace="/recruitment"><s:param name="srcAction" value="'filterResume'"/></s:url>">新增应聘者</a></p>
<s:form action="filterResume" namespace="/recruitment" method="post">
	姓名 <s:textfield name="appSearch.recaName"/> 联系方式 <s:textfield name="appSearch.communication"/>
	学历 <s:textfield name="appSearch.recaDiploma"/> 学校 <s:textfield name="appSearch.recaSchool"/>
	专业 <s:textfield name="appSearch.recaSpeciality"/> 目前职位 <s:textfield name="appSearch.recaCurrPosition"/><br/>
	状态 <s:select name="appSearch.recaStatus" list="applierStatus"/>
	渠道 <s:select name="appSearch.recaChannelNo.id" list="channelList" listKey="id" listValue="recchName"/>
	标签 <s:select name="appSearch.recaLabel.id" list="recLabelList" listKey="id" listValue="recLabelName"/>
	招聘者 <s:textfield name="appSearch.recaRecommendName"/> 修改人 <s:textfield name="appSearch.recaLastChangeByName"/><br/>
	年龄 <s:textfield name="startAge"/> - <s:textfield name="endAge"/>
	修改日期 <s:textfield name="startDate"/> - <s:textfield name="endDate"/>
	<s:select name="page.order" list="#{'':'','recaBirthDate-up':'年龄升序','recaBirthDate-down':'年龄降序'}"/>
	<s:hidden name="page.currentPage"/>
	<s:radio name="searchOrExport" list="#{'search':'查询','export':'导出'}" value="'search'"/>
	<s:submit value="确定"/>
</s:form>
<s:form action="filterResume" namespace="/recruitment" method="post">
<table>
	<tr><th>id</th><th>姓名</th><th>年龄</th><th>电话</th><th>邮箱</th><th>学历</th><th>渠道</th><th>状态</th><th>标签</th><th>招聘者</th><th>修改时间</th></tr>
	<s:iterator value="applierList">
	<tr><td><s:property value="id"/></td>
		<td><a href="<s:url action="viewRecruitapplierAction" namespace="/recruitment"><s:param name="applierId" value="id"/></s:url>"><s:property value="recaName"/></a></td>
		<td><s:property value="age"/></td><td><s:property value="recaPhone"/></td><td><s:property value="recaEmail"/></td>
		<td><s:property value="recaDiploma"/></td><td><s:property value="recaChannelNo.recchName"/></td>
		<td><s:property value="recaStatusMean"/></td><td><s:property value="recaLabel.recLabelName"/></td>
		<td><s:property value="recaRecommendId.empName"/></td><td><s:date name="recaLastChangeTime" format="yyyy-MM-dd HH:mm"/></td></tr>
	</s:iterator>
</table>
	应聘者id（以,分隔）<s:textfield name="applierIds"/>
	操作 <s:select name="page.operate" list="#{'changeStatus':'修改状态与备注','delete':'删除','recommendResume':'推荐到招聘需求'}"/><br/>
	新状态 <s:select name="status" list="allApplierStatus" headerKey="" headerValue=""/>
	招聘者 <s:select name="recommendId" list="recaEmpList" listKey="id" listValue="empName"/>
	标签 <s:select name="recaLabelId" list="tempLabelList" listKey="id" listValue="recLabelName" headerKey="" headerValue=""/>
	目前职位 <s:textfield name="currPosition"/> 备注 <s:textfield name="comments"/><br/>
	招聘需求 <s:select name="planId" list="planList" listKey="id" listValue="recpNo + ' ' + recpName" headerKey="" headerValue=""/>
	推荐日期 <s:textfield name="recommendTime"/>
	<s:submit value="执行"/>
</s:form>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<s:form action="resumeFileUpload" namespace="/recruitment" method="post" enctype="multipart/form-data">
	简历附件（zip）<s:file name="resume"/>
	覆盖已有附件 <s:select name="coverUpdateConf" list="#{'0':'否','1':'是'}"/>
	<s:submit value="上传"/>
</s:form>
</body>
</html>
