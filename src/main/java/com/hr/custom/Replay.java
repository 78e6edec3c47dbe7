/*
 * Builds a personnel-change spreadsheet for one period as a user exit. userExit_PR_001 turns the
 * incoming date string into a date range and collects joiners, leavers and transfers as
 * PersonChangeBean rows through addPersonChange. It then sorts the rows, and generateSheetDate
 * groups them into one sheet per branch by each branch's sub-department ids. The sheets are
 * exported, and the download result becomes the Userexit's output. Service beans are fetched from
 * the Spring factory whenever an instance is created.
 */
package com.hr.custom;

import com.hr.configuration.bo.IDepartmentBO;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Userexit;
import com.hr.custom.replay.PersonChangeBean;
import com.hr.custom.replay.PersonChangeComparator;
import com.hr.custom.replay.PersonChangeSheetBean;
import com.hr.examin.bo.ExaminDateUtil;
import com.hr.exportfile.ExportPersonChange;
import com.hr.profile.bo.IEmpTransferBo;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Emptransfer;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.DatabaseSysConfigManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public class Replay extends AbstractUserExit {

	
	static Logger logger = Logger.getLogger(Replay.class.getName());
	
	IEmployeeBo empBo = (IEmployeeBo)SpringBeanFactory.getBean("empBo");
	IEmpTransferBo empTransferBo=(IEmpTransferBo)SpringBeanFactory.getBean("empTransferBo");
	IDepartmentBO departmentBo = (IDepartmentBO)SpringBeanFactory.getBean("departmentBO");
	
	public Userexit userExit_PR_001(Userexit ue){
		// The input is a date string split on "-"; its first two parts name the file, so fewer
		// than two parts make the file-name step throw ArrayIndexOutOfBoundsException.
		String exportDate=(String)ue.getParamIn();
		String [] exportDateArr = exportDate.split("-");
		String config=(String)DatabaseSysConfigManager.getInstance().getProperties().get("sys.examin.month.sum");
		Date[] dateArr=ExaminDateUtil.getDateArray(exportDate,config);
		List<PersonChangeBean> perChangesList = new ArrayList<PersonChangeBean>();
		List<Employee> empList = empBo.getJoinEmp(dateArr);
		// The join and quit branches read only empList, so no transfer list is passed.
		addPersonChange(perChangesList,empList,"join",null);
		
		empList = empBo.getQuitEmp(dateArr);
		addPersonChange(perChangesList,empList,"quit",null);
		
		List<Emptransfer> empTrans=empTransferBo.findTransferByDate(dateArr);
		addPersonChange(perChangesList,null,"trans",empTrans);
		
		// The sort must come before grouping, because generateSheetDate copies rows in list order
		// and each sheet keeps the comparator's order.
		Collections.sort(perChangesList, new PersonChangeComparator());
		
		List<Department> deptList = departmentBo.findBranch();
		List<PersonChangeSheetBean> sheetList=new ArrayList<PersonChangeSheetBean>();
		generateSheetDate(perChangesList, deptList, sheetList);
		
		ExportPersonChange perChanges = new ExportPersonChange(sheetList,"",dateArr);
		ue.setParamOut(ue.getThisClass().download(perChanges,"Personnel changes in the information sheet("
						+ exportDateArr[0] + "."+exportDateArr[1]+").xls"));
		return ue;
	}

	private void generateSheetDate(List<PersonChangeBean> perChangesList, List<Department> deptList, List<PersonChangeSheetBean> sheetList) {
		for(Department dept : deptList){
			PersonChangeSheetBean sheetBean = new PersonChangeSheetBean();
			sheetBean.setSheetName(dept.getDepartmentName());
			sheetList.add(sheetBean);
			// A row whose department is in no branch's sub-department ids lands on no sheet, and a
			// department under two branches puts the row on both.
			String[] allSubDepts = departmentBo.getAllSubDeptIds(0, dept.getId());
			for(int i = 0;i < perChangesList.size();i++){
				PersonChangeBean perBean = perChangesList.get(i);
				if(Arrays.asList(allSubDepts).contains(perBean.getDeptNo())){
					sheetBean.getPerList().add(perBean);
				}
			}
		}
	}
	
	/**
	 * flag chooses which list is read: "join" and "quit" use empList and "trans" uses empTrans;
	 * any other flag adds nothing.
	 */
	private void addPersonChange(List<PersonChangeBean> perChangesList,List<Employee> empList,String flag,List<Emptransfer> empTrans) {
		if("join".equals(flag)){
			for(Employee emp : empList){
				PersonChangeBean perBean = new PersonChangeBean();
				perBean.setDeptNo(emp.getEmpDeptNo().getId());
				perBean.setDeptName(emp.getEmpDeptNo().getDepartmentName());
				perBean.setEmpDistinctNo(emp.getEmpDistinctNo());
				perBean.setEmpName(emp.getEmpName());
				// Gender code 0 gets the female label; every other value gets the male label.
				perBean.setEmpGender(emp.getEmpGender()==0?"女/F":"男/M");
				perBean.setCurPosition(emp.getEmpPbNo().getPbName());
				perBean.setJoinDate(emp.getEmpJoinDate());
				perBean.setNewEntrants("√");
				perBean.setRemark(emp.getEmpComments());
				perChangesList.add(perBean);
			}
		}else if("quit".equals(flag)){
			for(Employee emp : empList){
				PersonChangeBean perBean = new PersonChangeBean();
				// Leavers take their department and position from the quit record, not the
				// employee's current fields, and get no new-entrant mark.
				perBean.setDeptNo(emp.getQuit().getEqDeptNo().getId());
				perBean.setDeptName(emp.getQuit().getEqDeptNo().getDepartmentName());
				perBean.setEmpDistinctNo(emp.getEmpDistinctNo());
				perBean.setEmpName(emp.getEmpName());
				perBean.setEmpGender(emp.getEmpGender()==0?"女/F":"男/M");
				perBean.setCurPosition(emp.getQuit().getEqPbNo().getPbName());
				perBean.setJoinDate(emp.getEmpJoinDate());
				perBean.setRemark(emp.getQuit().getErComments());
				perChangesList.add(perBean);
			}
		}else if("trans".equals(flag)){
			for(Emptransfer trans : empTrans){
				PersonChangeBean perBean = new PersonChangeBean();
				// Transfers are listed under the new department, with the old position in
				// postPosition and the new one in curPosition.
				perBean.setDeptNo(trans.getEftNewDeptNo().getId());
				perBean.setDeptName(trans.getEftNewDeptNo().getDepartmentName());
				perBean.setEmpDistinctNo(trans.getEmployee().getEmpDistinctNo());
				perBean.setEmpName(trans.getEmployee().getEmpName());
				perBean.setEmpGender(trans.getEmployee().getEmpGender()==0?"女/F":"男/M");
				perBean.setPostPosition(trans.getEftOldPbId().getPbName());
				perBean.setCurPosition(trans.getEftNewPbId().getPbName());
				perBean.setJoinDate(trans.getEmployee().getEmpJoinDate());
				perBean.setChangeDate(trans.getEftTransferDate());
				perBean.setRemark(trans.getEftComments());
				// Transfer types "0", "1" and "2" tick exactly one of three columns; any other
				// code ticks none.
				if("0".equals(trans.getEftTransferType())){
					perBean.setRelieveGuard("√");
				}else if("1".equals(trans.getEftTransferType())){
					perBean.setPromotionPost("√");
				}else if("2".equals(trans.getEftTransferType())){
					perBean.setDemotion("√");
				}
				perChangesList.add(perBean);
			}
		}
		
	}
	
}
