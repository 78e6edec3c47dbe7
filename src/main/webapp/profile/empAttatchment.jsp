<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>员工附件</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/EmpAttatchmentDWR.js"></script>
<script type="text/javascript">
function edit(id) {
	EmpAttatchmentDWR.loadEmpattatchment(id, function(r) {
		var f = document.getElementById('upd');
		f.elements['empattmId'].value = r.empattmId; f.elements['empattmName'].value = r.empattmName;
		f.elements['empattmType'].value = r.empattmType; f.elements['empattmComments'].value = r.empattmComments;
	});
}
function del(id) { EmpAttatchmentDWR.empAttatchmentDel(id, function(msg) { if (msg == 'success') location.reload(); else alert(msg); }); }
</script>
</head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="empAttatchmentAction" namespace="/profile" method="post">
	员工 <s:textfield name="empNameOrDistinctNo"/>
	附件名称 <s:textfield name="eattment.empattmName"/>
	类别 <s:textfield name="eattment.empattmType"/>
	备注 <s:textfield name="eattment.empattmComments"/>
	<s:hidden name="empId"/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<table>
	<tr><th>工号</th><th>姓名</th><th>附件名称</th><th>类别</th><th>文件</th><th>备注</th><th></th></tr>
	<s:iterator value="eattmList">
	<tr><td><s:property value="employee.empDistinctNo"/></td><td><s:property value="employee.empName"/></td>
		<td><s:property value="empattmName"/></td><td><s:property value="empattmType"/></td>
		<td><s:property value="empattmUrl"/></td><td><s:property value="empattmComments"/></td>
		<td><button onclick="edit('<s:property value="empattmId"/>')">修改</button>
			<button onclick="del('<s:property value="empattmId"/>')">删除</button></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<s:form action="empAttatchmentAdd" namespace="/profile" method="post" enctype="multipart/form-data">
	新增：员工 <s:textfield name="employeeId"/>
	附件名称 <s:textfield name="empattmName"/> 类别 <s:textfield name="empattmType"/>
	备注 <s:textfield name="empattmComments"/> 文件 <s:file name="file"/>
	<s:submit value="新增"/>
</s:form>
<s:form id="upd" action="empAttatchmentUpdate" namespace="/profile" method="post" enctype="multipart/form-data">
	修改：<s:hidden name="empattmId"/>
	附件名称 <s:textfield name="empattmName"/> 类别 <s:textfield name="empattmType"/>
	备注 <s:textfield name="empattmComments"/> 文件 <s:file name="file"/>
	<s:submit value="修改"/>
</s:form>
</body>
</html>
