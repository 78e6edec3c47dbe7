/*
 * Label entity with three constructors that pass straight to BaseRecruitLabel: no arguments, id
 * only, or id with name and comments. It adds no state.
 */
package com.hr.recruitment.domain;

import com.hr.recruitment.domain.base.BaseRecruitLabel;

public class RecruitLabel extends BaseRecruitLabel {

	private static final long serialVersionUID = 1L;
/*
 * 默认构造
 */
	public RecruitLabel() {
		super();
	}
/*
 * 带参构造
 */
	public RecruitLabel(String id) {
		super(id);
	}
/*
 * 带参构造
 */
	public RecruitLabel(String id, String recLabelName, String recLabelComments) {
		super(id, recLabelName, recLabelComments);
	}

}
