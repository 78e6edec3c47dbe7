/*
 * Concrete recruitment-channel entity. All fields and accessors come from the base class, and both
 * constructors only delegate.
 */
package com.hr.recruitment.domain;

import com.hr.recruitment.domain.base.BaseRecruitchannel;

/**
 * 招聘渠道
 */
public class Recruitchannel extends BaseRecruitchannel {

	private static final long serialVersionUID = 1L;

	public Recruitchannel() {
		super();
	}

	public Recruitchannel(String id) {
		super(id);
	}
}
