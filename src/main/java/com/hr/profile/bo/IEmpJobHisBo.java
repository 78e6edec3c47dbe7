/*
 * Contract for Emphistoryjob records: insert returning the id, search by employee id with a Pager
 * or search by example, load with optional fetches, update, delete taking the entity, and criteria
 * queries with a Pager.
 */
package com.hr.profile.bo;

import com.hr.profile.domain.Emphistoryjob;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 个人工作履历业务处理
 */
public interface IEmpJobHisBo {
	public String insert(Emphistoryjob jobhis);
    public List<Emphistoryjob> search(final String empId,final Pager page);
	public void delete(Emphistoryjob jobhis);
	public Emphistoryjob load(String jobhisId, String... fetches);
	public void update(Emphistoryjob jobhis);
	public List<Emphistoryjob> search(Emphistoryjob empEducation);
	public List<Emphistoryjob> findByCriteria(DetachedCriteria dc, Pager p);
}
