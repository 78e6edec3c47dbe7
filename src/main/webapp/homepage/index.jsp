<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>HR - 首页</title></head>
<body>
<p><s:property value="#session.userinfo.uiUsername"/> | <a href="<%=request.getContextPath()%>/security/logout.action">退出</a></p>
<s:if test="cliStatus == 1">
	<p id="trial">试用期剩余 <s:property value="expDays"/> 天</p>
</s:if>
<s:if test="expDays != null && cliStatus == 8">
	<p>服务还有 <s:property value="expDays"/> 天到期</p>
</s:if>
<s:if test="serviceDays != null">
	<p>服务期剩余 <s:property value="serviceDays"/> 天</p>
</s:if>
<h3>待办事项</h3>
<ul>
<s:iterator value="tipList"><li><s:property escapeHtml="false"/></li></s:iterator>
</ul>
<p><a href="showMoreTips.action">更多</a></p>
<h3><s:property value="proclaimName"/></h3>
<ul>
<s:iterator value="proclaimList"><li><s:property value="infoTitle"/></li></s:iterator>
</ul>
<h3><s:property value="newsName"/></h3>
<ul>
<s:iterator value="newsList"><li><s:property value="infoTitle"/></li></s:iterator>
</ul>
</body>
</html>
