/*
 * Struts 2 UI component that renders a table header through the "tablehead" template. The tag
 * copies headName, orderForm and checkBox onto it. evaluateExtraParams then parses headName into a
 * list of Table cells and passes that list, the form name and the optional checkbox value to the
 * template as parameters. A new headList is built on each evaluation that finds at least one
 * entry.
 */
package com.hr.util.tags;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.axis.utils.StringUtils;
import org.apache.struts2.components.UIBean;

public class TableHeadComp extends UIBean {
	 
	//模版文件
   public final String TEMPLATE = "tablehead";
   public String headName;
   public String orderForm;
   public List<Table> headList;
   public final String NOORDER = "noOrder";
   public String checkBox;
   public TableHeadComp(ValueStack stack,
           HttpServletRequest request, HttpServletResponse response) { 
       super(stack, request, response); 
      }
   

   @Override
   protected String getDefaultTemplate() {
       return TEMPLATE;
   }

   @Override
   protected void evaluateExtraParams() {
	   super.evaluateExtraParams();
	   // A null or empty headName means none of the three parameters are added.
	   if(StringUtils.isEmpty(headName)){
		   return;
	   }
	   // Example: "name-Name-asc;-Remark" yields cells (orderName, trName, order) = (name, Name,
	   // asc) and (noOrder, Remark, null).
	   String[] array=headName.trim().split(";");
	   if(array.length==0){
		   return;
	   }
	   headList=new ArrayList<Table>();
	   
	  // each entry: orderName-trName[-order]
	  for(String value:array){
		  // Each entry needs at least one hyphen, because head[1] is always read below.
		  String[] head=value.split("-");
		  
		  Table table=new Table();
		  // An empty sort key is replaced by the NOORDER marker value.
		  if(StringUtils.isEmpty(head[0])){
			  table.setOrderName(NOORDER);
		  }else{
		  table.setOrderName(head[0].trim());
		  }
		  // The third part is optional; without it, order stays null.
		  if(head.length>2){
		  table.setOrder(head[2].trim());
		  }
		  table.setTrName(head[1].trim());
		  headList.add(table);
	  }
	  this.addParameter("headList", headList);
	  this.addParameter("orderForm", orderForm);
	  // checkBox is passed only when the tag set it.
	  if(this.checkBox!=null){
	  this.addParameter("checkBox", checkBox);
	  }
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
public List<Table> getHeadList() {
	return headList;
}


public void setHeadList(List<Table> headList) {
	this.headList = headList;
}
/**
 * One header cell, holding its label (trName), sort key (orderName) and optional order.
 */
public class Table{
	  private String trName;
	  private String orderName;
	  private String order;
	public String getTrName() {
		return trName;
	}
	public void setTrName(String trName) {
		this.trName = trName;
	}
	public String getOrderName() {
		return orderName;
	}
	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}
	public String getOrder() {
		return order;
	}
	public void setOrder(String order) {
		this.order = order;
	}
  }


public String getCheckBox() {
	return checkBox;
}


public void setCheckBox(String checkBox) {
	this.checkBox = checkBox;
}

}
