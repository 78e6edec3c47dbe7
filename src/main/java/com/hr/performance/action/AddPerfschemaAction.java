/*
 * Creates a performance appraisal scheme with its criterion rows, copies an existing scheme into
 * the add form, and looks up criteria by type. The form sends each row as parallel arrays
 * (criterion id, class, aggregation, formula and weight, plus type id and name for display) that
 * are all read at the same index. getPerfschemacrits turns these into Perfschemacrits objects, and
 * execute saves them with the scheme in one addPerfschema call. copyPerfschema works the other
 * way: it loads a saved scheme and fills those arrays so the add form opens prefilled. executeInit
 * and every error return of execute call getDrillDownList so the select lists are loaded when the
 * form is shown.
 */
package com.hr.performance.action;

import com.hr.base.BaseAction;
import com.hr.base.ComonBeans;
import com.hr.base.DWRUtil;
import com.hr.performance.bo.IPerfcritsBO;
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
 * @category 新增绩效考核方案的Action类
 */
public class AddPerfschemaAction extends BaseAction {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 公式不合法的提示信息
	 */
	private String msgFormulaIllegal = "您输入的公式{0}不合法：{1}";
	
	/**
	 * 考核指标List
	 */
	private List<Perfcrits> critsList;
	
	/**
	 * 方案考核指标List
	 */
	private List<Perfschemacrits> schemaCritsList;
	
	/**
	 * 方案类别List
	 */
	private List<Perfschematype> typeList;
	
	/**
	 * 实体
	 */
	private Perfschema perfschema;
	
	/*
	 * 指标类型列表
	 */
	private List<Perfcrittype> crittypeList;
	
	/**
	 * 考核指标类型Map
	 */
	private Map<String, String> critsTypeList;
	
	/**
	 * 员工是否可选Map定义
	 */
	private Map<String, String> empChooseList;
	
	/**
	 * 考核方案的奖金计算的类型Map
	 */
	private Map<String, String> bonusCalcType;
	
	/**
	 * 方案类别是定性的Map
	 */
	private Map<String, String> dingXingType;
	
	/**
	 * 方案别是定量的Map
	 */
	private Map<String, String> dingLiangType;
	
	
	/*
	 * 考核方案指标类别ID
	 */
	private String[] dataCrittypes;
	
	/*
	 * 考核方案指标ID
	 */
	private String[] dataCrits;
	
	/*
	 * 考核方案指标名称
	 */
	private String[] dataCritNames;
	
	/*
	 * 考核方案指标类型
	 */
	private Integer[] dataTypes;
	
	/*
	 * 考核方案指标汇总方式
	 */
	private Integer[] dataAllowPpes;
	
	/*
	 * 考核方案指标计算公式
	 */
	private String[] dataFormulas;
	
	/*
	 * 考核方案指标权重
	 */
	private String[] dataPercentages;
	
	/**
	 * Action的URL
	 */
	private String actionUrl;
	
	/**
	 * 初始化参数
	 * @return String
	 */
	public String executeInit(){
		// Set to "add" here and in copyPerfschema, so both ways into the form give the view the
		// same value.
		this.actionUrl="add";
		getDrillDownList();
		return SUCCESS;
	}
	
	/**
	 * 添加考核方案，Action方法
	 * @return String
	 */
	public String execute(){
		// Checks run in a fixed order: blank name, then duplicate name, then the criterion rows.
		// The first failure reloads the select lists and returns ERROR before anything is saved.
		if(StringUtils.isEmpty(this.perfschema.getPsName())){
			getDrillDownList();
			addErrorInfo("方案名称不能为空！");
			return ERROR;
		}
		
		IPerfschemaBO schemaBO=(IPerfschemaBO)getBean("perfschemaBO");
		// Any non-null result from searchPerfschemaByPsName counts as a duplicate name.
		if(schemaBO.searchPerfschemaByPsName(this.perfschema.getPsName())!=null){
			getDrillDownList();
			addErrorInfo("方案名称重复！");
			return ERROR;
		}
		
		
		// 获得添加的数据
		List<Perfschemacrits> perfschemacritsList=getPerfschemacrits();
		// Null means a row failed validation, and getPerfschemacrits has already recorded the
		// message through addActionError, so none is added here.
		if(perfschemacritsList==null){
			getDrillDownList();
			return ERROR;
		}

		Employee currEmp=getCurrentEmp();
		Date now=new Date();
		
		// Creator and last editor are the same employee and share one timestamp, so a new scheme
		// starts with identical create and change fields.
		this.perfschema.setPsCreateBy(currEmp);
		this.perfschema.setPsLastChangeBy(currEmp);
		this.perfschema.setPsCreateTime(now);
		this.perfschema.setPsLastChangeTime(now);
		// The scheme and its rows go to the BO together. A false return is reported as a generic
		// failure and the form is shown again.
		if(!schemaBO.addPerfschema(this.perfschema,perfschemacritsList)){
			getDrillDownList();
			addErrorInfo("添加失败，请稍后重试！");
			return ERROR;
		}

		addActionMessage("添加成功。");
		return SUCCESS;
	}
	
	/*
	 * 获得添加的考核方案指标数据
	 * @return List<Perfschemacrits>
	 */
	private List<Perfschemacrits> getPerfschemacrits(){
		
		// 当前的实例
		List<Perfschemacrits> critsList=new ArrayList<Perfschemacrits>();
		
		// 参数检查
		if(dataCrits==null||dataCrits.length==0||StringUtils.isEmpty(dataCrits[0])){
			// The first entry must be a criterion id. If it is blank the scheme is rejected even
			// when later rows are filled.
			addActionError("考核方案至少有一条指标");
			return null;
		}
		
		// 读取输入框的内容
		for(int i=0;i<dataCrits.length;i++){
			
			// Blank criterion ids are skipped rather than rejected, so empty rows left in the form
			// are ignored.
			if(StringUtils.isEmpty(dataCrits[i])){
				continue;
			}
			
			Perfschemacrits crits=new Perfschemacrits();
			
			crits.setPscPcId(new Perfcrits(dataCrits[i]));
			// The sequence comes from the form position, not from the count of kept rows: ids
			// ["A", "", "B"] give sequences 1 and 3.
			crits.setPscDataSeq(i+1);		// 序号
			
			// 参数检查
			if(dataTypes[i]==null){
				// dataTypes, dataAllowPpes, dataFormulas and dataPercentages are read at the same
				// i as dataCrits. Messages number the row i+1 to match the form.
				addActionError("考核方案指标"+(i+1)+"指标类型不能为空！");
				return null;
			}

			// 参数检查
			if(dataAllowPpes[i]==null){
				addActionError("考核方案指标"+(i+1)+"汇总类型不能为空！");
				return null;
			}
			
			// 定性类型不需要公式
			if(dataTypes[i]==0&&!StringUtils.isEmpty(dataFormulas[i])){
				// Class 0 must not carry a formula, and a non-blank formula here rejects the whole
				// submission.
				addActionError("考核方案指标"+(i+1)+"定性类型的指标不需要计算公式！");
				return null;
			}
			
			// 定量类型需要校验公式
			if(dataTypes[i]==1){

				// For class 1 a formula is optional: a blank one is stored as null, and a given
				// one must validate before it is kept. Classes other than 0 and 1 skip this block
				// and leave the formula unset.
				if(!StringUtils.isEmpty(dataFormulas[i])){
								
					String info=validateFormula(dataFormulas[i]);
					
					if(!"SUCC".equals(info)){
						
						addActionError(info);
						return null;
					}
					
					// The formula is upper-cased after validation, so "a+b" is saved as "A+B".
					crits.setPscFormula(dataFormulas[i].toUpperCase());
				}
				else{
					
					crits.setPscFormula(null);
				}
			}
			
			// 参数检查
			if(dataPercentages[i]==null||!StringUtil.isFloat(dataPercentages[i],1)){
				// The weight must pass StringUtil.isFloat with argument 1. It is then parsed from
				// the exact string, so "33.50" keeps its two-digit scale.
				addActionError("考核方案指标"+(i+1)+"权重值格式错误，应为0.00-100.00之间的值！");
				return null;
			}
			else{
				crits.setPscPercentage(new BigDecimal(dataPercentages[i]));
			}

			// 参数检查
			if(dataAllowPpes[i]==null){
				addActionError("考核方案指标"+(i+1)+"汇总类型不能为空！");
				return null;
			}
			else{
				crits.setPscAllowPpe(dataAllowPpes[i]);
			}
			crits.setPscClass(dataTypes[i]);
			
			// 添加到列表中
			critsList.add(crits);
		}
		
		// Reached only when every non-blank row passed. Any failure above returns null and drops
		// the rows already built, so no partial set is saved.
		return critsList;
	}

	/**
	 * 校验公式
	 * @param formula:String
	 * @return String
	 */
	public String validateFormula(String formula){
		
		// The interpreter returns the literal "SUCC" for a valid formula, or a description of the
		// problem otherwise.
		InterpreterForPerformance interpreter=new InterpreterForPerformance();
		String info=interpreter.formulaValidate(formula);
		if(!"SUCC".equals(info)){
			// Fills msgFormulaIllegal with the formula as {0} and the interpreter text as {1}.
			// Callers compare the result with "SUCC" to tell success from an error text.
			return StringUtil.message(msgFormulaIllegal,formula,info);
		}
		return "SUCC";
	}
	
	/**
	 * 获得下拉框内容
	 */
	private void getDrillDownList(){
		// The lists are reloaded on every call, so each time the form is shown it sees current
		// data.
		IPerfcrittypeBO crittypeBO=(IPerfcrittypeBO)getBean("perfcrittypeBO");
		this.crittypeList=crittypeBO.loadAll();
		
		IPerfschematypeBO typeBO=(IPerfschematypeBO)getBean("perfschematypeBO");
		this.typeList=typeBO.loadAll();
		
		this.critsTypeList=ComonBeans.getValuesToMap(Perfschemacrits.PROP_PSC_CLASS,new boolean[]{false});

		this.empChooseList=ComonBeans.getValuesToMap("ppEmpChoose",new boolean[]{false});

		// All three maps come from the same "pscAllowPpe" key, each built with a different value
		// ("2", "0", "1") passed to eliminateToMap.
		this.bonusCalcType=ComonBeans.eliminateToMap("pscAllowPpe","2",false);
		this.dingXingType=ComonBeans.eliminateToMap("pscAllowPpe","0",false);
		this.dingLiangType=ComonBeans.eliminateToMap("pscAllowPpe","1",false);
	}
	
	/**
	 * 根据考核指标类别ID获得考核指标
	 */
	public List<String> getPerfcritsByPerfcrittype(String pctId){

		// The lookup runs only if DWRUtil.checkAuth allows addPerfschema's execute. A result of
		// "error", in any letter case, returns null instead of data.
		if("error".equalsIgnoreCase(DWRUtil.checkAuth("addPerfschema","execute"))){
			return null;
		}
		
		IPerfcritsBO critsBO=(IPerfcritsBO)getBean("perfcritsBO");
		List<Perfcrits> critsList=critsBO.getPerfcritsByPerfcrittype(pctId);
		List<String> result=new ArrayList<String>();
		// Results are flattened into alternating id and name entries, so two criteria give [id1,
		// name1, id2, name2] and the caller reads them in pairs.
		for(Perfcrits crit:critsList){
			
			result.add(crit.getPcId());
			result.add(crit.getPcName());
		}
		return result;
	}
	
	/**
	 * @category 拷贝绩效方案
	 */
	public String copyPerfschema(){
		
		// 根据ID获得需要复制的绩效实体
		IPerfschemaBO schemaBO=(IPerfschemaBO)getBean("perfschemaBO");
		// The bound perfschema supplies the id and is then replaced by the loaded entity. A null
		// result means the id matched nothing.
		this.perfschema=schemaBO.loadPerfschemaById(this.perfschema.getPsId());
		if(this.perfschema==null){
			
			addErrorInfo("参数错误，请刷新后重试！");
			return ERROR;
		}
		// The suffix makes the prefilled name differ from its source, e.g. "Q1" becomes "Q1(复制)",
		// so execute's duplicate check does not match the original.
		this.perfschema.setPsName(this.perfschema.getPsName()+"(复制)");
		
		// 根据方案ID获得考核指标信息
		IPerfschemacritsBO perfschemacritsBO=(IPerfschemacritsBO)getBean("perfschemacritsBO");
		List<Perfschemacrits> perfschemacritsList=perfschemacritsBO.loadPerfschemacritsByPsid(this.perfschema.getPsId());
		// Select lists are loaded before the empty check, so the form has them if the error below
		// is shown.
		getDrillDownList();

		// A scheme with no criterion rows is not copied, in line with execute's rule that a scheme
		// needs at least one.
		if(perfschemacritsList.isEmpty()){
			
			addErrorInfo("参数错误，请刷新后重试！");
			return ERROR;
		}

		// 根据指标数目初始化各个值
		int num=perfschemacritsList.size();
		// Arrays are sized to the row count and filled at the same index, the layout
		// getPerfschemacrits reads back when the copy is submitted.
		this.dataCrittypes=new String[num];
		this.dataCrits=new String[num];
		this.dataCritNames=new String[num];
		this.dataTypes=new Integer[num];
		this.dataAllowPpes=new Integer[num];
		this.dataFormulas=new String[num];
		this.dataPercentages=new String[num];
		
		for(int i=0;i<perfschemacritsList.size();i++){
			
			Perfschemacrits schemacrit=perfschemacritsList.get(i);
			
			// Type id and name are filled for display only; getPerfschemacrits does not read
			// dataCrittypes or dataCritNames.
			this.dataCrittypes[i]=schemacrit.getPscPcId().getPcPctId().getPctId();
			this.dataCrits[i]=schemacrit.getPscPcId().getPcId();
			this.dataCritNames[i]=schemacrit.getPscPcId().getPcName();
			
			this.dataTypes[i]=schemacrit.getPscClass();
			this.dataAllowPpes[i]=schemacrit.getPscAllowPpe();
			this.dataFormulas[i]=schemacrit.getPscFormula();
			// The weight goes back as a string so that it passes the isFloat check and is parsed
			// again on submit.
			this.dataPercentages[i]=schemacrit.getPscPercentage().toString();
		}
		
		this.actionUrl="add";
		return SUCCESS;
	}
	
	public List<Perfcrits> getCritsList() {
		return critsList;
	}

	public void setCritsList(List<Perfcrits> critsList) {
		this.critsList = critsList;
	}

	public List<Perfschemacrits> getSchemaCritsList() {
		return schemaCritsList;
	}

	public void setSchemaCritsList(List<Perfschemacrits> schemaCritsList) {
		this.schemaCritsList = schemaCritsList;
	}

	public List<Perfschematype> getTypeList() {
		return typeList;
	}

	public void setTypeList(List<Perfschematype> typeList) {
		this.typeList = typeList;
	}

	public Perfschema getPerfschema() {
		return perfschema;
	}

	public void setPerfschema(Perfschema perfschema) {
		this.perfschema = perfschema;
	}

	/**
	 * These accessors expose the parallel row arrays. execute reads what the setters received, and
	 * the form reads them back after copyPerfschema fills them.
	 */
	public Integer[] getDataTypes() {
		return dataTypes;
	}

	public void setDataTypes(Integer[] dataTypes) {
		this.dataTypes = dataTypes;
	}

	public String[] getDataCrits() {
		return dataCrits;
	}

	public void setDataCrits(String[] dataCrits) {
		this.dataCrits = dataCrits;
	}

	public String[] getDataFormulas() {
		return dataFormulas;
	}

	public void setDataFormulas(String[] dataFormulas) {
		this.dataFormulas = dataFormulas;
	}

	public String[] getDataPercentages() {
		return dataPercentages;
	}

	public void setDataPercentages(String[] dataPercentages) {
		this.dataPercentages = dataPercentages;
	}

	/**
	 * The option maps here and below are filled by getDrillDownList and read by the form.
	 */
	public Map<String, String> getCritsTypeList() {
		return critsTypeList;
	}

	public void setCritsTypeList(Map<String, String> critsTypeList) {
		this.critsTypeList = critsTypeList;
	}

	public List<Perfcrittype> getCrittypeList() {
		return crittypeList;
	}

	public void setCrittypeList(List<Perfcrittype> crittypeList) {
		this.crittypeList = crittypeList;
	}

	public String[] getDataCrittypes() {
		return dataCrittypes;
	}

	public void setDataCrittypes(String[] dataCrittypes) {
		this.dataCrittypes = dataCrittypes;
	}

	public Integer[] getDataAllowPpes() {
		return dataAllowPpes;
	}

	public void setDataAllowPpes(Integer[] dataAllowPpes) {
		this.dataAllowPpes = dataAllowPpes;
	}

	public String[] getDataCritNames() {
		return dataCritNames;
	}

	public void setDataCritNames(String[] dataCritNames) {
		this.dataCritNames = dataCritNames;
	}

	public String getActionUrl() {
		return actionUrl;
	}

	public void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}

	public Map<String, String> getEmpChooseList() {
		return empChooseList;
	}

	public void setEmpChooseList(Map<String, String> empChooseList) {
		this.empChooseList = empChooseList;
	}

	public Map<String, String> getBonusCalcType() {
		return bonusCalcType;
	}

	public void setBonusCalcType(Map<String, String> bonusCalcType) {
		this.bonusCalcType = bonusCalcType;
	}

	public Map<String, String> getDingXingType() {
		return dingXingType;
	}

	public void setDingXingType(Map<String, String> dingXingType) {
		this.dingXingType = dingXingType;
	}

	public Map<String, String> getDingLiangType() {
		return dingLiangType;
	}

	public void setDingLiangType(Map<String, String> dingLiangType) {
		this.dingLiangType = dingLiangType;
	}

}
