/*
 * Handles configuration of three lookup tables: indicator types, scheme types and plan periods.
 * The save and delete actions pass the entity bound from the request to the inherited TableHandler
 * routines, together with its name, id and sort property names and a display label. The overridden
 * hooks checkRelateAndSave and checkRelateAndDelete route an object by its runtime type to the
 * matching per-entity routine. Saves store the saved entity under "obj" in the inherited map.
 * Deletes record names in the inherited mapList and refuse any row still referenced by other
 * records.
 */
package com.hr.performance.action;

import com.hr.base.ICommonBo;
import com.hr.base.TableHandler;
import com.hr.performance.bo.IPerfcrittypeBO;
import com.hr.performance.bo.IPerfplanperiodBO;
import com.hr.performance.bo.IPerfschematypeBO;
import com.hr.performance.domain.Perfcrittype;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.performance.domain.Perfschematype;
import com.hr.util.DateUtil;

import java.util.List;
import java.util.Map;

/**
 * 考核配置模块事务处理类
 * 包含考核指标分类、考核方案分类、考核周期
 *
 */
public class PerfConfigAction extends TableHandler {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The BOs are looked up once when the action is built and are shared by all its methods.
	 */
	IPerfcrittypeBO pctBo = (IPerfcrittypeBO)this.getBean("perfcrittypeBO");
	IPerfschematypeBO pstBo = (IPerfschematypeBO)this.getBean("perfschematypeBO");
	IPerfplanperiodBO pppBo = (IPerfplanperiodBO)this.getBean("perfplanperiodBO");
	ICommonBo commonBo = (ICommonBo)this.getBean("commonBo");
    
    /**
     * Display labels passed to TableHandler.save, each placed next to the value it describes.
     */
    private static final String PCT_NAME_TIPS = "考核指标分类名称";
    private static final String PST_NAME_TIPS = "考核方案分类名称";
    private static final String PPP_NAME_TIPS = "考核周期名称";
    private static final String relPct = "有考核方案";
    private static final String PPP_CLASS_NAME_TIPS = "考核周期种类";
    private static final String PPP_START_DATA_TIPS = "起始日期";
    private static final String PPP_END_DATA_TIPS = "结束日期";
    private static final String relPp = "有员工考核计划";
	
	
	private List<Perfcrittype> crittypeList;
	private List<Perfschematype> schematypeList;
	private Map<String, String> pppClassList;
	private List<Perfplanperiod> pppList;
	
	private Perfcrittype perfcrittype;
	private Perfschematype perfschematype;
	private Perfplanperiod perfplanperiod;
	
	public String execute() {
		return SUCCESS;
	}
	
	/**
	 * @Title: pctConfigInit
	 * @Description: 初始化考核指标分类信息
	 * @return String 
	 */
	public String pctConfigInit() {
		// Loads all indicator types for the configuration list; pstConfigInit does the same for
		// scheme types.
		crittypeList = pctBo.loadAll();
		return SUCCESS;
	}
	
	/**
	 * @Title: savePct
	 * @Description: 保存考核指标分类信息（新增或修改）
	 * @return void 
	 */
	public void savePct() {
		// Passes the entity with the property names of its name, id and sort order, plus its
		// label. The period save below adds extra value and label pairs.
		super.save(perfcrittype, Perfcrittype.PROP_PCT_NAME, Perfcrittype.PROP_PCT_ID, Perfcrittype.PROP_PCT_SORT_ID, PCT_NAME_TIPS);
	}
	
	/**
	 * @Title: savePctObj
	 * @Description: 考核指标分类信息对象的具体保存
	 * @return void 
	 */
	public void savePctObj(Perfcrittype perfcrittype) {
		pctBo.save(perfcrittype);
		map.put("obj", perfcrittype);
	}
	
	/**
	 * @Title: deletePct
	 * @Description: 删除考核指标分类
	 * @return void 
	 */
	public void deletePct() {
		super.delete(perfcrittype);
	}
	
	/**
	 * @Title: deletePctObj
	 * @Description: 执行具体的删除操作过程
	 * @return Boolean 
	 */
	private Boolean deletePctObj(Perfcrittype pct) {
		// Expects mapList to already hold lists under "succName" and "relateName". The same lists
		// are appended to and then put back.
		List<String> sName = mapList.get("succName");
		List<String> rName = mapList.get("relateName");
		String name = pct.getPctName();
		// Any related record blocks the delete: the name with a suffix goes into relateName and
		// false is returned, leaving the row in place. Otherwise the row is deleted by id and its
		// name goes into succName.
		int count = pctBo.getRelatePcCount(pct.getPctId());
		if (count > 0) {
			rName.add(name + "有培训计划");
			mapList.put("relateName", rName);
			return false;
		}
		pctBo.delete(pct.getPctId());
		sName.add(name);
		mapList.put("succName", sName);
		return true;
	}
	
	/**
	 * @Title: pstConfigInit
	 * @Description: 初始化考核方案分类信息
	 * @return String 
	 */
	public String pstConfigInit() {
		schematypeList = pstBo.loadAll();
		return SUCCESS;
	}
	
	/**
	 * @Title: savePst
	 * @Description: 保存考核方案分类信息（新增或修改）
	 * @return void 
	 */
	public void savePst() {
		super.save(perfschematype, Perfschematype.PROP_PST_NAME, Perfschematype.PROP_PST_ID, Perfschematype.PROP_PST_SORT_ID, PST_NAME_TIPS);
	}
	
	/**
	 * @Title: savePstObj
	 * @Description: 考核方案分类信息对象的具体保存
	 * @return void 
	 */
	public void savePstObj(Perfschematype perfschematype) {
		pstBo.save(perfschematype);
		map.put("obj", perfschematype);
	}
	
	/**
	 * @Title: deletePst
	 * @Description: 删除考核方案分类
	 * @return void 
	 */
	public void deletePst() {
		super.delete(perfschematype);
	}
	
	/**
	 * @Title: deletePstObj
	 * @Description: 执行具体的删除操作过程
	 * @return Boolean 
	 */
	private Boolean deletePstObj(Perfschematype pst) {
		List<String> sName = mapList.get("succName");
		List<String> rName = mapList.get("relateName");
		String name = pst.getPstName();
		// Scheme types follow the same scheme, with related schemes counted by getRelatePsCount.
		int count = pstBo.getRelatePsCount(pst.getPstId());
		if (count > 0) {
			rName.add(name + "有考核方案");
			mapList.put("relateName", rName);
			return false;
		}
		pstBo.delete(pst.getPstId());
		sName.add(name);
		mapList.put("succName", sName);
		return true;
	}
	
	/**
	 * @Title: savePpp
	 * @Description: 保存考核周期信息（新增或修改）
	 * @return void 
	 */
	public void savePpp() {
		// Besides the name, id and sort properties, the period's class and its start and end date
		// strings are passed, each followed by its label.
		super.save(perfplanperiod, Perfplanperiod.PROP_PPP_NAME, Perfplanperiod.PROP_PPP_ID, Perfplanperiod.PROP_PPP_SORT_ID, 
				PPP_NAME_TIPS, perfplanperiod.getPppClass(), PPP_CLASS_NAME_TIPS, perfplanperiod.getPppStartDateAttr(), 
				PPP_START_DATA_TIPS, perfplanperiod.getPppEndDateAttr(), PPP_END_DATA_TIPS);
	}
	
	/**
	 * @Title: savePppObj
	 * @Description: 考核周期信息对象的具体保存
	 * @return void 
	 */
	public void savePppObj(Perfplanperiod perfplanperiod) {
		// The period's eight dates arrive as strings. Each one is parsed with the pattern
		// yyyy-MM-dd into its date field before the period is saved.
		perfplanperiod.setPppStartDate(DateUtil.parseDateNoEx(perfplanperiod.getPppStartDateAttr(), "yyyy-MM-dd"));
		perfplanperiod.setPppEndDate(DateUtil.parseDateNoEx(perfplanperiod.getPppEndDateAttr(), "yyyy-MM-dd"));
		perfplanperiod.setPppPlanStartDate(DateUtil.parseDateNoEx(perfplanperiod.getPppPlanStartDateAttr(), "yyyy-MM-dd"));
		perfplanperiod.setPppPlanEndDate(DateUtil.parseDateNoEx(perfplanperiod.getPppPlanEndDateAttr(), "yyyy-MM-dd"));
		perfplanperiod.setPppAStartDate(DateUtil.parseDateNoEx(perfplanperiod.getPppAStartDateAttr(), "yyyy-MM-dd"));
		perfplanperiod.setPppAEndDate(DateUtil.parseDateNoEx(perfplanperiod.getPppAEndDateAttr(), "yyyy-MM-dd"));
		perfplanperiod.setPppsStartDate(DateUtil.parseDateNoEx(perfplanperiod.getPppsStartDateAttr(), "yyyy-MM-dd"));
		perfplanperiod.setPppsEndDate(DateUtil.parseDateNoEx(perfplanperiod.getPppsEndDateAttr(), "yyyy-MM-dd"));
		pppBo.save(perfplanperiod);
		map.put("obj", perfplanperiod);
	}
	
	/**
	 * @Title: deletePpp
	 * @Description: 删除考核周期
	 * @return void 
	 */
	public void deletePpp() {
		super.delete(perfplanperiod);
	}
	
	/**
	 * @Title: deletePppObj
	 * @Description: 执行具体的删除操作过程
	 * @return Boolean 
	 */
	@SuppressWarnings("unchecked")
	private Boolean deletePppObj(Perfplanperiod ppp) {
		List<String> sName = mapList.get("succName");
		List<String> rName = mapList.get("relateName");
		String name = ppp.getPppName();
		// Periods that still have employee plans counted by getRelatePpCount are kept and listed
		// under relateName.
		int count = pppBo.getRelatePpCount(ppp.getPppId());
		if (count > 0) {
			rName.add(name + "有员工考核计划");
			mapList.put("relateName", rName);
			return false;
		}
		pppBo.delete(ppp.getPppId());
		sName.add(name);
		mapList.put("succName", sName);
		return true;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	protected Boolean checkRelateAndDelete(Object obj) {
		// Starts true and turns false only when the matching delete routine refused because of
		// related records. An object of any other type returns true without being deleted.
		Boolean relExist = true;
		if (obj instanceof Perfcrittype) {
			if (!deletePctObj((Perfcrittype)obj)) {
				relExist = false;
			}
		} else if (obj instanceof Perfschematype) {
			if (!deletePstObj((Perfschematype)obj)) {
				relExist = false;
			}
		} else if (obj instanceof Perfplanperiod) {
			if (!deletePppObj((Perfplanperiod)obj)) {
				relExist = false;
			}
		}
		return relExist;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void checkRelateAndSave(Object obj) {
		// Objects of any other type are ignored, so nothing is saved for them.
		if (obj instanceof Perfcrittype) {
			savePctObj((Perfcrittype)obj);
		} else if (obj instanceof Perfschematype) {
			savePstObj((Perfschematype)obj);
		} else if (obj instanceof Perfplanperiod) {
			savePppObj((Perfplanperiod)obj);
		}
	}

	public List<Perfcrittype> getCrittypeList() {
		return crittypeList;
	}

	public void setCrittypeList(List<Perfcrittype> crittypeList) {
		this.crittypeList = crittypeList;
	}

	public List<Perfschematype> getSchematypeList() {
		return schematypeList;
	}

	public void setSchematypeList(List<Perfschematype> schematypeList) {
		this.schematypeList = schematypeList;
	}

	public Map<String, String> getPppClassList() {
		return pppClassList;
	}

	public void setPppClassList(Map<String, String> pppClassList) {
		this.pppClassList = pppClassList;
	}

	public List<Perfplanperiod> getPppList() {
		return pppList;
	}

	public void setPppList(List<Perfplanperiod> pppList) {
		this.pppList = pppList;
	}

	public Perfcrittype getPerfcrittype() {
		return perfcrittype;
	}

	public void setPerfcrittype(Perfcrittype perfcrittype) {
		this.perfcrittype = perfcrittype;
	}

	public Perfschematype getPerfschematype() {
		return perfschematype;
	}

	public void setPerfschematype(Perfschematype perfschematype) {
		this.perfschematype = perfschematype;
	}

	public Perfplanperiod getPerfplanperiod() {
		return perfplanperiod;
	}

	public void setPerfplanperiod(Perfplanperiod perfplanperiod) {
		this.perfplanperiod = perfplanperiod;
	}
}
