<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>HR审批培训申请</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="trepHrApprove" namespace="/training" method="post">
	员工 <s:textfield name="searchBean.emp"/>
	课程 <select name="searchBean.trcNo"><option value=""></option>
		<s:iterator value="courseList"><option value="<s:property value="trcNo"/>"><s:property value="trcName"/></option></s:iterator></select>
	讲师 <select name="searchBean.trinsId"><option value=""></option>
		<s:iterator value="insList"><option value="<s:property value="trinsId"/>"><s:property value="trinsName"/></option></s:iterator></select>
	<s:submit value="查询"/>
</s:form>
<s:form action="trepHrApproveOrReject" namespace="/training" method="post">
<table>
	<tr><th></th><th>编号</th><th>员工</th><th>部门</th><th>课程</th><th>课程计划</th><th>开始</th><th>状态</th><th>备注</th></tr>
	<s:iterator value="searchBean.result">
	<tr><td><input type="checkbox" name="changIds" value="<s:property value="trpId"/>"/></td>
		<td><s:property value="trpNo"/></td><td><s:property value="trpTraineeNo.empName"/></td>
		<td><s:property value="trpTraineeDept.departmentName"/></td><td><s:property value="trpTrcp.trcpCourseNo.trcName"/></td>
		<td><s:property value="trpTrcp.trcpNo"/></td><td><s:date name="trpTrcp.trcpStartDate" format="yyyy-MM-dd"/></td>
		<td><s:property value="trpStatusMean"/></td><td><s:property value="trpMemo"/></td></tr>
	</s:iterator>
</table>
	备注 <s:textfield name="tr_Bean.trepComments"/>
	<s:radio name="approveOper" list="#{'approve':'批准','reject':'拒绝'}" value="'approve'"/>
	<s:submit value="提交"/>
</s:form>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
</body>
</html>
