<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>培训讲师</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/TrBasicConfig.js"></script>
</head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<table>
	<tr><th>编号</th><th>姓名</th><th>类别</th><th>所属机构</th><th>员工</th><th>性别</th><th>生日</th><th>电话</th><th>邮箱</th><th>简介</th><th>顺序</th></tr>
	<s:iterator value="trinsList">
	<tr><td><s:property value="trinsId"/></td><td><s:property value="trinsName"/></td><td><s:property value="trinsCat"/></td>
		<td><s:property value="trinsTroId.troName"/></td><td><s:property value="trinsEmpId.empName"/></td>
		<td><s:property value="trinsGender"/></td><td><s:date name="trinsBirthDate" format="yyyy-MM-dd"/></td>
		<td><s:property value="trinsHomePhone"/></td><td><s:property value="trinsEmail"/></td>
		<td><s:property value="trinsDesc"/></td><td><s:property value="trinsSortId"/></td></tr>
	</s:iterator>
</table>
<s:form action="saveTrins" namespace="/training" method="post">
	编号（修改时） <s:textfield name="trInstructor.trinsId"/>
	姓名 <s:textfield name="trInstructor.trinsName"/>
	类别 <s:select name="trInstructor.trinsCat" list="#{0:'内部讲师', 1:'外部讲师'}"/>
	所属机构 <select name="trInstructor.trinsTroIdAttrId"><option value=""></option>
		<s:iterator value="troList"><option value="<s:property value="troId"/>"><s:property value="troName"/></option></s:iterator></select>
	员工id <s:textfield name="trInstructor.empId" id="empId" onchange="fillFromEmp()"/>
	性别 <s:textfield name="trInstructor.trinsGender" id="gender"/>
	生日 <s:textfield name="trInstructor.trinsBirthDateAttr" id="birth"/>
	身份证 <s:textfield name="trInstructor.trinsIdentificationNo" id="idNo"/>
	地址 <s:textfield name="trInstructor.trinsCurrAddr" id="addr"/> 邮编 <s:textfield name="trInstructor.trinsCurrZip" id="zip"/>
	电话 <s:textfield name="trInstructor.trinsHomePhone" id="phone"/> 邮箱 <s:textfield name="trInstructor.trinsEmail" id="email"/>
	简介 <s:textfield name="trInstructor.trinsDesc"/> 备注 <s:textfield name="trInstructor.trinsComments"/>
	<s:submit value="保存"/>
</s:form>
<s:form action="deleteTrins" namespace="/training" method="post">
	编号（以,分隔）<s:textfield name="trInstructor.deleteIds"/> <s:submit value="删除"/>
</s:form>
<script type="text/javascript">
function fillFromEmp() {
	var empId = document.getElementById('empId').value;
	if (empId == '') return;
	TrBasicConfig.dwrEmpById(empId, function(data) {
		var ids = ['gender', 'birth', 'idNo', 'addr', null, 'phone', 'zip', 'email'];
		for (var i = 0; i < ids.length; i++) {
			if (ids[i] != null) document.getElementById(ids[i]).value = data[i] == null ? '' : data[i];
		}
	});
}
</script>
</body>
</html>
