/*
 * Imports employee training history rows in two passes. The first pass resolves each row's
 * employee by distinct number and stamps create and change time and user with the importing
 * employee, recording an error for any unknown number. If any error message exists afterwards,
 * nothing is inserted and {0, 0} is returned. Otherwise each row is inserted, result[0] counts
 * inserts that return non-null, and each failed row gets a message.
 */
package com.hr.io.extend;

import com.hr.profile.bo.IEmpTrainHisBo;
import com.hr.profile.domain.Emphistorytrain;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Empregistry;
import com.hr.spring.SpringBeanFactory;

import java.util.Date;
import java.util.List;

/**
 * 员工培训经历导入
 */
public class IEmpHisTrainData extends ICheckAndInsert {
	String msgNotExist = "{0}不存在";
	String msgDbInsertError="数据库插入失败";
	
    @Override
    public int[] insertTransmit(List insertList, CommonParameters commonParas) throws Exception {
    	List<Emphistorytrain> emphistorytrainList =(List<Emphistorytrain>)insertList;
        int[] result={0,0};
        Date nowDate=new Date();
        Employee currEmp=commonParas.getCurrEmp();
        
        // Incremented before use, so the first data row is 2 with a header and 1 without.
        int rowNum = 1 - commonParas.getInmatchModel().getImmNoTitle();
        for(Emphistorytrain emphistorytrain:emphistorytrainList){
        	rowNum++;
        	Employee emp=employeeBo.loadEmpByDistinctNo(emphistorytrain.getEmployee().getEmpDistinctNo());
        	if(emp==null){
        		commonParas.addErrorMessage(msgNotExist,rowNum,Empregistry.PROP_EREG_EMP_NO+"."+Employee.PROP_EMP_DISTINCT_NO);
        		continue;
        	}else{
            	emphistorytrain.setEmployee(emp);
        	}
        	emphistorytrain.setEhtCreateDate(nowDate);
        	emphistorytrain.setEhtLastChangeTime(nowDate);
        	emphistorytrain.setEhtCreateBy(currEmp.getId());
        	emphistorytrain.setEhtLastChangeBy(currEmp.getId());

        }
        
        //只要存在验证失败的情况，不合法数据的信息已统一放在ioMessage对象中，直接返回；
        if(commonParas.getIoMessages().hasErrorMsg()){
        	return result;
        }
        IEmpTrainHisBo empTrainHisBo=(IEmpTrainHisBo)SpringBeanFactory.getBean("empTrainHisBo");
        // Reset so the second pass numbers rows the same way; every row reaches it, since a
        // skipped row would have ended the import.
        rowNum = 1 - commonParas.getInmatchModel().getImmNoTitle();
        for(Emphistorytrain emphistorytrain:emphistorytrainList){
            rowNum++;
            if(empTrainHisBo.insert(emphistorytrain)!=null){
        		result[0]++;
        	}else{
        		commonParas.addErrorMessage(msgDbInsertError,rowNum);
        	}
           
        }
		return result;
    }

}
