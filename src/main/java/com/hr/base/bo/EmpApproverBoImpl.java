/*
 * Saves workflow-controlled records in a batch: each new one gets a document number, then its
 * workflow fields are filled using the email templates, and finally the whole batch is logged,
 * mailed and persisted. Every object passed in must expose a public no-argument getWorkflow
 * method, which is read by reflection. Numbering reads the current maximum once per call and
 * counts up from it; recruit-request numbers are built from the current date instead. The save
 * method and both numbering helpers are synchronized on this instance, so concurrent calls through
 * it are numbered one batch at a time.
 */
package com.hr.base.bo;

import com.hr.base.wf.AbstractWorkflow;
import com.hr.configuration.bo.IEmailsendBO;
import com.hr.configuration.bo.IEmailtemplateBO;
import com.hr.configuration.bo.ISysLogBO;
import com.hr.configuration.domain.Emailtemplate;
import com.hr.recruitment.bo.IRecruitplanBo;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.DateUtil;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class EmpApproverBoImpl implements IEmpApproverBo {
	/**
	 * Used for the audit log, for the HQL maximum query and for the final saveOrupdate, so it must
	 * be injected before saving.
	 */
	protected ISysLogBO sl_BO;
	protected IEmailsendBO es_BO;
	/**
	 * @see com.hr.base.bo.IEmpApproverBo#saveOrUpdateFlowData(java.lang.Object...)
	 */
	public synchronized Map<String, StringBuffer> saveOrUpdateFlowData(
			Object... objList) {
		//1.获得所有的邮件模板
		Map<String, Emailtemplate> templateMap = getTemplateMap();
		// Collects the messages written by setWorkflowFields and msgMapAdd. It is returned whether
		// or not the batch was saved.
		Map<String, StringBuffer> msgMap = new HashMap<String, StringBuffer>();
		long maxId = 0;

        //2.审核所有与审核有关的表,注：有可能只审核一张表数据，但有可能会同时审核多张表的数据
		for(int i=0;i<objList.length;i++){
			//2.1 获得该表的工作流对象
			AbstractWorkflow wf = getWorkflow(objList[i]);
			//2.2 该工作流对象为'create'，即该对象为新建，而非经过审核后的修改。
            if(wf.getOperate().contains("create")){
            	// The starting number is read only once, for the first "create" object. Later "create"
            	// objects continue from maxId, so three new objects starting at max 41 get 42, 43,
            	// 44.
            	if(maxId==0){
            		//非招聘申请表，取该表最大编号+1
            		if(!wf.getFlowType().equalsIgnoreCase("recruitrequest"))
            			maxId = getMaxId(objList[i]).intValue();
            		else//招聘申请表，按日期生成编号，如today+001,today+002
                		maxId = getMaxIdRecp();
         
            	}
            	wf.setDocNo(String.valueOf(maxId));
            	maxId++;
            }
			//2.3 设置Ｗorkflow字段
            if(!wf.setWorkflowFields(wf,templateMap,msgMap)){        	
            	// A false result stops the whole batch: nothing is logged, mailed or saved,
            	// including objects already numbered earlier in this call. The caller gets only
            	// the messages gathered so far.
            	return msgMap;
            }
			//2.4 将其他字段信息移到msgMap中
            wf.msgMapAdd(wf,msgMap);
		}
        //3.保存日志，发邮件，保存表
        List<Object> dataList = Arrays.asList(objList);
		// The log and the mail run before the save, each over the full object list.
		sl_BO.addLog(dataList);
		es_BO.saveAndSendMail(dataList);	
		sl_BO.saveOrupdate(dataList);
			
		return msgMap;
	}
	/**
	 * 通过反射获得obj中的workflow对象
	 */
	public AbstractWorkflow getWorkflow(Object obj){
    	String methodName="getWorkflow";
        Class<? extends Object> objClass = obj.getClass(); 
        Method method;
        try {
            // A null parameter array looks up the no-argument method. Any lookup or invocation
            // failure is printed and null is returned.
            method = objClass.getMethod(methodName ,(Class[])null);
            return (AbstractWorkflow) method.invoke(obj,(Object[])null);
        } catch (Exception e) {
	        e.printStackTrace();
	        return null;
		}
	}
	private synchronized Integer getMaxId(Object obj){
		List<String> result = AbstractWorkflow.getPropertyName(obj);
		// Index 0 of the property list is placed after "from" as the entity, and index 1 inside
		// max() as the numbered property.
		List maxIDList = sl_BO.exeHqlList("select max(" + result.get(1) + ") from " + result.get(0));
		Integer maxID;
		// Only a non-null first element counts, and it must be an Integer for the cast. An empty
		// table yields 1; a current maximum of 41 yields 42.
		if(maxIDList!=null && maxIDList.size()>=1?maxIDList.get(0)!=null:false)
			maxID = ((Integer)maxIDList.get(0)).intValue()+1;
		else maxID=  1;
		return maxID;
	}
	private synchronized Long getMaxIdRecp(){
		IRecruitplanBo recruitplanBo=(IRecruitplanBo)SpringBeanFactory.getBean("recruitplanBO");
		DetachedCriteria dc=DetachedCriteria.forClass(Recruitplan.class);
		String dateStr=DateUtil.formatDateToS(new Date(),"yyyyMMdd");
		
		// Matches numbers that start with today's yyyyMMdd text, sorted highest first, so the
		// first row holds today's largest number.
		dc.add(Restrictions.like(Recruitplan.PROP_RECP_NO, dateStr + "%"));
		dc.addOrder(Order.desc(Recruitplan.PROP_RECP_NO));
		List<Recruitplan> recps=recruitplanBo.loadRecruitplanByDC(dc);
		if(recps!=null && recps.size()>0){
			// The next number is that one plus one, so a suffix of 005 becomes 006.
			return Long.parseLong(recps.get(0).getRecpNo())+1;
		}
		// When nothing exists for today, the suffix starts at 001.
		return new Long(dateStr+"001");
	}
	/**
	 * 获得所有的邮件模板
	 */
	private Map<String, Emailtemplate> getTemplateMap(){
		IEmailtemplateBO templateBo=(IEmailtemplateBO)SpringBeanFactory.getBean("emailtemplateBO");
		Map<String,Emailtemplate> rs = new HashMap<String,Emailtemplate>();
		
		List<Emailtemplate> templateList=templateBo.getList();
		for(Emailtemplate tmp:templateList){
			// Templates are keyed by title number; if a number repeats, the last template in the
			// list wins.
			rs.put(tmp.getEtTitleNo(),tmp);
		}
		return rs;
	}		
	public void setSl_BO(ISysLogBO sl_BO) {
		this.sl_BO = sl_BO;
	}
	public ISysLogBO getSl_BO() {
		return sl_BO;
	}
	public IEmailsendBO getEs_BO() {
		return es_BO;
	}
	public void setEs_BO(IEmailsendBO es_BO) {
		this.es_BO = es_BO;
	}

}
