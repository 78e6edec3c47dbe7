<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考核配置</title></head>
<body>
<ul>
	<li><a href="pctConfigInit.action">考核指标分类</a></li>
	<li><a href="pstConfigInit.action">考核方案分类</a></li>
	<li><a href="displayPlanPeriodList.action">考核周期</a></li>
</ul>
</body>
</html>
