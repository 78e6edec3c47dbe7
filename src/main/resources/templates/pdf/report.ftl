<?xml version="1.0" encoding="UTF-8"?>
<#-- 报表的 PDF（模板名 report）：报表页面送来的标题和表格的行（dataBean.datatableHead、datatableBody），见 BaseReportAction.generatePdfFile -->
<html xmlns="http://www.w3.org/1999/xhtml">
<head>
<meta http-equiv="Content-Type" content="text/html; charset=UTF-8"/>
<title>${(dataBean.reportTitle?xml)!}</title>
<style type="text/css">
body { font-family: SimSun; font-size: 12px; }
table { border-collapse: collapse; width: 100%; }
th, td { border: 1px solid #000; padding: 3px; }
</style>
</head>
<body>
<h3>${(dataBean.reportTitle?xml)!}</h3>
<p>公司名称：${(dataBean.companyName?xml)!}　执行者：${(dataBean.executor?xml)!}　${(dataBean.generateTime)!}</p>
<p>${(dataBean.title)!}</p>
<table>
${(dataBean.datatableHead)!}
${(dataBean.datatableBody)!}
</table>
</body>
</html>
