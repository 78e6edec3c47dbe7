/*
 * Builds the data for a Struts2 homepage view. It produces a list of HTML reminder strings, the
 * item lists of the first two information classes, and the client's trial or service expiry
 * counters. execute and showMoreTips both need a "userinfo" object in the session and return
 * "login" without one. execute fills all three areas, while showMoreTips fills only the reminder
 * list and does not cap it. Each reminder source is gated by a permission expression checked
 * through hasAuths and queried with Hibernate DetachedCriteria, and its names become clickable
 * spans built by getJSString. Most employee queries are narrowed with addSubDC and the current
 * position array unless the user holds one of the wider authorities in the condition.
 */
package com.hr.homepage.action;

import com.hr.base.BaseAction;
import com.hr.base.ComonBeans;
import com.hr.base.Constants;
import com.hr.compensation.domain.Empsalaryadj;
import com.hr.compensation.domain.Empsalaryconfig;
import com.hr.configuration.bo.IClientBO;
import com.hr.configuration.domain.ContractType;
import com.hr.configuration.domain.Infoclass;
import com.hr.examin.bo.ExaminDateUtil;
import com.hr.homepage.bo.IIFindTip;
import com.hr.information.bo.IInformationBo;
import com.hr.profile.bo.IEmpContractBo;
import com.hr.profile.bo.IEmpIndustrialInjuryBo;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Empaddconf;
import com.hr.profile.domain.Empcontract;
import com.hr.profile.domain.Empinjury;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Empregistry;
import com.hr.profile.domain.Emprelations;
import com.hr.security.domain.Client;
import com.hr.security.domain.Userinfo;
import com.hr.security.web.action.ClientLimit;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.BaseCrit;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.DateUtil;
import com.hr.util.Pager;
import com.hr.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.util.CollectionUtils;

public class Index extends BaseAction implements Constants{
	private static final long serialVersionUID = -4234940898871087425L;
	
	/**
	 * Filled by getInfos with the items of the first information class; newsList holds those of
	 * the second.
	 */
	private List proclaimList;
	private String proclaimId;
	private String proclaimName;
	private List newsList;
	private String newsId;
	private String newsName;
	/**
	 * Set by execute to the capped list or by showMoreTips to the full list; each element is an
	 * HTML fragment.
	 */
	private List tipList;
	private Employee loginEmp;
	/**
	 * getExpDates sets this only for a trial client, or for a paid client whose date limit is less
	 * than 30 days away; otherwise it stays null.
	 */
	private Integer expDays;
	/**
	 * Remaining service days for a client without a date limit; -1 marks a missing or already
	 * passed service month, and the field stays null when 30 or more days remain.
	 */
	private Integer serviceDays;
	private Integer cliStatus;//当前客户信息状态
	/**
	 * Source of every tip limit and window length used below; values are parsed with
	 * Integer.valueOf, so a non-numeric setting throws NumberFormatException.
	 */
	DatabaseSysConfigManager config=DatabaseSysConfigManager.getInstance();
	/**
	 * Matches a positive whole number with no leading zero and an optional trailing A or a, such
	 * as "15" or "15A"; getTipDateCustom strips the letter and then includes employees whose
	 * status is 0.
	 */
	private static final String DATE_REMIND_CONFIG_REG = "^[1-9]\\d*[Aa]?$";
	
	
	/**
	 * With a user in the session, fills tipList with the capped reminders, loads the two
	 * information lists using the user id as employee filter, then computes the expiry counters.
	 */
	public String execute() throws Exception {
		Map session=ServletActionContext.getContext().getSession();
		Userinfo viewUser=(Userinfo)session.get("userinfo");
		if (viewUser==null){
			return "login";
		}else{
			tipList=getIndexTipList(viewUser);
			getInfos(viewUser.getId());
			getExpDates();
		}
		return SUCCESS;
	}
	
	/**
	 * 首页加载代办事项设置的查看更多
	 * @return
	 */
	public String showMoreTips(){
		// Only tipList is populated on this path; the information lists and expiry fields are left
		// unset.
		Map session=ServletActionContext.getContext().getSession();
		Userinfo viewUser=(Userinfo)session.get("userinfo");
		if (viewUser==null){
			return "login";
		}else{
			tipList=getMoreTipList(viewUser);
		}
		return SUCCESS;
	}
	
	/**
	 * Checks the running size before each source, but a source adds all of its strings at once, so
	 * the cap only stops later sources from running. Example with the default cap of 4:
	 * getTipConLabor adds 3, size 3 is below 4 so getTipConOther runs and adds 1, and every later
	 * check fails at size 4; had getTipConOther found nothing, getTipDate could add up to 4 more,
	 * leaving 7.
	 */
	@SuppressWarnings("unchecked")
	public List<String> getIndexTipList(Userinfo viewUser) {
		List<String> tempList=new ArrayList<String>();
		IIFindTip findTip = (IIFindTip)getBean("findTip");
		//最大代办事项内容数
		int maxTipNumber = Integer.valueOf(config.getProperty("sys.homepage.tips","4"));
		//最大单次查询记录数
		int maxEmpNumber = Integer.valueOf(config.getProperty("sys.emp.nums","30"));
		//合同未签
		if (hasAuths("101 or 111,3 or 111,2")){
			if(tempList.size() < maxTipNumber){
				tempList.addAll(getTipConLabor(maxEmpNumber));
			} 
			if(tempList.size() < maxTipNumber){
				tempList.addAll(getTipConOther(maxEmpNumber));
			}
			if(tempList.size() < maxTipNumber){
				tempList.addAll(getTipDate(maxEmpNumber));
			}
			if(tempList.size() < maxTipNumber){
				tempList.addAll(getTipDateCustom(maxEmpNumber));
			}
			//证照到期
			if(tempList.size() < maxTipNumber){
				tempList.addAll(getTipregist(maxEmpNumber));
			}
			//工伤申请查询
			if(tempList.size() < maxTipNumber){
				tempList.addAll(getTipInjury(maxEmpNumber));
			}
		}
		// The uncapped list in getMoreTipList gates getTip111 on "111" alone.
		if(hasAuths("101 or 111")){
			if(tempList.size() < maxTipNumber){
				tempList.addAll(getTip111(viewUser));
			}
		}
		if(hasAuths("201")){
			//当月待调整的薪资 
			if(tempList.size() < maxTipNumber){
				tempList.addAll(getTip201());
			}
		}
		if(hasAuths("211")){
			//当前登录用户自己的待调整的薪资方案
			if(tempList.size() < maxTipNumber){
				tempList.addAll(getTip211(viewUser));
			}
		}
		// The 401, 301 and 601 team reminders take no arguments. The 411, 311 and 611 team
		// variants receive the current position array, and the plain 411, 311 and 611 checks fetch
		// the user's own pending records by user id.
		if(hasAuths("401,3 or 401,2")){//员工请假记录申请审批 (本部门和下属部门员工)
			if(tempList.size() < maxTipNumber){
				tempList.addAll(findTip.getTip401());
			}
		}
		if(hasAuths("411,2 or 411,3")){//员工加班记录申请审批 (本部门和下属部门员工)
			if(tempList.size() < maxTipNumber){
				tempList.addAll(findTip.getTip4112(getCurrentPosArray()));
			}
		}
		if(hasAuths("411")){//自己的加班记录待处理
			if(tempList.size() < maxTipNumber){
				tempList.addAll(findTip.getTip411(viewUser.getId()));
			}
		}
		if(hasAuths("301,3 or 301,2")){//员工出差记录申请审批 (本部门和下属部门员工)
			if(tempList.size() < maxTipNumber){
				tempList.addAll(findTip.getTip301());
			}
		}		
		if(hasAuths("311,3 or 311,2")){//员工出差记录申请审批 (本部门和下属部门员工)
			if(tempList.size() < maxTipNumber){
				tempList.addAll(findTip.getTip3112(getCurrentPosArray()));
			}
		}		
		if(hasAuths("311")){//自己待处理出差记录待处理
			if(tempList.size() < maxTipNumber){
				tempList.addAll(findTip.getTip311(viewUser.getId()));
			}
		}		

		if(hasAuths("601,3 or 601,2")){//员工培训 记录申请审批 (本部门和下属部门员工)
			if(tempList.size() < maxTipNumber){
				tempList.addAll(findTip.getTip601());
			}
		}		
		if(hasAuths("611,3 or 611,2")){//员工培训 记录申请审批 (本部门和下属部门员工)
			if(tempList.size() < maxTipNumber){
				tempList.addAll(findTip.getTip6112(getCurrentPosArray()));
			}
		}		
		if(hasAuths("611")){//自己待处理培训记录待处理
			if(tempList.size() < maxTipNumber){
				tempList.addAll(findTip.getTip611(viewUser.getId()));
			}
		}	
		
		return tempList;
	}

	/**
	 * Runs the same sources without any cap. Helpers are called with no maxNum, so the varargs
	 * array is empty and each query falls back to setPageSize's 500 rows. The count checks in
	 * getTipDate and getTipDateCustom never stop their loops in this case.
	 */
	@SuppressWarnings("unchecked")
	public List<String> getMoreTipList(Userinfo viewUser) {
		List<String> tempList=new ArrayList<String>();
		IIFindTip findTip = (IIFindTip)getBean("findTip");
		//合同未签
		if (hasAuths("101 or 111,3 or 111,2")){
			tempList.addAll(getTipConLabor());
			tempList.addAll(getTipConOther());
			tempList.addAll(getTipDate());
			tempList.addAll(getTipDateCustom());
			//证照到期
			tempList.addAll(getTipregist());
			//工伤申请查询
			tempList.addAll(getTipInjury());
		}
		if(hasAuths("111")){
			tempList.addAll(getTip111(viewUser));
		}
		if(hasAuths("201")){
			//当月待调整的薪资 
			tempList.addAll(getTip201());
		}
		if(hasAuths("211")){
			//当前登录用户自己的待调整的薪资方案
			tempList.addAll(getTip211(viewUser));
		}
		if(hasAuths("401,3 or 401,2")){//员工请假记录申请审批 (本部门和下属部门员工)
			tempList.addAll(findTip.getTip401());
		}
		if(hasAuths("411,3 or 411,2")){//员工加班记录申请审批 (本部门和下属部门员工)
			tempList.addAll(findTip.getTip4112(getCurrentPosArray()));
		}
		if(hasAuths("411")){//自己的加班记录待处理
			tempList.addAll(findTip.getTip411(viewUser.getId()));
		}
		if(hasAuths("301,3 or 301,2")){//员工出差记录申请审批 (本部门和下属部门员工)
			tempList.addAll(findTip.getTip301());
		}		
		if(hasAuths("311,3 or 311,2")){//员工出差记录申请审批 (本部门和下属部门员工)
			tempList.addAll(findTip.getTip3112(getCurrentPosArray()));
		}		
		if(hasAuths("311")){//自己待处理出差记录待处理
			tempList.addAll(findTip.getTip311(viewUser.getId()));
		}		

		if(hasAuths("601,3 or 601,2")){//员工培训 记录申请审批 (本部门和下属部门员工)
			tempList.addAll(findTip.getTip601());
		}		
		if(hasAuths("611,3 or 611,2")){//员工培训 记录申请审批 (本部门和下属部门员工)
			tempList.addAll(findTip.getTip6112(getCurrentPosArray()));
		}		
		if(hasAuths("611")){//自己待处理培训记录待处理
			tempList.addAll(findTip.getTip611(viewUser.getId()));
		}	
		
		return tempList;
	}
	
	/**
	 * Takes the first two information classes from getInfoClassBySortId: the first feeds the
	 * proclaim list and the second the news list. A missing class gets the placeholder name and a
	 * null id, and that null id is still passed to getListbyClass. Users holding 801,3 or 801,2
	 * have empId cleared before the lookups, so only other users pass their own id as a filter.
	 */
	public void  getInfos(String empId){
		IInformationBo infoBo = (IInformationBo)getBean("informationBo");
		List<Infoclass> list=infoBo.getInfoClassBySortId();
		if (list==null||list.size()==0){
			newsName="信息不存在";
			proclaimName="信息不存在";
			newsId=null;
			proclaimId=null;
		}else{
			if (list.size()==1){
				proclaimName=list.get(0).getInfoclassName();
				newsName="信息不存在";
				proclaimId=list.get(0).getId();
				newsId=null;
			}else if (list.size()>1){
				proclaimName=list.get(0).getInfoclassName();
				newsName=list.get(1).getInfoclassName();
				proclaimId=list.get(0).getId();
				newsId=list.get(1).getId();
			}
		}
		
		if (hasAuths("801,3 or 801,2")){
			empId = null;
		}
		
		proclaimList=infoBo.getListbyClass(proclaimId, empId);
		newsList=infoBo.getListbyClass(newsId, empId);
	}
	
	
	/**
	 * 取过期天数
	 */
	public void getExpDates() {
		// Picks one of three outcomes by client status. Status 1 sets expDays from the activation
		// time, and status 8 sets expDays from a date limit or serviceDays from a service month.
		// Any other status leaves both fields untouched.
		IClientBO clientBo = (IClientBO)SpringBeanFactory.getBean("clientBo");
		HttpSession sessionClient=ServletActionContext.getRequest().getSession();
		// The "clientNo" session attribute must be present, since toString is called on it
		// directly.
		Client client= clientBo.loadOneClient(sessionClient.getAttribute("clientNo").toString());
		cliStatus = client.getClientStatus();
		// Trial clients get 30 minus the day difference from activation to now, which can go
		// negative: activated 12 days ago gives 18, activated 35 days ago gives -5.
		if(cliStatus==1){//试用期存在有效期限，需显示到期时间 
			//激活时间+30 - 当前服务器时间
			Integer days = 30-DateUtil.dateDiff(client.getClientActivateTime(),new Date(), 5);
			//变动时只有试用客户时，所以不管大还是小，直接赋值
			this.expDays=days;
		}else if(cliStatus==8){//非试用期，判断服务期限 
			// Paid clients read the "dateLimit" entry of ClientLimit's table, and an empty string
			// sends the client to the service-month branch. Example: a limit 12 days ahead gives
			// expDays 12, while 45 days ahead leaves expDays null.
			Hashtable<String, String> clientTable =ClientLimit.getClientLimit(client);
			String dateLimitString = clientTable.get("dateLimit");
			if(dateLimitString.length() >0){
				//收费客户，显示日期
				Integer days = DateUtil.dateDiff(DateUtil.formatTodayDate(), dateLimitString, 5);
				//天数小于30显示
				if(days<30){
					this.expDays =days ;
				}
			}else{//vip客户，收费最后一月的前30天提示即过期
				// A null service month becomes "0", which is shorter than 6 characters and
				// therefore yields -1, as does any shorter value; only the first six characters
				// are used as year and month.
				String yyyyMM=client.getClientServiceMonths() == null ? "0":client.getClientServiceMonths().toString();
				if(yyyyMM.length() < 6){
					this.serviceDays =-1 ;
				}else{
					// Counts from today to the last day of that month, and under 30 stores days+1
					// so the final day itself counts; a negative difference then overrides with
					// -1. Example: month end 9 days away gives 10, month end yesterday gives 0 and
					// then -1, and 40 days away leaves serviceDays null.
					Integer days = DateUtil.dateDiff(DateUtil.convDateTimeToDate(new Date()), DateUtil.convYMToMonEnd(yyyyMM.substring(0, 6)), 5);
					//天数小于30显示
					if(days<30){
						this.serviceDays =days+1 ;
					}	
					if(days<0){
						this.serviceDays=-1;
					}
				}
			}
		}
	}
	
	/**
	 * 根据条件查询符合条件的员工和合同
	 * @param crit
	 * @param maxNum
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private List<Employee> getEmpWithCon(Criterion crit,int...maxNum){
		// Lists active employees joined to their contract and contract type, applies the caller's
		// criterion, and returns one page sorted by contract end date, then distinct number. The
		// aliases "con" and "conType" are created before crit is added because the callers'
		// criteria refer to "con." paths.
		DetachedCriteria dcEmp = DetachedCriteria.forClass(Employee.class);
		dcEmp.createAlias(Employee.PROP_EMP_CONTRACT, "con", DetachedCriteria.LEFT_JOIN);
		dcEmp.createAlias("con."+Empcontract.PROP_CONTRACT_TYPE, "conType", DetachedCriteria.LEFT_JOIN);
		//1.只查找在职状态的员工
		BaseCrit.addDC(dcEmp, Employee.PROP_EMP_STATUS, "eq", new Integer[]{1});
		//2.只有非hr部门的员工不能查看其他部门员工合同情况
		if(!hasAuths("101,3 or 101,2 or 111,3")){
			addSubDC(dcEmp, "", 1, getCurrentPosArray());
		}
		//3.添加合同条件
		dcEmp.add(crit);
		//4.添加排序
		addOrders(dcEmp, null, "con."+Empcontract.PROP_ECT_END_DATE+"-up"
				,Employee.PROP_EMP_DISTINCT_NO + "-up");
		//设置分页条件
		Pager pager = setPageSize(maxNum);
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");
		List<Employee> empWithContracts = empBo.findByCriteria(dcEmp, pager);
		return empWithContracts;
	}
	/**
	 * 生成员工查询的的DetachedCriteria,权限根据当前登录用户和值班岗位更新
	 * @return DetachedCriteria
	 */
	private DetachedCriteria buildEmpDC(){
		// Starts an Employee query with only the scope restriction and the distinct-number order.
		// No status filter is added, so each caller adds its own. The leaver query in getTipDate
		// adds none, which lets employees of any status match by termination date.
		DetachedCriteria dcEmp = DetachedCriteria.forClass(Employee.class);
		//只有非hr部门的员工不能查看其他部门员工的个人资料
		if(!hasAuths("101,3 or 101,2 or 111,3")){//所以hr不用增加权限
			addSubDC(dcEmp, "", 1, getCurrentPosArray());
		}
		addOrders(dcEmp, null, Employee.PROP_EMP_DISTINCT_NO + "-up");
		return dcEmp;
	}
	/**
	 * 设置分页
	 * @param maxNum
	 * @return
	 */
	private Pager setPageSize(int...maxNum){
		// Returns page 1 sized by the first maxNum value, or 500 rows when none is given; extra
		// values are ignored.
		int empCount = new Integer(500);//最大数确定不会超过500条
		if(maxNum != null && maxNum.length > 0){
			empCount = maxNum[0];
		}
		Pager pager = new Pager();
		pager.setPageSize(empCount);
		pager.setCurrentPage(1);
		return pager;
	}
	/**
	 * 合同未签提示 : 劳务合同
	 * 暂时sys.emp.nums sys.contract.expire.remind当成定制参数
	 * @param maxNum
	 * @return
	 */
	public ArrayList<String> getTipConLabor(int...maxNum){
		// Runs three getEmpWithCon queries: employees with no contract, with a contract that ended
		// before today, and with one ending between today and today plus the configured days, both
		// ends inclusive. Each non-empty result adds one line whose header links to the contract
		// search and whose names link to the employee's tab 3, giving zero to three strings.
		// Contract type is not part of these criteria.
		ArrayList<String> tipArrayList=new ArrayList<String>();
		String tipStr=null;
		//一.合同未签提示: 需查询 合同未签 合同过期 合同快到期
		//1:员工合同未签
		Criterion noContractC = Restrictions.isNull(Employee.PROP_EMP_CONTRACT);
		List<Employee> empWithContracts = getEmpWithCon(noContractC,maxNum);
		//员工合同未签提示有员工需提示
		if(!CollectionUtils.isEmpty(empWithContracts)){
			tipStr = "合同未签的员工：<img onclick=\"toAction('../profile/manageContract.action?searchContract.ectStatus=4')\" " +
					"alt=\"查看合同未签\" title=\"查看更多合同未签\" class=\"urlimg\" src=\"../resource/images/Search.gif\"><br>";
			for (Employee emp : empWithContracts) {
				tipStr = StringUtil.addConcatStr(tipStr, "、", getJSString("../profile/myInfo.action?empNo=" + emp.getId() +
						"&empName=" + emp.getEmpName()+"&tab=3",emp.getEmpName()));
			}
			tipArrayList.add(tipStr);
		}
		//3:合同过期的员工
		//3.1：合同过期提示配置
		int tipDays = Integer.valueOf(config.getProperty("sys.contract.expire.remind","30"));
		Date today = DateUtil.convDateTimeToDate(new Date());
		Date tipDate = DateUtil.dateAdd(today, tipDays);
		// The not-null check keeps contracts without an end date out of the expired group, and the
		// strict less-than leaves contracts ending today to the expiring group.
		Criterion expireDateCrit = Restrictions.and(Restrictions.isNotNull("con."+Empcontract.PROP_ECT_END_DATE)
				,Restrictions.lt("con."+Empcontract.PROP_ECT_END_DATE, today));
		empWithContracts = getEmpWithCon(expireDateCrit, maxNum);
		//员工合同过期提示有员工需提示
		if(!CollectionUtils.isEmpty(empWithContracts)){
			tipStr = "合同过期的员工：<img onclick=\"toAction('../profile/manageContract.action?searchContract.toExpire=-1&searchContract.ectStatus=1')\" " +
					"alt=\"查看合同过期\" title=\"查看合同过期\" class=\"urlimg\" src=\"../resource/images/Search.gif\"><br>";
			for (Employee emp : empWithContracts) {
				tipStr = StringUtil.addConcatStr(tipStr, "、", getJSString("../profile/myInfo.action?empNo=" + emp.getId() +
						"&empName=" + emp.getEmpName()+"&tab=3",emp.getEmpName()));
			}
			tipArrayList.add(tipStr);
		}
		//4：合同快到期提示
		//4.1：合同到期提示配置：上面配置天内 到期
		Criterion willExpireDateCrit = Restrictions.and(Restrictions.le("con."+Empcontract.PROP_ECT_END_DATE, tipDate)
				,Restrictions.ge("con."+Empcontract.PROP_ECT_END_DATE, today));
		empWithContracts = getEmpWithCon(willExpireDateCrit, maxNum);
		//员工合同到期提示有员工需提示
		if(!CollectionUtils.isEmpty(empWithContracts)){
			// The same tipDays value is printed into the header text and into the search link's
			// toExpire parameter.
			tipStr = tipDays +"天内合同到期的员工：<img onclick=\"toAction('../profile/manageContract.action?searchContract.toExpire=" + tipDays + "')\" alt=\"查看"+tipDays+"天内合同到期的员工\" title=\"查看"+tipDays+"天内合同到期的员工\" class=\"urlimg\" src=\"../resource/images/Search.gif\"><br>";
			for (Employee emp : empWithContracts) {
				tipStr = StringUtil.addConcatStr(tipStr, "、", getJSString("../profile/myInfo.action?empNo=" + emp.getId() +
						"&empName=" + emp.getEmpName()+"&tab=3",emp.getEmpName()));
			}
			tipArrayList.add(tipStr);
		}
		
		return tipArrayList;
	}
	/**
	 * 合同未签提示 : 其他合同
	 * 暂时sys.emp.nums sys.contract.expire.remind当成定制参数
	 * @param maxNum
	 * @return
	 */
	public ArrayList<String> getTipConOther(int...maxNum){
		// Queries contracts directly rather than employees. It selects contracts of active
		// employees whose contract type has PROP_ECT_IS_LABER equal to 0 and PROP_ECT_IS_REMIND
		// equal to 1, with an end date on or before today plus the configured days. There is no
		// lower bound, so contracts that already ended also match, and an employee with two
		// matching contracts is listed twice in the single line.
		ArrayList<String> tipArrayList=new ArrayList<String>();
		//合同快到期提示
		//4：合同快到期提示
		//4.1：合同到期提示配置：上面配置天内 到期
		int tipDays = Integer.valueOf(config.getProperty("sys.contract.expire.remind","30"));
		Date today = DateUtil.convDateTimeToDate(new Date());
		Date tipDate = DateUtil.dateAdd(today, tipDays);
		DetachedCriteria dcCon = DetachedCriteria.forClass(Empcontract.class);
		dcCon.createAlias(Empcontract.PROP_CONTRACT_TYPE, "contractType",DetachedCriteria.LEFT_JOIN);
		dcCon.createAlias(Empcontract.PROP_EMPLOYEE, "employee",DetachedCriteria.LEFT_JOIN);
		BaseCrit.addDC(dcCon, Empcontract.PROP_ECT_END_DATE, "le", new Date[]{tipDate});
		BaseCrit.addDC(dcCon, "contractType."+ContractType.PROP_ECT_IS_LABER, "eq", new Integer[]{0});
		BaseCrit.addDC(dcCon, "contractType."+ContractType.PROP_ECT_IS_REMIND, "eq", new Integer[]{1});
		BaseCrit.addDC(dcCon, "employee."+Employee.PROP_EMP_STATUS, "eq", new Integer[]{1});
		addOrders(dcCon, null, Empcontract.PROP_ECT_END_DATE + "-up"
				,"employee."+Employee.PROP_EMP_DISTINCT_NO + "-up");
		Pager pager = setPageSize(maxNum);
		
		IEmpContractBo empContractBo = (IEmpContractBo) getBean("empContractBo");
		// Paging applies to contract rows, so maxNum limits contracts rather than distinct
		// employees.
		List<Empcontract> empContractList =empContractBo.findContract(dcCon, pager);
		//员工合同到期提示有员工需提示
		if(!CollectionUtils.isEmpty(empContractList)){
			String expCon = tipDays + "天内其他合同到期的员工：<img onclick=\"toAction('../profile/profileManagement.action?toExpire=" + tipDays + "&tab=1&isLaber=0')\" alt=\"查看" + tipDays + "天内其他合同到期的员工\" title=\"查看" + tipDays + "天内其他合同到期的员工\" class=\"urlimg\" src=\"../resource/images/Search.gif\"><br>";
			for (Empcontract empContract : empContractList) {
				Employee emp = empContract.getEmployee();
				expCon = StringUtil.addConcatStr(expCon, "、", getJSString("../profile/myInfo.action?empNo=" + emp.getId() +
						"&empName=" + emp.getEmpName()+"&tab=3",emp.getEmpName()));
			}
			tipArrayList.add(expCon);
		}
		
		return tipArrayList;
	}
	/**
	 *试用期到期及生日提醒
	 *其他员工日期提示
	 * @param maxNum
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<String> getTipDate(int...maxNum){
		// Produces up to four lines in this order: trial periods ending within the trial window,
		// birthdays of employees and reminder-flagged relatives within the birthday window,
		// employees who joined in the current period, and employees whose termination date falls
		// in it. Every query shares one Pager and thus one page size. Trial and birthday links
		// start at today's date, while the join and leaver links use the period bounds from
		// ExaminDateUtil.
		ArrayList<String> tipArrayList=new ArrayList<String>();
		//设置分页条件
		Pager pager = setPageSize(maxNum);
 		// Default 30; getTipregist reads the same key for its certificate window.
 		int confirmTip = Integer.valueOf(config.getProperty("sys.trial.expire.remind","30"));
 		Date today = DateUtil.convDateTimeToDate(new Date());
		Date tipDate=DateUtil.dateAdd(today, confirmTip);
		String startDate=DateUtil.formatDateToS(today, "yyyy-MM-dd");
		String endDate=DateUtil.formatDateToS(tipDate, "yyyy-MM-dd");
		DetachedCriteria dc = buildEmpDC();
		//1.在职员工
		dc.add(Restrictions.eq(Employee.PROP_EMP_STATUS, 1));
		//2:试用期结束日期 日期在范围内
		BaseCrit.addDCDateRange(dc, Employee.PROP_EMP_CONFIRM_DATE, today, tipDate);
		List<Employee> empList=new ArrayList<Employee>();
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");
		//查询符合条件的员工
		empList=empBo.findByCriteria(dc, pager);
		if (!CollectionUtils.isEmpty(empList)){
//			 试用期到期提示
			String confirmStr=confirmTip+"天内试用期结束的员工: " +
			 "<img onclick=\"toAction('../profile/searchEmp.action?emp.empConfirmDate="+startDate+"&emp.confirmDate="+endDate+"')\" " +
			 		"alt=\"查看"+confirmTip+"天内试用期结束的员工\" title=\"查看"+confirmTip+"天内试用期结束的员工\" class=\"urlimg\" src=\"..//resource//images//Search.gif\"><br>";
			for (Employee emp : empList) {
				confirmStr = StringUtil.addConcatStr(confirmStr, "、",
						getJSString("../profile/myInfo.action?empNo=" + emp.getId() +
								"&empName=" + emp.getEmpName()+"&tab=1",emp.getEmpName()));
			}
			tipArrayList.add(confirmStr);
		}
//		  生日到期提示
		int birtydayTip = Integer.valueOf(config.getProperty("sys.birthday.remind","30"));
		tipDate=DateUtil.dateAdd(today, birtydayTip);
		endDate=DateUtil.formatDateToS(tipDate, "yyyy-MM-dd");
		// Counts names from both employees and relatives, so the relatives loop can stop once the
		// combined total passes maxNum[0].
		int count = 0;//记录员工和成员的数量总和，用于与最大数比较
		String birthStr = birtydayTip+"天内过生日的员工：" +
		"<img onclick=\"toAction('../profile/searchEmp.action?emp.empBirthDate="+startDate+"&emp.birthDate="+endDate+"&emp.birthDateFlag=monthDayFlag"+"')\" " +
				"alt=\"查看"+birtydayTip+"天内过生日的员工\" title=\"查看"+birtydayTip+"天内过生日的员工\" class=\"urlimg\" src=\"..//resource//images//Search.gif\"><br>";
		//查找符合日期的员工
		dc = buildEmpDC();
		dc.add(Restrictions.eq(Employee.PROP_EMP_STATUS, 1));
		BaseCrit.addDCDateRange(dc, Employee.PROP_EMP_BIRTH_DATE, today, tipDate
				,"monthDayFlag","emp_birth_date");
		empList=empBo.findByCriteria(dc, pager);
			for (Employee emp : empList) {
				birthStr = StringUtil.addConcatStr(birthStr, "、",
						getJSString("../profile/myInfo.action?empNo=" + emp.getId() +
								"&empName=" + emp.getEmpName()+"&tab=1",emp.getEmpName()));
				count++;
			}
			//查找符合日期的成员
			DetachedCriteria dcRelations = DetachedCriteria.forClass(Emprelations.class);
			dcRelations.createAlias(Emprelations.PROP_EREL_EMPLOYEE, "employee",DetachedCriteria.LEFT_JOIN);
			dcRelations.add(Restrictions.eq("employee.empStatus", 1));
			dcRelations.add(Restrictions.eq(Emprelations.PROP_EREL_ERELBIRTHDAYREMIND, 1));
			BaseCrit.addDCDateRange(dcRelations, Emprelations.PROP_EREL_ERELBIRTHDAY, today, tipDate
					,"monthDayFlag","erel_birthday");
			//1:只有非hr部门的员工不能查看其他部门员工成员的生日提示
			if(!hasAuths("101,3 or 101,2 or 111,3")){
				addSubDC(dcRelations, "employee", 1, getCurrentPosArray());
			}
			//4.添加排序
			addOrders(dcRelations, null, "employee."+Employee.PROP_EMP_DISTINCT_NO + "-up");
			// Reuses the employee BO's criteria search for Emprelations rows, with the same page
			// size.
			List<Emprelations> erelList = empBo.findByCriteria(dcRelations, pager);
			// Relative names show the employee's name with the relationship in parentheses and
			// link to tab 2 instead of tab 1.
			for (Emprelations erel : erelList) {
				Employee emp =erel.getEmployee();
				birthStr = StringUtil.addConcatStr(birthStr, "、",
						getJSString("../profile/myInfo.action?empNo=" + emp.getId() +
								"&empName=" + emp.getEmpName()+"&tab=2",emp.getEmpName()+"("+erel.getErelRelationship()+")"));
				count++;
				// Checked after the name is appended. Example with maxNum 30: if 30 employees were
				// found, the first relative raises count to 31, 31 > 30, and the loop stops after
				// that relative.
				if(maxNum != null && maxNum.length > 0){
					if(count > maxNum[0]){
						break;
					}
				}
			}
		// Added when either loop found someone, so relatives alone still produce the birthday
		// line.
		if(count >0){
			tipArrayList.add(birthStr);
		}
//		 本月入职日期提示
		String dbConf = DatabaseSysConfigManager.getInstance().getProperty("sys.examin.month.sum");	
		Date[] dateArr = ExaminDateUtil.getDateArray(new Date(),dbConf);
		startDate=DateUtil.formatDateToS(dateArr[0], "yyyy-MM-dd");
		endDate=DateUtil.formatDateToS(dateArr[1], "yyyy-MM-dd");
		dc = buildEmpDC();
		dc.add(Restrictions.eq(Employee.PROP_EMP_STATUS, 1));
		//date范围 为月末上月最后一天之后 到 月末当月末
		BaseCrit.addDCDateRange(dc, Employee.PROP_EMP_JOIN_DATE, dateArr[0], dateArr[1]);
		empList=empBo.findByCriteria(dc, pager);
		if (!CollectionUtils.isEmpty(empList)){
			////本月入职日期提示
			String joinStr="本月入职的员工：" +
			"<img onclick=\"toAction('../profile/searchEmp.action?emp.empJoinDate="+startDate+"&emp.joinDate="+endDate+"')\" " +
					"alt=\"查看本月入职的员工\" title=\"查看本月入职的员工\" class=\"urlimg\" src=\"..//resource//images//Search.gif\"><br>";
			for (Employee emp : empList) {
				joinStr = StringUtil.addConcatStr(joinStr, "、",
						getJSString("../profile/myInfo.action?empNo=" + emp.getId() +
								"&empName=" + emp.getEmpName()+"&tab=1",emp.getEmpName()));
			}
			tipArrayList.add(joinStr);
		}
        //本月离职日期提示
		dc = buildEmpDC();
		// No status filter is added, so the termination date alone decides.
		BaseCrit.addDCDateRange(dc, Employee.PROP_EMP_TERMINATE_DATE, dateArr[0], dateArr[1]);
		//查找符合条件的员工
		empList=empBo.findByCriteria(dc, pager);
		if (!CollectionUtils.isEmpty(empList)){
			String outStr="本月离职的员工：" +
			"<img onclick=\"toAction('../profile/empQuitManagement.action?emp.eqDate="+startDate+"&emp.eqDateTo="+endDate+"')\" " +
					"alt=\"查看本月离职的员工\" title=\"查看本月离职的员工\" class=\"urlimg\" src=\"..//resource//images//Search.gif\"><br>";
			for (Employee emp : empList) {
				outStr = StringUtil.addConcatStr(outStr, "、",
						getJSString("../profile/myInfo.action?empNo=" + emp.getId() +
								"&empName=" + emp.getEmpName()+"&tab=1",emp.getEmpName()));
			}
			tipArrayList.add(outStr);
		}
		return tipArrayList;
	}

	/**
	 * 员工其它日期项目预警
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<String> getTipDateCustom(int...maxNum){
		// Reminds about custom date fields. Each Empaddconf row of type "date" for table
		// "empadditional" with a non-empty value names a field empAdditional plus its sequence
		// number, along with a day window. Employees are loaded once, then one line is built per
		// valid config by reading that field from each employee and keeping those
		// DateUtil.isDateRemind accepts for today and the configured days.
		ArrayList<String> tipArrayList=new ArrayList<String>();
		String dbConf = DatabaseSysConfigManager.getInstance().getProperty("sys.examin.month.sum");	
		Date[] dateArr = ExaminDateUtil.getDateArray(new Date(),dbConf);
 		Date today = DateUtil.convDateTimeToDate(new Date());
		List<Employee> empList=new ArrayList<Employee>();
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");
		//员工自定义内容提示:先查找预警设置记录中的日期型项目
		DetachedCriteria addDateTip = DetachedCriteria.forClass(Empaddconf.class);
		addDateTip.add(Restrictions.eq(Empaddconf.PROP_EADC_FIELD_TYPE, "date"));
		addDateTip.add(Restrictions.eq(Empaddconf.PROP_EADC_TABLE_NAME, "empadditional"));
		addDateTip.add(Restrictions.isNotNull(Empaddconf.PROP_EADC_FIELD_VALUE));
		addDateTip.add(Restrictions.ne(Empaddconf.PROP_EADC_FIELD_VALUE, ""));
	    addOrders(addDateTip, null, Empaddconf.PROP_EADC_SEQ+"-up");
		// No pager here, so every matching config row is used, in sequence order.
		List<Empaddconf> additionalDateTipList =(List<Empaddconf>) empBo.findByCriteria(addDateTip);
		//查找符合条件的员工的其它项目日期
		DetachedCriteria dc = buildEmpDC();
		// Loads active employees plus those whose termination date falls in the current period, so
		// configs ending in A have departed employees to include.
		dc.add(Restrictions.or(Restrictions.eq(Employee.PROP_EMP_STATUS, 1)
				,Restrictions.between(Employee.PROP_EMP_TERMINATE_DATE, dateArr[0], dateArr[1])));
		Criterion crit = null;
		for (Empaddconf conf : additionalDateTipList) {
			// An empty result skips the config; this first pass only establishes whether any
			// config yields a day count.
			String tipStr = StringUtil.getDbConfString(conf.getEadcFieldValue(),DATE_REMIND_CONFIG_REG,null);
			if(StringUtils.isEmpty(tipStr))continue;
			if(tipStr.endsWith("A") || tipStr.endsWith("a")){
				tipStr = tipStr.substring(0, tipStr.length()-1);
			}
			Integer tipDays =Integer.valueOf(tipStr);
			Date tipDate = DateUtil.dateAdd(today, tipDays);
			Criterion tmpCrit = Restrictions.and(Restrictions.ge("empAdditional"+conf.getEadcSeq(),DateUtil.formatDateToS(today,"yyyy-MM-dd"))
					,Restrictions.le("empAdditional"+conf.getEadcSeq(), DateUtil.formatDateToS(tipDate,"yyyy-MM-dd")));
			if(crit!=null){
				crit=Restrictions.or(crit,tmpCrit);
			}else{
				crit = tmpCrit;
			}
		}
        // The employee query runs only when at least one config produced a day count; otherwise
        // empList stays empty and the second loop adds nothing.
        if(crit!=null){
			// Loaded without a pager, so all matching employees are read and the cap is applied
			// per config below.
			empList = empBo.findByCriteria(dc);
        }
		//每项其它项日期休息内容 生成一行
		for (Empaddconf conf : additionalDateTipList) {
			//是否包括离职员工
			boolean inclQuitEmp = false;
			// Parsed again for the line itself: "15A" becomes 15 with inclQuitEmp true, while "15"
			// gives 15 and skips employees whose status is 0.
			String tipStr = StringUtil.getDbConfString(conf.getEadcFieldValue(),DATE_REMIND_CONFIG_REG,null);
			if(StringUtils.isEmpty(tipStr))continue;
			if(tipStr.endsWith("A") || tipStr.endsWith("a")){
				tipStr = tipStr.substring(0, tipStr.length()-1);
				inclQuitEmp = true;
			}
			Integer tipDays =Integer.valueOf(tipStr);
			int count = 0;
			// The field name is HTML-escaped because it comes from configuration data and goes
			// straight into the markup.
			String expadd = tipDays+"天内"+StringEscapeUtils.escapeHtml(conf.getEadcFieldName()) +"到期的员工：<br/>";
			for (Employee emp : empList) {
				// emp.getEmpStatus() must be non-null here, or the call throws.
				if(!inclQuitEmp && emp.getEmpStatus().equals(0)){
					continue;
				}
				// A missing property, a non-string value or an unparsable date all yield null, and
				// that employee is skipped.
				Date date = getDateValue(emp,conf.getEadcSeq());
				if(date == null){
					continue;
				}
				if (DateUtil.isDateRemind(date, today, tipDays, 0)) {
					expadd = StringUtil.addConcatStr(expadd, "、", getJSString("../profile/myInfo.action?empNo=" + emp.getId() +
							"&empName=" + emp.getEmpName() + "&tab=1", emp.getEmpName()));
						count ++;
					}
					//控制显示人数
					if(maxNum != null && maxNum.length > 0){
						// This check sits outside the isDateRemind branch, so it runs after every
						// employee, but count only grows on matches; with maxNum 30 the loop ends
						// right after the 31st listed name.
						if(count > maxNum[0]){
							break;
						}
					}
				}
				// A config whose window matched nobody adds no line.
				if(count > 0){
					tipArrayList.add(expadd);
				}
			}
		return tipArrayList;
	}
	
	/**
	 * 员工证件 到期预警
	 * 员工状态
	 * @return
	 */
	public ArrayList<String> getTipregist(int...maxNum){
		// Lists certificate records of active employees that have the reminder flag set and an
		// examined or change date on or before today plus the configured days. A value of "0" for
		// sys.profile.emp.registry turns the tip off, and any other value leaves it on. Each
		// record can add up to two names, one per date that passes DateUtil.compareTwoDay against
		// tipDate.
		ArrayList<String> tipArrayList=new ArrayList<String>();
		String sys_profile_emp_registry = config.getProperty("sys.profile.emp.registry");
		if ("0".equals(sys_profile_emp_registry)) {
			return tipArrayList;
		}
		//找数据信息列表
		int eregDay = Integer.valueOf(config.getProperty("sys.trial.expire.remind","30"));
		//查找 员工表日期信息大于现在 不小于设置日期的记录
 		Date today = DateUtil.convDateTimeToDate(new Date());//today到最小时分秒
		// Window length comes from sys.trial.expire.remind, the same key as the trial-period tip,
		// default 30.
		Date tipDate=DateUtil.dateAdd(today, eregDay);
		
		DetachedCriteria dc = DetachedCriteria.forClass(Empregistry.class);
		dc.createAlias(Empregistry.PROP_EREG_EMP_NO, "emp",DetachedCriteria.LEFT_JOIN);
		BaseCrit.addDC(dc, "emp."+Employee.PROP_EMP_STATUS, "eq", new Integer[]{1});
		// Neither date has a lower bound, so past examined or change dates also match.
		dc.add(Restrictions.or(Restrictions.le(Empregistry.PROP_EREG_EXAMINED_DATE,tipDate)
			,Restrictions.le(Empregistry.PROP_EREG_CHANGE_DATE,tipDate)));
		dc.add(Restrictions.eq(Empregistry.PROP_EREG_REMIND,1));
		//1:只有非hr部门的员工不能查看其他部门员工的证件提示
		if(!hasAuths("101,3 or 101,2 or 111,3")){
			addSubDC(dc, "emp", 1, getCurrentPosArray());
		}
		//4.添加排序
		addOrders(dc, null, "emp."+Employee.PROP_EMP_DISTINCT_NO + "-up");
		//设置分页条件
		Pager pager = setPageSize(maxNum);
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");
		@SuppressWarnings("unchecked")
		List<Empregistry> eregList =empBo.findByCriteria(dc, pager);
		// An empty result returns before the header is built.
		if(CollectionUtils.isEmpty(eregList)){
			return tipArrayList;
		}
		String tipStr;
		tipStr = eregDay+"天内到期的证照:<img onclick=\"toAction('../profile/attachmentManagement.action?tab=5')\" " +
				"alt=\"查看"+eregDay+"天内到期的证照\" title=\"查看"+eregDay+"天内到期的证照\" class=\"urlimg\" src=\"..//resource//images//Search.gif\"><br>";
		// Links go to the certificate page with the record id, labelled with the speciality plus a
		// suffix naming which date triggered it.
		for (Empregistry ereg : eregList) {
			ereg.getEregEmpNo();
			if (ereg.getEregExaminedDate()!=null && DateUtil.compareTwoDay(ereg.getEregExaminedDate(), tipDate) == 1) {
				tipStr = StringUtil.addConcatStr(tipStr, "、", getJSString("../profile/attachmentManagement.action?eregId=" + ereg.getEregId() +"&tab=5",(ereg.getEregSpeciality()+"(年检)")));
			}
			if(ereg.getEregChangeDate()!=null && DateUtil.compareTwoDay(ereg.getEregChangeDate(), tipDate) == 1){
				tipStr = StringUtil.addConcatStr(tipStr, "、", getJSString("../profile/attachmentManagement.action?eregId=" + ereg.getEregId() +"&tab=5",(ereg.getEregSpeciality()+"(换证)")));
			}
		}
		// Once any record is returned, the line is added even if neither date check appended a
		// name.
		tipArrayList.add(tipStr);
		return tipArrayList;
	}
	
	
	
	
	/**
	 * 员工工伤申请状态
	 * @return
	 */
	public ArrayList<String> getTipInjury(int...maxNum){
		// Lists active employees with an injury record in apply status 0 or 1, each followed by
		// that status's display text from ComonBeans. A value of "0" for sys.profile.emp.injury
		// disables the tip. Results are ordered by distinct number and limited by the same page
		// size as the other tips.
		ArrayList<String> tipArrayList=new ArrayList<String>();
		String sys_profile_emp_injury = config.getProperty("sys.profile.emp.injury");
		if ("0".equals(sys_profile_emp_injury)) {
			return tipArrayList;
		}
		IEmpIndustrialInjuryBo industrialInjuryBo = (IEmpIndustrialInjuryBo) getBean("industrialInjuryBo");
		DetachedCriteria dc = DetachedCriteria.forClass(Empinjury.class);
		dc.createAlias(Empinjury.PROP_EINJ_EMP, "emp",DetachedCriteria.LEFT_JOIN);
		if(!hasAuths("101,3 or 101,2 or 111,3")){
			addSubDC(dc, "emp", 1, getCurrentPosArray());
		}
		BaseCrit.addDC(dc, "emp."+Employee.PROP_EMP_STATUS, "eq", new Integer[]{1});
		//1:录入状态或申报状态
		dc.add(Restrictions.or(Restrictions.eq(Empinjury.PROP_EINJ_APPLY_STATUS,0),Restrictions.eq(Empinjury.PROP_EINJ_APPLY_STATUS,1)));
		//4.添加排序
		addOrders(dc, null, "emp."+Employee.PROP_EMP_DISTINCT_NO + "-up");
		//设置分页条件
		Pager pager = setPageSize(maxNum);
		@SuppressWarnings("unchecked")
		List<Empinjury> empinjuryList =industrialInjuryBo.searchEmpinjury(dc, pager,"");
		if(CollectionUtils.isEmpty(empinjuryList)){
			return tipArrayList;
		}
		String tipStr;
		tipStr="工伤未处理的员工:<img onclick=\"toAction('../profile/profileManagement.action?tab=6')\" " +
				"alt=\"工伤未处理的员工\" title=\"工伤未处理的员工\" class=\"urlimg\" src=\"..//resource//images//Search.gif\"><br>";
		for (Empinjury empinjury : empinjuryList) {
			Employee emp = empinjury.getEinjEmp();
			// The criteria restrict the status to 0 or 1, so it is non-null when toString is
			// called.
			String str=ComonBeans.getParameterValue(Empinjury.PROP_EINJ_APPLY_STATUS, empinjury.getEinjApplyStatus().toString());
			tipStr = StringUtil.addConcatStr(tipStr, "、", getJSString("../profile/myInfo.action?empNo=" + emp.getId() +
					"&empName=" + emp.getEmpName()+"&tab=3",emp.getEmpName()+"("+str+")"));
		}
		tipArrayList.add(tipStr);
		return tipArrayList;
	}
	/**
	 * 从员工对象中取出指定序号的自定义日期项目的值
	 * @param additional 员工
	 * @param index 自定义项目序号
	 * @return Date 无值或解析失败时返回null
	 */
	private Date getDateValue(Employee additional,int index) {
		// Reads the property "empAdditional" plus the index by reflection, so index 3 reads
		// empAdditional3. A null value returns null, and a non-string value fails the cast and,
		// like any reflection error, also returns null from the catch. The string is parsed as
		// yyyy-MM-dd.
		String method = "empAdditional"+index;
		try {
			Object rs = PropertyUtils.getProperty(additional, method);
			if(rs == null){//没有该属性值设为null
				return null;
			}else{
				String result = (String) rs;
				return DateUtil.parseDateNoEx(result,"yyyy-MM-dd");
			}
		} catch (Exception e) {
			return null;
		}
	}
	
	
	
	
	
	/**
	 * 明细111的提示：参数变更提示
	 * @param viewUser 当前登陆的用户
	 * @return
	 */
	public ArrayList<String> getTip111(Userinfo viewUser){
		// Counts Employee rows whose id equals the user id and, when a last login time exists,
		// whose empLastChangeTime is later than it. Without a last login time, an existing record
		// alone triggers the notice. Building the link needs viewUser.getEmployee() to be
		// non-null.
		ArrayList<String> tipArrayList = new ArrayList<String>();
		//如果是用户自己参数变动提示
		StringBuffer infoS = new StringBuffer();
		//获得上一次的登陆时间
		Date lastLoginDate = viewUser.getUiLastLoginTime();
		DetachedCriteria detachedCriteria =  DetachedCriteria.forClass(Employee.class);
		detachedCriteria.add(Restrictions.eq("id", viewUser.getId()));
		if (lastLoginDate != null) {
			detachedCriteria.add(Restrictions.gt("empLastChangeTime", lastLoginDate));
		}
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");
		int info = empBo.findRowCountByCriteria(detachedCriteria);
		//判断员工信息自上次登陆时间以来，有无更新
		if(info>0){
			infoS.append(getJSString("../profile/myInfo.action?tab=1&empNo=" + viewUser.getId() +
					"&empName=" + viewUser.getEmployee().getEmpName(), "查看"));
			tipArrayList.add("您的员工基本资料已被修改，请注意"+infoS+"。<br>");
		}
		return tipArrayList;
	}
	
	/**
	 * 明细201的提示：本月待调整的薪资
	 * @return
	 */
	public ArrayList<String> getTip201(){
		// Counts salary adjustments with status 11 whose effective date lies between the first and
		// last day of the current month, and reports the number in one line. Users without 201,3
		// or 201,2 are narrowed by addSubDC with 2 as its third argument rather than the 1 used
		// elsewhere. Example: 5 matching rows give one line stating 5 employees.
		ArrayList<String> tipArrayList = new ArrayList<String>();
		Date currendDate = DateUtil.convDateTimeToDate(new Date());
		DetachedCriteria dcEsa = DetachedCriteria.forClass(Empsalaryadj.class);
		dcEsa.createAlias(Empsalaryadj.PROP_ESA_EMPNO, "employee", DetachedCriteria.LEFT_JOIN);
		BaseCrit.addDC(dcEsa, Empsalaryadj.PROP_ESA_STATUS, "eq", new Integer[]{11});
		//生效日期在本月内
		BaseCrit.addDCDateRange(dcEsa, Empsalaryadj.PROP_ESA_EFFDATE_PRO, DateUtil.getYearMonthFirstDay(currendDate),
				DateUtil.getYearMonthEndDay(currendDate));
		if(!hasAuths("201,3 or 201,2")){
			addSubDC(dcEsa, "employee", 2, getCurrentPosArray());
		}
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");
		int number = empBo.findRowCountByCriteria(dcEsa);
		if(number != 0){
			// The link filters the compensation search by the same status 11 as the query.
			String tempS = getJSString("../compensation/searchCompaplan.action?compaplan.esaStatus=11", "调整");
			tipArrayList.add("本月有"+number+"个员工需要"+tempS+"薪资。<br>");
		}
		return tipArrayList;
	}
	
	/**
	 * 明细211的提示：薪资变动提示
	 * @param viewUser 当前登陆的用户
	 * @return
	 */
	public ArrayList<String> getTip211(Userinfo viewUser){
		// Checks whether the Empsalaryconfig row with the user's id changed after the last login;
		// without a last login time any such row triggers the notice, and at most one line is
		// produced.
		ArrayList<String> tipArrayList = new ArrayList<String>(); 
		Date lastLoginDate = viewUser.getUiLastLoginTime();
		StringBuffer salaryS = new StringBuffer();
		//当前权限用户为个人用户时，需要提示个人更新的薪资方案
		DetachedCriteria detachedCriteria3 = DetachedCriteria.forClass(Empsalaryconfig.class);
		detachedCriteria3.add(Restrictions.eq("id", viewUser.getId()));
		if(lastLoginDate != null){
			detachedCriteria3.add(Restrictions.gt("escLastChangeTime", lastLoginDate));
		}
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");
		int salary = empBo.findRowCountByCriteria(detachedCriteria3);
		if (salary > 0){
			salaryS.append(getJSString("../compensation/mySalaryPaid.action", "查看"));
			tipArrayList.add("您的薪资本月已调整，请注意"+salaryS+"。<br>");
		}
		return tipArrayList;
	}
	
	
	//*********************************************************************
	// Geter and Seter
	//*********************************************************************
	/**
	 * 取得超链接样式 弹出页面
	 * @param action  页面地址
	 * @param tip     弹出信息
	 * @return String 返回超链接页面
	 */
	public String getJSString(String action,String tip) {
		// Builds a clickable span that calls toAction with the given URL. The URL is escaped for
		// JavaScript first and HTML second, because the browser decodes the attribute's entities
		// before running the script. Example: "a.action?x=1&y=O'N" appears in the markup as
		// "a.action?x=1&amp;y=O\'N", which decodes back to a valid JavaScript string.
		String jsAction = StringEscapeUtils.escapeHtml(StringEscapeUtils.escapeJavaScript(action));
		// The visible text is HTML-escaped only, since it is not placed inside a script string.
		String htmlTip = StringEscapeUtils.escapeHtml(tip);
		return "<span onclick =\"toAction('" + jsAction + "');\" style =\"cursor:pointer\"><font color =\"blue\">" + htmlTip + "</font></span>";
	}

	/**
	 * The accessors below are plain field reads and writes through which the view gets the
	 * results.
	 */
	public List getTipList() {
		return tipList;
	}
	public void setTipList(List tipList) {
		this.tipList = tipList;
	}
	public String getNewsId() {
		return newsId;
	}
	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}
	public String getProclaimId() {
		return proclaimId;
	}
	public void setProclaimId(String proclaimId) {
		this.proclaimId = proclaimId;
	}
	public String getNewsName() {
		return newsName;
	}
	public void setNewsName(String newsName) {
		this.newsName = newsName;
	}
	public String getProclaimName() {
		return proclaimName;
	}
	public void setProclaimName(String proclaimName) {
		this.proclaimName = proclaimName;
	}

	public Integer getCliStatus() {
		return cliStatus;
	}

	public void setCliStatus(Integer cliStatus) {
		this.cliStatus = cliStatus;
	}

	public Integer getExpDays() {
		return expDays;
	}
	public void setExpDays(Integer expDays) {
		this.expDays = expDays;
	}

	public List getNewsList() {
		return newsList;
	}

	public void setNewsList(List newsList) {
		this.newsList = newsList;
	}

	public List getProclaimList() {
		return proclaimList;
	}

	public void setProclaimList(List proclaimList) {
		this.proclaimList = proclaimList;
	}

	public Employee getLoginEmp() {
		return loginEmp;
	}

	public void setLoginEmp(Employee loginEmp) {
		this.loginEmp = loginEmp;
	}

	public Integer getServiceDays() {
		return serviceDays;
	}

	public void setServiceDays(Integer serviceDays) {
		this.serviceDays = serviceDays;
	}
	
}
