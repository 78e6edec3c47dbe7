/*
 * Dormroom takes its persistent state from BaseDormroom and adds two fields of its own: a room
 * counter and a month count that comes from a form. Its constructors either forward all seven base
 * fields or only an id.
 */
package com.hr.information.domain;

import com.hr.information.domain.base.BaseDormroom;

//公寓房间
public class Dormroom extends BaseDormroom {

	private static final long serialVersionUID = 1L;
	/**
	 * Field initializers run on every constructor path, so this is 0 rather than null whichever
	 * constructor builds the object, unlike countsMonth.
	 */
	private Integer dormroomCount = 0;//用于公寓管理 房间的计数, 默认为0
	private Integer countsMonth;//统计月数(Java程序中的形参，从表单接收)

	public Dormroom(){}

	public Dormroom(java.lang.String id, java.lang.String DRname, java.lang.String DRfloorNo, DormBuilding dormBuildId, java.lang.Integer DRsize, java.lang.Integer DRSortId, java.lang.String DRdesc
	 ) {
		super(id, DRname, DRfloorNo, dormBuildId, DRsize,DRSortId, DRdesc	  );
	}

	/**
	 * Sets only the id through the base class; every other base field is left as BaseDormroom's
	 * id-only constructor leaves it.
	 */
	public Dormroom(java.lang.String id) {
		super(id);
	}

	public Integer getDormroomCount() {
		return dormroomCount;
	}

	public void setDormroomCount(Integer dormroomCount) {
		this.dormroomCount = dormroomCount;
	}

	public Integer getCountsMonth() {
		return countsMonth;
	}

	public void setCountsMonth(Integer countsMonth) {
		this.countsMonth = countsMonth;
	}

}
