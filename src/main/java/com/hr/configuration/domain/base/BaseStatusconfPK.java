/*
 * Holds the two-part key of a status configuration entry, a number plus a table name, and defines
 * value equality over both parts. equals accepts only StatusconfPK instances and treats a null
 * part on either side as a mismatch, so keys with missing parts never match. hashCode caches its
 * result, and the setters leave that cache in place.
 */
package com.hr.configuration.domain.base;

import java.io.Serializable;

/**
 * Composite key of a status configuration entry.
 */

public abstract class BaseStatusconfPK extends com.hr.base.BaseDomain implements
		Serializable {

	/**
	 * Integer.MIN_VALUE means "not computed yet"; a real hash equal to that value is simply
	 * recomputed on each call.
	 */
	protected int hashCode = Integer.MIN_VALUE;

	// fields
	private Integer statusconfNo;
	private String statusconfTablename;

	// constructors
	public BaseStatusconfPK() {
	}

	public BaseStatusconfPK(Integer statusconfNo, String statusconfTablename) {

		this.setStatusconfNo(statusconfNo);
		this.setStatusconfTablename(statusconfTablename);
	}

	// property accessors
	public Integer getStatusconfNo() {
		return statusconfNo;
	}

	public void setStatusconfNo(Integer statusconfNo) {
		this.statusconfNo = statusconfNo;
	}

	public String getStatusconfTablename() {
		return statusconfTablename;
	}

	public void setStatusconfTablename(String statusconfTablename) {
		this.statusconfTablename = statusconfTablename;
	}

	public boolean equals(Object obj) {
		if (null == obj)
			return false;
		if (!(obj instanceof com.hr.configuration.domain.StatusconfPK))
			return false;
		com.hr.configuration.domain.StatusconfPK mObj = (com.hr.configuration.domain.StatusconfPK) obj;
		if (null != this.getStatusconfNo() && null != mObj.getStatusconfNo()) {
			if (!this.getStatusconfNo().equals(mObj.getStatusconfNo())) {
				return false;
			}
		} else {
			return false;
		}
		if (null != this.getStatusconfTablename()
				&& null != mObj.getStatusconfTablename()) {
			if (!this.getStatusconfTablename().equals(
					mObj.getStatusconfTablename())) {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			StringBuilder sb = new StringBuilder();
			// With either part null, the superclass hash is returned and nothing is cached.
			if (null == this.getStatusconfNo())
				return super.hashCode();
			else {
				sb.append(this.getStatusconfNo().hashCode());
				sb.append(":");
			}
			if (null == this.getStatusconfTablename())
				return super.hashCode();
			else {
				sb.append(this.getStatusconfTablename().hashCode());
				sb.append(":");
			}
			// Example: number 5 and table name "t" give the string "5:116:", whose hash is stored.
			this.hashCode = sb.toString().hashCode();
		}
		return this.hashCode;
	}
}
