/*
 * Manages employee work-injury assessment records. execute lists records filtered by name,
 * application date range and status, and in "SUB" authority mode it limits them to the current
 * user's subordinates. industryAddOrUpd creates a record when injury_uuid is empty and updates it
 * otherwise, with an optional attachment upload and a check that allows one record per employee
 * per injury date. delInjury and attachDelete remove a record or its attachment, checking the
 * "SUB" permission first. All methods share the industrialInjuryBo fetched when the action is
 * built, and the opreatSuccess/opreatError messages, which the update path switches to edit
 * wording.
 */
package com.hr.profile.action;

import com.hr.base.BaseAction;
import com.hr.base.ComonBeans;
import com.hr.base.FileOperate;
import com.hr.profile.bo.IEmpIndustrialInjuryBo;
import com.hr.profile.domain.Empinjury;
import com.hr.profile.domain.Employee;
import com.hr.util.BaseCrit;
import com.hr.util.DateUtil;
import com.hr.util.Pager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * 员工工伤鉴定Action类
 * </p>
 * 
 */
public class EmpIndustrialInjuryAction extends BaseAction {

	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 日志记录对象
	 */
	private static final Logger log = LoggerFactory.getLogger("EmpIndustrialInjuryAction");
	/**
	 * 员工工伤鉴定信息集合
	 */
	List<Empinjury> empinjuryList = new ArrayList<Empinjury>();
	
	/**
	 * 员工工伤鉴定状态Map，用于页面显示
	 */
	private Map<String, String> induryStatusMap;
	/**
	 * 员工工伤鉴定BO对象
	 */
	IEmpIndustrialInjuryBo industrialInjuryBo = (IEmpIndustrialInjuryBo) getBean("industrialInjuryBo");
	/**
	 * 关于数据库操作提示信息
	 */
	private String opreatSuccess = "添加成功。"; // 操作成功
	/**
	 * Both messages start with "add" wording; industryAddOrUpd overwrites them on the update path
	 * before saving.
	 */
	private String opreatError = "添加失败！"; // 操作失败
	/**
	 * 这是分页的一个模型。这里面有容纳所有要分页信息的属性
	 */
	private Pager page = new Pager();
	/**
	 * 上传文件名
	 */
	private String fileFileName; 
	/**
	 * 上传文件
	 */
	private File file;
	/**
	 * 附件更新ID
	 */
	private String updateEeId;
	/**
	 * 员工工伤鉴定实体
	 */
	private Empinjury empinjury;
	/**
	 * 员工工号
	 */
	private String empNo;
	/**
	 * 工伤鉴定id
	 */
	private String injury_uuid;
	/**
	 * 工伤鉴定id
	 */
	private String del_id;

	/**
	 * Action执行方法
	 * <p>
	 * 员工工伤鉴定执行方法
	 */
	public String execute() throws Exception {
		//工伤状态Map
		induryStatusMap=ComonBeans.getValuesToMap(Empinjury.PROP_EINJ_APPLY_STATUS, new boolean[] { true });
		DetachedCriteria dc = DetachedCriteria.forClass(Empinjury.class);//查询条件
		dc.createAlias(Empinjury.PROP_EINJ_EMP, "emp", DetachedCriteria.LEFT_JOIN);
		// The department alias is reached through the "emp" alias, so the order of these two calls
		// matters; left joins keep injuries whose employee or department is missing.
		dc.createAlias("emp."+Employee.PROP_EMP_DEPT_NO, "empDeptNo", DetachedCriteria.LEFT_JOIN);
		// In "SUB" mode the query is narrowed by addSubDC on the "emp" alias using the current
		// user's positions.
		if("SUB".equals(this.authorityCondition)){
			addSubDC(dc, "emp", 1, getCurrentPosArray());
		}
		// A null entity means no search form was bound, so the full (or subordinate-limited) list
		// is returned.
		if (empinjury != null) {
			//工伤人员名字
			BaseCrit.addDC(dc,"emp."+ Employee.PROP_EMP_NAME, "like",
					new String[] { empinjury.getEmpinjuryName() });
			//是否申请日期范围
			BaseCrit.addDCDateRange(dc, Empinjury.PROP_EINJ_APPLY_DATE,
					empinjury.getApplyOneDate(), empinjury.getApplyTwoDate());
			//工伤申请状态
			BaseCrit.addDC(dc, Empinjury.PROP_EINJ_APPLY_STATUS, "eq",
					new Integer[] { empinjury.getEinjApplyStatus() });
		}
		//排序
		BaseAction.addOrders(dc, page, Empinjury.PROP_EINJ_CREATE_TIME+ "-down");
		empinjuryList = industrialInjuryBo.searchEmpinjury(dc, page,"");
		return SUCCESS;
	}

	/**
	 * 添加或修改员工工伤鉴定
	 */
	public String industryAddOrUpd() {
		// The employee number is required on both the create and the update path.
		if(StringUtils.isEmpty(getEmpNo())){
			addActionError("非法参数");
			return ERROR;
		}
		if (fileFileName != null && !"".equals(fileFileName)) {
			// 上传附件
			try {
				String pathConfig = "sys.profile.file.path";
				String typeConfig = "sys.profile.file.type";
				String lengthConfig = "sys.profile.file.length";

				// Only the extension after the last dot is kept, e.g. "report.pdf" becomes ".pdf"
				// and the stored name becomes a random UUID plus ".pdf". A name with no dot makes
				// substring(-1) throw, which the catch below turns into an upload error.
				String postfix = fileFileName.substring(fileFileName
						.lastIndexOf("."));
				fileFileName = UUID.randomUUID() + postfix;
				String UploadResult = FileOperate.buildFile(file, pathConfig,
						typeConfig, lengthConfig, fileFileName);
				// buildFile signals failure with the strings "property" and "fileExtendNameError";
				// any other result is treated as a successful upload.
				if ("property".equals(UploadResult)) {
					addActionError("文件的上传错误！");
					return ERROR;
				} else if ("fileExtendNameError".equals(UploadResult)) {
					addActionError("文件的后缀名不合法！");
					return ERROR;
				}
				empinjury.setEinjAttachment(fileFileName);
			} catch (Exception e) {
				log.error("上传工伤鉴定文件错误", e);
				addActionError("文件的上传错误！");
				return ERROR;
			}
		}
		// Create path: refuse a second record for the same employee on the same injury date.
		if (StringUtils.isEmpty(getInjury_uuid())) {
			if(existInjury(getEmpNo(),empinjury.getEinjInjuryDate())){
				addActionError("已经存在一条申请记录，当天只能申请一次!");
				return ERROR;
			}
			empinjury.setEinjEmp(new Employee(getEmpNo()));
			empinjury.setEinjCreateTime(new Date());
			empinjury.setEinjCreateBy( getCurrentEmp() );
		}
		if (StringUtils.isNotEmpty(getInjury_uuid())) {
			Empinjury empinj=industrialInjuryBo.getById(getInjury_uuid());
			if(empinj==null){
				addActionError("非法参数");
				return ERROR;
			}
			// On update the duplicate check runs only if the injury date changed, so re-saving a
			// record with its own date does not collide with itself.
			if(DateUtil.compareTwoDay(empinj.getEinjInjuryDate(), empinjury.getEinjInjuryDate())!=0
					  &&existInjury(getEmpNo(),empinjury.getEinjInjuryDate())){
				addActionError("已经存在一条申请记录，当天只能申请一次!");
				return ERROR;
			}
			// With no new upload, the previously stored attachment name is carried over instead of
			// being cleared.
			if(StringUtils.isEmpty(empinjury.getEinjAttachment())&&StringUtils.isNotEmpty(empinj.getEinjAttachment())){
				empinjury.setEinjAttachment(empinj.getEinjAttachment());
			}
			empinjury.setId(getInjury_uuid());
			empinjury.setEinjEmp(new Employee(getEmpNo()));
			empinjury.setEinjLastChangeBy(getCurrentEmp());
			empinjury.setEinjLastChangeTime(new Date());
			// Creation time and creator are not on the form, so they are copied from the stored
			// record.
			empinjury.setEinjCreateTime(empinj.getEinjCreateTime());
			empinjury.setEinjCreateBy(empinj.getEinjCreateBy());
			opreatSuccess = "修改成功！";
			opreatError = "修改失败！";
		}
		if(industrialInjuryBo.saveOrUpdate(empinjury)){
			addActionMessage(opreatSuccess);
			// Cleared after a successful save, so getEmpinjury returns null afterwards.
			empinjury=null;
			log.info("工伤记录申请成功!");
			return SUCCESS;
		}
		addActionError(opreatError);
		log.error("工伤记录申请失败 !");
		return ERROR;
	}
	
	private boolean existInjury(String empNo,Date einjInjuryDate){
		if(industrialInjuryBo.existInjury(empNo, einjInjuryDate)){
			return true;
		}
		return false;
	}
	
	public String delInjury() {
		if(StringUtils.isEmpty(getDel_id())){
			log.info("id is null");
			addActionError("工伤鉴定参数错误！");
			return ERROR;
		}
		Empinjury empinj=industrialInjuryBo.getById(getDel_id());
		// The permission check runs only when the record is found; an unknown id falls through,
		// and delInjuryById's result decides the message.
		if (empinj!=null&&"SUB".equals(this.authorityCondition)&&!this.checkAuth(empinj.getEinjEmp().getId())) {
			addActionError("您没有删除权限执行本操作！");
			return ERROR;
		}
		if(industrialInjuryBo.delInjuryById(getDel_id())){
			log.info("工伤鉴定"+getDel_id()+"删除成功！");
			addActionMessage("删除成功！");
			return SUCCESS;
		}
		log.error("工伤鉴定"+getDel_id()+"删除失败！");
		addActionError("删除失败！");
		return ERROR;
	}
	public String attachDelete() throws Exception {
		// Both the record id and the attachment file name must be present before anything is
		// looked up.
		if (updateEeId == null || updateEeId.equals("") ||fileFileName == null || "".equals(fileFileName)) {
			addActionError("参数传递错误！");
			return ERROR;
		}
		Empinjury empinjury=industrialInjuryBo.getById(updateEeId);
		if(empinjury==null){
			addActionError("参数传递错误！");
			return ERROR;
		}
		// Unlike delInjury, a missing record is rejected above, so this check always has an
		// employee to test.
		if ("SUB".equals(this.authorityCondition)&&!this.checkAuth(empinjury.getEinjEmp().getId())) {
			addActionError("您没有删除权限执行本操作！");
			return ERROR;
		}
		if (industrialInjuryBo.deleteAttach(updateEeId,fileFileName)) {
			addActionMessage("附件删除成功。");
		} else {
			addActionError("附件删除失败！");
			return ERROR;
		}
		return SUCCESS;
	}
	public List<Empinjury> getEmpinjuryList() {
		return empinjuryList;
	}

	public void setEmpinjuryList(List<Empinjury> empinjuryList) {
		this.empinjuryList = empinjuryList;
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public Empinjury getEmpinjury() {
		return empinjury;
	}

	public void setEmpinjury(Empinjury empinjury) {
		this.empinjury = empinjury;
	}

	public String getEmpNo() {
		return empNo;
	}

	public void setEmpNo(String empNo) {
		this.empNo = empNo;
	}
	public String getInjury_uuid() {
		return injury_uuid;
	}

	public void setInjury_uuid(String injury_uuid) {
		this.injury_uuid = injury_uuid;
	}
	public String getDel_id() {
		return del_id;
	}

	public void setDel_id(String del_id) {
		this.del_id = del_id;
	}
	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public String getFileFileName() {
		return fileFileName;
	}

	public void setFileFileName(String fileFileName) {
		this.fileFileName = fileFileName;
	}
	public String getUpdateEeId() {
		return updateEeId;
	}

	public void setUpdateEeId(String updateEeId) {
		this.updateEeId = updateEeId;
	}
	public Map<String, String> getInduryStatusMap() {
		return induryStatusMap;
	}

	public void setInduryStatusMap(Map<String, String> induryStatusMap) {
		this.induryStatusMap = induryStatusMap;
	}
}
