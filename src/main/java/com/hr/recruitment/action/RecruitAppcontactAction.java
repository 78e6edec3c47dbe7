/*
 * Web action for recording and managing interview contacts on a recruitment application plan.
 * Request values arrive through the setters into fields, and each public action method reads them
 * and returns a result name such as "success", "error", "addReccontact" or "findApplan".
 * addReccontact saves an interview outcome, moves the plan to a new phase and can email the next
 * interviewer or HR. updatNextIntever changes the next interviewer and time and can email the
 * applier and interviewer. In both methods a mail problem returns "error" before the plan is
 * saved. execute searches contact records through a Hibernate DetachedCriteria built from the
 * contact filter bean and the caller's authority.
 */
package com.hr.recruitment.action;

import com.hr.base.ComonBeans;
import com.hr.configuration.bo.IEmailsendBO;
import com.hr.configuration.bo.IEmailtemplateBO;
import com.hr.configuration.bo.TemplateService;
import com.hr.configuration.domain.Emailsend;
import com.hr.configuration.domain.Emailtemplate;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.recruitment.action.beans.RecruitResumeBean;
import com.hr.recruitment.bo.IRecruitappcontactBo;
import com.hr.recruitment.bo.IRecruitapplierBo;
import com.hr.recruitment.bo.IRecruitappplanBo;
import com.hr.recruitment.bo.IRecruitplanInterBo;
import com.hr.recruitment.domain.Recruitappcontact;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitappplan;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.recruitment.domain.RecruitplanInterviewer;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.BaseCrit;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.DateUtil;
import com.hr.util.Pager;
import com.hr.util.StringUtil;
import com.hr.util.SysConfigManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.util.CollectionUtils;

/**
 * Messages for the page go through addActionError and addActionMessage, which are inherited from
 * RecruitAction; failure paths add an error before returning "error" or null.
 */
public class RecruitAppcontactAction extends RecruitAction
{
    private static final long serialVersionUID = 1L;

    
    private String inteverTime;//当前面试的时间
    /**
     * Interview outcome code read by addReccontact: "1" is a passed round, "0" is a failure and
     * "2" means the interviews are passed; any other value saves the record with no phase set.
     */
    private String status;
    /**
     * Employee id of the next interviewer; it is wrapped as new Employee(nextIntever) and also
     * looked up through the employee BO to find an email address.
     */
    private String nextIntever;
    private String inteverContext;//面试内容
    /**
     * Parsed with the pattern "yyyy-MM-dd HH:mm" before it is stored on the plan, and passed
     * unparsed into the interviewer mail template.
     */
    private String nextInteverTime;//下轮面试时间
    
    private String recacType;//沟通方式
    
    private String reapId;//面试安排（申请计划）Id
    private String id; //即Recruitappcontact.id，不是Application的id
    
    private String applierId;//求职者ID
    
    private String reapRecpId;//招聘计划Id
    
    /**
     * Output list: addReccontact fills it with the contacts of one plan, and execute fills it with
     * one page of search results.
     */
    private List<Recruitappcontact> appcontact;//面试联系记录列表

    private Recruitapplier applier;//面试安排中的应聘者
    
    private Recruitappplan appplan;

    /**
     * Search filter bean for execute; it is created up front so addCriteria can read its getters
     * without a null check on the bean itself.
     */
    private Recruitappcontact contact = new Recruitappcontact();

    private String srcAction;

    private String backAction;

    private Integer refuseapplierEmial;//是否发送拒绝面试的邮件给应聘者

    private Integer inteverEmial;//是否发送邮件给面试者

    private Integer applierEmial;//是否发送邮件给应聘者
    
    private Integer applierStatus;//当前安排面试完的应聘者状态
    
    private String recacNote;//面试注释
    
    private String returnFlag;//返回标记，主要用于  存在于申请档案表中的 面试计划中的下一轮面试修改操作！！！
    
    private String appId;//申请档案的        应聘者姓名    查询条件描述

    /**
     * The property is read once, when the action instance is built, not each time a method is
     * called.
     */
    SysConfigManager dbConfigManager = DatabaseSysConfigManager.getInstance();

    /**
     * Only the value "1" turns on the notification email in addReccontact's passed-round branch.
     */
    public String configureInit = (String) dbConfigManager.getProperties().get(
            "sys.recruit.resume.sendEmail");

    /**
     * Paging state, passed to the contact search and to addOrders for sorting.
     */
    private Pager page = new Pager();

    private RecruitResumeBean rrb;
    
    private List<String> recacTypeList;//联系方式（通知方式）
    
    List<RecruitplanInterviewer> viewerList;
    
    /**
     * Renders the round label from a count; for example, num 2 gives "第2轮面试".
     */
    private static final MessageFormat megFmat = new MessageFormat("第{0}轮面试");//面试阶段
    
    /**
     * 添加面试记录
     * 
     * @return
     */
    public String addReccontact()
    {
    	
        
        // Both BOs are looked up per call by bean name rather than injected into fields.
        IRecruitappplanBo appplanBo = (IRecruitappplanBo) getBean("appplanBo");
        IRecruitappcontactBo appcontactBo = (IRecruitappcontactBo) getBean("appcontactBo");

        
        // The plan is taken from the request's reapId; its applier and recruitment plan are used
        // throughout the method.
        Recruitappplan appplan = appplanBo.searchAppplanById(reapId);
        // The new record carries the plan id, the outcome code, the interview content and the
        // current employee as its interviewer.
        Recruitappcontact recAppcontact = new Recruitappcontact(reapId, status, inteverContext,getCurrentEmp());
        recAppcontact.setRecacType(recacType);
        appplan.setReapLastChangeBy(getCurrentEmp());
        appplan.setReapLastChangeTime(new Date());
        // The next interviewer and time are cleared before the branch, so only a passed round with
        // new values sets them again; failures and final passes leave them null.
        appplan.setReapNextInterviewer(null);
        appplan.setReapInterviewTime(null);
        
        
        // The contact also points straight at the applier, which is how getContactListByApp below
        // finds earlier rounds.
        recAppcontact.setRecacReca(appplan.getReapReca());
        //获取面试联系表中目前同一张申请单计划的面试的次数，然后根据就可以设置阶段信息
        
        Recruitapplier recruitapplier=appplan.getReapReca();
        // Each outcome sets a phase label on the contact and a numeric phase on the plan: 100 for
        // a passed round, 300 for a failure and 200 for an overall pass.
        if (status.equals("1"))
        {
            // 通过
            int num=1;
            // The round number starts at 1 and goes up once for each earlier contact of this
            // applier whose phase contains "轮面试". With two earlier round records, num becomes 3
            // and the phase is "第3轮面试". Failure and final-pass records do not count.
            List<Recruitappcontact> interviewDataList = appcontactBo.getContactListByApp(
                    appplan.getReapReca().getId(), null);
            for (Recruitappcontact recruitappcontact : interviewDataList)
            {
            	if(StringUtils.contains(recruitappcontact.getRecacPhase(), "轮面试"))
            		num++;
            }
            recAppcontact.setRecacPhase(megFmat.format(new Object[]{num}));
            appplan.setReapPhase(100);
            
            // If no time was given, the interview time stays null from the reset above.
            if (StringUtils.isNotEmpty(nextInteverTime))
            {
                appplan.setReapInterviewTime(DateUtil.parseDateNoEx(nextInteverTime,
                        "yyyy-MM-dd HH:mm"));
            }
            if (StringUtils.isNotEmpty(nextIntever))
            {
                appplan.setReapNextInterviewer(new Employee(nextIntever));
            }
            // 面试成功，是否发送邮件通知面试成功的面试者和HR，发送给下一轮通知人
            if(configureInit.equals("1"))
            {
            	// The mail is built and sent before anything is persisted. A null list, which
            	// means no address or no template, or any send error returns "error", and then
            	// neither the contact nor the plan is saved.
            	List<Emailsend> emailList = sendEmail(appplan); 
                if (CollectionUtils.isEmpty(emailList)) {return "error";}
                IEmailsendBO emailsendBO = (IEmailsendBO) SpringBeanFactory.getBean("emailsendBO");
                List<String> errors = emailsendBO.sendEmailsMain(emailList);
            	if (!CollectionUtils.isEmpty(errors) ) {
            		addActionError(StringUtil.concatStr(errors, "、"));
                	return "error";
                }
            }
        }
        else if (status.equals("0"))
        {
            // 不通过
            recAppcontact.setRecacPhase("面试失败");
            appplan.setReapPhase(300);
            // The applier status comes from the request and is written here; the applier is
            // updated again after the branch.
            recruitapplier.setRecaStatus(applierStatus);//设置新的求职者状态
            IRecruitapplierBo lrBO=(IRecruitapplierBo)getBean("applierBo");
            lrBO.updateApplier(recruitapplier, getCurrentEmp());
        }
        else if (status.equals("2"))
        {
            // 面试通过
            recAppcontact.setRecacPhase("面试通过");
            appplan.setReapPhase(200);
        }
        // The save order is contact, then applier, then plan. All three run for every outcome
        // code, including unknown ones.
        appcontactBo.addAppcontact(recAppcontact);
        IRecruitapplierBo applierBo = (IRecruitapplierBo)getBean("applierBo");
        applierBo.updateApplier(appplan.getReapReca(), getCurrentEmp());
        appplanBo.addOrUpdate(appplan);

        addActionMessage("添加("+appplan.getReapReca().getRecaName()+")面试记录成功！");
        // A non-empty srcAction selects a different result name so the caller's page can be shown
        // again.
        if (StringUtils.isNotEmpty(srcAction))
        {
            return "addReccontact";
        }
        return "success";
    }

  
    /**
     * 应聘者面试安排邮件
     * 
     * @param appplan
     * @return
     */
	private Emailsend applierEmial(Recruitappplan appplan, String templateNo)
    {
        // This builds a mail to the applier. It returns null after adding an error when there is
        // no address, no template or no next interview time; callers treat null as a failure.
        String emialTo = appplan.getReapReca().getRecaEmail();
        if (StringUtils.isEmpty(emialTo))
        {
            addActionError("该应聘者没有邮箱！");
            return null;
        }
        IEmailtemplateBO templateBo = (IEmailtemplateBO) SpringBeanFactory
                .getBean("emailtemplateBO");
        Emailtemplate template = templateBo.getEmailTemplateByNo(templateNo);
        if (null == template)
        {
            addActionError("没有邮箱模板！");
            return null;
        }
        Emailsend email = new Emailsend();
        email.setEsTo(emialTo);
        // The template number picks the parameter set. A number other than these two gets no title
        // or content, only the address and status.
        if ("RefuseInterview".equals(templateNo))
        {
            initRefuseMailParams(email, appplan, templateNo);
        }
        else if ("AgreeInterview".equals(templateNo))
        {
            // A time is needed either from the request or already on the plan; the request value
            // wins when both exist.
            if (StringUtils.isEmpty(nextInteverTime) && null == appplan.getReapInterviewTime())
            {
                addActionError("下轮面试时间为空，不能发送邮件给应聘者！");
                return null;
            }
            String nextDate = "";
            if (StringUtils.isNotEmpty(nextInteverTime))
            {
                nextDate = nextInteverTime;
            }
            else
            {
                // The stored date is turned back into the same "yyyy-MM-dd HH:mm" text the request
                // would carry.
                nextDate = DateUtil.formatDateToS(appplan.getReapInterviewTime(),
                        "yyyy-MM-dd HH:mm");
            }
            initAgreeMailParams(email, appplan, templateNo, nextDate);
        }
        setEsStatus(email, template);
        return email;
    }

    /**
     * 面试者面试安排邮件
     * 
     * @param appplan
     * @return
     */
    private Emailsend inteverEmial(Recruitappplan appplan)
    {
        // Mail to the next interviewer alone. It fails with an error when the employee is not
        // found, has no address, or the "Interviewer" template is missing.
        IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");
        Employee emp = empBo.loadEmp(nextIntever, null);
        if (null == emp || StringUtils.isEmpty(emp.getEmpEmail()))
        {
            addActionError("该面试者没有邮箱！");
            return null;
        }
        String templateNo = "Interviewer";
        IEmailtemplateBO templateBo = (IEmailtemplateBO) SpringBeanFactory
                .getBean("emailtemplateBO");
        Emailtemplate template = templateBo.getEmailTemplateByNo(templateNo);
        if (null == template)
        {
            addActionError("没有邮箱模板！");
            return null;
        }
        Emailsend email = new Emailsend();
        email.setEsTo(emp.getEmpEmail());//面试人email
        // The body and title come from the same template parameters that sendEmail uses.
        initinteverEmial(email, appplan, templateNo);
        setEsStatus(email, template);
        return email;
    }

    
    
    /**
     * 发送邮件给下轮面试人，并抄送HR
     * @param Recruitappplan appplan
     * @return List<Emailsend>
     * */
    private List<Emailsend> sendEmail(Recruitappplan appplan)
    {
        //加载面试人
    	IEmployeeBo empBo = (IEmployeeBo)getBean("empBo");
        // nextIntever may be empty here; the result then depends on what loadEmp returns for it.
        Employee emp = empBo.loadEmp(nextIntever, null);
       
        //面试人不存在时使用空对象
        if(null==emp)
        	emp=new Employee();
        
        //获取推荐人（HR）
        Employee hrEmp=appplan.getReapRecommend();
        
       
        // The plan's recommender is used as the HR contact who gets a copy.
        if(null==hrEmp)
        	hrEmp=new Employee();
        
        
        String empEmail=emp.getEmpEmail();
        String hrEmpEmail=hrEmp.getEmpEmail();
        // The method fails only when both addresses are empty; one address is enough.
        if (StringUtils.isEmpty(empEmail) && StringUtils.isEmpty(hrEmpEmail))
        {
            addActionError("该面试者和HR都没有邮箱！");
            return null;
        }
        String templateNo = "Interviewer";
        IEmailtemplateBO templateBo = (IEmailtemplateBO) SpringBeanFactory
                .getBean("emailtemplateBO");
        Emailtemplate template = templateBo.getEmailTemplateByNo(templateNo);
        if (null == template)
        {
            addActionError("没有邮箱模板！");
            return null;
        }
        Emailsend email = new Emailsend();
        
        // Routing: the interviewer goes in To and HR in Cc, unless the two addresses are equal, in
        // which case there is no Cc. With no interviewer address, HR becomes the To recipient.
        if(StringUtils.isNotEmpty(empEmail))
        {
        	email.setEsTo(empEmail);
        	if (StringUtils.isNotEmpty(hrEmpEmail) && !empEmail.equals(hrEmpEmail))
            {
                email.setEsCc(hrEmpEmail);//邮件抄送
            }
        }else
        {
        	if(StringUtils.isNotEmpty(hrEmpEmail))
        		email.setEsTo(hrEmpEmail);
        }

        initinteverEmial(email, appplan, templateNo);
        setEsStatus(email, template);
        // Always a single-element list on success, so callers can hand it straight to
        // sendEmailsMain.
        List<Emailsend> emailList=new ArrayList<Emailsend>();
        emailList.add(email);
        return emailList;
    }




    /**
     * When the template status is 1, the template's send mode becomes the mail status; any other
     * template status gives the mail status 3.
     */
    private void setEsStatus(Emailsend es, Emailtemplate et)
    {
        if (et.getEtStatus() == 1)
        {
            es.setEsStatus(et.getEtSendMode());
        }
        else
        {
            es.setEsStatus(3);
        }
    }

    /**
     * The title and body are rendered from the template entries templateNo+"_title" and
     * templateNo+"_body", using the applier and the recruitment plan's RecpPbNo.
     */
    private void initRefuseMailParams(Emailsend emailsend, Recruitappplan app, String templateNo)
    {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("APPLIER", app.getReapReca());
        params.put("RECPPBNO", app.getReapRecp().getRecpPbNo());
        TemplateService emailTemplateService = (TemplateService) SpringBeanFactory
                .getBean("ftlTemplateService");
        String content = emailTemplateService.getContent(templateNo + "_body", params);
        String title = emailTemplateService.getContent(templateNo + "_title", params);
        emailsend.setEsTitle(title);
        emailsend.setEsContent(content);
    }


    /**
     * Same rendering as the refuse mail, but with the next interview time text under
     * INTEVIEWERTIME instead of the plan number.
     */
    private void initAgreeMailParams(Emailsend emailsend, Recruitappplan app,
            String templateNo, String nextDate)
    {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("APPLIER", app.getReapReca());
        params.put("INTEVIEWERTIME", nextDate);
        TemplateService emailTemplateService = (TemplateService) SpringBeanFactory
                .getBean("ftlTemplateService");
        String content = emailTemplateService.getContent(templateNo + "_body", params);
        String title = emailTemplateService.getContent(templateNo + "_title", params);
        emailsend.setEsTitle(title);
        emailsend.setEsContent(content);
    }

    /**
     * INTEVERTIME is the raw request string, so it is null when no next time was submitted, even
     * if the plan already holds one.
     */
    private void initinteverEmial(Emailsend emailsend, Recruitappplan app, String templateNo)
    {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("APPLIER", app.getReapReca());
        params.put("RECPPBNO", app.getReapRecp().getRecpPbNo());
        params.put("INTEVERTIME", nextInteverTime);
        TemplateService emailTemplateService = (TemplateService) SpringBeanFactory
                .getBean("ftlTemplateService");
        String content = emailTemplateService.getContent(templateNo + "_body", params);
        String title = emailTemplateService.getContent(templateNo + "_title", params);
        emailsend.setEsTitle(title);
        emailsend.setEsContent(content);

    }

    
    /**
     * 应聘者面试联系明细
     * @return String
     * */
    public String recruitappcontactDetail()
    {
    	
    	// Detail page data: every contact of the plan, the plan and its applier, the contact-type
    	// options and the interviewer list.
    	IRecruitappcontactBo appcontactBo = (IRecruitappcontactBo) getBean("appcontactBo");
        appcontact = appcontactBo.loadAppcontactByPlanId(reapId);
        IRecruitappplanBo appplanBo = (IRecruitappplanBo) getBean("appplanBo");
        // The plan is loaded again by the same reapId; applier is read from it without a null
        // check.
        appplan=appplanBo.searchAppplanById(reapId);
        applier=appplan.getReapReca();
        //系统参数---沟通方式放入表Recruitappcontact（联系方式）
        recacTypeList=ComonBeans.getRecaEmpContact();
        
        // The interviewers are loaded by the separate reapRecpId parameter, not taken from the
        // loaded plan.
        IRecruitplanInterBo recruitplanInterBO=(IRecruitplanInterBo)getBean("recruitplanInterBO");
        viewerList=recruitplanInterBO.loadAll(reapRecpId);
        return "success";
    	
    
    }
   
    /**
     * 招聘维护查询
     */
    public String execute() throws Exception
    {
        // The joins are built first and the filters added after, because the filters refer to the
        // alias names.
        DetachedCriteria dc = searchAppcontact_DC();
        addCriteria(dc);
        IRecruitappcontactBo appcontactBo = (IRecruitappcontactBo) getBean("appcontactBo");
        // The BO applies the page to the criteria and returns that page of contacts.
        appcontact = appcontactBo.searchAppcontact(dc, page);
        return "success";
    }
    private DetachedCriteria searchAppcontact_DC()
    {
        // Left joins keep contacts whose plan, applier, recruitment plan, location, department or
        // employees are missing. The aliases "recacEmp", "reapReca" and "createEmp" are named in
        // addCriteria.
        DetachedCriteria dc = DetachedCriteria.forClass(Recruitappcontact.class);

        dc.createAlias(Recruitappcontact.PROP_RECAC_REAP, "recacReap", Criteria.LEFT_JOIN);
        dc.createAlias("recacReap."+Recruitappplan.PROP_REAP_RECA, "reapReca", Criteria.LEFT_JOIN);
        dc.createAlias("recacReap."+Recruitappplan.PROP_REAP_RECP, "reapRecp", Criteria.LEFT_JOIN);
        dc.createAlias("reapRecp."+Recruitplan.PROP_RECP_WORK_LOCATION, "recpWorkLocation", Criteria.LEFT_JOIN);
        dc.createAlias("reapRecp."+Recruitplan.PROP_RECP_DEPARTMENT_NO, "recpDepartmentNo", Criteria.LEFT_JOIN);
        
        dc.createAlias(Recruitappcontact.PROP_RECAC_EMP, "recacEmp", Criteria.LEFT_JOIN);
        dc.createAlias(Recruitappcontact.PROP_RECAC_CREATE_BY, "createEmp", Criteria.LEFT_JOIN);
        return dc;
    }
    private void addCriteria(DetachedCriteria dc)
    {
        // authorityCondition comes from the parent action. OWN limits results to records the
        // current employee created, and SUB passes the creator alias and current positions to
        // addSubDC.
        if ("OWN".equals(this.authorityCondition))
        {
            BaseCrit.addDC(dc, Recruitappcontact.PROP_RECAC_CREATE_BY, "eq",
                    new String[] { this.getCurrentEmpNo() });
        }
        else if ("SUB".equals(this.authorityCondition))
        {
            addSubDC(dc, "createEmp", 6, this.getCurrentPosArray());
        }
        // The organisation filter is applied to the contact employee's id whatever the authority
        // condition is.
        addOrgDC(dc,  Recruitappcontact.PROP_RECAC_EMP+".id", this.getCurrentEmpNo());
        //只查询关联了面试安排的记录
        dc.add(Restrictions.isNotNull(Recruitappcontact.PROP_RECAC_REAP));

        // Name filters run only when the nested filter objects exist; the rate, content and date
        // range values are passed on without a check here.
        if (null != contact.getRecacEmp())
        {
            BaseCrit.addDC(dc, "recacEmp." + Employee.PROP_EMP_NAME, "like", new String[] { contact
                    .getRecacEmp().getEmpName() });
        }
        BaseCrit.addDC(dc, Recruitappcontact.PROP_RECAC_RATE, "eq",
                new Integer[] { contact.getRecacRate() });
        if (null != contact.getRecacReap()&&null!=contact.getRecacReap().getReapReca())
        {
            BaseCrit.addDC(dc, "reapReca.recaName", "like", new String[] { contact
                    .getRecacReap().getReapReca().getRecaName() });
        }
        BaseCrit.addDC(dc, Recruitappcontact.PROP_RECAC_CONTENT, "like",
                new String[] { contact.getRecacContent() });
        
        BaseCrit.addDCDateRange(dc, Recruitappcontact.PROP_RECAC_TIME, contact.getStartDate(),
                contact.getEndDate());
       
        // The department filter needs the whole chain plan → recruitment plan → department to be
        // set in the filter bean.
        if (null != contact.getRecacReap() && null != contact.getRecacReap().getReapRecp()
                && null != contact.getRecacReap().getReapRecp().getRecpDepartmentNo())
        {
            BaseCrit.addDeptDC(dc, Recruitappplan.PROP_REAP_RECP + "."
                    + Recruitplan.PROP_RECP_DEPARTMENT_NO, Recruitappplan.PROP_REAP_RECP + "."
                    + Recruitplan.PROP_RECP_PB_NO, null, contact.getRecacReap().getReapRecp()
                    .getRecpDepartmentNo());
        }
        // The default sort is contact time, newest first, unless the page says otherwise.
        addOrders(dc, page, Recruitappcontact.PROP_RECAC_TIME + "-down");
    }


    /**
     * 修改面试记录
     * 
     * @return
     */
    public String updateAppcontact()
    {
        // Loads the record by the request id; on null an error is already recorded, so "error" is
        // returned at once.
        Recruitappcontact appcontact = addOrUpdaet();
        if (null == appcontact)
        {
            return "error";
        }
        //页面输入的时间字符串转为Date
        appcontact.setRecacTime(DateUtil.parseDateNoEx(inteverTime, "yyyy-MM-dd HH:mm"));
        appcontact.setRecacContent(inteverContext);//面试内容
        appcontact.setRecacLastChangeBy(getCurrentEmp());
        appcontact.setRecacLastChangeTime(new Date());
        IRecruitappcontactBo appcontactBo = (IRecruitappcontactBo) getBean("appcontactBo");
        appcontactBo.updateAppcontact(appcontact);

        // The name path works because addOrUpdaet fetches the plan and its applier with the
        // record.
        addActionMessage("修改("+appcontact.getRecacReap().getReapReca().getRecaName()+")面试记录成功！");
        return "success";
    }

    /**
     * 添加面试注释
     * 
     * @return
     */
    public String addNote()
    {
        // Only the note is changed; all other fields of the loaded record are saved as they are.
        Recruitappcontact appcontact = addOrUpdaet();
        if (null == appcontact)
        {
            return "error";
        }
        appcontact.setRecacNote(recacNote);
        IRecruitappcontactBo appcontactBo = (IRecruitappcontactBo) getBean("appcontactBo");
        appcontactBo.updateAppcontact(appcontact);
        addActionMessage("增加("+appcontact.getRecacReap().getReapReca().getRecaName()+")注释成功！");
        return "success";
    }
    
    /**
     * 添加注释 AjaxAction无法接收到 action 方法中的返回值，自定义init
     * @param noteId
     * @return
     */
    public String addNoteInit(String noteId){
    	// Called directly rather than bound from the request, so the id is set from the argument
    	// before loading.
    	this.id = noteId;
    	Recruitappcontact appcontact = addOrUpdaet();
    	if (null == appcontact)
    	{
    		// Returns an empty string when the record is not found, or the stored note, which may
    		// itself be null.
    		return "";
    	}
    	return appcontact.getRecacNote();
    }

    /**
     * @return 按id加载面试记录，id为空或记录不存在时返回null
     */
    private Recruitappcontact addOrUpdaet()
    {
        // Shared loader for the edit, note and note-init paths; an empty id and a missing record
        // both produce the same error and null.
        if (StringUtils.isEmpty(id))
        {
            addActionError("操作失败！");
            return null;
        }
        IRecruitappcontactBo appcontactBo = (IRecruitappcontactBo) getBean("appcontactBo");
        // The plan, the employee and the plan's applier are fetched with the record so callers can
        // read recacReap.getReapReca() without another load.
        Recruitappcontact appcontact = appcontactBo.loadAppContact(id, new String[] { Recruitappcontact.PROP_RECAC_REAP, Recruitappcontact.PROP_RECAC_EMP,Recruitappcontact.PROP_RECAC_REAP+"."+Recruitappplan.PROP_REAP_RECA});
        if (null == appcontact)
        {
            addActionError("操作失败！");
            return null;
        }
        return appcontact;
    }

    /**
     * 更新招聘计划的下轮面试名,也就是，appplan下次面试人的员工实体和面试时间
     * 
     * @return
     */
    public String updatNextIntever()
    {
        // Unlike addReccontact, this keeps the existing interview time when no new time is given;
        // only the interviewer is always replaced.
        IRecruitappplanBo appplanBo = (IRecruitappplanBo) getBean("appplanBo");
        Recruitappplan appplan = appplanBo.searchAppplanById(reapId);
        if (null == appplan)
        {
            addActionError("更新下轮面试失败！");
            return "error";
        }
        // The plan must exist and a next interviewer must be given before any mail is built.
        if (StringUtils.isEmpty(nextIntever))
        {
            addActionError("更新"+appplan.getReapReca().getRecaName()
                    + "下轮面试失败！");
            return "error";
        }
        appplan.setReapNextInterviewer(new Employee(nextIntever));
        if (StringUtils.isNotEmpty(nextInteverTime))
        {
            appplan.setReapInterviewTime(DateUtil.parseDateNoEx(nextInteverTime,
                    "yyyy-MM-dd HH:mm"));
        }
        List<String> errors = new ArrayList<String>();
        List<Emailsend> emailList = new ArrayList<Emailsend>();

        // A flag value of 1 adds the applier's AgreeInterview mail; any other value, or null,
        // skips it. A failed build returns before sending.
        if (null != applierEmial && applierEmial == 1)
        {
            Emailsend email = applierEmial(appplan, "AgreeInterview");
            if (null == email)
            {
                return "error";
            }
            emailList.add(email);
        }
        if (null != inteverEmial && inteverEmial == 1)
        {
            Emailsend email = inteverEmial(appplan);
            if (null == email)
            {
                return "error";
            }
            emailList.add(email);
        }
        // sendEmailsMain is called even when both flags are off and the list is empty.
        IEmailsendBO emailsendBO = (IEmailsendBO) SpringBeanFactory.getBean("emailsendBO");
        errors = emailsendBO.sendEmailsMain(emailList);
        // Any send error stops the method before addOrUpdate, so the new interviewer and time are
        // not saved.
        if (null != errors && 0 != errors.size())
        {
            addActionError(StringUtil.concatStr(errors, ","));
            return "error";
        }
        appplanBo.addOrUpdate(appplan);
        addActionMessage("更新("+appplan.getReapReca().getRecaName()
                + ")下轮面试成功！");
        // "findApplan" sends the user back to the plan page the edit started from.
        if(returnFlag != null && "findApplan".equals(returnFlag)) {//面试计划中关于某个计划维护面试回退地址
        	return "findApplan";
        }
        return "success";
    }


    /**
     * Accessors for the request-bound fields; the action methods read these fields after the
     * setters run.
     */
    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getNextIntever()
    {
        return nextIntever;
    }

    public void setNextIntever(String nextIntever)
    {
        this.nextIntever = nextIntever;
    }

    public String getReapId()
    {
        return reapId;
    }

    public void setReapId(String reapId)
    {
        this.reapId = reapId;
    }

    public String getInteverContext()
    {
        return inteverContext;
    }

    public void setInteverContext(String inteverContext)
    {
        this.inteverContext = inteverContext;
    }

    public String getInteverTime()
    {
        return inteverTime;
    }

    public void setInteverTime(String inteverTime)
    {
        this.inteverTime = inteverTime;
    }

    public String getNextInteverTime()
    {
        return nextInteverTime;
    }

    public void setNextInteverTime(String nextInteverTime)
    {
        this.nextInteverTime = nextInteverTime;
    }

    public List<Recruitappcontact> getAppcontact()
    {
        return appcontact;
    }

    public void setAppcontact(List<Recruitappcontact> appcontact)
    {
        this.appcontact = appcontact;
    }

    public Recruitapplier getApplier()
    {
        return applier;
    }

    public void setApplier(Recruitapplier applier)
    {
        this.applier = applier;
    }

    public String getApplierId()
    {
        return applierId;
    }

    public void setApplierId(String applierId)
    {
        this.applierId = applierId;
    }

    public Recruitappcontact getContact()
    {
        return contact;
    }

    public void setContact(Recruitappcontact contact)
    {
        this.contact = contact;
    }

    /**
     * The page object is replaced by a bound value when the request supplies one, and execute then
     * sorts and pages with it.
     */
    public Pager getPage()
    {
        return page;
    }

    public void setPage(Pager page)
    {
        this.page = page;
    }

    public String getId()
    {
        return id;
    }

    /**
     * Also set by addNoteInit from its argument before the record is loaded.
     */
    public void setId(String id)
    {
        this.id = id;
    }

    public String getSrcAction()
    {
        return srcAction;
    }

    public void setSrcAction(String srcAction)
    {
        this.srcAction = srcAction;
    }

    public Integer getRefuseapplierEmial()
    {
        return refuseapplierEmial;
    }

    public void setRefuseapplierEmial(Integer refuseapplierEmial)
    {
        this.refuseapplierEmial = refuseapplierEmial;
    }

    public Integer getInteverEmial()
    {
        return inteverEmial;
    }

    public void setInteverEmial(Integer inteverEmial)
    {
        this.inteverEmial = inteverEmial;
    }

    public Integer getApplierEmial()
    {
        return applierEmial;
    }

    public void setApplierEmial(Integer applierEmial)
    {
        this.applierEmial = applierEmial;
    }

    public RecruitResumeBean getRrb()
    {
        return rrb;
    }

    public void setRrb(RecruitResumeBean rrb)
    {
        this.rrb = rrb;
    }


	public Integer getApplierStatus() {
		return applierStatus;
	}


	public void setApplierStatus(Integer applierStatus) {
		this.applierStatus = applierStatus;
	}


	public String getBackAction() {
		return backAction;
	}


	public void setBackAction(String backAction) {
		this.backAction = backAction;
	}

	public String getRecacNote() {
		return recacNote;
	}


	public void setRecacNote(String recacNote) {
		this.recacNote = recacNote;
	}


	public Recruitappplan getAppplan() {
		return appplan;
	}


	public void setAppplan(Recruitappplan appplan) {
		this.appplan = appplan;
	}


	public String getRecacType() {
		return recacType;
	}


	public void setRecacType(String recacType) {
		this.recacType = recacType;
	}


	public List<String> getRecacTypeList() {
		return recacTypeList;
	}


	public void setRecacTypeList(List<String> recacTypeList) {
		this.recacTypeList = recacTypeList;
	}


	public List<RecruitplanInterviewer> getViewerList() {
		return viewerList;
	}


	public void setViewerList(List<RecruitplanInterviewer> viewerList) {
		this.viewerList = viewerList;
	}


	public String getReapRecpId() {
		return reapRecpId;
	}


	/**
	 * Read only by recruitappcontactDetail to choose which recruitment plan's interviewers to
	 * list.
	 */
	public void setReapRecpId(String reapRecpId) {
		this.reapRecpId = reapRecpId;
	}


	public String getReturnFlag() {
		return returnFlag;
	}


	/**
	 * Checked only in updatNextIntever, against the value "findApplan".
	 */
	public void setReturnFlag(String returnFlag) {
		this.returnFlag = returnFlag;
	}


	public String getAppId() {
		return appId;
	}


	/**
	 * Not read by any action method here.
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}

	
}
