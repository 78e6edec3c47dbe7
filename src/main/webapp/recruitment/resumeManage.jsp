<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>简历管理</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="resumeManageHR" namespace="/recruitment" method="post">
	姓名 <s:textfield name="rrb.appplan.reapReca.recaName"/> 联系方式 <s:textfield name="rrb.appplan.reapReca.communication"/>
	需求编号 <s:textfield name="rrb.appplan.reapRecp.recpNo"/> 面试官 <s:textfield name="rrb.appplan.reapNextInterviewer.empName"/>
	面试时间 <s:textfield name="rrb.appplan.startDate"/> - <s:textfield name="rrb.appplan.endDate"/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<table>
	<tr><th>id</th><th>姓名</th><th>电话</th><th>需求编号</th><th>职位</th><th>阶段</th><th>下轮面试官</th><th>面试时间</th><th>推荐人</th><th></th></tr>
	<s:iterator value="rrb.appplanList">
	<tr><td><s:property value="reapId"/></td><td><s:property value="reapReca.recaName"/></td><td><s:property value="reapReca.recaPhone"/></td>
		<td><s:property value="reapRecp.recpNo"/></td><td><s:property value="reapRecp.recpPbNo.pbName"/></td>
		<td><s:property value="reapPhase"/></td><td><s:property value="reapNextInterviewer.empName"/></td>
		<td><s:date name="reapInterviewTime" format="yyyy-MM-dd HH:mm"/></td><td><s:property value="reapRecommend.empName"/></td>
		<td><a href="<s:url action="recruitappcontactDetail" namespace="/recruitment"><s:param name="reapId" value="reapId"/><s:param name="reapRecpId" value="reapRecp.id"/></s:url>">面试</a></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<s:form action="changeAppplanStatus" namespace="/recruitment" method="post">
	应聘记录id（以,分隔）<s:textfield name="reapId"/>
	新阶段 <s:select name="changeStaus" list="#{100:'面试中',200:'面试通过',202:'202',203:'已录用',300:'面试失败'}"/>
	应聘者状态 <s:select name="applierStatus" list="allApplierStatus" headerKey="" headerValue=""/>
	说明 <s:textfield name="changeStatusMsg"/>
	<s:submit value="修改状态"/>
</s:form>
<s:form action="deleteAppplan" namespace="/recruitment" method="post">
	应聘记录id（以,分隔）<s:textfield name="reapId"/> <s:submit value="删除"/>
</s:form>
<s:form action="changeRecommend" namespace="/recruitment" method="post">
	应聘记录id（以,分隔）<s:textfield name="reapId"/>
	新招聘者（员工id） <s:textfield name="recommendId"/>
	<s:submit value="改变招聘者"/>
</s:form>
<p>沟通方式：<s:iterator value="recacTypeList"><s:property/> </s:iterator></p>
</body>
</html>
