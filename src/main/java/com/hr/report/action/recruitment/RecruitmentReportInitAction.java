/*
 * Prepares recruitment report pages before any report data is queried. Each init method makes sure
 * a search bean exists and stamps it with a fixed analysis key. Three of the four also call
 * initDrillDownList, which fills the location and employee-type lists for the page to read through
 * the getters. Every init method returns "success".
 */
package com.hr.report.action.recruitment;

import com.hr.base.BaseAction;
import com.hr.compensation.bo.ICompaplanBo;
import com.hr.configuration.bo.IEmpTypeBO;
import com.hr.configuration.domain.Emptype;
import com.hr.configuration.domain.Location;
import com.hr.report.action.recruitment.support.RecruitmentReportBean;
import com.hr.spring.SpringBeanFactory;

import java.util.ArrayList;
import java.util.List;

public class RecruitmentReportInitAction extends BaseAction {
	private static final long serialVersionUID = 6285066077414769882L;
	/**
	 * May already be filled through setSearchBean before an init method runs; the init methods
	 * create a new bean only when it is null, so search values already set are kept.
	 */
	private RecruitmentReportBean searchBean;
	
	/**
	 * Starts as an empty list, so the getters return an empty list rather than null when
	 * initDrillDownList has not run.
	 */
	List<Location> locList = new ArrayList<Location>();
	List<Emptype> emptypeList = new ArrayList<Emptype>();
	

	
	public String emptyJobAnalyzeInit(){
		this.initDrillDownList();
		if(searchBean==null){
			searchBean = new RecruitmentReportBean();
		}
		searchBean.setSelectId("emptyJobAnalyze");
		return "success";
	}
	public String applierByDeptAnalyzeInit(){
		this.initDrillDownList();
		if(searchBean==null){
			searchBean = new RecruitmentReportBean();
		}
		searchBean.setSelectId("applierByDeptAnalyze");

		return "success";
	}
	/**
	 * Unlike the other init methods, this one does not call initDrillDownList, so locList and
	 * emptypeList keep their empty defaults unless they were set from outside.
	 */
	public String applierByChannelAnalyzeInit(){
		if(searchBean==null){
			searchBean = new RecruitmentReportBean();
		}
		searchBean.setSelectId("applierByChannelAnalyze");

		return "success";
	}
	public String applierByPlanAnalyzeInit(){
		this.initDrillDownList();
		if(searchBean==null){
			searchBean = new RecruitmentReportBean();
		}
		searchBean.setSelectId("applierByPlanAnalyze");

		return "success";
	}
	private void initDrillDownList(){

		// Locations come from the compaplanBo bean's generic getObjects call with a null second
		// argument. Employee types come from a separate bean and are limited to enabled types.
		ICompaplanBo compaplanBo = (ICompaplanBo) getBean("compaplanBo");
		locList = (List<Location>) compaplanBo.getObjects(Location.class, null);
		IEmpTypeBO emptypebo = (IEmpTypeBO) SpringBeanFactory.getBean("emptypeBO");
		emptypeList = emptypebo.findEnabledEmpType();
	}
	
	public RecruitmentReportBean getSearchBean() {
		return searchBean;
	}

	public void setSearchBean(RecruitmentReportBean searchBean) {
		this.searchBean = searchBean;
	}

	public List<Location> getLocList() {
		return locList;
	}

	public void setLocList(List<Location> locList) {
		this.locList = locList;
	}

	public List<Emptype> getEmptypeList() {
		return emptypeList;
	}

	public void setEmptypeList(List<Emptype> emptypeList) {
		this.emptypeList = emptypeList;
	}
	

}
