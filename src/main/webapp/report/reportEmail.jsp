<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%!
	/** emailReport URL 解码送来的表格各栏，所以它们在这里先做 URL 编码 */
	private static String enc(Object value) throws java.io.UnsupportedEncodingException {
		return value == null ? "" : java.net.URLEncoder.encode(value.toString(), "UTF-8");
	}
%>
<html>
<head><title>发送报表</title></head>
<body>
<%-- 报表页面送来的表格随表单再送给 emailReport；它回答一段 JSON，msg 为发送结果。 --%>
<s:form action="emailReport" namespace="/report" method="post">
	<input type="hidden" name="templateName" value="<%= enc(request.getAttribute("templateName")) %>"/>
	<input type="hidden" name="dataBean.reportTitle" value="<%= enc(request.getAttribute("dataBean.reportTitle")) %>"/>
	<input type="hidden" name="dataBean.title" value="<%= enc(request.getAttribute("dataBean.title")) %>"/>
	<input type="hidden" name="dataBean.tableContent" value="<%= enc(request.getAttribute("dataBean.tableContent")) %>"/>
	<input type="hidden" name="dataBean.datatableHead" value="<%= enc(request.getAttribute("dataBean.datatableHead")) %>"/>
	<input type="hidden" name="dataBean.datatableBody" value="<%= enc(request.getAttribute("dataBean.datatableBody")) %>"/>
	<p>收件人 <s:textfield name="dataBean.mailTo"/></p>
	<p>主题 <s:textfield name="dataBean.mailTitle"/></p>
	<p>正文 <s:textarea name="dataBean.mailComments"/></p>
	<p>附件名 <s:textfield name="dataBean.attachName"/> <s:select name="dataBean.attachType" list="#{'pdf':'PDF','csv':'CSV'}"/></p>
	<s:submit value="发送"/>
</s:form>
</body>
</html>
