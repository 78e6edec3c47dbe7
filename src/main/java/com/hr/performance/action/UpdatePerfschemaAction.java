/*
 * Serves the edit page for an appraisal schema (考核方案) and saves the edited schema with its
 * criteria. executeInit loads the stored schema and its criteria by id. It then either sends the
 * criteria straight to the Excel download or spreads each criterion into parallel arrays that
 * share one index, and fills the drop-down data. execute reads those parallel arrays back from the
 * form through getPerfschemacrits, which checks each row and builds Perfschemacrits objects. It
 * then copies the editable fields onto the stored schema and hands schema and criteria to a single
 * BO update. Every error path of execute reloads the drop-down data through getDrillDownList, as
 * does a successful executeInit.
 */
package com.hr.performance.action;

import com.hr.base.BaseDownloadAction;
import com.hr.base.ComonBeans;
import com.hr.performance.bo.IPerfcrittypeBO;
import com.hr.performance.bo.IPerfschemaBO;
import com.hr.performance.bo.IPerfschemacritsBO;
import com.hr.performance.bo.IPerfschematypeBO;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfcrittype;
import com.hr.performance.domain.Perfschema;
import com.hr.performance.domain.Perfschemacrits;
import com.hr.performance.domain.Perfschematype;
import com.hr.profile.domain.Employee;
import com.hr.util.InterpreterForPerformance;
import com.hr.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.axis.utils.StringUtils;

/**
 *修改考核方案Action类
 */
public class UpdatePerfschemaAction extends BaseDownloadAction{
	private static final long serialVersionUID = 1L;
	//公式不合法时的提示信息
	private String msgFormulaIllegal = "您输入的公式{0}不合法：{1}";
	//考核方案指标列表
	private List<Perfschemacrits> schemaCritsList;
	//考核方案类型
	private List<Perfschematype> typeList;
	//指标类型
	private List<Perfcrittype> crittypeList;
	//考核方案指标的定性定量类型
	private Map<String, String> critsTypeList;
	//各类指标可选的汇总类型
	private Map<String, String> bonusCalcType;
	/**
	 * Built in getDrillDownList by ComonBeans.eliminateToMap on pscAllowPpe with "0";
	 * dingLiangType below uses "1" and bonusCalcType uses "2".
	 */
	private Map<String, String> dingXingType;
	private Map<String, String> dingLiangType;
	//所选考核方案
	private Perfschema perfschema;
	//自主选择范围
	private Map<String, String> empChooseList;
	//考核方案指标所属指标类型集合
	private String[] dataCrittypes;
	//考核方案指标ID集合
	private String[] dataCrits;
	//考核方案指标名称集合
	private String[] dataCritNames;
	//考核方案指标定性定量类型集合
	private Integer[] dataTypes;
	//考核方案指标汇总类型集合
	private Integer[] dataAllowPpes;
	//考核方案指标计算公式集合
	private String[] dataFormulas;
	//考核方案指标权重集合
	private String[] dataPercentages;
	//导出时的模板ID
	private String outmatchModelId;
	//导出时的输出名称
	public final String outputIoName = "OPerfschemacrits";
	//判断是查询还是导出的变量
	private String searchOrExport = null;
	//表单Url
	private String actionUrl;
	
	/**
	 * 初始化修改考核方案页面。
	 * <ul>
	 * <li>按编号查询考核方案，不存在则返回错误.
	 * <li>查询该方案的考核指标，若为导出则直接导出，无页面跳转.
	 * <li>若方案没有考核指标，返回错误.
	 * <li>统计考核方案所包括的考核指标总数，建立相应容量数组.
	 * <li>逐次从list中取出相应考核方案指标，放入数组中.
	 * <li>加载页面所需的下拉列表数据.
	 * </ul>
	 */
	public String executeInit() {
		IPerfschemaBO schemaBO = (IPerfschemaBO) getBean("perfschemaBO");
		// The submitted perfschema only carries the id; the field is replaced by the stored
		// entity, so the page shows stored values.
		perfschema = schemaBO.loadPerfschemaById(perfschema.getPsId());
		if(perfschema==null){
			addErrorInfo("参数错误，请刷新后重试！");
			return "error";
		}
		IPerfschemacritsBO perfschemacritsBO = (IPerfschemacritsBO) getBean("perfschemacritsBO");
		List<Perfschemacrits> perfschemacritsList = perfschemacritsBO.loadPerfschemacritsByPsid(perfschema.getPsId());
		// The export check runs before the empty check, so a schema with no criteria still goes to
		// the download, with an empty list.
		if ("export".equals(searchOrExport)) {//若进入为导出数据，则直接导出，无页面跳转
			return downloadToExcel(perfschemacritsList,outputIoName,outmatchModelId);
		}
		if(perfschemacritsList.isEmpty()){
			addErrorInfo("参数错误，请刷新后重试！");
			return "error";
		}
		// Every array gets the same length, so index i in each one describes the same criterion;
		// the form posts them back in this layout for getPerfschemacrits.
		int num = perfschemacritsList.size();
		dataCrittypes = new String[num];
		dataCrits = new String[num];
		dataCritNames = new String[num];
		dataTypes = new Integer[num];
		dataAllowPpes = new Integer[num];
		dataFormulas = new String[num];
		dataPercentages = new String[num];
		Perfschemacrits schemacrit = null;
		for(int i=0;i<perfschemacritsList.size();i++){
			schemacrit = perfschemacritsList.get(i);
			// The criterion type id is reached through the criterion (getPscPcId) and then its
			// type (getPcPctId).
			dataCrittypes[i] = schemacrit.getPscPcId().getPcPctId().getPctId();
			dataCrits[i] = schemacrit.getPscPcId().getPcId();
			dataCritNames[i] = schemacrit.getPscPcId().getPcName();
			dataTypes[i] = schemacrit.getPscClass();
			dataAllowPpes[i] = schemacrit.getPscAllowPpe();
			dataFormulas[i] = schemacrit.getPscFormula();
			// The weight is stored as text so it comes back in the same string field that
			// getPerfschemacrits parses with new BigDecimal.
			dataPercentages[i] = schemacrit.getPscPercentage().toString();
		}
		// actionUrl is set only here and read by the form through getActionUrl.
		actionUrl = "update";
		getDrillDownList();
		return "success";
	}
	
	/**
	 * 修改考核方案，后台代码校验修改的考核方案信息。
	 * <ul>
	 * <li>判断待修改的考核方案编号是否为空，如果为空的话返回error并将错误页面输出显示</li>
	 * <li>检验页面提交的考核方案指标是否合法，不合法则返回error</li>
	 * <li>通过考核方案的BO对象查询是否存在对应的考核方案，不存在则返回error</li>
	 * <li>将页面提交的方案名称、描述、类型、状态、自主选择范围和分数限制赋给查询出的方案</li>
	 * <li>设置最后修改人和修改时间
	 * <li>对查询出的对象进行更新</li>
	 * </ul>
	 */
	public String execute() {
		// Each error branch in this method reloads the drop-down data before returning, so the
		// returned page has its option lists.
		if(StringUtils.isEmpty(perfschema.getPsId())){
			getDrillDownList();
			addErrorInfo("参数错误，请稍后重试");
			return "error";
		}
		IPerfschemaBO schemaBO = (IPerfschemaBO) getBean("perfschemaBO");
		// The form rows are checked before the schema is loaded; a null result already carries its
		// action error from getPerfschemacrits, so no extra message is added here.
		List<Perfschemacrits> perfschemacritsList = getPerfschemacrits();
		if(perfschemacritsList == null){
			getDrillDownList();
			return "error";
		}
		// The stored entity is reloaded and only the fields below are copied onto it, so any field
		// not copied keeps its stored value.
		Perfschema newPerfschema = schemaBO.loadPerfschemaById(perfschema.getPsId());
		if(newPerfschema == null){
			addErrorInfo("参数错误，请稍后重试！");
			getDrillDownList();
			return "error";
		}
		//修改，跟添加一样，有可能多个个选框是为NULL
		newPerfschema.setPsName(perfschema.getPsName());
		newPerfschema.setPsDesc(perfschema.getPsDesc());
		newPerfschema.setPsPstId(perfschema.getPsPstId());
		newPerfschema.setPsStatus(perfschema.getPsStatus());
		newPerfschema.setPsEmpChoose(perfschema.getPsEmpChoose());
		newPerfschema.setPsScoreRestrict(perfschema.getPsScoreRestrict());
		
		// The current employee and the present time are stamped as last change by and last change
		// time.
		Employee currEmp = getCurrentEmp();
		Date now = new Date();
		newPerfschema.setPsLastChangeBy(currEmp);
		newPerfschema.setPsLastChangeTime(now);
		// Schema and criteria go to the BO in one call; a false result is treated as failure and
		// nothing is reported as saved.
		if(!schemaBO.updatePerfschema(newPerfschema, perfschemacritsList)){
			getDrillDownList();
			addErrorInfo("添加失败，请稍后重试！");
			return "error";
		}
		addActionMessage("修改成功。");
		return "success";
	}
	
	/**
	 * 加载页面所需的下拉列表数据。
	 * <ul>
	 * <li>查询指标类型和考核方案类型</li>
	 * <li>获取指标定性定量类型及各类汇总类型</li>
	 * <li>获取自主选择范围</li>
	 * </ul>
	 */
	private void getDrillDownList() {
		IPerfcrittypeBO crittypeBO = (IPerfcrittypeBO) getBean("perfcrittypeBO");
		crittypeList = crittypeBO.loadAll();
		
		IPerfschematypeBO typeBO = (IPerfschematypeBO) getBean("perfschematypeBO");
		typeList = typeBO.loadAll();
		
		// The type options come from the PROP_PSC_CLASS values, and the three summary-type maps
		// come from pscAllowPpe with the arguments "2", "0" and "1".
		critsTypeList = ComonBeans.getValuesToMap(Perfschemacrits.PROP_PSC_CLASS, new boolean[]{false});
		bonusCalcType = ComonBeans.eliminateToMap("pscAllowPpe", "2", false);
		dingXingType = ComonBeans.eliminateToMap("pscAllowPpe", "0", false);
		dingLiangType = ComonBeans.eliminateToMap("pscAllowPpe", "1", false);
		empChooseList = ComonBeans.getValuesToMap("ppEmpChoose", new boolean[]{true});
	}
	
	/**
	 * 从页面中获取考核方案指标信息并校验.
	 * <ul>
	 * <li>判断数组是否为空，如果为空的话返回null</li>
	 * <li>对于数据中的每一个指标都新建一个考核方案指标对象并将其与前台数据相对应
	 * <li>若指标类型或汇总类型为空，则返回null
	 * <li>若定性类型的指标输入了计算公式，则返回null
	 * <li>若定量类型的指标输入的计算公式不合法，则前台提示并返回null；合法则设置为此计算公式，未输入则置空。
	 * <li>若权重格式错误，则返回null
	 * <li>设置考核方案指标的其他属性值
	 * </ul>
	 */
	private List<Perfschemacrits> getPerfschemacrits() {
		List<Perfschemacrits> critsList = new ArrayList<Perfschemacrits>();
		Perfschemacrits crits = null;
		// Only the first entry is tested for emptiness here; for example, dataCrits ["", "a"] is
		// rejected even though a later row is filled.
		if(dataCrits==null||dataCrits.length==0||StringUtils.isEmpty(dataCrits[0])){
			addActionError("考核方案至少有一条指标");
			return null;
		}else{
			for(int i=0;i<dataCrits.length;i++){
				// Blank rows are skipped, but the sequence keeps the row position: rows ["a", "",
				// "b"] give pscDataSeq 1 and 3.
				if(!StringUtils.isEmpty(dataCrits[i])){
					crits = new Perfschemacrits();
					crits.setPscPcId(new Perfcrits(dataCrits[i]));
					crits.setPscDataSeq(i+1);
					// dataTypes, dataAllowPpes, dataFormulas and dataPercentages are read with the
					// same i, so each must be at least as long as dataCrits.
					if(dataTypes[i]==null){
						addActionError("考核方案指标"+(i+1)+"指标类型不能为空！");
						return null;
					}
					if(dataAllowPpes[i]==null){
						addActionError("考核方案指标"+(i+1)+"汇总类型不能为空！");
						return null;
					}
					// Type 0 must have no formula. For type 1 a formula is optional but must pass
					// validateFormula. For any other type value the formula is left unset.
					if(dataTypes[i] == 0 && !StringUtils.isEmpty(dataFormulas[i])){
						addActionError("考核方案指标"+(i+1)+"定性类型的指标不需要计算公式！");
						return null;
					}else if(dataTypes[i] == 1){
						if(!StringUtils.isEmpty(dataFormulas[i])){
							String info = validateFormula(dataFormulas[i]);
							if(!"SUCC".equals(info)){
								addActionError(info);
								return null;
							}else{
								// The text is checked as typed and stored in upper case.
								crits.setPscFormula(dataFormulas[i].toUpperCase());
							}
						}else{
							crits.setPscFormula(null);
						}
					}
					// A null weight, or one that fails StringUtil.isFloat, rejects the whole
					// submission; otherwise the text is parsed into a BigDecimal.
					if(dataPercentages[i]==null||!StringUtil.isFloat(dataPercentages[i], 1)){
						addActionError("考核方案指标"+(i+1)+"权重值格式错误，应为0.00-100.00之间的值！");
						return null;
					}else{
						crits.setPscPercentage(new BigDecimal(dataPercentages[i]));
					}
					if(dataAllowPpes[i] == null){
						addActionError("考核方案指标"+(i+1)+"汇总类型不能为空！");
						return null;
					}else{
						crits.setPscAllowPpe(dataAllowPpes[i]);
					}
					crits.setPscClass(dataTypes[i]);
					// List order follows the form row order. The first row is known to be
					// non-empty, so a returned list always has at least one element.
					critsList.add(crits);
				}
			}
			// The first failing row stops the loop and returns null, so at most one row error is
			// reported per submission.
			return critsList;
		}
	}

	/**
	 * 验证输入的公式是否合法
	 */
	public String validateFormula(String formula) {
		// A new interpreter is made for each call; formulaValidate returns the sentinel "SUCC" on
		// success and a reason text otherwise.
		InterpreterForPerformance interpreter = new InterpreterForPerformance();
		String info = interpreter.formulaValidate(formula);
		if(!"SUCC".equals(info)){
			// The formula fills {0} and the interpreter's reason fills {1} of msgFormulaIllegal;
			// getPerfschemacrits shows the result as an action error.
			return StringUtil.message(msgFormulaIllegal, formula,info);
		}
		// Callers compare against exactly "SUCC", so this value must match the check in
		// getPerfschemacrits.
		return "SUCC";
	}
	
	/**
	 * 修改页面为考核方案的列表提供get方法，而不是从表单提交過來的元素
	 */
	public List<Perfschemacrits> getSchemaCritsList() {
		return schemaCritsList;
	}
	/**
	 * 修改页面为考核方案的列表提供set方法，而不是从表单提交過來的元素
	 */
	public void setSchemaCritsList(List<Perfschemacrits> schemaCritsList) {
		this.schemaCritsList = schemaCritsList;
	}
	/**
	 * 修改页面为考核方案类型的列表提供get方法，而不是从表单提交過來的元素
	 */
	public List<Perfschematype> getTypeList() {
		return typeList;
	}
	/**
	 * 修改页面为考核方案类型的列表提供set方法，而不是从表单提交過來的元素
	 */
	public void setTypeList(List<Perfschematype> typeList) {
		this.typeList = typeList;
	}
	/**
	 * 修改页面为考核方案指标类型的列表提供get方法，而不是从表单提交過來的元素
	 */
	public List<Perfcrittype> getCrittypeList() {
		return crittypeList;
	}
	/**
	 * 修改页面为考核方案指标类型的列表提供set方法，而不是从表单提交過來的元素
	 */
	public void setCrittypeList(List<Perfcrittype> crittypeList) {
		this.crittypeList = crittypeList;
	}
	/**
	 * 修改页面为考核方案指标类型的map提供get方法，而不是从表单提交過來的元素
	 */
	public Map<String, String> getCritsTypeList() {
		return critsTypeList;
	}
	/**
	 * 修改页面为考核方案指标类型的map提供set方法，而不是从表单提交過來的元素
	 */
	public void setCritsTypeList(Map<String, String> critsTypeList) {
		this.critsTypeList = critsTypeList;
	}
	/**
	 * 修改页面为考核方案提供get方法
	 */
	public Perfschema getPerfschema() {
		return perfschema;
	}
	/**
	 * 修改页面为考核方案提供set方法
	 */
	public void setPerfschema(Perfschema perfschema) {
		this.perfschema = perfschema;
	}
	/**
	 * 修改页面为考核方案指标名称的列表提供get方法，为表单提交數據提供get方法
	 */
	public String[] getDataCritNames() {
		// getPerfschemacrits reads neither dataCritNames nor dataCrittypes; they are filled in
		// executeInit only for the page.
		return dataCritNames;
	}
	/**
	 * 修改页面为考核方案指标名称的列表提供set方法，为表单提交數據提供set方法
	 */
	public void setDataCritNames(String[] dataCritNames) {
		this.dataCritNames = dataCritNames;
	}
	/**
	 * 修改页面为考核方案指标编号的列表提供get方法，为表单提交數據提供get方法
	 */
	public String[] getDataCrits() {
		// On submit, empty entries in this array mark rows that getPerfschemacrits skips.
		return dataCrits;
	}
	/**
	 * 修改页面为考核方案指标编号的列表提供set方法，为表单提交數據提供set方法
	 */
	public void setDataCrits(String[] dataCrits) {
		this.dataCrits = dataCrits;
	}
	/**
	 * 修改页面为考核方案指标所属类型编号的列表提供get方法，为表单提交數據提供get方法
	 */
	public String[] getDataCrittypes() {
		return dataCrittypes;
	}
	/**
	 * 修改页面为考核方案指标所属类型编号的列表提供set方法，为表单提交數據提供set方法
	 */
	public void setDataCrittypes(String[] dataCrittypes) {
		this.dataCrittypes = dataCrittypes;
	}
	/**
	 * 修改页面为考核方案指标汇总类型的列表提供get方法，为表单提交數據提供get方法
	 */
	public Integer[] getDataAllowPpes() {
		return dataAllowPpes;
	}
	/**
	 * 修改页面为考核方案指标汇总类型的列表提供set方法，为表单提交數據提供set方法
	 */
	public void setDataAllowPpes(Integer[] dataAllowPpes) {
		this.dataAllowPpes = dataAllowPpes;
	}
	/**
	 * 修改页面为考核方案指标计算公式的列表提供get方法，为表单提交數據提供get方法
	 */
	public String[] getDataFormulas() {
		return dataFormulas;
	}
	/**
	 * 修改页面为考核方案指标计算公式的列表提供set方法，为表单提交數據提供set方法
	 */
	public void setDataFormulas(String[] dataFormulas) {
		this.dataFormulas = dataFormulas;
	}
	/**
	 * 修改页面为考核方案指标权重的列表提供get方法，为表单提交數據提供get方法
	 */
	public String[] getDataPercentages() {
		return dataPercentages;
	}
	/**
	 * 修改页面为考核方案指标权重的列表提供set方法，为表单提交數據提供set方法
	 */
	public void setDataPercentages(String[] dataPercentages) {
		this.dataPercentages = dataPercentages;
	}
	/**
	 * 修改页面为考核方案指标定性定量类型的列表提供get方法，为表单提交數據提供get方法
	 */
	public Integer[] getDataTypes() {
		// In getPerfschemacrits, 0 marks a row that must have no formula and 1 marks a row whose
		// formula is checked.
		return dataTypes;
	}
	/**
	 * 修改页面为考核方案指标定性定量类型的列表提供set方法，为表单提交數據提供set方法
	 */
	public void setDataTypes(Integer[] dataTypes) {
		this.dataTypes = dataTypes;
	}
	/**
	 * 修改页面为导出模板编号提供get方法，为导出提供数据
	 */
	public String getOutmatchModelId() {
		return outmatchModelId;
	}
	/**
	 * 修改页面为导出模板编号提供set方法，为导出提供数据
	 */
	public void setOutmatchModelId(String outmatchModelId) {
		this.outmatchModelId = outmatchModelId;
	}
	/**
	 * 修改页面为查询或导出判断条件提供get方法
	 */
	public String getSearchOrExport() {
		// Only the exact value "export" makes executeInit return the download; any other value,
		// including null, shows the edit page.
		return searchOrExport;
	}
	/**
	 * 修改页面为查询或导出判断条件提供set方法
	 */
	public void setSearchOrExport(String searchOrExport) {
		this.searchOrExport = searchOrExport;
	}
	/**
	 * 修改页面为表单URL提供get方法
	 */
	public String getActionUrl() {
		return actionUrl;
	}
	/**
	 * 修改页面为表单URL提供set方法
	 */
	public void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}
	/**
	 * 修改页面为自主选择提供了get方法
	 */
	public Map<String, String> getEmpChooseList() {
		return empChooseList;
	}
	/**
	 * 修改页面为自主选择提供了set方法
	 */
	public void setEmpChooseList(Map<String, String> empChooseList) {
		this.empChooseList = empChooseList;
	}
	/**
	 * 修改页面提供奖惩扣分类型的列表的GET方法
	 */
	public Map<String, String> getBonusCalcType() {
		// Filled by getDrillDownList, which runs on init and on each execute error path; a
		// successful execute does not refill it.
		return bonusCalcType;
	}
	/**
	 * 修改页面提供奖惩扣分类型的列表的SET方法
	 */
	public void setBonusCalcType(Map<String, String> bonusCalcType) {
		this.bonusCalcType = bonusCalcType;
	}
	/**
	 * 修改页面提供定性类型的列表的GET方法
	 */
	public Map<String, String> getDingXingType() {
		return dingXingType;
	}
	/**
	 * 修改页面提供定性类型的列表的SET方法
	 */
	public void setDingXingType(Map<String, String> dingXingType) {
		this.dingXingType = dingXingType;
	}
	/**
	 * 修改页面提供定量类型的列表的GET方法
	 */
	public Map<String, String> getDingLiangType() {
		return dingLiangType;
	}
	/**
	 * 修改页面提供定量类型的列表的SET方法
	 */
	public void setDingLiangType(Map<String, String> dingLiangType) {
		this.dingLiangType = dingLiangType;
	}
	
}
