<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>数据清理 - 其他数据</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/DataCleanAction.js"></script>
</head>
<body>
<p>薪资/考勤月份 <select id="objStr"><option value="Empsalarypay">薪资发放</option><option value="Attendmonthly">每月考勤</option></select>
	<input id="yearMonth"/> <button onclick="DataCleanAction.dataCleanSalaryMonth(document.getElementById('objStr').value, document.getElementById('yearMonth').value, show)">删除</button></p>
<p>刷卡数据 <input id="cardStart"/> - <input id="cardEnd"/>
	<button onclick="DataCleanAction.dataCleanCardData(document.getElementById('cardStart').value, document.getElementById('cardEnd').value, show)">删除</button></p>
<p>邮件 <input id="mailStart"/> - <input id="mailEnd"/>
	<button onclick="DataCleanAction.dataCleanEmailData(document.getElementById('mailStart').value, document.getElementById('mailEnd').value, show)">删除</button></p>
<p id="result"></p>
<script type="text/javascript">function show(msg) { document.getElementById('result').innerHTML = msg; }</script>
</body>
</html>
