/*
 * Imports employee change records in two passes: the first looks up each record's employee by
 * distinct number and stamps one shared current date as the change start and end, logging a
 * row-numbered error for unknown employees. Only if no error was logged does the second pass
 * insert the records, counting successes in the first result slot.
 */
package com.hr.io.extend;

import com.hr.profile.bo.IEmpregistryBO;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Empregistry;
import com.hr.spring.SpringBeanFactory;

import java.util.Date;
import java.util.List;

/**
 * 导入人员异动数据
 */
public class IEmpregistryData extends ICheckAndInsert{
   
	String msgNotExist="{0}不存在";
	String msgDbInsertError="数据库插入失败";
	
	@Override
	public  int[] insertTransmit(List insertList,CommonParameters commonParas)
			throws Exception {
		List<Empregistry> empreistryList=insertList;
		int[] result=new int[]{0,0};
		Date nowDate=new Date();
		// Row numbers start at 1 minus getImmNoTitle and are incremented before each record, so
		// with getImmNoTitle of 0 the first record is reported as row 2.
		int rowNum=1-commonParas.getInmatchModel().getImmNoTitle();
		//检查并转换
		for(Empregistry empregistry:empreistryList){
			rowNum++;
			Employee emp=employeeBo.loadEmpByDistinctNo(empregistry.getEregEmpNo().getEmpDistinctNo());
			if(emp==null){
				commonParas.addErrorMessage(msgNotExist, rowNum,Empregistry.PROP_EREG_EMP_NO+"."+Employee.PROP_EMP_DISTINCT_NO);
				continue;
			}
			empregistry.setEregChangeEndDate(nowDate);
			empregistry.setEregChangeStartDate(nowDate);
			empregistry.setEregEmpNo(emp);
		}
		// Any logged error, including one already in commonParas before this call, stops the
		// import with nothing inserted.
		if(commonParas.getIoMessages().hasErrorMsg()){
			return result;
		}
		//插入数据库
		IEmpregistryBO empRegistryBO=(IEmpregistryBO) SpringBeanFactory.getBean("empRegistryBO");
		// Reset so insert errors use the same row numbers as the check pass.
		rowNum=1-commonParas.getInmatchModel().getImmNoTitle();
		for(Empregistry empregistry:empreistryList){
			rowNum++;
			if(empRegistryBO.insert(empregistry)!=null){
				result[0]++;
			}else{
				commonParas.addErrorMessage(msgDbInsertError,rowNum);
			}
		}
		return result;
	}

}
