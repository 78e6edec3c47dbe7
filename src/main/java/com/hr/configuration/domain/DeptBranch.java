/*
 * Groups one Department, one PositionBase, one Position and four further Department references as
 * a plain carrier with getters and setters. It has no logic, checks or constructors beyond the
 * default, so every field starts null until set.
 */
package com.hr.configuration.domain;

import com.hr.profile.domain.Position;
import com.hr.profile.domain.PositionBase;

public class DeptBranch {

	private Department dept;
	private PositionBase pb;
	private Position pos;
	/**
	 * dept1 to dept4 are independent slots; nothing here fills them in order or relates them to
	 * dept.
	 */
	private Department dept1;
	private Department dept2;
	private Department dept3;
	private Department dept4;
	
	public Department getDept() {
		return dept;
	}
	public void setDept(Department dept) {
		this.dept = dept;
	}
	public PositionBase getPb() {
		return pb;
	}
	public void setPb(PositionBase pb) {
		this.pb = pb;
	}
	public Position getPos() {
		return pos;
	}
	public void setPos(Position pos) {
		this.pos = pos;
	}
	public Department getDept1() {
		return dept1;
	}
	public void setDept1(Department dept1) {
		this.dept1 = dept1;
	}
	public Department getDept2() {
		return dept2;
	}
	public void setDept2(Department dept2) {
		this.dept2 = dept2;
	}
	public Department getDept3() {
		return dept3;
	}
	public void setDept3(Department dept3) {
		this.dept3 = dept3;
	}
	public Department getDept4() {
		return dept4;
	}
	public void setDept4(Department dept4) {
		this.dept4 = dept4;
	}
	

}
