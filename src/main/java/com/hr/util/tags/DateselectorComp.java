/*
 * Backs a Struts 2 UI tag that renders the "dateselector" template for a start/end date range.
 * Each field holds an expression, not a final value: four for the start side (shift date, am/pm,
 * date, attendance shift), four for the end side, and one for applyLRByDay. During rendering,
 * evaluateExtraParams resolves each non-empty expression against the value stack and exposes the
 * result to the template as parameters. DateselectorTag fills these fields before rendering.
 */
package com.hr.util.tags;

import com.hr.examin.action.beans.Minutes;
import com.opensymphony.xwork2.util.ValueStack;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.components.UIBean;

public class DateselectorComp extends UIBean{
	/**
	 * Returned by getDefaultTemplate, so Struts looks up a template of this name in the active
	 * theme.
	 */
	final public String TEMPLATE = "dateselector";
	/**
	 * Like the eight fields below, this holds an expression that is evaluated against the value
	 * stack in evaluateExtraParams.
	 */
	private String applyLRByDay;
	private String startShiftDate;
	private String startShiftApm;
	private String startDate;
	private String startAttendShift;
	private String endShiftDate;
	private String endShiftApm;
	private String endDate;
	private String endAttendShift;

    public DateselectorComp(ValueStack stack, HttpServletRequest request, HttpServletResponse response){
        super(stack, request, response);
    }

    protected String getDefaultTemplate(){
        return TEMPLATE;
    }

    /**
     * Each non-empty expression adds two parameters: "name" with the findString result and
     * "nameValue" with the raw findValue object. A null or empty expression adds neither, so the
     * template must cope with missing keys.
     */
    protected void evaluateExtraParams(){
        super.evaluateExtraParams();
        
        if (StringUtils.isNotEmpty(startShiftDate))
        	{
        		addParameter("startShiftDate", findString(startShiftDate));
        		addParameter("startShiftDateValue", findValue(startShiftDate));
        		}
        if (StringUtils.isNotEmpty(startShiftApm))
        	{
        		addParameter("startShiftApm", findString(startShiftApm));
        		addParameter("startShiftApmValue", findValue(startShiftApm));
        		}
        if (StringUtils.isNotEmpty(startDate))
    		{
	    		addParameter("startDate", findString(startDate));
	    		addParameter("startDateValue", findValue(startDate));
    		}
        if (StringUtils.isNotEmpty(startAttendShift)) 
        	{
        		// Unlike the other fields, this passes the expression text itself rather than its
        		// evaluated string. The evaluated object goes through JSONObject.fromObject, so
        		// the template receives a JSON object string, not a bean.
        		addParameter("startAttendShift", startAttendShift);
        		addParameter("startAttendShiftValue", JSONObject.fromObject(findValue(startAttendShift)).toString());
        		}
        if (StringUtils.isNotEmpty(endShiftDate)) 
        	{
        		addParameter("endShiftDate", findString(endShiftDate));
        		addParameter("endShiftDateValue", findValue(endShiftDate));
        		}
        if (StringUtils.isNotEmpty(endShiftApm)) 
        	{
        		addParameter("endShiftApm", findString(endShiftApm));
        		addParameter("endShiftApmValue", findValue(endShiftApm));
        		}
        if (StringUtils.isNotEmpty(endDate)) 
			{
        		addParameter("endDate", findString(endDate));
        		addParameter("endDateValue", findValue(endDate));
			}
        if (StringUtils.isNotEmpty(endAttendShift)) 
    		{
    			// Mirrors the start attendance shift: raw expression under the plain key, JSON
    			// text under the Value key.
    			addParameter("endAttendShift", endAttendShift);  
        		addParameter("endAttendShiftValue", JSONObject.fromObject(findValue(endAttendShift)).toString());  			
    			}
        if (StringUtils.isNotEmpty(applyLRByDay)) 
			{
				addParameter("applyLRByDay", findString(applyLRByDay));
				addParameter("applyLRByDayValue", findValue(applyLRByDay));
			}
        // minute choices are only offered when the leave is not applied by whole days
        if (!Boolean.TRUE.equals(findValue(applyLRByDay)))
        {
			// The template receives this list only when the range is not applied by whole days.
			List<Minutes> minuteList = Minutes.getMinutesList();
			addParameter("minuteListValue", minuteList);
        }
    }

	public String getApplyLRByDay() {
		return applyLRByDay;
	}

	public void setApplyLRByDay(String applyLRByDay) {
		this.applyLRByDay = applyLRByDay;
	}

	public String getStartShiftDate() {
		return startShiftDate;
	}

	public void setStartShiftDate(String startShiftDate) {
		this.startShiftDate = startShiftDate;
	}

	public String getStartShiftApm() {
		return startShiftApm;
	}

	public void setStartShiftApm(String startShiftApm) {
		this.startShiftApm = startShiftApm;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndShiftDate() {
		return endShiftDate;
	}

	public void setEndShiftDate(String endShiftDate) {
		this.endShiftDate = endShiftDate;
	}

	public String getEndShiftApm() {
		return endShiftApm;
	}

	public void setEndShiftApm(String endShiftApm) {
		this.endShiftApm = endShiftApm;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getStartAttendShift() {
		return startAttendShift;
	}

	public void setStartAttendShift(String startAttendShift) {
		this.startAttendShift = startAttendShift;
	}

	public String getEndAttendShift() {
		return endAttendShift;
	}

	public void setEndAttendShift(String endAttendShift) {
		this.endAttendShift = endAttendShift;
	}

	public String getTEMPLATE() {
		return TEMPLATE;
	}
}
