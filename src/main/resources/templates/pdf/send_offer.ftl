<?xml version="1.0" encoding="UTF-8"?>
<html xmlns="http://www.w3.org/1999/xhtml">
<head>
<meta http-equiv="Content-Type" content="text/html; charset=UTF-8"/>
<title>录用通知书</title>
<style type="text/css">
body { font-family: SimSun; font-size: 14px; }
</style>
</head>
<body>
<h3>录用通知书</h3>
<p>${(appplan.reapReca.recaName)!}：</p>
<p>您好！经过面试，我们很高兴地通知您被${clientName!}录用为${(appplan.reapRecp.recpDepartmentNo.departmentName)!}的${(appplan.reapRecp.recpPbNo.pbName)!}，请于${workTime!}到公司报到。</p>
<p>${clientName!}</p>
<p>${(currentDate?string("yyyy-MM-dd"))!}</p>
</body>
</html>
