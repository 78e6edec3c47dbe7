/*
 * Imports job-history rows in two passes. The first resolves each row's employee by distinct
 * number and stamps the create and change audit fields, recording a row-numbered error when no
 * employee matches. The second pass inserts rows only when no errors were recorded, counting each
 * successful insert.
 */
package com.hr.io.extend;

import com.hr.profile.bo.IEmpJobHisBo;
import com.hr.profile.domain.Emphistoryjob;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Empregistry;
import com.hr.spring.SpringBeanFactory;

import java.util.Date;
import java.util.List;

public class IEmpJobHisData extends ICheckAndInsert{
	
	String msgNotExist="{0}不存在";
	String msgDbInsertError="数据库插入失败";

	@Override
	public int[] insertTransmit(List	insertList,CommonParameters commonParas) throws Exception{
		List<Emphistoryjob> emphistoryjobList=insertList;
		int result[]={0,0};
		Date nowDate=new Date();
		Employee currEmp=commonParas.getCurrEmp();
		// If getImmNoTitle() is 0, the first row is reported as row 2 after the increment; if it
		// is 1, it is reported as row 1.
		int rowNum=1-commonParas.getInmatchModel().getImmNoTitle();
		for(Emphistoryjob emphistoryjob:emphistoryjobList){
			rowNum++;
			Employee emp=employeeBo.loadEmpByDistinctNo(emphistoryjob.getEmployee().getEmpDistinctNo());
			if (emp==null){
				commonParas.addErrorMessage(msgNotExist, rowNum, Empregistry.PROP_EREG_EMP_NO+"."+Employee.PROP_EMP_DISTINCT_NO);
				continue;
			}
			emphistoryjob.setEmployee(emp);
			emphistoryjob.setEhjCreateDate(nowDate);
			emphistoryjob.setEhjLastChangeTime(nowDate);
			emphistoryjob.setEhjCreateBy(currEmp.getId());
			emphistoryjob.setEhjLastChangeBy(currEmp.getId());
		}
		// insert nothing if any row failed validation
		if (commonParas.getIoMessages().hasErrorMsg()) return result;
		IEmpJobHisBo empJobHisBo=(IEmpJobHisBo) SpringBeanFactory.getBean("empJobHisBo");
		// Reset so that insert errors carry the same row numbers as validation errors.
		rowNum=1-commonParas.getInmatchModel().getImmNoTitle();
		for(Emphistoryjob emphistoryjob:emphistoryjobList){
			rowNum++;
			// A null return counts as a failure, and the remaining rows are still attempted.
			if (empJobHisBo.insert(emphistoryjob)!=null){
				result[0]++;
			}else{
				commonParas.addErrorMessage(msgDbInsertError, rowNum);
			}
		}
		return result;
	}
	
}
