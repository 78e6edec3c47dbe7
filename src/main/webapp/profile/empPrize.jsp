<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>获奖情况</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/EmpPrizeDWR.js"></script>
<script type="text/javascript">
function day(d) { return d ? d.getFullYear() + '-' + (d.getMonth() + 1) + '-' + d.getDate() : ''; }
function edit(id) {
	EmpPrizeDWR.loadEmpprize(id, function(r) {
		var f = document.getElementById('upd');
		f.elements['eprId'].value = r.eprId; f.elements['eprName'].value = r.eprName;
		f.elements['eprDate'].value = day(r.eprDate); f.elements['eprLevel'].value = r.eprLevel;
		f.elements['eprGrade'].value = r.eprGrade; f.elements['eprPublish'].value = r.eprPublish;
		f.elements['eprComments'].value = r.eprComments;
	});
}
function del(id) { EmpPrizeDWR.empprizeDel(id, function(msg) { if (msg == 'success') location.reload(); else alert(msg); }); }
</script>
</head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="empPrizeAction" namespace="/profile" method="post">
	员工 <s:textfield name="empNameOrDistinctNo"/>
	奖项 <s:textfield name="epr.eprName"/>
	级别 <s:textfield name="epr.eprLevel"/>
	等级 <s:textfield name="epr.eprGrade"/>
	颁发单位 <s:textfield name="epr.eprPublish"/>
	备注 <s:textfield name="epr.eprComments"/>
	获奖时间 <s:textfield name="epr.eprStartDate"/> - <s:textfield name="epr.eprEndDate"/>
	<s:hidden name="empId"/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<table>
	<tr><th>工号</th><th>姓名</th><th>奖项</th><th>获奖时间</th><th>级别</th><th>等级</th><th>颁发单位</th><th>备注</th><th>附件</th><th></th></tr>
	<s:iterator value="eprList">
	<tr><td><s:property value="eprEmp.empDistinctNo"/></td><td><s:property value="eprEmp.empName"/></td>
		<td><s:property value="eprName"/></td><td><s:date name="eprDate" format="yyyy-MM-dd"/></td>
		<td><s:property value="eprLevel"/></td><td><s:property value="eprGrade"/></td>
		<td><s:property value="eprPublish"/></td><td><s:property value="eprComments"/></td>
		<td><s:if test="eprAttatchment != null"><s:property value="eprAttatchment"/>
			<s:url var="attUrl" action="empPrizeAttachDelete" namespace="/profile"><s:param name="eprId" value="eprId"/><s:param name="fileFileName" value="eprAttatchment"/></s:url>
			<s:a href="%{attUrl}">删除附件</s:a></s:if></td>
		<td><button onclick="edit('<s:property value="eprId"/>')">修改</button>
			<button onclick="del('<s:property value="eprId"/>')">删除</button></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<s:form action="empPrizeAdd" namespace="/profile" method="post" enctype="multipart/form-data">
	新增：员工 <s:textfield name="employeeId"/>
	奖项 <s:textfield name="eprName"/> 获奖时间 <s:textfield name="eprDate"/>
	级别 <s:textfield name="eprLevel"/> 等级 <s:textfield name="eprGrade"/>
	颁发单位 <s:textfield name="eprPublish"/> 备注 <s:textfield name="eprComments"/>
	附件 <s:file name="file"/>
	<s:submit value="新增"/>
</s:form>
<s:form id="upd" action="empprizeUpdate" namespace="/profile" method="post" enctype="multipart/form-data">
	修改：<s:hidden name="eprId"/>
	奖项 <s:textfield name="eprName"/> 获奖时间 <s:textfield name="eprDate"/>
	级别 <s:textfield name="eprLevel"/> 等级 <s:textfield name="eprGrade"/>
	颁发单位 <s:textfield name="eprPublish"/> 备注 <s:textfield name="eprComments"/>
	附件 <s:file name="file"/>
	<s:submit value="修改"/>
</s:form>
</body>
</html>
