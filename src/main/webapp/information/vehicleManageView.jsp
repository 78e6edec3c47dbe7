<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>车辆</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p>车牌号码 <s:property value="vemBean.vemNo"/>，类型 <s:property value="vemBean.vemVhType.vehTypeName"/>，
	车型 <s:property value="vemBean.vemVhVersion.vehVersionName"/>，颜色 <s:property value="vemBean.vemColor"/>，
	发动机号 <s:property value="vemBean.vemEngine"/>，底盘号 <s:property value="vemBean.vemChassis"/>，
	出厂日期 <s:date name="vemBean.vemProduce" format="yyyy-MM-dd"/>，排量 <s:property value="vemBean.vemOutput"/>，
	燃料 <s:property value="vemBean.vemFuel"/>，价格 <s:property value="vemBean.vemPrice"/>，运行号 <s:property value="vemBean.vemRunNo"/>，
	用途 <s:property value="vemBean.vemPurpose"/>，司机 <s:property value="vemBean.vemMotorman.empName"/>，
	部门 <s:property value="vemBean.vemBelongDept.departmentName"/></p>
<table>
	<tr><th>申请人</th><th>开始</th><th>结束</th><th>状态</th><th>事由</th></tr>
	<s:iterator value="veaList">
	<tr><td><s:property value="veaApplyEmp.empName"/></td>
		<td><s:date name="veaStartDate" format="yyyy-MM-dd HH:mm"/></td><td><s:date name="veaEndDate" format="yyyy-MM-dd HH:mm"/></td>
		<td><s:property value="veaStatus == 0 ? '已申请' : veaStatus == 1 ? '已审核' : veaStatus == 2 ? '已拒绝' : '已交车'"/></td>
		<td><s:property value="veaComment"/></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<p><a href="<s:url action="vehicleManageAction" namespace="/information"/>">车辆</a></p>
</body>
</html>
