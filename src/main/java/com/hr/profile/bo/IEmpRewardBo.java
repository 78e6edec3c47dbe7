/*
 * Contract for Empreward records: lookup by employee number or by criteria and employee number
 * with a Pager, two insert forms returning a boolean or an id, update with an employee number, and
 * delete and fetch by id.
 */
package com.hr.profile.bo;

import com.hr.profile.domain.Empreward;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * <p>
 * <code>IEmpRewardBo</code>与员工奖惩记录接口类似于员工奖惩记录Bo，DAO的关系。
 * </p>
 */
public interface IEmpRewardBo {
	List<Empreward> findRewardByEmpNo(final String id);

	List<Empreward> findReward(final DetachedCriteria dc, final Pager page,
			final String empNo);	

	boolean insertEmp(final Empreward reward);

	String insert(final Empreward reward);

	void update(final Empreward reward,final String empno);

	void delete(final String id);

	Empreward getById(final String id);
}
