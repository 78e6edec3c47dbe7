/*
 * Creates, updates and deletes an employee's academic-achievement records and their attachments,
 * and loads a single record by id. Request values arrive through the setters; empAcademyAdd and
 * empacademyUdate copy them onto an Empacademy, stamp the audit fields with the current employee
 * number and persist it through an EmpAcademyBo looked up from the bean container on every call.
 * An uploaded file is renamed to a random UUID that keeps the original extension, written by
 * FileOperate.buildFile using the sys.profile.file.* settings, and that stored name is saved as
 * the attachment. Delete, update and attachment removal refuse the action under "SUB" authority
 * unless checkAuth accepts the record's employee id.
 */
package com.hr.profile.action;

import com.hr.base.BaseAction;
import com.hr.base.DWRUtil;
import com.hr.base.FileOperate;
import com.hr.profile.bo.EmpAcademyBo;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Empacademy;
import com.hr.profile.domain.Employee;

import java.io.File;
import java.util.Date;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;

public class EmpAcademyDWR extends BaseAction {
	private static final long serialVersionUID = 1L;
	
	private String eacaId; //学术成果主键
    private String eacaName; //成果名称
    private String eacaPublish; //发布作者
    private String eacaSort; //类别
    private String eacaGrade; //限制级别code
    private Date eacaDate; //完成时间
    private String eacaComments; //备注
    /**
     * During an upload this is overwritten with the generated UUID name, so after add or update it
     * holds the stored name rather than the client's.
     */
    private String fileFileName; // 文件名
    private	File file; // 文件
    private String employeeId;
   
    private EmpAcademyBo empAcademyBo;

    public EmpAcademyBo getEmpAcademyBo() {
        return empAcademyBo;
    }

    public void setEmpAcademyBo(EmpAcademyBo empAcademyBo) {
        this.empAcademyBo = empAcademyBo;
    }
   
    public String getEacaId() {
        return eacaId;
    }

    public void setEacaId(String eacaId) {
        this.eacaId = eacaId;
    }

    public String getEacaName() {
        return eacaName;
    }

    public void setEacaName(String eacaName) {
        this.eacaName = eacaName;
    }

    public String getEacaPublish() {
        return eacaPublish;
    }

    public void setEacaPublish(String eacaPublish) {
        this.eacaPublish = eacaPublish;
    }

    public String getEacaSort() {
        return eacaSort;
    }

    public void setEacaSort(String eacaSort) {
        this.eacaSort = eacaSort;
    }

    public String getEacaGrade() {
        return eacaGrade;
    }

    public void setEacaGrade(String eacaGrade) {
        this.eacaGrade = eacaGrade;
    }

    public Date getEacaDate() {
        return eacaDate;
    }

    public void setEacaDate(Date eacaDate) {
        this.eacaDate = eacaDate;
    }

    public String getFileFileName() {
		return fileFileName;
	}

	public void setFileFileName(String fileFileName) {
		this.fileFileName = fileFileName;
	}
	
	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getEacaComments() {
		return eacaComments;
	}

	public void setEacaComments(String eacaComments) {
		this.eacaComments = eacaComments;
	}

    /**
     * 学术成果添加
     * 
     * @return 字符串
     */
    public String empAcademyAdd() {
        Empacademy empacademy = new Empacademy();

        Employee emp = null;
        // The employee is optional: with a blank id the record is saved without one and the
        // success message shows an empty name.
        if (StringUtils.isNotEmpty(employeeId)) {
            IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");
            emp = empBo.loadEmp(employeeId, null);
            empacademy.setEacaEmp(emp);
        }

        // The Bo is fetched from the container here and in every other action, replacing whatever
        // the setter injected.
        empAcademyBo = (EmpAcademyBo) getBean("empAcademyBo");

        String currentEmpNo = getCurrentEmpNo();
        if(!StringUtils.isEmpty(this.fileFileName)){
			  try{
				  String pathConfig="sys.profile.file.path";
				  String typeConfig="sys.profile.file.type";
				  String lengthConfig="sys.profile.file.length";
				  // The extension is everything from the last dot, e.g. "paper.v2.pdf" gives
				  // ".pdf" and the stored name becomes a UUID plus ".pdf"; a name with no dot
				  // makes substring(-1) throw, which the catch below turns into an upload error.
				  String postfix=this.fileFileName.substring(this.fileFileName.lastIndexOf("."));
				  this.fileFileName=UUID.randomUUID()+postfix;
				  String UploadResult=FileOperate.buildFile(file,pathConfig ,typeConfig,lengthConfig,fileFileName);
				  // Only these two result strings count as failures; any other value from
				  // buildFile is treated as a successful write.
				  if("property".equals(UploadResult)){
					 this.addActionError("文件的上传错误！");
					 return "error";	 
				  }else if("fileExtendNameError".equals(UploadResult)){
					 this.addActionError("文件的后缀名不合法！");
					 return "error";	  
				  }else{
					  empacademy.setEacaAttatchment(this.fileFileName);
				  }
			  }catch(Exception e){
				  e.printStackTrace();
				  addActionError("文件的上传错误！");
				  return "error";
			  }
		  }
        
        // Request fields are copied even when null, so an unset field is stored as null.
        empacademy.setEacaName(eacaName);
        empacademy.setEacaPublish(eacaPublish);
        empacademy.setEacaSort(eacaSort);
        empacademy.setEacaGrade(eacaGrade);
        empacademy.setEacaDate(eacaDate);
        empacademy.setEacaComments(eacaComments);

        // On creation the creator and last changer are the same employee number, and the two
        // timestamps come from separate Date calls.
        empacademy.setEacaCreateBy(currentEmpNo);
        empacademy.setEacaCreateDate(new Date());
        empacademy.setEacaLastChangTime(new Date());
        empacademy.setEacaLastChangBy(currentEmpNo);

        empAcademyBo.insert(empacademy);

        addActionMessage("新增(" + (emp == null ? "" : emp.getEmpName()) + ")学术成果成功。");

        return "success";
    }
    
    /**
     * 学术成果删除
     * 
     * @return 字符串
     */
		public String empacademyDel(String eacaId) {
			// 检查权限
			String auth = DWRUtil.checkAuth(EmpAcademyDWR.class.getSimpleName(), "");
			if ("error".equalsIgnoreCase(auth)) {
				return "noauth";
			}
			empAcademyBo = (EmpAcademyBo) getBean("empAcademyBo");
			// Under "SUB" the record is loaded with its employee fetched so that employee's id can
			// be passed to checkAuth before deleting.
			if ("SUB".equals(auth) && !checkAuth(empAcademyBo.load(eacaId, new String[] { Empacademy.PROP_EACA_EMP }).getEacaEmp().getId())) {
				return "noauth";// 没有数据权限
			}
			empAcademyBo.delete(eacaId);
			return "success";
		}
		
		public Empacademy loadEmpacademy(final String eacaId) {
        // A null or empty id returns null without touching the Bo.
        if (StringUtils.isEmpty(eacaId)) {
            return null;
        }
        empAcademyBo = (EmpAcademyBo) getBean("empAcademyBo");

        Empacademy empacademy = empAcademyBo.load(eacaId);

        return empacademy;
    }
    
    /**
     * 学术成果更新
     * 
     * @return 字符串
     */
    public String empacademyUdate() {
    	  empAcademyBo = (EmpAcademyBo) getBean("empAcademyBo");

        String currentEmpNo = getCurrentEmpNo();
        String[] fetches = { Empacademy.PROP_EACA_EMP };
        // The employee association is fetched because both the permission check and the success
        // message read it.
        Empacademy empacademy = empAcademyBo.load(eacaId, fetches);
        
        // Unlike empacademyDel, the scope comes from the inherited authorityCondition field rather
        // than from DWRUtil.
        if ("SUB".equals(this.authorityCondition) && !this.checkAuth(empacademy.getEacaEmp().getId())) {
			addActionError("您没有修改权限执行本操作！");
			return "error";
		}
          
       // Without a new file the existing attachment name is left unchanged; with one, the new
       // stored name replaces it.
       if (!StringUtils.isEmpty(this.fileFileName)) {
			try {
				String pathConfig = "sys.profile.file.path";
				String typeConfig = "sys.profile.file.type";
				String lengthConfig = "sys.profile.file.length";
				String postfix = this.fileFileName.substring(this.fileFileName
						.lastIndexOf("."));
				this.fileFileName = UUID.randomUUID() + postfix;
				String UploadResult = FileOperate.buildFile(file, pathConfig,
						typeConfig, lengthConfig, fileFileName);
				if ("property".equals(UploadResult)) {
					this.addActionError("文件的上传错误！");
					return "error";
				} else if ("fileExtendNameError".equals(UploadResult)) {
					this.addActionError("文件的后缀名不合法！");
					return "error";
				} else {
					empacademy.setEacaAttatchment(this.fileFileName);
				}
			} catch (Exception e) {
				e.printStackTrace();
				addActionError("文件的上传错误！");
				return "error";
			}
		}
       
        // Every editable field is overwritten from the request, so fields the form did not send
        // become null.
        empacademy.setEacaName(eacaName);
        empacademy.setEacaPublish(eacaPublish);
        empacademy.setEacaSort(eacaSort);
        empacademy.setEacaGrade(eacaGrade);
        empacademy.setEacaDate(eacaDate);
        empacademy.setEacaComments(eacaComments);

        empacademy.setEacaLastChangTime(new Date());
        empacademy.setEacaLastChangBy(currentEmpNo);

        // Only the last-change fields are restamped; the creator and creation date stay as loaded.
        empAcademyBo.update(empacademy);

        addActionMessage("修改(" + empacademy.getEacaEmp().getEmpName() + ")学术成果成功。");

        return "success";
       
    }
       
    public String attachDelete(){
    	// Both the record id and the attachment file name are required; either missing or empty
    	// fails before any load.
    	if(eacaId==null || eacaId.equals("") || fileFileName==null || "".equals(fileFileName)){
    		addActionError("参数传递错误！");
    		return "error";
    	}else{
    		empAcademyBo = (EmpAcademyBo) getBean("empAcademyBo");

            String[] fetches = { Empacademy.PROP_EACA_EMP };
            Empacademy empacademy = empAcademyBo.load(eacaId, fetches);
            
            if ("SUB".equals(this.authorityCondition) && !this.checkAuth(empacademy.getEacaEmp().getId())) {
    			addActionError("您没有删除权限执行本操作！");
    			return "error";
    		}
        		
    		// deleteAttach reports success as a boolean, and both outcomes name the record's
    		// employee in the message.
    		boolean flag=empAcademyBo.deleteAttach(eacaId,fileFileName);
        	if(flag==false){
        		addActionError("("+empacademy.getEacaEmp().getEmpName()+")附件删除失败！");
        		return "error";
        	}else{
        		addActionMessage("("+empacademy.getEacaEmp().getEmpName()+")附件删除成功。");
        		return "success";
        	}
    	}
    }
    
  
}
