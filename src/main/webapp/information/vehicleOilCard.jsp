<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>油卡</title></head>
<body>
<jsp:include page="vehicleMaintainList.jsp"><jsp:param name="kind" value="OilCard"/></jsp:include>
</body>
</html>
