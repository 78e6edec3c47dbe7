<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>车辆设置</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p><a href="<s:url action="goVehicleType" namespace="/information"/>">车辆类型</a>
	<a href="<s:url action="goVehVersion" namespace="/information"/>">车型</a>
	<a href="<s:url action="vehicleManageAction" namespace="/information"/>">车辆</a></p>
</body>
</html>
