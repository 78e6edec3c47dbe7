/*
 * JSP tag that creates a DateselectorComp and copies its own attributes onto it before the
 * component renders. One attribute, hiddenFieldName, packs eight comma-separated expressions that
 * are split across the component's start and end fields.
 */
package com.hr.util.tags;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;
import org.apache.struts2.views.jsp.ui.AbstractUITag;

public class DateselectorTag extends AbstractUITag{
	private static final long serialVersionUID = 1L;
	private String hiddenFieldName;
	private String applyLRByDay;

	/**
	 * Struts calls this to create the component that populateParams later casts back to
	 * DateselectorComp.
	 */
	public Component getBean(ValueStack arg0, HttpServletRequest arg1, HttpServletResponse arg2) {
		return new DateselectorComp(arg0,arg1,arg2);
	}
	
	//将标签中对应的属性值映射给类中属性
    @Override
    protected void populateParams(){
        super.populateParams();
        DateselectorComp selector = (DateselectorComp) component;
        //for CSS ID    
        selector.setId(id);
        
        // The order is fixed: start shift date, start am/pm, start date, start attendance shift,
        // then the same four for the end. For example, "a,b,c,d,e,f,g,h" sets startShiftDate=a and
        // endAttendShift=h. Extra parts are ignored, and spaces are not trimmed.
        String[]  fieldNames = hiddenFieldName.split(",");
        if (fieldNames==null || fieldNames.length<8)
        	return;
        selector.setStartShiftDate(fieldNames[0]);
        selector.setStartShiftApm(fieldNames[1]);
        selector.setStartDate(fieldNames[2]);
        selector.setStartAttendShift(fieldNames[3]);
        selector.setEndShiftDate(fieldNames[4]);
        selector.setEndShiftApm(fieldNames[5]);
        selector.setEndDate(fieldNames[6]);
        selector.setEndAttendShift(fieldNames[7]);
        selector.setApplyLRByDay(applyLRByDay);
    }

	public String getHiddenFieldName() {
		return hiddenFieldName;
	}

	public void setHiddenFieldName(String hiddenFieldName) {
		this.hiddenFieldName = hiddenFieldName;
	}

	public String getApplyLRByDay() {
		return applyLRByDay;
	}

	public void setApplyLRByDay(String applyLRByDay) {
		this.applyLRByDay = applyLRByDay;
	}
}
