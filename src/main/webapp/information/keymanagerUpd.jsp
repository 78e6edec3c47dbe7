<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>修改钥匙</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="updateKeymanager" namespace="/information" method="post">
	<s:hidden name="kmBean.id"/>
	<%-- a refused input opens the record again (updateKeymanagerInit reads ids) --%>
	<s:hidden name="ids" value="%{kmBean.id}"/>
	<p>编号 <s:textfield name="kmBean.kmNo"/> 分类 <s:select name="kmBean.kmClass" list="keyClassMap"/>
		部门ID <s:textfield name="kmBean.kmDept.id"/> (<s:property value="kmBean.kmDept.departmentName"/>)</p>
	<p>锁的位置 <s:textfield name="kmBean.kmLockPosition"/> 钥匙箱 <s:textfield name="kmBean.kmBoxNo"/>
		数量 <s:textfield name="kmBean.kmCount"/> 备注 <s:textfield name="kmBean.kmComment"/></p>
	<s:submit value="保存"/>
</s:form>
<p><a href="<s:url action="keyManager" namespace="/information"/>">钥匙</a></p>
</body>
</html>
