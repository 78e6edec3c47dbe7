<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>车辆违章</title></head>
<body>
<jsp:include page="vehicleMaintainList.jsp"><jsp:param name="kind" value="Violation"/></jsp:include>
</body>
</html>
