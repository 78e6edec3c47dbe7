<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考核人</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/UpdateInitPerfplanAction.js"></script>
</head>
<body>
<s:actionerror/>
<p>考核计划 <s:property value="updatePerfplan.ppNo"/>：<s:property value="updatePerfplan.ppEmpId.empName"/></p>
<table>
	<tr><th>考核人</th><th>关系</th><th>权重</th><th>状态</th><th>下一考核人</th></tr>
	<s:iterator value="perfplanempList">
	<tr><td><s:property value="ppeEmpId.empName"/></td><td><s:property value="ppeRelationMean"/></td><td><s:property value="ppePercentage"/></td>
		<td><s:property value="ppeStatus"/></td><td><s:property value="ppeNextApprover.empName"/></td></tr>
	</s:iterator>
</table>
<p>已有考核人：<s:property value="hasExistOper"/>（id：<s:property value="hasExistOperId"/>，关系：<s:property value="hasExistOperRelation"/>）</p>
<p>考核人（员工id_权重_关系_状态_下一考核人id;...） <input id="operEmp" size="80"/>
	<select id="empChoose"><option value="1">考核人选择</option><option value="2">考核关系选择</option></select>
	<button onclick="UpdateInitPerfplanAction.modifyOperEmp(document.getElementById('operEmp').value, parseInt(document.getElementById('empChoose').value), '<s:property value="updatePerfplan.ppId"/>', show)">保存考核人</button></p>
<p>权重（考核人记录id_权重;...） <input id="percentage" size="80"/>
	<button onclick="UpdateInitPerfplanAction.modifyPercentage(document.getElementById('percentage').value, show)">保存权重</button></p>
<p>员工id <input id="empId"/> <button onclick="UpdateInitPerfplanAction.getEmpDeptAndPb(document.getElementById('empId').value, show)">部门与岗位</button></p>
<p>考核人记录id <input id="ppeId"/> 关系 <input id="ppeRelation"/> 权重 <input id="ppePercentage"/> 状态 <input id="ppeStatus"/> 下一考核人id（0 为无） <input id="ppeNext"/>
	<button onclick="UpdateInitPerfplanAction.modifyPerfplanemp({ppeId: document.getElementById('ppeId').value, ppeRelation: document.getElementById('ppeRelation').value, ppePercentage: document.getElementById('ppePercentage').value, ppeStatus: document.getElementById('ppeStatus').value, ppeNextApproverId: document.getElementById('ppeNext').value}, show)">保存</button></p>
<p id="result"></p>
<script type="text/javascript">function show(msg) { document.getElementById('result').innerHTML = String(msg); }</script>
</body>
</html>
