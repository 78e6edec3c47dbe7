/*
 * JSP tag handler for the table header. getBean supplies a TableHeadComp, and populateParams
 * copies the tag's headName, orderForm and checkBox attributes onto it, so the component can build
 * the template parameters during rendering.
 */
package com.hr.util.tags;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;
import org.apache.struts2.views.jsp.ui.AbstractUITag;

public class TableHeadTag extends AbstractUITag {
	private static final long serialVersionUID = 1L;
	 
	 public String headName;
	 public String orderForm;
	 public String checkBox;
	 
	 @Override
	   public Component getBean(ValueStack stack, HttpServletRequest request,
	                                      HttpServletResponse response) {
		 //使用这里返回的实例赋值给tag中面的component
	       return new TableHeadComp(stack, request, response);
	     }
	 
	 @Override
	 protected void populateParams() {
	  super.populateParams();
	  // The cast holds because getBean always creates a TableHeadComp. super.populateParams runs
	  // first, so the standard UI attributes are set before these three.
	  TableHeadComp comp = (TableHeadComp) component;
	  comp.setHeadName(headName);
	  comp.setOrderForm(orderForm);
	  comp.setCheckBox(checkBox);
	 }


	public String getHeadName() {
		return headName;
	}


	public void setHeadName(String headName) {
		this.headName = headName;
	}


	public String getOrderForm() {
		return orderForm;
	}


	public void setOrderForm(String orderForm) {
		this.orderForm = orderForm;
	}


	public String getCheckBox() {
		return checkBox;
	}


	public void setCheckBox(String checkBox) {
		this.checkBox = checkBox;
	}
	 
}
