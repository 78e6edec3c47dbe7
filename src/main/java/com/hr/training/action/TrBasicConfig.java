/*
 * Backs the training settings pages for four kinds of record: training types, training forms,
 * training organisations and instructors. Each go*Page method loads all records of one kind into a
 * list field for the view. Each save* or delete* method passes the bound entity, with its name,
 * number and sort-id property names and a display label, to the inherited TableHandler save or
 * delete. The overridden checkRelateAndSave and checkRelateAndDelete hooks choose the matching
 * *Obj method by runtime type. Those methods persist or remove the record and report results
 * through the inherited map and mapList.
 */
package com.hr.training.action;

import com.hr.base.ICommonBo;
import com.hr.base.TableHandler;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.training.bo.ITrClassBO;
import com.hr.training.bo.ITrInstructorBO;
import com.hr.training.bo.ITrOrgBO;
import com.hr.training.bo.ITrTypeBO;
import com.hr.training.domain.TrInstructor;
import com.hr.training.domain.TrOrg;
import com.hr.training.domain.Trclass;
import com.hr.training.domain.Trtype;
import com.hr.util.DateUtil;
import com.hr.util.Pager;
import com.hr.util.StringUtil;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class TrBasicConfig extends TableHandler{
	/**
	 * 培训设置
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The business objects are looked up by bean name while each instance is built, so the beans
	 * must be available at that point.
	 */
	ITrTypeBO trTypeBo = (ITrTypeBO)getBean("trTypeBO");
	ITrClassBO trClassBo = (ITrClassBO)getBean("trClassBO");
	ITrOrgBO trOrgBo = (ITrOrgBO)getBean("trOrgBO");
	ITrInstructorBO trInsBo = (ITrInstructorBO)getBean("trInstructorBO");
	IEmployeeBo empBo = (IEmployeeBo)getBean("empBo");
	ICommonBo commonBo = (ICommonBo)getBean("commonBo");
	
	//领域以及功能属性名称tips
	private static final String PROP_TRINS_DESC_TIPS= "讲师简介";
	private static final String BELONG_TRO="所属机构";
	private static final String TRT_NAME_TIPS = "培训种类名称";
	private static final String TRCL_NAME_TIPS = "培训形式名称";
	private static final String TRO_NAME_TIPS = "培训机构名称";
	private static final String TRINS_NAME_TIPS = "讲师姓名";
	/**
	 * This suffix is appended to an organisation's name when that organisation still has
	 * instructors.
	 */
	private static final String relTrins = "有培训讲师";
	
	private Pager page = new Pager();
	private List<Trtype> trtList;
	private List<Trclass> trclList;
	private List<TrOrg> troList;
	private List<TrInstructor> trinsList;
	
	private Trtype trtype;
	private Trclass trclass;
	private TrOrg trOrg;
	private TrInstructor trInstructor;
	
	public String execute(){
		return "success";
	}

	///////////////////////////////////// 培训种类 //////////////////////////////////////
	public String goTrtPage(){
		trtList = trTypeBo.loadAll();
		return "success";
	}
	public void saveTrt(){
		// The last argument is the display label that goes with the training type's name field.
		super.save(trtype, Trtype.PROP_TRT_NAME, Trtype.PROP_TRT_NO, Trtype.PROP_TRT_SORT_ID,TRT_NAME_TIPS);
	}
	public void saveTrtObj(Trtype trtype){
		trTypeBo.save(trtype);
		// Putting the saved entity under "obj" in the shared map exposes it in the response.
		map.put("obj", trtype);
	}
	public void deleteTrt(){
		super.delete(trtype);
	}
	/**
	 * This method expects mapList to already hold lists under "succName" and "relateName". It
	 * counts the training plans linked by trtNo, and any count above zero blocks the delete and
	 * records "<name>有培训计划".
	 */
	private boolean deleteTrtObj(Trtype tr) {
		List<String> sName = mapList.get("succName");
		List<String> rName = mapList.get("relateName");
		String name = tr.getTrtName();
		int count = trTypeBo.getRelateTrcCount(tr.getTrtNo());
		if(count>0){
			rName.add(name + "有培训计划");
			mapList.put("relateName", rName);
			return false;
		}else{
			trTypeBo.delete(tr);
			sName.add(name);
			mapList.put("succName", sName);
			return true;
		}
	}

	///////////////////////////////////// 培训形式 //////////////////////////////////////
	public String goTrclPage(){
		trclList = trClassBo.loadAll();
		return "success";
	}
	public void saveTrcl(){
		super.save(trclass, Trclass.PROP_TRCL_NAME, Trclass.PROP_TRCL_ID, Trclass.PROP_TRCL_SORT_ID,TRCL_NAME_TIPS);
	}
	public void saveTrclObj(Trclass trclass){
		trClassBo.save(trclass);
		map.put("obj", trclass);
	}
	public void deleteTrcl(){
		super.delete(trclass);
	}
	/**
	 * This follows the same pattern as deleteTrtObj, but the plans are counted by trclId.
	 */
	private Boolean deleteTrclObj(Trclass trcl) {
		List<String> sName = mapList.get("succName");
		List<String> rName = mapList.get("relateName");
		String name = trcl.getTrclName();
		int count = trClassBo.getRelateTrcCount(trcl.getTrclId());
		if(count>0){
			rName.add(name + "有培训计划");
			mapList.put("relateName", rName);
			return false;
		}else{
			trClassBo.delete(trcl);
			sName.add(name);
			mapList.put("succName", sName);
			return true;
		}
	}

	///////////////////////////////////// 培训机构 //////////////////////////////////////
	public String goTroPage(){
		troList = trOrgBo.loadAll();
		return "success";
	}
	public void saveTro(){
		super.save(trOrg, TrOrg.PROP_TRO_NAME, TrOrg.PROP_TRO_ID, TrOrg.PROP_TRO_SORT_ID,TRO_NAME_TIPS);
	}
	public void saveTroObj(TrOrg trOrg){
		trOrgBo.save(trOrg);
		map.put("obj", trOrg);
	}
	public void deleteTro(){
		super.delete(trOrg);
	}
	/**
	 * The instructor check only sets a flag, so the plan check still runs. For example, an
	 * organisation with 2 instructors and 1 plan gets both messages, while one with 2 instructors
	 * and 0 plans gets only the instructor message. In both cases nothing is deleted and the
	 * method returns false.
	 */
	private Boolean deleteTroObj(TrOrg tro) {
		List<String> sName = mapList.get("succName");
		List<String> rName = mapList.get("relateName");
		String name = tro.getTroName();
		Boolean flag = false;
		int count = trOrgBo.getRelateTrinsCount(tro.getTroId());
		if(count>0){
			rName.add(name + relTrins);
			mapList.put("relateName", rName);
			flag = true;
		}
		count = trOrgBo.getRelateTrcpCount(tro.getTroId());
		if(count>0){
			rName.add(name + "有培训计划");
			mapList.put("relateName", rName);
			return false;
		}
		if(!flag){
			trOrgBo.delete(tro);
			sName.add(name);
			mapList.put("succName", sName);
			return true;
		}else{
			return false;
		}
	}
	
	///////////////////////////////////// 培训讲师 //////////////////////////////////////
	public String goTrinsPage(){
		// The organisation list is loaded together with the instructors and is exposed through
		// getTroList.
		troList = trOrgBo.loadAll();
		trinsList = trInsBo.loadAll();
		return "success";
	}
	public void saveTrins(){
		// Unlike the other three save methods, this call also passes the instructor description
		// and its label.
		super.save(trInstructor, TrInstructor.PROP_TRINS_NAME, TrInstructor.PROP_TRINS_ID, TrInstructor.PROP_TRINS_SORT_ID,TRINS_NAME_TIPS,trInstructor.getTrinsDesc(),PROP_TRINS_DESC_TIPS);
	}
	public void saveTrinsObj(TrInstructor trInstructor){
		// The category is compared through String.valueOf, so any value whose text is "1" needs an
		// owning organisation id. Without one, an error message is produced and the method returns
		// without saving.
		if("1".equals(String.valueOf(trInstructor.getTrinsCat()))&&StringUtils.isEmpty(trInstructor.getTrinsTroIdAttrId())){
			processErrorMsg("error", StringUtil.message("FAIL:{0} 必须填写！", BELONG_TRO));
			return;
		}
		// The submitted employee id and organisation id are wrapped in Employee and TrOrg
		// instances built from the id alone, and this happens only when each id is non-empty.
		if(StringUtils.isNotEmpty(trInstructor.getEmpId()))
			trInstructor.setTrinsEmpId(new com.hr.profile.domain.Employee(trInstructor.getEmpId()));
		if(StringUtils.isNotEmpty(trInstructor.getTrinsTroIdAttrId()))
			trInstructor.setTrinsTroId(new com.hr.training.domain.TrOrg(trInstructor.getTrinsTroIdAttrId()));
		// The birth date arrives as text in yyyy-MM-dd form and is parsed into the date field
		// before saving.
		trInstructor.setTrinsBirthDate(DateUtil.parseDateNoEx(trInstructor.getTrinsBirthDateAttr(), "yyyy-MM-dd"));
		trInsBo.save(trInstructor);
		map.put("obj", trInstructor);
	}
	public void deleteTrins(){
		super.delete(trInstructor);
	}
	/**
	 * This follows the same pattern as deleteTrtObj, but it counts the plans linked by trinsId.
	 */
	private Boolean deleteTrinsObj(TrInstructor trins) {
		List<String> sName = mapList.get("succName");
		List<String> rName = mapList.get("relateName");
		String name = trins.getTrinsName();
		int count = trInsBo.getRelateTrcpCount(trins.getTrinsId());
		if(count>0){
			rName.add(name + "有培训计划");
			mapList.put("relateName", rName);
			return false;
		}else{
			trInsBo.delete(trins);
			sName.add(name);
			mapList.put("succName", sName);
			return true;
		}
	}
	/**
	 * 根据员工ID获取员工信息
	 * @param empId
	 */
	public String[] dwrEmpById(String empId){
		Employee emp = empBo.loadEmp(empId, null);
		String[] data = new String[8];
		data[0] = emp.getEmpGender().toString();
		data[1] = DateUtil.formatDate(emp.getEmpBirthDate());
		data[2] = emp.getEmpIdentificationNo();
		data[3] = emp.getEmpHomeAddr();
		data[4] = emp.getEmpMobile();
		data[5] = emp.getEmpHomePhone();
		data[6] = emp.getEmpHomeZip();
		data[7] = emp.getEmpEmail();
		return data;
	}
	
	/* (non-Javadoc)
	 * @see com.hr.base.TableHandler#checkRelateAndDelete(java.lang.Object)
	 */
	@Override
	protected Boolean checkRelateAndDelete(Object obj) {
		Boolean relExist = true;
		if (obj instanceof Trtype) {
			if(!deleteTrtObj((Trtype)obj))
				relExist = false;
		}else if (obj instanceof Trclass) {
			if(!deleteTrclObj((Trclass)obj))
				relExist = false;
		}else if (obj instanceof TrOrg) {
			if(!deleteTroObj((TrOrg)obj))
				relExist = false;
		}else if (obj instanceof TrInstructor) {
			if(!deleteTrinsObj((TrInstructor)obj))
				relExist = false;
		}
		return relExist;
	}

	/* (non-Javadoc)
	 * @see com.hr.base.TableHandler#checkRelateAndSave(java.lang.Object)
	 */
	@Override
	protected void checkRelateAndSave(Object obj) {
		if (obj instanceof Trtype) {
			saveTrtObj((Trtype)obj);
		}else if (obj instanceof Trclass) {
			saveTrclObj((Trclass)obj);
		}else if (obj instanceof TrOrg) {
			saveTroObj((TrOrg)obj);
		}else if (obj instanceof TrInstructor) {
			saveTrinsObj((TrInstructor)obj);
		}
	}
	
	public List<Trtype> getTrtList() {
		return trtList;
	}
	public void setTrtList(List<Trtype> trtList) {
		this.trtList = trtList;
	}
	public List<Trclass> getTrclList() {
		return trclList;
	}
	public void setTrclList(List<Trclass> trclList) {
		this.trclList = trclList;
	}
	public List<TrOrg> getTroList() {
		return troList;
	}
	public void setTroList(List<TrOrg> troList) {
		this.troList = troList;
	}
	public List<TrInstructor> getTrinsList() {
		return trinsList;
	}
	public void setTrinsList(List<TrInstructor> trinsList) {
		this.trinsList = trinsList;
	}
	public Pager getPage() {
		return page;
	}
	public void setPage(Pager page) {
		this.page = page;
	}
	public Trtype getTrtype() {
		return trtype;
	}
	public void setTrtype(Trtype trtype) {
		this.trtype = trtype;
	}
	public Trclass getTrclass() {
		return trclass;
	}
	public void setTrclass(Trclass trclass) {
		this.trclass = trclass;
	}
	public TrOrg getTrOrg() {
		return trOrg;
	}
	public void setTrOrg(TrOrg trOrg) {
		this.trOrg = trOrg;
	}
	public TrInstructor getTrInstructor() {
		return trInstructor;
	}
	public void setTrInstructor(TrInstructor trInstructor) {
		this.trInstructor = trInstructor;
	}
}
