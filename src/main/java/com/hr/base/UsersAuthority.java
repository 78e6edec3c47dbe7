/*
 * Serializable value object pairing a module number with an optional condition number and filter.
 * Equality depends on moduleNo, and conditionNo is compared only when this object has one. Hashing
 * uses moduleNo alone, so all objects with the same module share a hash bucket in sets.
 */
package com.hr.base;

import java.io.Serializable;
import java.util.HashSet;

/**
 * 用户的权限定义类 建模块编号和权限条件编号
 * 
 */
public class UsersAuthority implements Serializable {
	private static final long serialVersionUID = -9030895684799083660L;
	private String moduleNo;
	private String conditionNo;
	private String filter;

	/**
	 * The first vararg becomes conditionNo and the second becomes filter; any further ones are
	 * ignored, and empty or null varargs leave both null.
	 */
	public UsersAuthority(String inputModuleNo, String... inputConditionNo) {
		//判断字符串类型的是否有值来封装参数
		this.moduleNo = inputModuleNo;
		if (inputConditionNo != null && inputConditionNo.length != 0) {
			if (inputConditionNo.length == 1) {
				this.conditionNo = inputConditionNo[0];
				this.filter = null;
			} else {
				this.conditionNo = inputConditionNo[0];
				this.filter = inputConditionNo[1];
			}
		} else {
			this.conditionNo = null;
			this.filter = null;
		}
	}

	public String getModuleNo() {
		return moduleNo;
	}

	public void setModuleNo(String moduleNo) {
		this.moduleNo = moduleNo;
	}

	public String getConditionNo() {
		return conditionNo;
	}

	public void setConditionNo(String conditionNo) {
		this.conditionNo = conditionNo;
	}
	
	public String getFilter() {
		return filter;
	}
	
	public void setFilter(String filter) {
		this.filter = filter;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((moduleNo == null) ? 0 : moduleNo.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		UsersAuthority other = (UsersAuthority) obj;
		if (moduleNo == null) {
			if (other.moduleNo != null)
				return false;
		} else if (!moduleNo.equals(other.moduleNo))
			return false;
		// A null conditionNo on this side matches any conditionNo on the other; e.g. ("411")
		// equals ("411","AA"), but not the reverse.
		if (conditionNo == null)
			return true;
		else if (!conditionNo.equals(other.conditionNo))
			return false;
		return true;
	}

	public static void main(String[] args) {
		HashSet<UsersAuthority> set = new HashSet<UsersAuthority>();
		// The three arguments give conditionNo "AA" and a null filter.
		set.add(new UsersAuthority("411","AA",null));
	}

}
