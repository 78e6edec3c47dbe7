<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>工伤鉴定</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="empIndustrialInjuryAction" namespace="/profile" method="post">
	员工姓名 <s:textfield name="empinjury.empinjuryName"/>
	申请日期 <s:textfield name="empinjury.applyOneDate"/> - <s:textfield name="empinjury.applyTwoDate"/>
	状态 <s:select name="empinjury.einjApplyStatus" list="induryStatusMap" headerKey="" headerValue=""/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<table>
	<tr><th>工号</th><th>姓名</th><th>部门</th><th>受伤日期</th><th>申请日期</th><th>鉴定日期</th><th>证书编号</th><th>状态</th>
		<th>鉴定机构</th><th>治疗机构</th><th>结论</th><th>备注</th><th>附件</th><th></th></tr>
	<s:iterator value="empinjuryList">
	<tr><td><s:property value="einjEmp.empDistinctNo"/></td><td><s:property value="einjEmp.empName"/></td>
		<td><s:property value="einjEmp.empDeptNo.departmentName"/></td>
		<td><s:date name="einjInjuryDate" format="yyyy-MM-dd"/></td><td><s:date name="einjApplyDate" format="yyyy-MM-dd"/></td>
		<td><s:date name="einjAppraisalDate" format="yyyy-MM-dd"/></td><td><s:property value="einjCertificateNo"/></td>
		<td><s:property value="induryStatusMap[einjApplyStatus.toString()]"/></td>
		<td><s:property value="einjOrganization"/></td><td><s:property value="einjCureOrganization"/></td>
		<td><s:property value="einjResult"/></td><td><s:property value="einjComments"/></td>
		<td><s:if test="einjAttachment != null"><s:property value="einjAttachment"/>
			<s:url var="attUrl" action="empInjuryAttachDelete" namespace="/profile"><s:param name="updateEeId" value="id"/><s:param name="fileFileName" value="einjAttachment"/></s:url>
			<s:a href="%{attUrl}">删除附件</s:a></s:if></td>
		<td><s:url var="delUrl" action="delInjury" namespace="/profile"><s:param name="del_id" value="id"/></s:url>
			<s:a href="%{delUrl}">删除</s:a> <s:property value="id"/></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<s:form action="industryAddOrUpd" namespace="/profile" method="post" enctype="multipart/form-data">
	新增或修改（修改时填写记录 id）：记录 <s:textfield name="injury_uuid"/> 员工 <s:textfield name="empNo"/>
	受伤日期 <s:textfield name="empinjury.einjInjuryDate"/> 申请日期 <s:textfield name="empinjury.einjApplyDate"/>
	鉴定日期 <s:textfield name="empinjury.einjAppraisalDate"/> 证书编号 <s:textfield name="empinjury.einjCertificateNo"/>
	状态 <s:select name="empinjury.einjApplyStatus" list="induryStatusMap"/>
	鉴定机构 <s:textfield name="empinjury.einjOrganization"/> 治疗机构 <s:textfield name="empinjury.einjCureOrganization"/>
	结论 <s:textfield name="empinjury.einjResult"/> 备注 <s:textfield name="empinjury.einjComments"/>
	附件 <s:file name="file"/>
	<s:submit value="保存"/>
</s:form>
</body>
</html>
