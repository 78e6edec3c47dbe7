package com.hr.configuration.domain;

import com.hr.configuration.domain.base.BaseBenefitType;

/**
 * <code>BenefitType</code> 福利类别
 */
public class BenefitType extends BaseBenefitType {
	private static final long serialVersionUID = 1L;

	/**
	 * 页面提交的工作地点 id，不映射；保存前由它重建 benefitTypeLocNo。
	 */
	private String locationId;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public BenefitType() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public BenefitType(String id) {
		// Sets only the id; the name, sort order and location stay null.
		super(id);
	}

	/* [CONSTRUCTOR MARKER END] */

	public String getLocationId() {
		return locationId;
	}

	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}

}
