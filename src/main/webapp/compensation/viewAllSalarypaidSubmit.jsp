<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>薪资发放审核</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/SearchSalaryAuditing.js"></script>
</head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="viewAllSalarypaidSubmit" namespace="/compensation" method="post">
	月份(yyyy-MM) <s:textfield name="yearMonth"/>
	发放状态 <s:textfield name="statusFlag"/>
	<s:submit value="查询"/>
</s:form>
<p>初始化方式（0 按月，1 按部门）：<s:property value="sys_salary_espd_init"/>
	发放状态（0 已初始化，1 已提交，2 已审核，3 已封账，4 可初始化）：<s:property value="espdStatus"/></p>
<p>待调整的调薪计划：<s:property value="compaplanCounts"/>　福利附加项：<s:property value="beneAddtionalCount"/></p>

<table>
	<tr><th>部门</th><th>人数</th><th>状态</th><th>基本工资</th><th>税前收入</th><th>所得税</th><th>税后收入</th></tr>
	<s:iterator value="salaryPaidConvergeList">
	<tr><td><s:property value="deptName"/></td><td><s:property value="empCount"/></td><td><s:property value="espdStatus"/></td>
		<td><s:property value="basicSalary"/></td><td><s:property value="incomeBfTax"/></td>
		<td><s:property value="tax"/></td><td><s:property value="incomeAfTax"/></td></tr>
	</s:iterator>
</table>
<table>
	<tr><th>工号</th><th>姓名</th><th>部门</th><th>月份</th></tr>
	<s:iterator value="empSalaryList">
	<tr><td><s:property value="espEmpno.empDistinctNo"/></td><td><s:property value="espEmpno.empName"/></td>
		<td><s:property value="espDept.departmentName"/></td><td><s:property value="espYearmonth"/></td></tr>
	</s:iterator>
</table>
<ul>
	<s:iterator value="nodeList"><li><s:property value="id"/> <s:property value="name"/>（上级 <s:property value="parentId"/>）</li></s:iterator>
</ul>

<!-- 按部门初始化时，“可操作的部门”由 DWR 取得，填入各表单的 dptOrLocIds -->
<p>可操作的部门 <select id="operate"><option value="initialization">初始化</option><option value="confirmSubmit">提交</option>
	<option value="auditing">审核</option><option value="rework">退回重做</option></select>
	<button onclick="SearchSalaryAuditing.checkEspDept(document.getElementById('operate').value, document.getElementsByName('yearMonth')[0].value, fillDepts)">查询</button></p>
<s:form action="initialization" namespace="/compensation" method="post">
	<s:hidden name="yearMonth"/>部门 <s:textfield name="dptOrLocIds"/><s:submit value="初始化"/>
</s:form>
<s:form action="confirmSubmit" namespace="/compensation" method="post">
	<s:hidden name="yearMonth"/>部门 <s:textfield name="dptOrLocIds"/><s:submit value="提交"/>
</s:form>
<s:form action="auditing" namespace="/compensation" method="post">
	<s:hidden name="yearMonth"/>部门 <s:textfield name="dptOrLocIds"/><s:submit value="审核"/>
</s:form>
<s:form action="rework" namespace="/compensation" method="post">
	<s:hidden name="yearMonth"/>部门 <s:textfield name="dptOrLocIds"/><s:submit value="退回重做"/>
</s:form>
<s:form action="locked" namespace="/compensation" method="post">
	<s:hidden name="yearMonth"/><s:submit value="封账"/>
</s:form>
<s:form action="unLocked" namespace="/compensation" method="post">
	<s:hidden name="yearMonth"/><s:submit value="解封"/>
</s:form>

<table>
	<tr><th>时间</th><th>操作人</th><th>操作</th><th>范围</th></tr>
	<s:iterator value="sysLog">
	<tr><td><s:date name="slChangeTime" format="yyyy-MM-dd HH:mm"/></td><td><s:property value="slChangeEmpno.empName"/></td>
		<td><s:property value="slAction"/></td><td><s:property value="slComments"/></td></tr>
	</s:iterator>
</table>
<script type="text/javascript">
function fillDepts(ids) {
	var fields = document.getElementsByName('dptOrLocIds');
	for (var i = 0; i < fields.length; i++) { fields[i].value = ids == null ? '' : ids; }
}
</script>
</body>
</html>
