/*
 * Imports sales-plan rows into existing per-employee assessment score records and then recomputes
 * that period's results. insertTransmit calls validate, which loads every score record keyed by
 * employee number, period name, scheme name and indicator name, and checks each row's four names
 * against lookup lists. Matching rows go to copyData, which writes into the loaded record and
 * queues it in needSaveList. Only if no error message was added does insertTransmit save that
 * queue, regroup the period's scores into plans per employee, run InterpreterExe4Bonus on them,
 * save the weighted plan totals and trigger the sales bonus calculation.
 */
package com.hr.io.extend;

import com.hr.base.BaseAction;
import com.hr.performance.action.SearchPerfSalesBonus;
import com.hr.performance.bo.IPerfcritsBO;
import com.hr.performance.bo.IPerfplanBO;
import com.hr.performance.bo.IPerfplanperiodBO;
import com.hr.performance.bo.IPerfplanscoreBO;
import com.hr.performance.bo.IPerfschemaBO;
import com.hr.performance.domain.PerfSalesPlan;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanscore;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.InterpreterExe4Bonus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.axis.utils.StringUtils;

/**
 * 实现考核计划:销售计划导入
 */
public class IPerfSalesPlan extends ICheckAndInsert {
	
	private String msgEmpNoNotExist = "员工编号{0}不存在！";//员工编号不存在
	private String msgPppNameNotExist = "考核周期名称{0}不存在！";//考核周期名称不存在
	private String msgPpNameNotExist = "考核方案名称{0}不存在！";// 考核方案名称不存在
	private String msgEmpPeriodNotExist = "员工编号：{0}、考核周期：{1}、考核方案：{2}、考核指标：{3}的记录不存在！";// 该考核记录不存在
	private String msgPcNameNotExist = "考核指标名称{0}不存在！";//考核指标名称不存在
	private String noDataExist = "考核方案没有初始化！";

	/**
	 * Filled by copyData while validate runs and saved by insertTransmit, whose insert count is
	 * this list's size.
	 */
	private List<Perfplanscore> needSaveList = new ArrayList<Perfplanscore>(); //需要保存的考核计划列表
	@Override
	public int[] insertTransmit(@SuppressWarnings("rawtypes") List insertList,CommonParameters commonParas) throws Exception {
		// result[0] becomes the number of saved score records; result[1] stays 0.
		int[] result = { 0, 0 };
		if (insertList.isEmpty())
			return result;
		List<PerfSalesPlan> excelDataList = insertList;
		//数据验证和错误信息处理
		this.validate(excelDataList, commonParas);
		// One bad row stops the import before anything is saved; records already changed in memory
		// by copyData are not saved on this path.
		if (commonParas.getIoMessages().hasErrorMsg())
			return new int[] { 0, 0 }; // 有错误则返回0,0
		//保存考核计划得分
		IPerfplanscoreBO perfplanscoreBO = (IPerfplanscoreBO) SpringBeanFactory.getBean("perfplanscoreBO");
	    if(needSaveList.size()>0){
	    	perfplanscoreBO.saveOrUpdateList(needSaveList);
	    }
	    result[0] = needSaveList.size();
	    //导入后处理实际值
	    String yearmonth = commonParas.getImportParameter();
	    if(!StringUtils.isEmpty(yearmonth))
	    {
	    	yearmonth = yearmonth.replace("-", "");
	    }
	    List<Perfplan> psList = searchByYearMonth(yearmonth);
	    if(null != psList && 0 != psList.size())
	    {
	    	// The interpreter gets plans whose score lists were attached by searchByYearMonth;
	    	// savePerfplanList then totals those scores.
	    	InterpreterExe4Bonus iylsd = new InterpreterExe4Bonus();
	    	iylsd.execute(psList);
	     //保存考核方案得分
	    	savePerfplanList(psList);
	    	//计算销售奖
	    	SearchPerfSalesBonus sb = new SearchPerfSalesBonus();
	    	sb.callSellbonus(yearmonth);
	    }
		return result;
	}

	/**
	 * 验证数据准确性
	 * 
	 * @param excelDataList
	 * @param commonParas
	 */
	private void validate(List<PerfSalesPlan> excelDataList,
			CommonParameters commonParas) {
		// If getImmNoTitle is 1, hasTitle is 0 and the first data row is reported as row 1; if it
		// is 0, data starts at row 2.
		int hasTitle = 1 - commonParas.getInmatchModel().getImmNoTitle()
				.intValue();
		//行号从1开始
		int rowNum = hasTitle + 1;
		String empNo = "";
		String pppName = "";
		String ppName = "";
		String pcName = "";
		String key = "";
		//1.取出写入数据库考核计划表中的所有数据，
		Map<String, Perfplanscore> mapPps = this.getAllPps();
		// With no score records at all, one general error (row -1) is added and no row is checked.
		if(null == mapPps)
		{
			commonParas.addErrorMessage(noDataExist, -1);
			return;
		}
		//2.所有员工编号
		IEmployeeBo empBo = (IEmployeeBo) BaseAction.getBean("empBo");
		List<String> empList = empBo.getEmpDistinct();
		
		//3.所有考核周期名称
		IPerfplanperiodBO periodBo = (IPerfplanperiodBO) BaseAction.getBean("perfplanperiodBO");
		List<String> periodList = periodBo.searchAllName();
		
		//4.所有考核方案名称
		IPerfschemaBO schemaBO = (IPerfschemaBO) BaseAction.getBean("perfschemaBO");
		List<String> schemaList = schemaBO.searchCanUserdName();
		
		//5.所有考核指标名称
		IPerfcritsBO critBo = (IPerfcritsBO) BaseAction.getBean("perfcritsBO");
		List<String> critList = critBo.searchAllActiveName();
		
	    for(PerfSalesPlan pfp :excelDataList)
	    {
	    	empNo = pfp.getEmpNo();
	    	pppName = pfp.getPppName();
	    	ppName = pfp.getPpName();
	    	pcName = pfp.getPcName();
	    	//createkey
	    	key = empNo + pppName + ppName + pcName;
	    	//1.考核信息不完整：《工号、考核周期、考核方案、考核指标》。如果不能配对出，报此错误。
	    	if(!empList.contains(empNo))
	    	{
	    		// Errors accumulate, so one row can report several unknown names and still be
	    		// looked up in mapPps below.
	    		commonParas.addErrorMessage(msgEmpNoNotExist, rowNum,empNo);
	    	}
	    	if(!periodList.contains(pppName))
	    	{
	    		commonParas.addErrorMessage(msgPppNameNotExist, rowNum,pppName);
	    	}
	    	if(!schemaList.contains(ppName))
	    	{
	    		commonParas.addErrorMessage(msgPpNameNotExist, rowNum,ppName);
	    	}
	    	if(!critList.contains(pcName))
	    	{
	    		commonParas.addErrorMessage(msgPcNameNotExist, rowNum,pcName);
	    	}
	    	// The key must be built exactly as in getAllPps, by plain concatenation of the same
	    	// four names in the same order.
	    	if(mapPps.containsKey(key))
	    	{
	    		//唯一且符合要求的一条编辑数据
	    		//取出perfplanscore，设置需要编辑的列，加入修改List
	    		copyData(pfp,mapPps.get(key));
	    	}
	    	else
	    	{
	    		//修改变覆盖不到的数据
	    		commonParas.addErrorMessage(msgEmpPeriodNotExist, rowNum,empNo,pppName,ppName,pcName);
	    	}
	    	rowNum++;
	    }
	}
	
	/**
	 * Returns null rather than an empty map when there are no records; validate treats null as an
	 * uninitialised scheme.
	 */
	private Map<String, Perfplanscore> getAllPps()
	{
		//取出所有考核计划得分
		IPerfplanscoreBO perfplanscoreBO = (IPerfplanscoreBO) SpringBeanFactory.getBean("perfplanscoreBO");
		List<Perfplanscore> list = perfplanscoreBO.loadAllPps();
		if(null == list || 0 == list.size())
		{
			return null;
		}
		Map<String, Perfplanscore> mapPps = new HashMap<String, Perfplanscore>();
		String empNo = "";
    	String pppName = "";
    	String ppName = "";
    	String pcName = "";
    	String key = "";
		for(Perfplanscore pps : list)
		{
			empNo = pps.getPpsPpId().getPpEmpId().getEmpDistinctNo();
	    	pppName = pps.getPpsPpId().getPpPppId().getPppName();
	    	ppName = pps.getPpsPpId().getPpPsId().getPsName();
	    	pcName = pps.getPpsPcId().getPcName();
	    	key = empNo + pppName + ppName + pcName;
	    	//生成map，map中key是唯一的。
	    	if(!mapPps.containsKey(key))
	    	{
	    		// For duplicate keys the first record returned by loadAllPps is kept and later
	    		// ones are ignored.
	    		mapPps.put(key, pps);	
	    	}
		}
		return mapPps;
	}
	
	/**
	 * 将excel数据写入考核计划得分并加入待保存列表：
	 * 类型2只更新得分，类型3更新实际值、计划值和得分，其他类型不修改。
	 */
	private void copyData(PerfSalesPlan pfp,Perfplanscore pps) {
		//得分列
		if(pps.getPpsAllowPpe() == 2)
		{
			// A null numeric cell or empty text cell leaves the stored value untouched.
			if(null != pfp.getScore())
			{
				pps.setPpsScore(pfp.getScore());
			}
			if(!StringUtils.isEmpty(pfp.getScoreCom()))
			{
				pps.setPpsScoreS(pfp.getScoreCom());
			}
		}
		// 实际值、计划值和得分列
		if (pps.getPpsAllowPpe() == 3) {
			if(null != pfp.getPpsActualResult())
			{
				pps.setPpsActual(pfp.getPpsActualResult());
			}
			if(!StringUtils.isEmpty(pfp.getPpsActualResultCom()))
			{
				pps.setPpsActualS(pfp.getPpsActualResultCom());
			}
			if(null != pfp.getPpsTarget())
			{
				pps.setPpsPlan(pfp.getPpsTarget());
			}
			if(!StringUtils.isEmpty(pfp.getPpsTargetCom()))
			{
				pps.setPpsPlanS(pfp.getPpsTargetCom());
			}
			if(null != pfp.getScore())
			{
				pps.setPpsScore(pfp.getScore());
			}
			if(!StringUtils.isEmpty(pfp.getScoreCom()))
			{
				pps.setPpsScoreS(pfp.getScoreCom());
			}
		}
		// The record is queued whatever its type, so a matched record of another type is counted
		// and saved without changes.
		needSaveList.add(pps);
	}
	
	
	/** 得到某一期的数据
	 * @param yearmonth
	 * @return
	 */
	private List<Perfplan> searchByYearMonth(String yearmonth)
	{
		// Groups the period's score records by employee number, then uses the plan of each group's
		// first record and attaches the whole group as its score list; returns null when no
		// records are found.
		IPerfplanscoreBO scoreBo = (IPerfplanscoreBO) SpringBeanFactory.getBean("perfplanscoreBO");
		List<Perfplanscore> ppsList = scoreBo.searchByPeriodName(yearmonth);
		if(null != ppsList && 0 != ppsList.size())
		{
			Map<String,List<Perfplanscore>> scoreMap = new HashMap<String,List<Perfplanscore>>();
			List<Perfplanscore> scoreListTemp = null;
			for(Perfplanscore perfplanscore :ppsList)
			{
				String empNo =perfplanscore.getPpsPpId().getPpEmpId().getEmpDistinctNo();
				// An employee's existing list is reused and re-put; a new list is only used for
				// that employee's first record.
				if(scoreMap.containsKey(empNo)){
					scoreListTemp = new ArrayList<Perfplanscore> ();
					scoreListTemp = scoreMap.get(empNo);
				}
				else {
					scoreListTemp = new ArrayList<Perfplanscore> ();
				}
				scoreListTemp.add(perfplanscore);
				scoreMap.put(empNo, scoreListTemp);
			}
			if(null != scoreMap && 0 != scoreMap.size())
			{
				List<Perfplan> psList = new ArrayList<Perfplan> ();
				Perfplan pp = null;
				Set<String> key=scoreMap.keySet();  
				for (Iterator<String> it=key.iterator();it.hasNext();)
				{
					String empNo = it.next();
					List<Perfplanscore> pps = scoreMap.get(empNo);
					if(null != pps && 0 != pps.size())
					{
						pp = scoreMap.get(empNo).get(0).getPpsPpId();
						pp.setPlanScoreList(scoreMap.get(empNo));
						psList.add(pp);
					}
				}
				return psList;
			}
		}
		return null;
	}
	
	/**保存考核方案
	 * @param ppList 从数据库中提取的该期的考核方案
	 */
	private void savePerfplanList(List<Perfplan> ppList)
	{
		if(null == ppList || 0 == ppList.size())
		{
			return;
		}
		List<Perfplanscore> ppsList = null;
		List<Perfplanscore> addTotal = new ArrayList<Perfplanscore>();
		Double scoreTotal = 0D;
		for(int i=0;i<ppList.size();i++)
		{
			ppsList = ppList.get(i).getPlanScoreList();
			scoreTotal = 0D;
			if(null != ppsList && 0 != ppsList.size())
			{
				// Plan score is the sum of score × percentage / 100, with null values counted as
				// 0; e.g. 80 at 60% and 90 at 40% give 48 + 36 = 84.
				for(int j=0;j<ppsList.size();j++)
				{	
					//按权重累加各指标得分
					scoreTotal = scoreTotal +getDoubleValue(ppsList.get(j).getPpsScore())*(getDoubleValue(ppsList.get(j).getPpsPercentage())/100);
				}
				// The BigDecimal is built from the Double's string form, so it keeps that short
				// decimal text rather than the exact binary value.
				ppList.get(i).setPpScore(new BigDecimal(scoreTotal.toString()));
				addTotal.addAll(ppsList);
			}
		}
		// All score records are saved first, then the plans carrying the new totals.
		IPerfplanscoreBO scoreBo = (IPerfplanscoreBO) SpringBeanFactory.getBean("perfplanscoreBO");
		scoreBo.saveOrUpdateList(addTotal);
		IPerfplanBO planBo = (IPerfplanBO) SpringBeanFactory.getBean("perfplanBO");
		planBo.saveOrUpdateList(ppList);
	}
	
	/**
	 * Maps null to 0 so that missing scores or weights add nothing to the total.
	 */
	private Double getDoubleValue(BigDecimal bigDecimal)
	{
		if(bigDecimal == null)
		{
			return 0D;
		}
		else
		{
			return bigDecimal.doubleValue();
		}
	}
}
