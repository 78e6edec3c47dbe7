/*
 * Applicant resume entity with only a no-argument constructor and an id constructor, both
 * delegating to BaseRecruitapplierresume.
 */
package com.hr.recruitment.domain;

import com.hr.recruitment.domain.base.BaseRecruitapplierresume;

/**
 * 应聘者简历
 */
public class Recruitapplierresume extends BaseRecruitapplierresume {

	private static final long serialVersionUID = 1L;
	
	public Recruitapplierresume() {
		super();
	}
	
	/**
	 * @param id
	 */
	public Recruitapplierresume(
			String id) {
		super(id);
	}

	
	
}
