<#--
  Start and end of a leave (com.hr.util.tags.DateselectorComp). For each end (start..., end...):
  parameters.xShiftDate / xShiftApm / xDate / xAttendShift are the tag's expressions, that is the
  names of the fields, and parameters.xShiftDateValue / xShiftApmValue / xDateValue their values;
  parameters.xAttendShiftValue is the shift as JSON, kept for the page's scripts.
  parameters.minuteListValue, present when the leave is not taken in whole days, lists the
  minutes offered. Dates are written as the Struts date converter reads them back.
-->
<#macro field name value format>
<#if parameters[name]??>
	<input type="text" name="${parameters[name]?html}" value="<#if parameters[value]??><#if parameters[value]?is_date>${parameters[value]?string(format)}<#elseif parameters[value]?is_number>${parameters[value]?c}<#else>${parameters[value]?html}</#if></#if>"/>
</#if>
</#macro>
<#macro side key title>
	${title}
<@field name=key + "ShiftDate" value=key + "ShiftDateValue" format="yyyy-MM-dd"/>
<@field name=key + "ShiftApm" value=key + "ShiftApmValue" format="yyyy-MM-dd"/>
<@field name=key + "Date" value=key + "DateValue" format="yyyy-MM-dd'T'HH:mm:ss"/>
<#if parameters.minuteListValue??>
	<select id="${key}Minute">
<#list parameters.minuteListValue as minute>
		<option value="${minute.minutes?c}">${minute.description?html}</option>
</#list>
	</select>
</#if>
<#if parameters[key + "AttendShift"]??>
	<input type="hidden" id="${parameters[key + "AttendShift"]?html}" value="${(parameters[key + "AttendShiftValue"]!)?html}"/>
</#if>
</#macro>
<span<#if parameters.id?has_content> id="${parameters.id?html}"</#if>>
<@side key="start" title="开始"/>
<@side key="end" title="结束"/>
</span>
