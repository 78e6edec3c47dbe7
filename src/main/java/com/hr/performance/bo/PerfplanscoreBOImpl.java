/*
 * Loads, recalculates and saves the per-criterion score rows of performance plans. Each query
 * method builds a Hibernate DetachedCriteria over Perfplanscore. It left-joins the row's
 * criterion, the criterion type, the plan, and the plan's schema, period, employee or department
 * as aliases, adds filters and ordering, and passes the criteria to the injected DAO. The
 * recalculation methods load one plan's rows in data-sequence order. They score each row either
 * from its evaluator entries or from a formula run by InterpreterForPerformance, and push computed
 * values to later formulas through an E<data seq> variable. Several saving methods store, with the
 * rows, a plan total equal to the sum of score/100 × percentage.
 */
package com.hr.performance.bo;

import com.hr.base.BaseAction;
import com.hr.configuration.domain.Department;
import com.hr.performance.dao.IPerfplanscoreDAO;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfcrittype;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanempscore;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.performance.domain.Perfplanscore;
import com.hr.performance.domain.Perfschema;
import com.hr.profile.domain.Employee;
import com.hr.report.action.performance.PerfCritsReportBean;
import com.hr.util.BaseCrit;
import com.hr.util.InterpreterException;
import com.hr.util.InterpreterForPerformance;
import com.hr.util.YlsdPerfVarDef;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.utils.StringUtils;
import org.hibernate.Hibernate;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.type.Type;

/**
 * Holds no state except the DAO; the plan and evaluator-score services are fetched from the
 * container through BaseAction.getBean on each call that needs them.
 */
public class PerfplanscoreBOImpl implements IPerfplanscoreBO {
	/**
	 * Injected through setPerfplanscoreDAO; every query and write here goes through it, so it must
	 * be set before any method runs.
	 */
	private IPerfplanscoreDAO perfplanscoreDAO;

	@Override
	public void save(Perfplanscore perfplanscore) {
	}

	@Override
	public List<Perfplanscore> findByCriteria(DetachedCriteria dc) {
		// Runs a caller-built criteria unchanged.
		return perfplanscoreDAO.findByCriteria(dc);
	}

	@Override
	public Perfplanscore loadPerfplanscoreById(String id) {
		return null;
	}

	@Override
	public void delete(Perfplanscore perfplanscore) {
	}

	@Override
	public void delete(String id) {
	}

	@Override
	public void update(Perfplanscore perfplanscore) {
	}

	/**
	 * Returns every score row of one plan in data-sequence order; the recalculation methods rely
	 * on this order so a formula can use E variables set by rows before it.
	 */
	@Override
	public List<Perfplanscore> loadAllByPlanId(String ppId) {
		DetachedCriteria dc = DetachedCriteria
				.forClass(Perfplanscore.class);

		// Left joins keep rows whose criterion or plan is missing; the criterion-type join is made
		// although this method adds no condition on it.
		dc.createAlias(Perfplanscore.PROP_PPS_PC_ID, "ppsPcId",
				DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplanscore.PROP_PPS_PC_ID
				+ "." + Perfcrits.PROP_PC_PCT_ID, "pcPctId", DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplanscore.PROP_PPS_PP_ID, "ppsPpId",
				DetachedCriteria.LEFT_JOIN);
		BaseCrit
				.addDC(dc, Perfplanscore.PROP_PPS_PP_ID
						+ "." + Perfplan.PROP_PP_ID, "eq",
						new String[] { ppId });
		dc.addOrder(Order.asc(Perfplanscore.PROP_PPS_DATA_SEQ));
		return perfplanscoreDAO.findByCriteria(dc);
	}

	/**
	 * Loads the rows of several plans at once, sorted first by criterion-type sort id and then by
	 * data sequence, so rows of one type stay together across plans.
	 */
	@Override
	public List<Perfplanscore> loadAllByPpids(List<String> ppIdArray) {
		DetachedCriteria dc = DetachedCriteria
				.forClass(Perfplanscore.class);

		dc.createAlias(Perfplanscore.PROP_PPS_PC_ID, "ppsPcId",
				DetachedCriteria.LEFT_JOIN);
		// This path starts from the ppsPcId alias created on the previous statement, so that alias
		// has to exist first.
		dc.createAlias("ppsPcId" +"."+ Perfcrits.PROP_PC_PCT_ID, "pcPctId",
				DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplanscore.PROP_PPS_PP_ID, "ppsPpId", DetachedCriteria.LEFT_JOIN);
		dc.createAlias("ppsPpId"+"."+Perfplan.PROP_PP_PS_ID, "ppPsId", DetachedCriteria.LEFT_JOIN);
		dc.createAlias("ppsPpId"+"."+Perfplan.PROP_PP_PPP_ID, "ppPppId", DetachedCriteria.LEFT_JOIN);
		dc.createAlias("ppsPpId"+"."+Perfplan.PROP_PP_EMP_ID, "ppEmpId", DetachedCriteria.LEFT_JOIN);
		// Joins two levels below the plan, from its employee to the department, and depends on the
		// ppEmpId alias above.
		dc.createAlias("ppEmpId"+"."+Employee.PROP_EMP_DEPT_NO, "empDeptNo", DetachedCriteria.LEFT_JOIN);

		dc.add(Restrictions.in("ppsPpId"+"."+Perfplan.PROP_PP_ID, ppIdArray));

		// Sorting on pcPctId needs the criterion-type alias; without that join the order path
		// would not resolve.
		dc.addOrder(Order.asc("pcPctId" +"."+ Perfcrittype.PROP_PCT_SORT_ID));
		dc.addOrder(Order.asc(Perfplanscore.PROP_PPS_DATA_SEQ));
		return perfplanscoreDAO.findByCriteria(dc);
	}


	/**
	 * Returns the rows of one plan whose type is 0 and allowPpe is 1, the same rows that
	 * saveReCalculate and reCalculate score from evaluator entries.
	 */
	@Override
	public List<Perfplanscore> loadAllQualitative(String ppId) {
		DetachedCriteria dc = DetachedCriteria
				.forClass(Perfplanscore.class);
		dc.createAlias(Perfplanscore.PROP_PPS_PC_ID, "ppsPcId",
				DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplanscore.PROP_PPS_PC_ID
				+ "." + Perfcrits.PROP_PC_PCT_ID, "pcPctId", DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplanscore.PROP_PPS_PP_ID, "ppsPpId",
				DetachedCriteria.LEFT_JOIN);
		BaseCrit
				.addDC(dc, Perfplanscore.PROP_PPS_PP_ID
						+ "." + Perfplan.PROP_PP_ID, "eq",
						new String[] { ppId });
		Criterion tempC= Restrictions.and(Restrictions.eq(Perfplanscore.PROP_PPS_PCT_TYPE, 0), Restrictions.eq(Perfplanscore.PROP_PPS_ALLOW_PPE, 1));
		dc.add(tempC);
		
		dc.addOrder(Order.asc("pcPctId" +"."+ Perfcrittype.PROP_PCT_SORT_ID));
		dc.addOrder(Order.asc(Perfplanscore.PROP_PPS_DATA_SEQ));
	        
		return perfplanscoreDAO.findByCriteria(dc);
	}


	/**
	 * Returns the plan's rows that are type 1, or type 0 with allowPpe 0; type 0 rows with
	 * allowPpe 1 are left to loadAllQualitative.
	 */
	@Override
	public List<Perfplanscore> loadPlanOrActual(String ppId) {
		DetachedCriteria dc = DetachedCriteria
				.forClass(Perfplanscore.class);
		dc.createAlias(Perfplanscore.PROP_PPS_PC_ID, "ppsPcId",
				DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplanscore.PROP_PPS_PC_ID
				+ "." + Perfcrits.PROP_PC_PCT_ID, "pcPctId", DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplanscore.PROP_PPS_PP_ID, "ppsPpId",
				DetachedCriteria.LEFT_JOIN);
		
		BaseCrit
				.addDC(dc, Perfplanscore.PROP_PPS_PP_ID
						+ "." + Perfplan.PROP_PP_ID, "eq",
						new String[] { ppId });
		
		Criterion tempC1= Restrictions.eq(Perfplanscore.PROP_PPS_PCT_TYPE, 1);
		Criterion tempC2= Restrictions.and(Restrictions.eq(Perfplanscore.PROP_PPS_PCT_TYPE, 0), Restrictions.eq(Perfplanscore.PROP_PPS_ALLOW_PPE, 0));
		Criterion fianlCri=Restrictions.or(tempC1, tempC2);
		dc.add(fianlCri);
		
		dc.addOrder(Order.asc("pcPctId" +"."+ Perfcrittype.PROP_PCT_SORT_ID));
		dc.addOrder(Order.asc(Perfplanscore.PROP_PPS_DATA_SEQ));
	        
		return perfplanscoreDAO.findByCriteria(dc);

	}

	/**
	 * Applies the same condition as loadPlanOrActual to several plans at once, ordered by type
	 * sort id and then data sequence.
	 */
	@Override
	public List<Perfplanscore> loadOnlyOne(List<String> ppIds) {
		DetachedCriteria dc = DetachedCriteria
				.forClass(Perfplanscore.class);
		dc.createAlias(Perfplanscore.PROP_PPS_PC_ID, "ppsPcId",
				DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplanscore.PROP_PPS_PP_ID, "ppsPpId",
				DetachedCriteria.LEFT_JOIN);
		dc.createAlias("ppsPpId"+"."+Perfplan.PROP_PP_PPP_ID, "ppPppId", DetachedCriteria.LEFT_JOIN);
		dc.createAlias("ppsPpId"+"."+Perfplan.PROP_PP_EMP_ID, "ppEmpId", DetachedCriteria.LEFT_JOIN);
		dc.createAlias("ppsPpId"+"."+Perfplan.PROP_PP_PS_ID, "ppPsId", DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplanscore.PROP_PPS_PC_ID
				+ "." + Perfcrits.PROP_PC_PCT_ID, "pcPctId", DetachedCriteria.LEFT_JOIN);
		
		dc.add(Restrictions.in(Perfplanscore.PROP_PPS_PP_ID
						+ "." + Perfplan.PROP_PP_ID, ppIds));


		Criterion tempC1= Restrictions.eq(Perfplanscore.PROP_PPS_PCT_TYPE, 1);
		Criterion tempC2= Restrictions.and(Restrictions.eq(Perfplanscore.PROP_PPS_PCT_TYPE, 0), Restrictions.eq(Perfplanscore.PROP_PPS_ALLOW_PPE, 0));
		Criterion fianlCri=Restrictions.or(tempC1, tempC2);
		dc.add(fianlCri);
		
		dc.addOrder(Order.asc("pcPctId" +"."+ Perfcrittype.PROP_PCT_SORT_ID));
		dc.addOrder(Order.asc(Perfplanscore.PROP_PPS_DATA_SEQ));
	        
		return perfplanscoreDAO.findByCriteria(dc);
	}
	
	/**
	 * Returns rows of every plan whose status equals the given value, joining period, employee,
	 * criterion and type, ordered by type sort id then sequence.
	 */
	@Override
	public List<Perfplanscore> loadAllPlanScore(Integer status) {
		 DetachedCriteria dc = DetachedCriteria
				.forClass(Perfplanscore.class);
		dc.createAlias(Perfplanscore.PROP_PPS_PP_ID, "ppsPpId",
				DetachedCriteria.LEFT_JOIN);
		dc.createAlias("ppsPpId" +"."+ Perfplan.PROP_PP_PPP_ID, "ppPppId", DetachedCriteria.LEFT_JOIN);
		dc.createAlias("ppsPpId" +"."+ Perfplan.PROP_PP_EMP_ID, "ppEmpId", DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplanscore.PROP_PPS_PC_ID, "ppsPcId",
				DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplanscore.PROP_PPS_PC_ID
				+ "." + Perfcrits.PROP_PC_PCT_ID, "pcPctId", DetachedCriteria.LEFT_JOIN);
		BaseCrit.addDC(dc, Perfplanscore.PROP_PPS_PP_ID + "." + Perfplan.PROP_PP_STATUS, "eq",
				new Integer[] { status });
		dc.addOrder(Order.asc("pcPctId" +"."+ Perfcrittype.PROP_PCT_SORT_ID));
		dc.addOrder(Order.asc(Perfplanscore.PROP_PPS_DATA_SEQ));
		return perfplanscoreDAO.findByCriteria(dc);
	}
	/**
	 * Builds a report query from the search bean: schema id, period id, employee ids and employee
	 * status each become a BaseCrit condition on the joined plan.
	 */
	@Override
	public List<Perfplanscore> getPPSForReport(PerfCritsReportBean searchBean) {
		 DetachedCriteria dc = DetachedCriteria
				.forClass(Perfplanscore.class);
		dc.createAlias(Perfplanscore.PROP_PPS_PC_ID, "pc", DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplanscore.PROP_PPS_PP_ID, "pp", DetachedCriteria.LEFT_JOIN);
		dc.createAlias("pp" +"."+ Perfplan.PROP_PP_PS_ID, "ps", DetachedCriteria.LEFT_JOIN);
		dc.createAlias("pp" +"."+ Perfplan.PROP_PP_PPP_ID, "ppp", DetachedCriteria.LEFT_JOIN);
		dc.createAlias("pp" +"."+ Perfplan.PROP_PP_EMP_ID, "emp", DetachedCriteria.LEFT_JOIN);
		BaseCrit.addDC(dc, "ps" +"."+ Perfschema.PROP_PS_ID, "eq",
				new String[] { searchBean.getPerfSchema().getPsId() });
		BaseCrit.addDC(dc, "ppp" +"."+ Perfplanperiod.PROP_PPP_ID, "eq",
				new String[] { searchBean.getPerfPeriod().getPppId() });	
		// The employee ids go in as the whole array with the in operator, unlike the single-value
		// eq filters around it.
		BaseCrit.addDC(dc, "emp" +"."+ Employee.PROP_ID, "in",searchBean.getSearchEmpIds() );
		BaseCrit.addDC(dc, "emp" +"."+ Employee.PROP_EMP_STATUS, "eq",
				new Integer[] { searchBean.getSelectEmpStatus() });
		dc.addOrder(Order.asc(Perfplanscore.PROP_PPS_DATA_SEQ));
		return perfplanscoreDAO.findByCriteria(dc);
	}
	
	/**
	 * Returns the rows of a single plan, the one a raw SQL subquery picks for the given schema and
	 * period.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public List<Perfplanscore> searchByPPPIdAndPsId(String pppId, String psId){
		DetachedCriteria dc = DetachedCriteria
				.forClass(Perfplanscore.class);
		dc.createAlias(Perfplanscore.PROP_PPS_PC_ID, "ppsPcId",
				DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplanscore.PROP_PPS_PP_ID, "ppsPpId",
				DetachedCriteria.LEFT_JOIN);
		dc.createAlias("ppsPpId" +"."+ Perfplan.PROP_PP_PS_ID, "ppPsId", DetachedCriteria.LEFT_JOIN);
		dc.createAlias("ppsPpId" +"."+ Perfplan.PROP_PP_PPP_ID, "ppPppId", DetachedCriteria.LEFT_JOIN);
		dc.createAlias("ppsPpId" +"."+ Perfplan.PROP_PP_EMP_ID, "ppEmpId", DetachedCriteria.LEFT_JOIN);

		// The subquery uses table column names, not mapped properties, and has no ORDER BY, so
		// when several plans share the schema and period, the database decides which one limit 1
		// returns.
		String sqlConStr = "pps_pp_id = (select pp.pp_id from perfplan pp where pp.pp_ps_id = ? and pp.pp_ppp_id = ?"
	               +" limit 1 )";
	        
		// Bound values follow the placeholder order, schema id first and period id second, both
		// typed with the deprecated Hibernate.STRING constant.
		dc.add(Restrictions.sqlRestriction(sqlConStr, new Object[] { psId, pppId },
				new Type[] { Hibernate.STRING, Hibernate.STRING }));
		dc.addOrder(Order.asc(Perfplanscore.PROP_PPS_DATA_SEQ));
		return perfplanscoreDAO.findByCriteria(dc);
	}
	
	/**
	 * Returns one employee's rows for plans under a schema whose period class equals period,
	 * narrowed by BaseCrit's two-date range on the period start and end dates.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public List<Perfplanscore> searchByPeriodType(String empId, String period, String psId,Date startDate,Date endDate) {
		 DetachedCriteria dc = DetachedCriteria
					.forClass(Perfplanscore.class);
		 dc.createAlias(Perfplanscore.PROP_PPS_PC_ID, "ppsPcId",
					DetachedCriteria.LEFT_JOIN);
		 dc.createAlias(Perfplanscore.PROP_PPS_PP_ID, "ppsPpId",
					DetachedCriteria.LEFT_JOIN);
		 dc.createAlias("ppsPpId" +"."+ Perfplan.PROP_PP_PS_ID, "ppPsId", DetachedCriteria.LEFT_JOIN);
		 dc.createAlias("ppsPpId" +"."+ Perfplan.PROP_PP_PPP_ID, "ppPppId", DetachedCriteria.LEFT_JOIN);
		 dc.createAlias("ppsPpId" +"."+ Perfplan.PROP_PP_EMP_ID, "ppEmpId", DetachedCriteria.LEFT_JOIN);
		 dc.createAlias("ppsPpId" +"."+ Perfplan.PROP_PP_DEPT_ID, "ppDeptId", DetachedCriteria.LEFT_JOIN);

		 BaseCrit
			.addDC(dc, "ppPsId" + "." + Perfschema.PROP_PS_ID,
					"eq", new String[] { psId });
		 // Here period is matched against the period class; searchByDeptsPeriodSchema and
		 // searchByPeriodSchema match it against the period id.
		 BaseCrit
			.addDC(dc, "ppPppId" + "." + Perfplanperiod.PROP_PPP_CLASS,
					"eq", new String[] { period });

		 BaseCrit
			.addDC(dc, "ppEmpId" + "." + Employee.PROP_ID,
					"eq", new String[] { empId });
		 
		 BaseCrit.addDCTwoDateRange(dc, "ppPppId" +"."+ Perfplanperiod.PROP_PPP_START_DATE,
					"ppPppId" +"."+ Perfplanperiod.PROP_PPP_END_DATE, startDate, endDate);
		 
		 dc.addOrder(Order.asc(Perfplanscore.PROP_PPS_DATA_SEQ));
		 return perfplanscoreDAO.findByCriteria(dc);
	}

	
	/**
	 * Works like searchByPeriodType, but selects all plans whose department is among deptIds
	 * instead of one employee's plans.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Perfplanscore> searchByDepts(String[] deptIds,String period, String psId,Date startDate,Date endDate) {
		 DetachedCriteria dc = DetachedCriteria
					.forClass(Perfplanscore.class);
		 dc.createAlias(Perfplanscore.PROP_PPS_PC_ID, "ppsPcId",
					DetachedCriteria.LEFT_JOIN);
		 dc.createAlias(Perfplanscore.PROP_PPS_PP_ID, "ppsPpId",
					DetachedCriteria.LEFT_JOIN);
		 dc.createAlias("ppsPpId" +"."+ Perfplan.PROP_PP_PS_ID, "ppPsId", DetachedCriteria.LEFT_JOIN);
		 dc.createAlias("ppsPpId" +"."+ Perfplan.PROP_PP_PPP_ID, "ppPppId", DetachedCriteria.LEFT_JOIN);
		 dc.createAlias("ppsPpId" +"."+ Perfplan.PROP_PP_EMP_ID, "ppEmpId", DetachedCriteria.LEFT_JOIN);
		 dc.createAlias("ppsPpId" +"."+ Perfplan.PROP_PP_DEPT_ID, "ppDeptId", DetachedCriteria.LEFT_JOIN);

		 BaseCrit
			.addDC(dc, "ppPsId" + "." + Perfschema.PROP_PS_ID,
					"eq", new String[] { psId });
		 BaseCrit
			.addDC(dc, "ppPppId" + "." + Perfplanperiod.PROP_PPP_CLASS,
						"eq", new String[] { period });

		 Criterion tempC= Restrictions.in("ppDeptId" + "." + Department.PROP_ID, deptIds);
		 dc.add(tempC);
		 
		 BaseCrit.addDCTwoDateRange(dc, "ppPppId" +"."+ Perfplanperiod.PROP_PPP_START_DATE,
					"ppPppId" +"."+ Perfplanperiod.PROP_PPP_END_DATE, startDate, endDate);
		 
		 dc.addOrder(Order.asc(Perfplanscore.PROP_PPS_DATA_SEQ));
		 return perfplanscoreDAO.findByCriteria(dc);
	
	}

	
	/**
	 * Filters on department, schema and period id without any date range.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Perfplanscore> searchByDeptsPeriodSchema(String[] deptIds,
			String period, String psId) {
		 DetachedCriteria dc = DetachedCriteria
					.forClass(Perfplanscore.class);
		 dc.createAlias(Perfplanscore.PROP_PPS_PC_ID, "ppsPcId",
					DetachedCriteria.LEFT_JOIN);
		 dc.createAlias(Perfplanscore.PROP_PPS_PP_ID, "ppsPpId",
					DetachedCriteria.LEFT_JOIN);
		 dc.createAlias("ppsPpId" +"."+ Perfplan.PROP_PP_PS_ID, "ppPsId", DetachedCriteria.LEFT_JOIN);
		 dc.createAlias("ppsPpId" +"."+ Perfplan.PROP_PP_PPP_ID, "ppPppId", DetachedCriteria.LEFT_JOIN);
		 dc.createAlias("ppsPpId" +"."+ Perfplan.PROP_PP_EMP_ID, "ppEmpId", DetachedCriteria.LEFT_JOIN);
		 dc.createAlias("ppsPpId" +"."+ Perfplan.PROP_PP_DEPT_ID, "ppDeptId", DetachedCriteria.LEFT_JOIN);

		 BaseCrit
			.addDC(dc, "ppPsId" + "." + Perfschema.PROP_PS_ID,
					"eq", new String[] { psId });
		 BaseCrit
			.addDC(dc, "ppPppId" + "." + Perfplanperiod.PROP_PPP_ID,
						"eq", new String[] { period });

		 Criterion tempC= Restrictions.in("ppDeptId" + "." + Department.PROP_ID, deptIds);
		 dc.add(tempC);
		 dc.addOrder(Order.asc(Perfplanscore.PROP_PPS_DATA_SEQ));
		 return perfplanscoreDAO.findByCriteria(dc);
	}

	
	/**
	 * Returns all rows for a schema and period id, ordered by criterion-type sort id and then data
	 * sequence.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<Perfplanscore> searchByPeriodSchema(String period, String psId) {
		 DetachedCriteria dc = DetachedCriteria
					.forClass(Perfplanscore.class);
		 dc.createAlias(Perfplanscore.PROP_PPS_PC_ID, "ppsPcId",
					DetachedCriteria.LEFT_JOIN);
		 dc.createAlias(Perfplanscore.PROP_PPS_PP_ID, "ppsPpId",
					DetachedCriteria.LEFT_JOIN);
		 dc.createAlias("ppsPcId" +"."+ Perfcrits.PROP_PC_PCT_ID, "pcPctId", DetachedCriteria.LEFT_JOIN);
		 dc.createAlias("ppsPpId" +"."+ Perfplan.PROP_PP_PS_ID, "ppPsId", DetachedCriteria.LEFT_JOIN);
		 dc.createAlias("ppsPpId" +"."+ Perfplan.PROP_PP_PPP_ID, "ppPppId", DetachedCriteria.LEFT_JOIN);
		 dc.createAlias("ppsPpId" +"."+ Perfplan.PROP_PP_EMP_ID, "ppEmpId", DetachedCriteria.LEFT_JOIN);
		 dc.createAlias("ppsPpId" +"."+ Perfplan.PROP_PP_DEPT_ID, "ppDeptId", DetachedCriteria.LEFT_JOIN);

		 BaseCrit
			.addDC(dc, "ppPsId" + "." + Perfschema.PROP_PS_ID,
					"eq", new String[] { psId });
		 BaseCrit
			.addDC(dc, "ppPppId" + "." + Perfplanperiod.PROP_PPP_ID,
						"eq", new String[] { period });

		 dc.addOrder(Order.asc("pcPctId" +"."+ Perfcrittype.PROP_PCT_SORT_ID));
		 dc.addOrder(Order.asc(Perfplanscore.PROP_PPS_DATA_SEQ));
		 return perfplanscoreDAO.findByCriteria(dc);
	}

	
	/**
	 * Saves the score rows, then the evaluator entries, through the same DAO call; a null list is
	 * skipped, so either may be passed alone.
	 */
	public void batchOneplanAllRecord(List<Perfplanscore> planscoreList,
			List<Perfplanempscore> empscoreList) throws InterpreterException {
		if (planscoreList != null) {
			perfplanscoreDAO.saveOrupdate(planscoreList);
		}
		if (empscoreList != null) {
			perfplanscoreDAO.saveOrupdate(empscoreList);
		}

	}

	/**
	 * Recomputes every row of one plan and the plan total, then saves both; a plan with no rows
	 * returns early and its total is not touched.
	 */
	public void saveReCalculate(String ppId) throws InterpreterException {
		List<Perfplanscore> planScoreList =loadAllByPlanId(ppId);
		if (planScoreList == null || planScoreList.isEmpty()) {
			return;
		}
		// Groups the plan's evaluator entries by the id of the score row they belong to, so each
		// row finds its entries with one map lookup.
		IPerfplanempscoreBO ppesBo = (IPerfplanempscoreBO) BaseAction
				.getBean("perfplanempscoreBO");
		List<Perfplanempscore> ppesList = ppesBo.loadByPpid(ppId);
		Map<String, List<Perfplanempscore>> ppepMap = new HashMap<String, List<Perfplanempscore>>();
		if (ppesList != null) {
			for (Perfplanempscore p : ppesList) {
				if (!ppepMap.containsKey(p.getPpesPpsId().getPpsId())) {
					ppepMap.put(p.getPpesPpsId().getPpsId(),
							new ArrayList<Perfplanempscore>());
				}
				ppepMap.get(p.getPpesPpsId().getPpsId()).add(p);
			}
		}

		// One interpreter and one variable set serve the whole loop, so E values set by earlier
		// rows are still there for later formulas.
		InterpreterForPerformance inter = new InterpreterForPerformance();
		YlsdPerfVarDef perfVarDef = new YlsdPerfVarDef();
		inter.setPerfVarDef(perfVarDef);
		
		for (int i = 0; i < planScoreList.size(); i++) {
                    
			// Type 0 rows that allow evaluator entries take the weighted sum of those entries,
			// type 1 rows are computed, and any other row keeps its loaded score.
			if (planScoreList.get(i).getPpsAllowPpe() == 1 && planScoreList.get(i).getPpsPctType()==0) {
				String tempPpsId = planScoreList.get(i).getPpsId();
				List<Perfplanempscore> planempscoreList = ppepMap.get(tempPpsId);

				
				// Each entry adds score × percentage/100. Example: 80 at 60 and 90 at 40 give 48 +
				// 36 = 84. A row with no entries gets 0.
				BigDecimal tempAccount = new BigDecimal(0);
				for (int j = 0; planempscoreList != null
						&& j < planempscoreList.size(); j++) {

					// Null entry scores and percentages are replaced with 0 on the loaded objects
					// themselves before use.
					if (planempscoreList.get(j).getPpesScore() == null) {
						planempscoreList.get(j).setPpesScore(new BigDecimal(0));
					}

					if (planempscoreList.get(j).getPpesPpeId().getPpePercentage() == null) {
						planempscoreList.get(j).getPpesPpeId().setPpePercentage(
								new BigDecimal(0));
					}

					// Dividing by 100 always yields a finite decimal, so this exact BigDecimal
					// divide cannot throw.
					tempAccount = tempAccount.add(planempscoreList.get(j)
							.getPpesScore().multiply(
									planempscoreList.get(j)
											.getPpesPpeId().getPpePercentage()
											.divide(new BigDecimal(100))));
				}
				
				planScoreList.get(i).setPpsScore(tempAccount);
			} else if(planScoreList.get(i).getPpsPctType()==1){
				inter.setPlanscore(planScoreList.get(i));
				BigDecimal tempBigDecimal = null;
				// A formula is trimmed and run by the interpreter with this row set as current;
				// without one, the actual value becomes the score.
				if (!StringUtils.isEmpty(planScoreList.get(i).getPpsFormula())) {
					tempBigDecimal = inter.calculateValue(planScoreList.get(i)
							.getPpsFormula().trim());
				} else {
					 tempBigDecimal = planScoreList.get(i).getPpsActual();
				}
				planScoreList.get(i).setPpsScore(tempBigDecimal);
				
				// expose the value to later formulas as variable E<data seq>
				Integer sortId = planScoreList.get(i).getPpsDataSeq();
				// Calls setE<data seq>(Double) on the variable set by reflection, so data seq 3
				// calls setE3. A missing setter, or a null value failing in doubleValue, is only
				// printed and the loop continues.
				try {
					Double dValue = tempBigDecimal.doubleValue();
					Class<?> ownerClass = perfVarDef.getClass();
					Method method = ownerClass.getMethod("setE" + sortId, Double.class);
					method.invoke(perfVarDef, dValue);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		// Plan total is the sum of score/100 × percentage, with nulls counted as 0. Example: 80 at
		// 30 and 90 at 70 give 24 + 63 = 87.
		BigDecimal finalScore=new BigDecimal(0);
		for(int i=0;i<planScoreList.size();i++){
			BigDecimal tempScore=planScoreList.get(i).getPpsScore();
			if (tempScore==null) {
				tempScore=new BigDecimal(0);
			}
			
			BigDecimal tempPercent=planScoreList.get(i).getPpsPercentage();
			if (tempPercent==null) {
				tempPercent=new BigDecimal(0);
			}
				BigDecimal tempDecimal=tempScore.divide(new BigDecimal(100)).multiply(tempPercent);  
				finalScore=finalScore.add(tempDecimal);
		}

		// The plan is reloaded by id, given the new total, and saved with the rows through
		// saveOrUpdateList.
		IPerfplanBO perfplanBo=(IPerfplanBO)BaseAction.getBean("perfplanBO");
		Perfplan tempPlan = perfplanBo.loadPerfplanById(ppId);
		tempPlan.setPpScore(finalScore);
		saveOrUpdateList(planScoreList, tempPlan);
	}

	/**
	 * Rows without a formula publish their current score as an E variable, and rows with one are
	 * recomputed and their score replaced. Only formula rows add to the total, which is stored on
	 * the plan only when isSave is true. Returns null when the plan has no rows.
	 */
	public List<Perfplanscore> reCalcBonus(String ppId, Boolean isSave) throws InterpreterException {
		List<Perfplanscore> planScoreList = loadAllByPlanId(ppId);
	
		if (planScoreList == null || planScoreList.isEmpty()) {
			return null;
		}
		
		BigDecimal total = new BigDecimal(0.0);
		InterpreterForPerformance inter = new InterpreterForPerformance();
		YlsdPerfVarDef perfVarDef = new YlsdPerfVarDef();
		inter.setPerfVarDef(perfVarDef);
		Integer sortId = null;
		for (int i = 0; i < planScoreList.size(); i++) {
			inter.setPlanscore(planScoreList.get(i));
			
			sortId = planScoreList.get(i).getPpsDataSeq();
			BigDecimal tempBigDecimal = planScoreList.get(i).getPpsScore();
			
			if (StringUtils.isEmpty(planScoreList.get(i).getPpsFormula())) {
				invokeData(sortId, tempBigDecimal, perfVarDef);
			} else {
				tempBigDecimal = inter.calculateValue(planScoreList.get(i)
						.getPpsFormula().trim());
				planScoreList.get(i).setPpsScore(
				       tempBigDecimal);
				// The value is published before the null check, and invokeData ignores null, so a
				// null result sets no E variable but still counts as 0 in the total.
				invokeData(sortId, tempBigDecimal, perfVarDef);
				
				if (tempBigDecimal == null) {
					tempBigDecimal = new BigDecimal(0);
				}

				BigDecimal tempPercent = planScoreList.get(i).getPpsPercentage();
				if (tempPercent == null) {
					tempPercent = new BigDecimal(0);
				}
				BigDecimal tempDecimal = tempBigDecimal.divide(
						new BigDecimal(100)).multiply(
						tempPercent);
				total = total.add(tempDecimal);
			}
		}
		if(isSave){
			IPerfplanBO perfplanBo=(IPerfplanBO)BaseAction.getBean("perfplanBO");
			Perfplan tempPlan = perfplanBo.loadPerfplanById(ppId);
			tempPlan.setPpScore(total);
			saveOrUpdateList(planScoreList,tempPlan);
		}
		return planScoreList;
	}
	
	/**
	 * Runs the same formula pass over a list the caller supplies, changing its rows in place;
	 * nothing is loaded, totalled or saved.
	 */
	public List<Perfplanscore> reCalcBonus(List<Perfplanscore> planScoreList)
			throws InterpreterException {
		if (planScoreList == null || planScoreList.isEmpty()) {
			return null;
		}
		InterpreterForPerformance inter = new InterpreterForPerformance();
		YlsdPerfVarDef perfVarDef = new YlsdPerfVarDef();
		inter.setPerfVarDef(perfVarDef);
		for (int i = 0; i < planScoreList.size(); i++) {
			inter.setPlanscore(planScoreList.get(i));
			BigDecimal tempDecimal = planScoreList.get(i).getPpsScore();
			Integer sortId = planScoreList.get(i).getPpsDataSeq();
			if (StringUtils.isEmpty(planScoreList.get(i).getPpsFormula())) {
				invokeData(sortId, tempDecimal, perfVarDef);
			} else {
				tempDecimal = inter.calculateValue(planScoreList.get(i)
						.getPpsFormula().trim());
				planScoreList.get(i).setPpsScore(tempDecimal);
				invokeData(sortId, tempDecimal, perfVarDef);
			}
		}
		return planScoreList;
	}

	// sets variable E<sortId> on the formula variables by reflection
	private void invokeData(Integer sortId, BigDecimal tempDecimal,
			YlsdPerfVarDef perfVarDef) {
		// A null value leaves the variable unset instead of failing in doubleValue.
		if (tempDecimal == null) {
			return;
		}
		try {
			Double dValue = tempDecimal.doubleValue();
			Class<?> ownerClass = perfVarDef.getClass();
			// getMethod throws when no setE<n>(Double) exists for the sequence; that and any
			// invoke failure are printed and swallowed.
			Method method = ownerClass.getMethod("setE" + sortId, Double.class);
			method.invoke(perfVarDef, dValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the same pass as saveReCalculate without saving. Evaluator-weighted rows get their new
	 * score, while type 1 rows only publish their value as E<data seq> and keep their loaded
	 * score. Returns the list, or null when the plan has no rows.
	 */
	public List<Perfplanscore> reCalculate(String ppId) throws InterpreterException {
		List<Perfplanscore> planScoreList = loadAllByPlanId(ppId);
		if (planScoreList == null || planScoreList.isEmpty()) {
			return null;
		}
		
		IPerfplanempscoreBO ppesBo = (IPerfplanempscoreBO) BaseAction
				.getBean("perfplanempscoreBO");
		List<Perfplanempscore> ppesList = ppesBo.loadByPpid(ppId);
		Map<String, List<Perfplanempscore>> ppepMap = new HashMap<String, List<Perfplanempscore>>();
		if (ppesList != null) {
			for (Perfplanempscore p : ppesList) {
				if (!ppepMap.containsKey(p.getPpesPpsId().getPpsId())) {
					ppepMap.put(p.getPpesPpsId().getPpsId(),
							new ArrayList<Perfplanempscore>());
				}
				ppepMap.get(p.getPpesPpsId().getPpsId()).add(p);
			}
		}

		InterpreterForPerformance inter = new InterpreterForPerformance();
		YlsdPerfVarDef perfVarDef = new YlsdPerfVarDef();
		inter.setPerfVarDef(perfVarDef);
		
		for (int i = 0; i < planScoreList.size(); i++) {
			
			if (planScoreList.get(i).getPpsAllowPpe() == 1 && planScoreList.get(i).getPpsPctType()==0) {
				String tempPpsId = planScoreList.get(i).getPpsId();
				List<Perfplanempscore> planempscoreList = ppepMap.get(tempPpsId);
				
				BigDecimal tempAccount = new BigDecimal(0);
				for (int j = 0; planempscoreList != null
						&& j < planempscoreList.size(); j++) {

					if (planempscoreList.get(j).getPpesScore() == null) {
						planempscoreList.get(j).setPpesScore(new BigDecimal(0));
					}

					if (planempscoreList.get(j).getPpesPpeId().getPpePercentage() == null) {
						planempscoreList.get(j).getPpesPpeId().setPpePercentage(
								new BigDecimal(0));
					}

					tempAccount = tempAccount.add(planempscoreList.get(j)
							.getPpesScore().multiply(
									planempscoreList.get(j)
											.getPpesPpeId().getPpePercentage()
											.divide(new BigDecimal(100))));
				}
				planScoreList.get(i).setPpsScore(tempAccount);

				
			} else if(planScoreList.get(i).getPpsPctType()==1){
				inter.setPlanscore(planScoreList.get(i));
				BigDecimal tempBigDecimal = planScoreList.get(i).getPpsScore();

				Integer sortId = planScoreList.get(i).getPpsDataSeq();
				if (StringUtils.isEmpty(planScoreList.get(i).getPpsFormula())) {
				    // With no formula, the actual value is what later formulas see.
				    tempBigDecimal = planScoreList.get(i).getPpsActual();
					invokeData(sortId, tempBigDecimal, perfVarDef);
				} else {
					tempBigDecimal = inter.calculateValue(planScoreList.get(i)
							.getPpsFormula().trim());
					invokeData(sortId, tempBigDecimal, perfVarDef);
				}
			}
		}
		return planScoreList;
	}

	/**
	 * Updates the plan first when one is given, then saves the rows; a null list skips only the
	 * rows.
	 */
	@Override
	public void saveOrUpdateList(List<Perfplanscore> planscoreList, Perfplan plan) {
		IPerfplanBO perfplanBo=(IPerfplanBO)BaseAction.getBean("perfplanBO");
	    if(plan!=null){
	    	perfplanBo.updatePerfplan(plan);
	    } 
		
		if (planscoreList != null) {
			perfplanscoreDAO.saveOrupdate(planscoreList);
		}
	}
	
	/**
	 * Computes the plan total from the given rows (null score = 0) and saves the rows together
	 * with the plan. A null row percentage counts as 0.
	 */
	@Override
	public void saveScoreList(List<Perfplanscore> planscoreList, String ppIdArgs) {
		
		// A null or empty list computes and saves nothing, so the plan total keeps its old value.
		if (planscoreList == null || planscoreList.size() <= 0) {
			return;
		}

		BigDecimal finalScore = new BigDecimal(0);

		for (int i = 0; i < planscoreList.size(); i++) {
		    BigDecimal tempB=planscoreList.get(i).getPpsScore();
	        if(tempB==null){
	            tempB=new BigDecimal(0);
	        }
			BigDecimal tempP = planscoreList.get(i).getPpsPercentage();
			if (tempP == null) {
				tempP = new BigDecimal(0);
			}
			// Example: score 75 at percentage 40 adds 0.75 × 40 = 30.
			BigDecimal tempDecimal =  (tempB.divide(new BigDecimal(100))).multiply(tempP);
			finalScore = finalScore.add(tempDecimal);
		}
		
		IPerfplanBO perfplanBo=(IPerfplanBO)BaseAction.getBean("perfplanBO");
		// The plan's stored total is replaced by this sum, not added to.
		Perfplan tempPlan = perfplanBo.loadPerfplanById(ppIdArgs);
		
		tempPlan.setPpScore(finalScore);

		// The save goes through the container's perfplanscoreBO bean rather than a direct call on
		// this object.
		IPerfplanscoreBO perfplanscoreBo=(IPerfplanscoreBO)BaseAction.getBean("perfplanscoreBO");
		perfplanscoreBo.saveOrUpdateList(planscoreList, tempPlan);
	}
	
	/**
	 * Skips null and empty lists; otherwise hands the rows to the DAO.
	 */
	@Override
	public void saveOrUpdateList(List<Perfplanscore> planscoreList) {
		if (planscoreList == null || planscoreList.size() == 0) {
			return;
		}
		perfplanscoreDAO.saveOrupdate(planscoreList);
	}

	public IPerfplanscoreDAO getPerfplanscoreDAO() {
		return perfplanscoreDAO;
	}

	public void setPerfplanscoreDAO(IPerfplanscoreDAO perfplanscoreDAO) {
		this.perfplanscoreDAO = perfplanscoreDAO;
	}

	/**
	 * Each entry has the form <ppsId>_<score>, split on underscores, so abc_85.5 sets score 85.5
	 * on row abc. A non-numeric score makes BigDecimal throw before anything is saved.
	 */
	@Override
	public void updateScore(String[] ppsScore) {
		if(ppsScore==null){
			return;
		}
		List<Perfplanscore> changed = new ArrayList<Perfplanscore>();
		for(String str:ppsScore){
			BigDecimal score = new BigDecimal(str.split("_")[1]);
			String ppsId = str.split("_")[0];
			DetachedCriteria dc = DetachedCriteria.forClass(Perfplanscore.class);
			// Runs one query per entry; every matching row is collected, and all of them are saved
			// together at the end.
			dc.add(Restrictions.eq("ppsId", ppsId));
			List<Perfplanscore> found = perfplanscoreDAO.findByCriteria(dc);
			if (found != null) {
				for (Perfplanscore pps : found) {
					pps.setPpsScore(score);
					changed.add(pps);
				}
			}
		}
		if (!changed.isEmpty()) {
			perfplanscoreDAO.saveOrupdate(changed);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Double> searchByppIdAndSeq(String ppId, String pcName) {
		DetachedCriteria dc = DetachedCriteria.forClass(Perfplanscore.class);
		dc.createAlias("ppsPpId", "ppsPpId");
		dc.createAlias("ppsPpId.ppPppId", "ppPppId");
		dc.createAlias("ppsPpId.ppEmpId", "ppEmpId");
		dc.createAlias("ppsPcId", "ppsPcId");
		dc.add(Restrictions.eq("ppPppId.pppId", ppId));
		dc.add(Restrictions.eq("ppsPcId.pcName", pcName));
		// The two-property projection makes each result an Object[] of employee distinct number
		// and score.
		dc.setProjection(Projections.projectionList()
				.add(Projections.property("ppEmpId.empDistinctNo"))
				.add(Projections.property("ppsScore")));
		List<?> list = perfplanscoreDAO.findByCriteria(dc);
		if(null==list||0==list.size()){
			return null;
		}
		Map<String,Double> map=new HashMap<String,Double>();
		for (int i = 0; i < list.size(); i++) {
			Object[] row = (Object[]) list.get(i);
			Object obj=row[1];
			// A null score becomes 0; when an employee appears twice, the later row overwrites the
			// earlier one in the map.
			if(null==obj)obj="0";
			map.put(row[0].toString(), Double.valueOf(obj.toString()));
		}
		return map ;
	}

	/**
	 * Returns every row with all joins, unfiltered and unordered.
	 */
	@Override
	public List<Perfplanscore> loadAllPps() {
	    DetachedCriteria dc = DetachedCriteria
                .forClass(Perfplanscore.class);

        dc.createAlias(Perfplanscore.PROP_PPS_PC_ID, "ppsPcId",
                DetachedCriteria.LEFT_JOIN);
        dc.createAlias(Perfplanscore.PROP_PPS_PP_ID, "ppsPpId",
                DetachedCriteria.LEFT_JOIN);
        dc
            .createAlias("ppsPcId" + "." + Perfcrits.PROP_PC_PCT_ID,
                "pcPctId", DetachedCriteria.LEFT_JOIN);

         dc.createAlias("ppsPpId"+"."+Perfplan.PROP_PP_PS_ID, "ppPsId", DetachedCriteria.LEFT_JOIN);
         dc.createAlias("ppsPpId"+"."+Perfplan.PROP_PP_PPP_ID, "ppPppId", DetachedCriteria.LEFT_JOIN);
         dc.createAlias("ppsPpId"+"."+Perfplan.PROP_PP_EMP_ID, "ppEmpId", DetachedCriteria.LEFT_JOIN);
         dc.createAlias("ppsPpId"+"."+Perfplan.PROP_PP_DEPT_ID, "ppDeptId", DetachedCriteria.LEFT_JOIN);

        return perfplanscoreDAO.findByCriteria(dc);
	}

    /**
     * Returns rows whose plan period name equals periodName, in data-sequence order.
     */
    @Override
    public List<Perfplanscore> searchByPeriodName(String periodName) {
        DetachedCriteria dc = DetachedCriteria.forClass(Perfplanscore.class);
        dc.createAlias(Perfplanscore.PROP_PPS_PC_ID, "ppsPcId",
                DetachedCriteria.LEFT_JOIN);
        dc.createAlias(Perfplanscore.PROP_PPS_PP_ID, "ppsPpId",
                DetachedCriteria.LEFT_JOIN);
        dc.createAlias("ppsPcId" + "." + Perfcrits.PROP_PC_PCT_ID,
                "pcPctId", DetachedCriteria.LEFT_JOIN);
        dc.createAlias("ppsPpId" + "." + Perfplan.PROP_PP_PS_ID, "ppPsId",
                DetachedCriteria.LEFT_JOIN);
        dc.createAlias("ppsPpId" + "." + Perfplan.PROP_PP_PPP_ID, "ppPppId",
                DetachedCriteria.LEFT_JOIN);
        dc.createAlias("ppsPpId" + "." + Perfplan.PROP_PP_EMP_ID, "ppEmpId",
                DetachedCriteria.LEFT_JOIN);

        BaseCrit.addDC(dc, "ppPppId" + "." + Perfplanperiod.PROP_PPP_NAME,
                "eq", new String[] { periodName });

        dc.addOrder(Order.asc(Perfplanscore.PROP_PPS_DATA_SEQ));
        return perfplanscoreDAO.findByCriteria(dc);
    }

}
