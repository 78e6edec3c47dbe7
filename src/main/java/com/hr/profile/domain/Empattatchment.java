/*
 * Concrete attachment record; everything except serialVersionUID comes from BaseEmpattatchment.
 */
package com.hr.profile.domain;

import com.hr.profile.domain.base.BaseEmpattatchment;

/**
 * <code>Empattatchment</code> 人员附件
 */
public class Empattatchment extends BaseEmpattatchment {
	private static final long serialVersionUID = 1L;

}
