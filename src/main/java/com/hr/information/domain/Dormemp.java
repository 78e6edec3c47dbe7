/*
 * Dormemp extends the BaseDormemp state with six fields the base constructor never receives: two
 * check-in dates, two check-out dates, a batch date and a String of employee ids. The last two are
 * described as form parameters used to check several employees into one room at once. All six
 * start as null and change only through their setters.
 */
package com.hr.information.domain;

import com.hr.information.domain.base.BaseDormemp;
import com.hr.profile.domain.Employee;

import java.util.Date;

//公寓人员(入住人员)
public class Dormemp extends BaseDormemp {
	
	private static final long serialVersionUID = 1L;
	private Date checkInOneDate;       	//第一次入住日期
	private Date checkInTwoDate;	   	//第二次入住日期
	private Date checkOutOneDate;		//第一次退房日期
	private Date checkOutTwoDate;		//第二次退房日期
	private Date batchUpdDate;			//批量修改日期(形参，用于批量入住某个宿舍)
	private String empIds;	  			//批量员工id (形参，用于批量入住某个宿舍)

	public Dormemp(){}

	/**
	 * Forwards all twelve arguments, including the int temp, to BaseDormemp unchanged. The six
	 * fields declared here stay null after this constructor, so code that needs check-in or batch
	 * data must call the setters afterwards.
	 */
	public Dormemp(java.lang.String id, Employee DEempId, java.lang.String DEdesc, java.util.Date DEstartDate, java.util.Date DEendDate, java.lang.Integer DEstatus,  Employee DEcreateBy, java.util.Date DEcreateTime,Employee DElastChangeBy, java.util.Date DElastChangeTime, Dormroom dormRoomId, int temp ) {
		super(id, DEempId, DEdesc, DEstartDate, DEendDate, DEstatus, DEcreateBy,DEcreateTime, DElastChangeBy,DElastChangeTime, dormRoomId,temp);
	}

	public Date getCheckInOneDate() {
		return checkInOneDate;
	}

	public void setCheckInOneDate(Date checkInOneDate) {
		this.checkInOneDate = checkInOneDate;
	}

	public Date getCheckInTwoDate() {
		return checkInTwoDate;
	}

	public void setCheckInTwoDate(Date checkInTwoDate) {
		this.checkInTwoDate = checkInTwoDate;
	}

	public Date getCheckOutOneDate() {
		return checkOutOneDate;
	}

	public void setCheckOutOneDate(Date checkOutOneDate) {
		this.checkOutOneDate = checkOutOneDate;
	}

	public Date getCheckOutTwoDate() {
		return checkOutTwoDate;
	}

	public void setCheckOutTwoDate(Date checkOutTwoDate) {
		this.checkOutTwoDate = checkOutTwoDate;
	}

	public Date getBatchUpdDate() {
		return batchUpdDate;
	}

	public void setBatchUpdDate(Date batchUpdDate) {
		this.batchUpdDate = batchUpdDate;
	}

	public String getEmpIds() {
		return empIds;
	}

	/**
	 * The value is stored exactly as given, and this class never splits or checks it, so any
	 * parsing of the ids happens elsewhere.
	 */
	public void setEmpIds(String empIds) {
		this.empIds = empIds;
	}

}
