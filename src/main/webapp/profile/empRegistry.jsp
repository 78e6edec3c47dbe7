<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>注册执业资格</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/EmpRegistryDWR.js"></script>
<script type="text/javascript">
function day(d) { return d ? d.getFullYear() + '-' + (d.getMonth() + 1) + '-' + d.getDate() : ''; }
function edit(id) {
	EmpRegistryDWR.loadEreg(id, function(r) {
		var f = document.getElementById('upd');
		var names = ['eregId', 'eregSpeciality', 'eregQualifyNo', 'eregRegisterNo', 'eregChartNo', 'eregComments', 'eregRemind'];
		for (var i = 0; i < names.length; i++) f.elements['empRegistry.' + names[i]].value = r[names[i]] == null ? '' : r[names[i]];
		var dates = ['eregQualifyDate', 'eregRegisterDate', 'eregExaminedDate', 'eregChangeDate'];
		for (var j = 0; j < dates.length; j++) f.elements['empRegistry.' + dates[j]].value = day(r[dates[j]]);
	});
}
function del(id) { EmpRegistryDWR.eregDelete(id, function(msg) { if (msg == 'success') location.reload(); else alert(msg); }); }
</script>
</head>
<body>
<s:actionerror/><s:fielderror/>
<s:form action="empRegistryAction" namespace="/profile" method="post">
	员工 <s:textfield name="empNameOrDistinctNo"/>
	<s:hidden name="empReg.eregId"/>
	执业专业 <s:textfield name="empReg.eregSpeciality"/>
	执业证编号 <s:textfield name="empReg.eregQualifyNo"/>
	注册证编号 <s:textfield name="empReg.eregRegisterNo"/>
	职称级别 <s:textfield name="empReg.eregChartNo"/>
	备注 <s:textfield name="empReg.eregComments"/>
	注册日期 <s:textfield name="empReg.eregRegisterStartDate"/> - <s:textfield name="empReg.eregRegisterEndDate"/>
	执业证日期 <s:textfield name="empReg.eregQualifyStartDate"/> - <s:textfield name="empReg.eregQualifyEndDate"/>
	定聘时间 <s:textfield name="empReg.eregExaminedStartDate"/> - <s:textfield name="empReg.eregExaminedEndDate"/>
	聘期变更 <s:textfield name="empReg.eregChangeStartDate"/> - <s:textfield name="empReg.eregChangeEndDate"/>
	<s:hidden name="empNo"/>
	<s:hidden name="page.currentPage"/>
	<s:radio name="searchOrExport" list="#{'search':'查询','export':'导出'}" value="'search'"/>
	<s:submit value="确定"/>
</s:form>
<table>
	<tr><th>工号</th><th>姓名</th><th>执业专业</th><th>执业证编号</th><th>执业证日期</th><th>注册证编号</th><th>注册日期</th>
		<th>职称级别</th><th>定聘时间</th><th>聘期变更</th><th>备注</th><th>附件</th><th></th></tr>
	<s:iterator value="eregList">
	<tr><td><s:property value="eregEmpNo.empDistinctNo"/></td><td><s:property value="eregEmpNo.empName"/></td>
		<td><s:property value="eregSpeciality"/></td><td><s:property value="eregQualifyNo"/></td>
		<td><s:date name="eregQualifyDate" format="yyyy-MM-dd"/></td><td><s:property value="eregRegisterNo"/></td>
		<td><s:date name="eregRegisterDate" format="yyyy-MM-dd"/></td><td><s:property value="eregChartNo"/></td>
		<td><s:date name="eregExaminedDate" format="yyyy-MM-dd"/></td><td><s:date name="eregChangeDate" format="yyyy-MM-dd"/></td>
		<td><s:property value="eregComments"/></td>
		<td><s:if test="eregAttachment != null"><s:property value="eregAttachment"/>
			<s:url var="attUrl" action="empRegistryAttachDelete" namespace="/profile"><s:param name="eregId" value="eregId"/><s:param name="fileFileName" value="eregAttachment"/></s:url>
			<s:a href="%{attUrl}">删除附件</s:a></s:if></td>
		<td><button onclick="edit('<s:property value="eregId"/>')">修改</button>
			<button onclick="del('<s:property value="eregId"/>')">删除</button></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<s:form action="empRegistryAdd" namespace="/profile" method="post" enctype="multipart/form-data">
	新增：员工 <s:textfield name="empNo"/>
	执业专业 <s:textfield name="empRegistry.eregSpeciality"/> 执业证编号 <s:textfield name="empRegistry.eregQualifyNo"/>
	执业证日期 <s:textfield name="empRegistry.eregQualifyDate"/> 注册证编号 <s:textfield name="empRegistry.eregRegisterNo"/>
	注册日期 <s:textfield name="empRegistry.eregRegisterDate"/> 职称级别 <s:textfield name="empRegistry.eregChartNo"/>
	定聘时间 <s:textfield name="empRegistry.eregExaminedDate"/> 聘期变更 <s:textfield name="empRegistry.eregChangeDate"/>
	变更提醒 <s:textfield name="empRegistry.eregRemind"/> 备注 <s:textfield name="empRegistry.eregComments"/>
	附件 <s:file name="file"/>
	<s:submit value="新增"/>
</s:form>
<s:form id="upd" action="eregUpdate" namespace="/profile" method="post" enctype="multipart/form-data">
	修改：<s:hidden name="empRegistry.eregId"/>
	执业专业 <s:textfield name="empRegistry.eregSpeciality"/> 执业证编号 <s:textfield name="empRegistry.eregQualifyNo"/>
	执业证日期 <s:textfield name="empRegistry.eregQualifyDate"/> 注册证编号 <s:textfield name="empRegistry.eregRegisterNo"/>
	注册日期 <s:textfield name="empRegistry.eregRegisterDate"/> 职称级别 <s:textfield name="empRegistry.eregChartNo"/>
	定聘时间 <s:textfield name="empRegistry.eregExaminedDate"/> 聘期变更 <s:textfield name="empRegistry.eregChangeDate"/>
	变更提醒 <s:textfield name="empRegistry.eregRemind"/> 备注 <s:textfield name="empRegistry.eregComments"/>
	附件 <s:file name="file"/>
	<s:submit value="修改"/>
</s:form>
</body>
</html>
