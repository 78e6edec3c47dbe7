/*
 * Struts action that prepares a new-employee form from a recruitment applicant. execute() rejects
 * a blank reapId, loads the lookup lists the form needs, and reads one plan by reapId and
 * applierId. It then copies position, department, type and location from the plan's request, and
 * personal details from the applicant, into emp. Last, initEmpConfigField() builds the list of
 * configurable extra fields for display. It returns SUCCESS without saving anything.
 */
package com.hr.recruitment.action;

import com.hr.base.BaseAction;
import com.hr.configuration.bo.IBenefitTypeBO;
import com.hr.configuration.bo.IEmpTypeBO;
import com.hr.configuration.bo.ILocationBO;
import com.hr.configuration.domain.BenefitType;
import com.hr.configuration.domain.Emptype;
import com.hr.configuration.domain.Location;
import com.hr.profile.bo.IEmpAddConfBo;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.bo.IPositionBo;
import com.hr.profile.domain.Empaddconf;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.recruitment.action.beans.RecruitResumeBean;
import com.hr.recruitment.bo.IRecruitappplanBo;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitappplan;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.StringUtil;
import com.hr.util.SysConfigManager;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.axis.utils.StringUtils;
import org.apache.commons.beanutils.BeanUtils;

/**
 * 面试合格的申请人加入员工库，易于入职登记
 * 
 */
public class AddApplierToUser extends BaseAction {
	private Employee emp;

	private String reapId;

	/**
	 * Configuration is read from this shared manager both when the action is created and on every
	 * execute() call.
	 */
	private SysConfigManager dbConfigManager = DatabaseSysConfigManager.getInstance();
	private List<Location> locations;
	private List<Emptype> empTypes;
	private List<BenefitType> benefitTypes;
	private List<Empaddconf> empaddconfList;

	private String exShiftEnable;
	
	private RecruitResumeBean rrb ;
	private String applierId;
	
	/**
	 * Read once when the action instance is created, not per call. trim() is applied directly to
	 * the returned value.
	 */
	private String sys_profile_englishname_enable = dbConfigManager.getProperty("sys.profile.englishname.enable").trim();

	public String execute() {
		// StringUtils.isEmpty treats both null and "" as missing. Nothing is loaded before this
		// check, so an early INPUT return leaves every list null.
		if (StringUtils.isEmpty(reapId)) {
			addActionError("参数错误，请刷新后重试！");
			return INPUT;
		}

		IEmpTypeBO bo = (IEmpTypeBO) SpringBeanFactory.getBean("emptypeBO");
		empTypes = bo.findEnabledEmpType();

		ILocationBO localbo = (ILocationBO) SpringBeanFactory.getBean("locationBO");
		locations = localbo.findEnabledLocation();
		localbo = null;

		IBenefitTypeBO benefitTypeBo = (IBenefitTypeBO) SpringBeanFactory.getBean("benefitTypeBo");
		benefitTypes = benefitTypeBo.findAll();

		exShiftEnable = dbConfigManager.getProperty("sys.examin.shift.enable").trim();

		IRecruitappplanBo appplanBo = (IRecruitappplanBo) getBean("appplanBo");
		// The plan is found by both the plan id and the applier id. The applicant whose data is
		// copied is the one attached to that plan.
		Recruitappplan appplan = appplanBo.searchAppplanByAppIdAndApplierId(reapId, applierId);
		Recruitapplier applier = appplan.getReapReca();

		// An emp already bound from the request is kept. Only the fields set below are overwritten
		// on it.
		if (emp == null) {
			emp = new Employee();
		}

		IPositionBo posBo = (IPositionBo) SpringBeanFactory.getBean("positionBo");
		Position pos = posBo.getPositionByPbId(appplan.getReapRecp().getRecpPbNo().getId());
		emp.setPosition(pos);
		emp.setEmpPbNo(appplan.getReapRecp().getRecpPbNo());
		emp.setEmpDeptNo(appplan.getReapRecp().getRecpDepartmentNo());
		emp.setEmpType(appplan.getReapRecp().getRecpType());
		emp.setEmpLocationNo(appplan.getReapRecp().getRecpWorkLocation());
		emp.setEmpName(applier.getRecaName());
		emp.setEmpSpeciality(applier.getRecaSpeciality());
		emp.setEmpJoinDate(new Date());
		// The applicant has one phone field. If StringUtil.isMobile accepts it, it becomes the
		// mobile number; otherwise it is stored as the home phone, and the other phone field is
		// left as it was.
		if (StringUtil.isMobile(applier.getRecaPhone())) {
			emp.setEmpMobile(applier.getRecaPhone());
		} else {
			emp.setEmpHomePhone(applier.getRecaPhone());
		}

		emp.setEmpEmail(applier.getRecaEmail());
		emp.setEmpDiploma(applier.getRecaDiploma());
		emp.setEmpSchool(applier.getRecaSchool());
		emp.setEmpBirthDate(applier.getRecaBirthDate());
		emp.setEmpCurrAddr(applier.getRecaCurrAddr());
		emp.setEmpCurrZip(applier.getRecaCurrZip());
		emp.setEmpGender(applier.getRecaGender());
		emp.setEmpResidenceLoc(applier.getRecaResidenceLoc());
		IEmployeeBo empBo = (IEmployeeBo) SpringBeanFactory.getBean("empBo");
		// The machine number is whatever findEmployeeMaxMachineNo returns; no value is added to it
		// here.
		emp.setEmpMachineNo(empBo.findEmployeeMaxMachineNo());

		initEmpConfigField();
		
		return SUCCESS;
	}

	/**
	 * Fills empaddconfList for the "empAdditional" table so the form can draw each extra field.
	 * Each value is read from a fresh Employee, so it holds whatever a new Employee starts with,
	 * not data from emp.
	 */
	private void initEmpConfigField() {
		Employee employee = new Employee();
		IEmpAddConfBo empAddConfBo = (IEmpAddConfBo) BaseAction.getBean("empAddConfBo");
		empaddconfList = empAddConfBo.listByTable("empAdditional");
		int size = empaddconfList.size();
		for (int i = 0; i < size; i++) {
			Empaddconf eac = empaddconfList.get(i);
			int index = eac.getEadcSeq();

			// The field name comes from the sequence number. For example, eadcSeq 3 gives
			// "empAdditional3", and BeanUtils reads that same property from the new Employee.
			eac.setFieldName("empAdditional" + index);

			try {
				BeanUtils.setProperty(eac, "value", BeanUtils.getProperty(employee, "empAdditional" + index));
			} catch (Exception e) {
				// If reading or setting the property fails, the entry keeps its field name but
				// skips the select-option split below.
				continue;
			}
			if ("select".equals(eac.getEadcFieldType())) {
				// For a "select" field, the stored option text is split on commas. For example,
				// "A,B,C" becomes the list [A, B, C].
				eac.setFieldValueList(Arrays.asList(eac.getEadcFieldValue().split(",")));
			}
		}
	}

	public Employee getEmp() {
		return emp;
	}

	public void setEmp(Employee emp) {
		this.emp = emp;
	}

	public String getReapId() {
		return reapId;
	}

	public void setReapId(String reapId) {
		this.reapId = reapId;
	}

	public List<Location> getLocations() {
		return locations;
	}

	public void setLocations(List<Location> locations) {
		this.locations = locations;
	}

	public List<Emptype> getEmpTypes() {
		return empTypes;
	}

	public void setEmpTypes(List<Emptype> empTypes) {
		this.empTypes = empTypes;
	}

	public List<BenefitType> getBenefitTypes() {
		return benefitTypes;
	}

	public void setBenefitTypes(List<BenefitType> benefitTypes) {
		this.benefitTypes = benefitTypes;
	}

	public String getExShiftEnable() {
		return exShiftEnable;
	}

	public void setExShiftEnable(String exShiftEnable) {
		this.exShiftEnable = exShiftEnable;
	}

	public RecruitResumeBean getRrb() {
		return rrb;
	}

	public void setRrb(RecruitResumeBean rrb) {
		this.rrb = rrb;
	}

	public String getApplierId() {
		return applierId;
	}

	public void setApplierId(String applierId) {
		this.applierId = applierId;
	}

	public List<Empaddconf> getEmpaddconfList() {
		return empaddconfList;
	}

	public void setEmpaddconfList(List<Empaddconf> empaddconfList) {
		this.empaddconfList = empaddconfList;
	}

	public String getSys_profile_englishname_enable() {
		return sys_profile_englishname_enable;
	}

	public void setSys_profile_englishname_enable(
			String sys_profile_englishname_enable) {
		this.sys_profile_englishname_enable = sys_profile_englishname_enable;
	}

}
