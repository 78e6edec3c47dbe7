<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>修改会议</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="mpUpd" namespace="/information" method="post" enctype="multipart/form-data">
	<s:hidden name="mpBean.mpId"/>
	<s:hidden name="mpBean.mpApplyEmp.id"/>
	<s:hidden name="mpBean.mpCreateBy.id"/>
	<input type="hidden" name="mpBean.mpCreateTime" value="<s:date name="mpBean.mpCreateTime" format="yyyy-MM-dd'T'HH:mm:ss"/>"/>
	<s:hidden name="mpBean.mpAttachment"/>
	<p>会议 <s:textfield name="mpBean.mpName"/> 会议室 <s:select name="mpBean.mpMrId.mrId" list="mrList" listKey="mrId" listValue="mrName"/>
		申请人 <s:property value="mpBean.mpApplyEmp.empName"/></p>
	<p>开始 <input name="mpBean.mpStartDate" value="<s:date name="mpBean.mpStartDate" format="yyyy-MM-dd"/>"/> <s:textfield name="mpBean.mpStartHour"/>
		结束 <input name="mpBean.mpEndDate" value="<s:date name="mpBean.mpEndDate" format="yyyy-MM-dd"/>"/> <s:textfield name="mpBean.mpEndHour"/></p>
	<p>参会人员ID(分号分隔) <s:textfield name="mpBean.empIds"/> (<s:property value="mpBean.empNames"/>)</p>
	<p>议程 <s:textarea name="mpBean.mpAgenda"/></p>
	<p>附件 <s:property value="mpBean.mpAttachment"/> <s:file name="file"/></p>
	<s:submit value="重新申请"/>
</s:form>
<table>
	<tr><th>时间</th><th>操作</th><th>说明</th></tr>
	<s:iterator value="logList">
	<tr><td><s:date name="slChangeTime" format="yyyy-MM-dd HH:mm"/></td><td><s:property value="slAction"/></td><td><s:property value="slComments"/></td></tr>
	</s:iterator>
</table>
<p><a href="<s:url action="meetingPlanAction" namespace="/information"/>">会议安排</a></p>
</body>
</html>
