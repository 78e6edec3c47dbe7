<#--
  Header row of a list table (com.hr.util.tags.TableHeadComp). parameters.headList: the columns
  (trName the title, orderName the sort property or "noOrder", order the current order);
  parameters.orderForm: id of the form the sort buttons submit as page.order ("property-up" or
  "property-down", see BaseAction.addOrders); parameters.checkBox: id of the check box of a first
  column, when set.
-->
<tr<#if parameters.id?has_content> id="${parameters.id?html}"</#if>>
<#if parameters.checkBox??>
	<th><input type="checkbox" id="${parameters.checkBox?html}"/></th>
</#if>
<#list parameters.headList![] as head>
	<th>${head.trName!?html}<#if head.orderName != "noOrder" && parameters.orderForm?has_content><#rt/>
 <button type="submit" form="${parameters.orderForm?html}" name="page.order" value="${head.orderName?html}-up"<#if (head.order!"") == "up"> disabled="disabled"</#if>>&uarr;</button><#rt/>
 <button type="submit" form="${parameters.orderForm?html}" name="page.order" value="${head.orderName?html}-down"<#if (head.order!"") == "down"> disabled="disabled"</#if>>&darr;</button><#rt/>
</#if></th>
</#list>
</tr>
