<?xml version="1.0" encoding="UTF-8"?>
<html xmlns="http://www.w3.org/1999/xhtml">
<head>
<meta http-equiv="Content-Type" content="text/html; charset=UTF-8"/>
<title>请假单</title>
<style type="text/css">
body { font-family: SimSun; font-size: 12px; }
table { border-collapse: collapse; width: 100%; }
td { border: 1px solid #000; padding: 4px; }
</style>
</head>
<body>
<h3>请假单 ${(lr.lrNo)!}</h3>
<table>
<tr><td>员工</td><td>${(lr.lrEmpNo.empName)!}（${(lr.lrEmpNo.empDistinctNo)!}）</td>
<td>部门</td><td>${(lr.lrEmpDept.departmentName)!}</td></tr>
<tr><td>职级</td><td>${(lr.lrEmpNo.empPbNo.pbJobTitle.jobtitleName)!}</td>
<td>假别</td><td>${(lr.lrLtNo.ltName)!}</td></tr>
<tr><td>开始时间</td><td>${(lr.lrStartDate?string("yyyy-MM-dd HH:mm"))!}</td>
<td>结束时间</td><td>${(lr.lrEndDate?string("yyyy-MM-dd HH:mm"))!}</td></tr>
<tr><td>天数</td><td>${(lr.lrTotalDays)!}</td>
<td>小时数</td><td>${(lr.lrTotalHours)!}</td></tr>
<tr><td>事由</td><td colspan="3">${(lr.lrReason)!}</td></tr>
<tr><td>申请人</td><td colspan="3">${(lr.printApplyOper)!} ${(lr.printApplyOperTime)!}</td></tr>
<tr><td>部门经理</td><td colspan="3">${(lr.printDeptManagerOper)!} ${(lr.printDeptManagerOperTime)!}</td></tr>
<tr><td>上级经理</td><td colspan="3">${(lr.printSupDeptManagerOper)!} ${(lr.printSupDeptManagerOperTime)!}</td></tr>
<tr><td>HR</td><td colspan="3">${(lr.printHROper)!} ${(lr.printHROperTime)!}</td></tr>
</table>
</body>
</html>
