<?xml version="1.0" encoding="UTF-8"?>
<html xmlns="http://www.w3.org/1999/xhtml">
<head>
<meta http-equiv="Content-Type" content="text/html; charset=UTF-8"/>
<title>调班单</title>
<style type="text/css">
body { font-family: SimSun; font-size: 12px; }
table { border-collapse: collapse; width: 100%; }
td { border: 1px solid #000; padding: 4px; }
</style>
</head>
<body>
<h3>调班单 ${(aesaBean.aesaNo)!}</h3>
<table>
<tr><td>员工</td><td>${(aesaBean.aesaEmpNo.empName)!}（${(aesaBean.aesaEmpNo.empDistinctNo)!}）</td>
<td>考勤日期</td><td>${(aesaBean.aesaShiftDate?string("yyyy-MM-dd"))!}</td></tr>
<tr><td>原班次</td><td>${(aesaBean.aesaOldShift.attsName)!}</td>
<td>新班次</td><td>${(aesaBean.aesaNewShift.attsName)!}</td></tr>
<tr><td>事由</td><td colspan="3">${(aesaBean.aesaReason)!}</td></tr>
<tr><td>状态</td><td colspan="3">${(aesaBean.aesaStatusMean)!}</td></tr>
</table>
</body>
</html>
