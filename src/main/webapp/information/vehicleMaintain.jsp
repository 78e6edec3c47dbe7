<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>车辆维护</title></head>
<body>
<jsp:include page="vehicleMaintainList.jsp"><jsp:param name="kind" value="Maintain"/></jsp:include>
</body>
</html>
