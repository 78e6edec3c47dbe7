<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>学术成果</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/EmpAcademyDWR.js"></script>
<script type="text/javascript">
function day(d) { return d ? d.getFullYear() + '-' + (d.getMonth() + 1) + '-' + d.getDate() : ''; }
function edit(id) {
	EmpAcademyDWR.loadEmpacademy(id, function(r) {
		var f = document.getElementById('upd');
		f.elements['eacaId'].value = r.eacaId; f.elements['eacaName'].value = r.eacaName;
		f.elements['eacaPublish'].value = r.eacaPublish; f.elements['eacaSort'].value = r.eacaSort;
		f.elements['eacaGrade'].value = r.eacaGrade; f.elements['eacaDate'].value = day(r.eacaDate);
		f.elements['eacaComments'].value = r.eacaComments;
	});
}
function del(id) { EmpAcademyDWR.empacademyDel(id, function(msg) { if (msg == 'success') location.reload(); else alert(msg); }); }
</script>
</head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="empAcademyAction" namespace="/profile" method="post">
	员工 <s:textfield name="empNameOrDistinctNo"/>
	成果名称 <s:textfield name="empacd.eacaName"/>
	发布 <s:textfield name="empacd.eacaPublish"/>
	类别 <s:textfield name="empacd.eacaSort"/>
	级别 <s:textfield name="empacd.eacaGrade"/>
	备注 <s:textfield name="empacd.eacaComments"/>
	完成时间 <s:textfield name="empacd.eacaDateStartDate"/> - <s:textfield name="empacd.eacaDateEndDate"/>
	<s:hidden name="empId"/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<table>
	<tr><th>工号</th><th>姓名</th><th>成果名称</th><th>发布</th><th>类别</th><th>级别</th><th>完成时间</th><th>备注</th><th>附件</th><th></th></tr>
	<s:iterator value="eacaList">
	<tr><td><s:property value="eacaEmp.empDistinctNo"/></td><td><s:property value="eacaEmp.empName"/></td>
		<td><s:property value="eacaName"/></td><td><s:property value="eacaPublish"/></td>
		<td><s:property value="eacaSort"/></td><td><s:property value="eacaGrade"/></td>
		<td><s:date name="eacaDate" format="yyyy-MM-dd"/></td><td><s:property value="eacaComments"/></td>
		<td><s:if test="eacaAttatchment != null"><s:property value="eacaAttatchment"/>
			<s:url var="attUrl" action="empAcademyAttachDelete" namespace="/profile"><s:param name="eacaId" value="eacaId"/><s:param name="fileFileName" value="eacaAttatchment"/></s:url>
			<s:a href="%{attUrl}">删除附件</s:a></s:if></td>
		<td><button onclick="edit('<s:property value="eacaId"/>')">修改</button>
			<button onclick="del('<s:property value="eacaId"/>')">删除</button></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<s:form action="empAcademyAdd" namespace="/profile" method="post" enctype="multipart/form-data">
	新增：员工 <s:textfield name="employeeId"/>
	成果名称 <s:textfield name="eacaName"/> 发布 <s:textfield name="eacaPublish"/>
	类别 <s:textfield name="eacaSort"/> 级别 <s:textfield name="eacaGrade"/>
	完成时间 <s:textfield name="eacaDate"/> 备注 <s:textfield name="eacaComments"/>
	附件 <s:file name="file"/>
	<s:submit value="新增"/>
</s:form>
<s:form id="upd" action="empacademyUdate" namespace="/profile" method="post" enctype="multipart/form-data">
	修改：<s:hidden name="eacaId"/>
	成果名称 <s:textfield name="eacaName"/> 发布 <s:textfield name="eacaPublish"/>
	类别 <s:textfield name="eacaSort"/> 级别 <s:textfield name="eacaGrade"/>
	完成时间 <s:textfield name="eacaDate"/> 备注 <s:textfield name="eacaComments"/>
	附件 <s:file name="file"/>
	<s:submit value="修改"/>
</s:form>
</body>
</html>
