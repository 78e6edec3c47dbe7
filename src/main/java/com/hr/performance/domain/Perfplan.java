/*
 * Performance plan entity over BasePerfplan, extended with display-side data. This data covers
 * decoded meanings of code values, related names, score permission flags, title, log and plan
 * score lists, comment and attachment strings, a formula and a period status. setPpEmpChoose and
 * setPpStatus override the base setters. Each stores the code first, then looks up its text
 * through ComonBeans.getParameterValue and caches the trimmed result, so the code and its meaning
 * change together. setPpRelation works the other way round: it takes the code as text, keeps its
 * integer form, and replaces the text with the looked-up meaning.
 */
package com.hr.performance.domain;

import com.hr.base.ComonBeans;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Syslog;
import com.hr.performance.domain.base.BasePerfplan;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.PositionBase;
import com.hr.util.YlsdPerfVarDef;

import java.util.Date;
import java.util.List;

public class Perfplan extends BasePerfplan {
	private static final long serialVersionUID = 1L;

	public Perfplan() {
	}

	public Perfplan(String ppId) {
		super(ppId);
	}

	/**
	 * Passes all fourteen values to the BasePerfplan constructor unchanged and in the same order.
	 */
	public Perfplan(

			String ppId,

			Integer ppNo,

			Perfschema ppPsId,

			Perfplanperiod ppPppId,

			Employee ppEmpId,

			Department ppDeptId,

			PositionBase ppPbId,

			Integer ppEmpChoose,

			Integer ppStatus,

			Integer ppScoreRestrict,

			Employee ppCreateBy,

			Date ppCreateTime,

			Employee ppLastChangeBy,

			Date ppLastChangeTime) {

		super(

				ppId,

				ppNo,

				ppPsId,

				ppPppId,

				ppEmpId,

				ppDeptId,

				ppPbId,

				ppEmpChoose,

				ppStatus,

				ppScoreRestrict,

				ppCreateBy,

				ppCreateTime,

				ppLastChangeBy,

				ppLastChangeTime);

	}
	
	/** 绩效计划员工选择的含义 */
	private String ppEmpChooseMean;

	/** 绩效计划状态的含义 */
	private String ppStatusMean;
	
	/** 员工所对应的与主管的关系 */
	private String ppRelation;
	
	/** 员工所对应的与主管的关系 */
	private Integer ppRelationInt;
	
	/** 绩效计划所对应的员工姓名 */
	private String ppEmpName;

	/** 绩效计划所对应的部门名称 */
	private String ppDeptName;
	
	/** 绩效计划所对应的岗位名称 */
	private String ppPbName;
	
	/** 绩效计划所对应的方案名称 */
	private String ppPsName;
	
	/** 绩效计划所对应的方案期间名称 */
	private String ppPppName;
	
	private String useFlag;
	
	/**
	 * allowPlanScore, allowActualScore and allowTotalScore are plain String flags; this class only
	 * stores and returns them.
	 */
	private String allowPlanScore;
	
	private String allowActualScore;
	
	private String allowTotalScore;
	
	private List<String> titleList;
	
	/** 绩效计划的日志列表 */
	private List<Syslog> log;
	
	/**
	 * The plan's score rows; the list reference is kept as passed, so the caller and this object
	 * share one list.
	 */
	private List<Perfplanscore> planScoreList;

	/**
	 * Employee comment, attachment and download name are free strings with no checks.
	 */
	private String empComments;
	private String empAttatchment;
	private String downLoadName;
	
	private String ppEmpFormula;
	
	/** 错误信息 */
	private String errorMes;
	
	private YlsdPerfVarDef varDef;
	
	/**
	 * Period status kept apart from ppStatus; no setter here links the two.
	 */
	private Integer pppStatus;
	
	/**
	 * There is no setter for this field; only setPpEmpChoose fills it.
	 */
	public String getPpEmpChooseMean() {
		return ppEmpChooseMean;
	}

	/**
	 * Looks up the text under PROP_PP_EMP_CHOOSE, keyed by the code's decimal string, so code 1
	 * becomes key "1". A null code or a missing entry sets the meaning to null, so an old meaning
	 * never survives a change of code. A found entry is trimmed.
	 */
	public void setPpEmpChoose(Integer ppEmpChoose) {
		super.setPpEmpChoose(ppEmpChoose);
		if (ppEmpChoose == null) {
			this.ppEmpChooseMean = null;
		} else {
			String mean = ComonBeans.getParameterValue(PROP_PP_EMP_CHOOSE, ppEmpChoose.toString());
			if (mean != null) {
				this.ppEmpChooseMean = mean.trim();
			} else {
				this.ppEmpChooseMean = null;
			}
		}
	}
	
	/**
	 * Same pattern as setPpEmpChoose, but against PROP_PP_STATUS, so ppStatusMean always follows
	 * the last status set through this method.
	 */
	public void setPpStatus(Integer ppStatus) {
		super.setPpStatus(ppStatus);
		if (ppStatus == null) {
			this.ppStatusMean = null;
		} else {
			String mean = ComonBeans.getParameterValue(PROP_PP_STATUS, ppStatus.toString());
			if (mean != null) {
				this.ppStatusMean = mean.trim();
			} else {
				this.ppStatusMean = null;
			}
		}
	}

	public String getPpEmpName() {
		return ppEmpName;
	}

	public void setPpEmpName(String ppEmpName) {
		this.ppEmpName = ppEmpName;
	}

	public String getPpDeptName() {
		return ppDeptName;
	}

	public void setPpDeptName(String ppDeptName) {
		this.ppDeptName = ppDeptName;
	}

	public String getPpPbName() {
		return ppPbName;
	}

	public void setPpPbName(String ppPbName) {
		this.ppPbName = ppPbName;
	}

	public String getPpPsName() {
		return ppPsName;
	}

	public void setPpPsName(String ppPsName) {
		this.ppPsName = ppPsName;
	}

	public String getPpPppName() {
		return ppPppName;
	}

	public void setPpPppName(String ppPppName) {
		this.ppPppName = ppPppName;
	}

	public String getUseFlag() {
		return useFlag;
	}

	public void setUseFlag(String useFlag) {
		this.useFlag = useFlag;
	}

	public String getAllowPlanScore() {
		return allowPlanScore;
	}

	public void setAllowPlanScore(String allowPlanScore) {
		this.allowPlanScore = allowPlanScore;
	}

	public String getAllowActualScore() {
		return allowActualScore;
	}

	public void setAllowActualScore(String allowActualScore) {
		this.allowActualScore = allowActualScore;
	}

	public List<Perfplanscore> getPlanScoreList() {
		return planScoreList;
	}

	public void setPlanScoreList(List<Perfplanscore> planScoreList) {
		this.planScoreList = planScoreList;
	}

	public List<String> getTitleList() {
		return titleList;
	}

	public void setTitleList(List<String> titleList) {
		this.titleList = titleList;
	}

	public List<Syslog> getLog() {
		return log;
	}

	public void setLog(List<Syslog> log) {
		this.log = log;
	}

	/**
	 * Read-only; only setPpStatus changes it.
	 */
	public String getPpStatusMean() {
		return ppStatusMean;
	}

	/**
	 * Returns the looked-up relation text, not the code; the numeric code is in ppRelationInt.
	 */
	public String getPpRelation() {
		return ppRelation;
	}

	/**
	 * The code arrives as text. parseInt runs first, so null or non-numeric input throws
	 * NumberFormatException before either field changes. For example, "2" stores 2 in
	 * ppRelationInt and then looks up key "2" under Perfplanemp.PROP_PPE_RELATION.
	 */
	public void setPpRelation(String ppRelation) {
		this.ppRelationInt = Integer.parseInt(ppRelation);
		String mean = ComonBeans.getParameterValue(Perfplanemp.PROP_PPE_RELATION, ppRelation);
		if (mean != null) {
			this.ppRelation = mean.trim();
		} else {
			// With no entry found, the fallback text "其他" is used instead of null, unlike the
			// other meaning fields in this class.
			this.ppRelation = "其他";
		}
	}

	public Integer getPpRelationInt() {
		return ppRelationInt;
	}

	/**
	 * Sets only the number; the ppRelation text is left as it was, so the two can disagree unless
	 * setPpRelation is used.
	 */
	public void setPpRelationInt(Integer ppRelationInt) {
		this.ppRelationInt = ppRelationInt;
	}

	public String getEmpComments() {
		return empComments;
	}

	public void setEmpComments(String empComments) {
		this.empComments = empComments;
	}

	public String getEmpAttatchment() {
		return empAttatchment;
	}

	public void setEmpAttatchment(String empAttatchment) {
		this.empAttatchment = empAttatchment;
	}
	
	public String getDownLoadName() {
		return downLoadName;
	}

	public void setDownLoadName(String downLoadName) {
		this.downLoadName = downLoadName;
	}

	public String getPpEmpFormula() {
		return ppEmpFormula;
	}

	public void setPpEmpFormula(String ppEmpFormula) {
		this.ppEmpFormula = ppEmpFormula;
	}

	public String getErrorMes() {
		return errorMes;
	}

	/**
	 * Error message text; this class only stores and returns it.
	 */
	public void setErrorMes(String errorMes) {
		this.errorMes = errorMes;
	}

	public YlsdPerfVarDef getVarDef() {
		return varDef;
	}

	public void setVarDef(YlsdPerfVarDef varDef) {
		this.varDef = varDef;
	}

	public Integer getPppStatus() {
		return pppStatus;
	}

	public void setPppStatus(Integer pppStatus) {
		this.pppStatus = pppStatus;
	}

	public String getAllowTotalScore() {
		return allowTotalScore;
	}

	public void setAllowTotalScore(String allowTotalScore) {
		this.allowTotalScore = allowTotalScore;
	}
	
}
