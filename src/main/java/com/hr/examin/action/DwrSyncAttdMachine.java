/*
 * Synchronizes employee user records between the system's attendance sync records and attendance
 * machines, and also reads punch data and tests machine connections. Every public operation except
 * the constructor first checks permission, loads machines, employees and sync records through
 * Spring beans, then talks to a machine by setting an operate name on an AttdMachine and calling
 * AttrMachinePool.execOperate. The machine's asrList carries records into and out of each pool
 * call, and getMessage returns its report. recListToMap and addAsrListToMachine stage records per
 * machine before the pool call, and results are saved through attdSyncRecordBO. Progress and error
 * lines are joined into the returned string.
 */
package com.hr.examin.action;

import com.hr.base.BaseAction;
import com.hr.base.DWRUtil;
import com.hr.configuration.bo.IAttdMachineBO;
import com.hr.configuration.domain.AttdMachine;
import com.hr.examin.bo.interfaces.IAttdSyncRecordBO;
import com.hr.examin.bo.interfaces.IAttdoriginaldataBO;
import com.hr.examin.domain.AttdSyncRecord;
import com.hr.examin.domain.Attdoriginaldata;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.DateUtil;
import com.hr.util.ObjectUtil;
import com.hr.util.StringUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import machine.AttrMachinePool;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.util.CollectionUtils;

public class DwrSyncAttdMachine extends BaseAction{


	private static final long serialVersionUID = 1L;

	public DwrSyncAttdMachine() {

	}

	static Logger logger = Logger.getLogger(DwrSyncAttdMachine.class.getName());
	/**
	 * Message templates: placeholders {0}, {1}… are filled by StringUtil.message or
	 * MessageFormat.format. Templates ending in a newline build the multi-line report returned to
	 * the page.
	 */
	String msgNoAuth = "您无权执行此操作，请重新登陆！";
	String msgNoEmpChoosed = "请您选择要同步的用户！";
	String msgNoMacChoosed = "请选择考勤机！";
	String msgParamError = "参数错误，请刷新后重试！";
	String msgConnFail = "{0}连接失败:{1}\n";
	String msgConnSucc = "{0}连接成功:\n";
	String msgSyncUser = "同步{0}条用户信息到{1}。" ;
	String msgCopyUser = "拷贝{0}条用户信息到{1}。" ;
	String msgSyncToSystem = "{0} | {1} | {2}同步到系统。\n";
	String msgAddToSystem = "{0} | {1} | {2}添加到系统。\n";
	String msgCopyNoRec = "没有{0}数据可以拷贝！" ;
	String msgUserToSync = "{0}上获取{1}条用户信息。";
	String msgCopyOneMachine = "选中的员工必须在同一台考勤机上，请重新选择！";
	String msgFromMachineError = "拷贝起始考勤机不能包含在目的考勤机列表中！";
	String msgGetUserFail = "{0} | {1} | {2}读取失败:{3}\n";
	String msgDeleteUserSucc = "{0} | {1} | {2}删除成功。\n";
	String msgDeleteUser = "{0}删除{1}用户信息:成功{2}条 | 失败{3}条。";
	String msgDeleteUserNoAsr= "{0}在{1}中删除{2}条用户信息。";
	String msgUpdateAsr = "{0}在{1}中修改{2}条同步记录。\n";
	String msgEmpCardNoNull = "{0} | {1} | {2}同步失败:员工卡号为空！\n";
	String msgEmpCardNoRepeat = "{0} | {1} | {2}同步失败:与{3}卡号冲突！\n";
	String msgNoAsrToRead = "没有需要读取的考勤机同步记录！" ;
	String msgNoAsrChoosed = "未选择要删除的考勤机同步记录！";
	String msgMacNo = "考勤机号不能为空！";
	String msgMacClass = "考勤机类型不能为空！";
	String msgMacIp = "考勤机IP不能为空！";
	String msgMacPort="考勤机端口必须为数值！";
	String msgMacPassword="考勤机密码必须为数值！";
	String msgMacInter="考勤机外网标志不能为空!";

	/**
	 * 同步数据到机子上
	 *
	 */

	public String syncToMachine(String empIdStr, String machineIdStr, Integer userType, String password){

		// A checkAuth result of "error" means the current user lacks permission, and nothing else
		// runs.
		if("error".equals(DWRUtil.checkAuth("attdSyncRecordShow", "execute"))){
			return StringUtil.message(msgNoAuth);
		}
		if(StringUtils.isEmpty(empIdStr)){
			return StringUtil.message(msgNoEmpChoosed);
		}
		if(StringUtils.isEmpty(machineIdStr)){
			return StringUtil.message(msgNoMacChoosed);
		}
		//1 获取机器
		IAttdMachineBO attdMachineBO = (IAttdMachineBO) SpringBeanFactory
				.getBean("attdMachineBO");
		// Machine ids are comma-separated here, while employee ids below are split on semicolons.
		String[] macIdArr = machineIdStr.split(",");
		List<AttdMachine> amList = attdMachineBO.findAttdMachineByIds(macIdArr);
		if(CollectionUtils.isEmpty(amList)){
			return StringUtil.message(msgParamError);
		}
		//2 获取要复制的用户
		IEmployeeBo employeeBo = (IEmployeeBo) SpringBeanFactory.getBean("empBo");
		String[] empNoArray = empIdStr.split(";");
		// An empty employee list rejects the whole call as a parameter error.
		List<Employee> empList = employeeBo.getEmpsNeedCard(empNoArray);
		if(CollectionUtils.isEmpty(empList)){
			return StringUtil.message(msgParamError);
		}
		//3 获取同步记录
		IAttdSyncRecordBO attdSyncRecordBO = (IAttdSyncRecordBO) SpringBeanFactory.getBean("attdSyncRecordBO");
		List<AttdSyncRecord> syncRecList = attdSyncRecordBO.getAsrListByMac(macIdArr);

		//4 合并同步记录

		Map<String, Map<Integer, AttdSyncRecord>> asrMap = recListToMap(amList,syncRecList);
		String returnStr ="";

		// This pass only stages records into each machine's asrList. An employee with no card, or
		// with a card that conflicts, on a machine without fingerprint support yields a report
		// line and is not staged.
		for (AttdMachine am : amList) {

			Map<Integer, AttdSyncRecord> asrAmMap = asrMap.get(am.getMacId());
			for(Employee emp : empList) {
				returnStr += addAsrListToMachine(am,emp,asrAmMap,userType,password);
			}
		}

		//5 同步到机子
		List<AttdSyncRecord> toUpdateRecList = new ArrayList<AttdSyncRecord>();
		for (AttdMachine am : amList) {
			am.setOperate("addOrUpdateUser");
			// A machine's staged records are queued for saving only when its pool call returns
			// true. Example: with machines A and B and three staged employees each, if B fails
			// then only A's three records are saved, and B contributes only its message.
			if(AttrMachinePool.execOperate(am)) toUpdateRecList.addAll(am.getAsrList());
			logger.info("(Sync Users to Machine)" + StringUtil.message(msgSyncUser, am.getAsrList() == null ? 0 : am.getAsrList().size(),am.getMacNo()));
			returnStr += am.getMessage() + "\n";
		}

		//5.1 保存同步结果
		attdSyncRecordBO.batchAttdSyncRecord(toUpdateRecList);

		return returnStr;
	}

	/**
	 * 判断卡号是否冲突
	 * @param recMap
	 * @param emp
	 * @return 若不冲突，返回null，否则返回冲突的员工名
	 */
	private String isCardDuplicate(Map<Integer, AttdSyncRecord> recMap, Employee emp) {

		// A null or empty map means no conflict.
		if(recMap == null || recMap.isEmpty()) return null;
		for(Map.Entry<Integer, AttdSyncRecord> entry : recMap.entrySet()){

			// Records of the same employee are skipped, as are records whose card is null or
			// differs from emp's shift number. The first match returns "name(distinctNo)".
			// Example: emp card "123", with another employee's record E001 holding "123", gives
			// "Name(E001)".
			AttdSyncRecord rec = entry.getValue();
			//1 只有当员工不同是才比较
			if(rec.getAsrEmp() != null && rec.getAsrEmp().getId().equals(emp.getId())) continue;
			//2 卡号不为空时才比较
			if(rec.getAsrEmpCardNo() == null || !rec.getAsrEmpCardNo().equals(emp.getEmpShiftNo()))continue;
			return rec.getAsrEmp().getEmpName() + '(' + rec.getAsrEmp().getEmpDistinctNo() + ')';
		}
		return null;
	}

	/**
	 * 将同步记录同步到系统中
	 */
	public String syncToSystem(String empMachineNoStr,String machineIdStr,Integer isClean) {
		if("error".equals(DWRUtil.checkAuth("attdSyncRecordShow", "execute"))){
			return StringUtil.message(msgNoAuth);
		}
		if(StringUtils.isEmpty(machineIdStr)){
			return StringUtil.message(msgNoMacChoosed);
		}

		// Unlike syncToMachine, machine ids are split on semicolons here.
		String[] macIdArr = machineIdStr.split(";");
		IAttdMachineBO attdMachineBO = (IAttdMachineBO) SpringBeanFactory.getBean("attdMachineBO");
		List<AttdMachine> amList = attdMachineBO.findAttdMachineByIds(macIdArr);
		if(CollectionUtils.isEmpty(amList)){
			return StringUtil.message(msgParamError);
		}

		//2 获取要复制的用户
		String [] empMacNoStrs=empMachineNoStr.split(";");
		IEmployeeBo employeeBo = (IEmployeeBo) SpringBeanFactory.getBean("empBo");
		// Employees are keyed by their machine number as a string, to match
		// String.valueOf(asrEmpMachineNo) at the lookup below.
		Map<String, Employee> empMap = empListToMap(employeeBo.getAllEmpsForSync(empMacNoStrs));

		//3 获取同步记录
		IAttdSyncRecordBO attdSyncRecordBO = (IAttdSyncRecordBO) SpringBeanFactory.getBean("attdSyncRecordBO");
		List<AttdSyncRecord> syncRecList = attdSyncRecordBO.getAsrListByMac(macIdArr,empMacNoStrs);
		Map<String, Map<Integer, AttdSyncRecord>> asrMap = recListToMap(amList,syncRecList);

		String resultStr = "";
		for (AttdMachine am : amList) {
			am.setOperate("getAllUserInfo");
			// After getAllUserInfo the loop reads the machine's users from am.getAsrList(). On
			// failure the machine's message is reported and the machine is skipped.
			if(!AttrMachinePool.execOperate(am)){
				resultStr += am.getMessage() + "\n";
				continue;
			}
			logger.info("(Get ZK Machine All User Info)" + am.getMessage());

			List<AttdSyncRecord> updateAsrList = new ArrayList<AttdSyncRecord>();
			List<AttdSyncRecord> deleteAsrList = new ArrayList<AttdSyncRecord>();

			Map<Integer, AttdSyncRecord> asrAmMap = asrMap.get(am.getMacId());
			//一个机器对应多个记录,这里处理机器中每个员工记录
			for(AttdSyncRecord recMac : am.getAsrList()) {
				//判断是否勾选该员工
				if(empMacNoStrs!=null && empMacNoStrs.length>0 && !StringUtils.isEmpty(empMacNoStrs[0]) && !ObjectUtil.contains(empMacNoStrs, recMac.getAsrEmpMachineNo().toString())) continue;
				//记录是否相同,匹配到系统记录
				AttdSyncRecord recSys = asrAmMap.get(recMac.getAsrEmpMachineNo());

				Employee emp = empMap.get(String.valueOf(recMac.getAsrEmpMachineNo()));
				// A machine user with neither a system record nor a matching employee is queued
				// for deletion from the machine when isClean is 0. Otherwise it is still recorded
				// in the system, with a null employee.
				if(recSys == null && emp == null && isClean==0){
					 recMac.setAsrEmp(null);
					 deleteAsrList.add(recMac);
					 continue;
				}
				//不相同就同步，修改更新数组
				if(recSys == null) {
					recSys = new AttdSyncRecord();
					recSys.setAsrEmpMachineNo(recMac.getAsrEmpMachineNo());
					recSys.setAsrAttdMachine(am);
				}else{
					asrAmMap.remove(recMac.getAsrEmpMachineNo());
				}
				resultStr += addToUpdAsrList(updateAsrList,recMac,recSys,emp);

			}

			//系统中有而机器上没有的记录，标记为未同步
			for(Map.Entry<Integer, AttdSyncRecord> entry : asrAmMap.entrySet()){
				AttdSyncRecord recSys = entry.getValue();
				//判断是否勾选该员工
				if(empMacNoStrs!=null && empMacNoStrs.length>0 && !StringUtils.isEmpty(empMacNoStrs[0]) && !ObjectUtil.contains(empMacNoStrs, recSys.getAsrEmpMachineNo().toString())) continue;
				recSys.setAsrSync(0);
				updateAsrList.add(recSys);
				Employee emp = recSys.getAsrEmp();
				if(emp != null){
					resultStr += StringUtil.message(msgSyncToSystem,emp.getEmpDistinctNo(),emp.getEmpName(),am.getMacNo());
				}
				else{
					resultStr += StringUtil.message(msgAddToSystem,"员工为空",recSys.getAsrEmpMachineNo(),am.getMacNo());
				}
			}

			// Reuses am's asrList to hand the deletion list to the pool. Records still at asrSync
			// 0 afterwards are saved as system records with no employee; batchDelete treats
			// asrSync 1 as deleted.
			if(!CollectionUtils.isEmpty(deleteAsrList)){
				am.setAsrList(deleteAsrList);
				am.setOperate("deleteUsers");
				if(AttrMachinePool.execOperate(am)){
					for(AttdSyncRecord delAsr : am.getAsrList())
						if(delAsr.getAsrSync() == 0){
							updateAsrList.add(delAsr);
							resultStr += StringUtil.message(msgAddToSystem,"员工为空",delAsr.getAsrEmpMachineNo(),am.getMacNo());
						}
				}
				resultStr += am.getMessage();

				logger.info("(Delete AttdSyncRecord)" + StringUtil.message(msgDeleteUserNoAsr,getCurrentEmp().getEmpName(), am.getMacNo(), deleteAsrList.size()));


			}

			// Saving happens once per machine inside the loop, so earlier machines stay saved if a
			// later one fails.
			attdSyncRecordBO.insertDataList(updateAsrList);
			resultStr += StringUtil.message(msgUpdateAsr,
					getCurrentEmp().getEmpName(), am.getMacNo(), updateAsrList.size());
			logger.info("(Update AttdSyncRecord)" + StringUtil.message(msgUpdateAsr,getCurrentEmp().getEmpName(), am.getMacNo(), updateAsrList.size()));

		}

		return resultStr;
	}



	/**
	 * 记录是否相同
	 * @param recMac
	 * @param recSys
	 * @return
	 */
    private boolean isSync(AttdSyncRecord recMac, AttdSyncRecord recSys) {

    	// Two records match only when the system record has an employee whose status is not 0.
    	// Card, auth level, password and finger count must then agree.
    	Employee emp = recSys.getAsrEmp();
    	if(emp == null || emp.getEmpStatus() == 0) return false;

    	//1) 卡号比较
    	if(!recMac.getAsrEmpCardNo().equals(recSys.getAsrEmp().getEmpShiftNo())
    			&& !("0".equals(recMac.getAsrEmpCardNo()) && StringUtils.isEmpty(recSys.getAsrEmp().getEmpShiftNo())))
    		return false;
    	//2) 用户等级比较
    	if(!recMac.getAsrAuthLevel().equals(recSys.getAsrAuthLevel())) return false;
    	//3) 密码比较
    	if(!recMac.getAsrPassword().equals(recSys.getAsrPassword())) return false;
    	//4) 指纹比较
    	if(!recMac.getAsrEmpFingerNos().equals(recSys.getAsrEmpFingerNos())
    			&& !(recMac.getAsrEmpFingerNos() == 0 && recSys.getAsrEmpFingerNos() == null))
    		return false;
		return true;
	}

	/**
     * 将修改过的同步记录加入到修改数组中
     * @param updateAsrList
     * @param recMac
     * @param recSys
     * @return
     */
    private String addToUpdAsrList(List<AttdSyncRecord> updateAsrList,
    		AttdSyncRecord recMac,
    		AttdSyncRecord recSys,
    		Employee emp){

    	//卡号为空或为0时置空
		if(!StringUtils.isEmpty(recMac.getAsrEmpCardNo())
				&& !"0".equals(recMac.getAsrEmpCardNo()))
			recSys.setAsrEmpCardNo(recMac.getAsrEmpCardNo());
		else recSys.setAsrEmpCardNo(null);
		// The machine level is folded to two values. Example: 0 stays 0, while 14 (or any nonzero
		// level) becomes 3.
		recSys.setAsrAuthLevel(recMac.getAsrAuthLevel() == 0 ? 0 : 3);
		recSys.setAsrPassword(recMac.getAsrPassword());
		//回拷指纹 只能看到是否有一个或多个指纹
		if(recMac.getAsrEmpFingerNos() > 0)
			recSys.setAsrEmpFingerNos(recMac.getAsrEmpFingerNos());
		else recSys.setAsrEmpFingerNos(null);

		recSys.setAsrEmp(emp);
		// The record now mirrors the machine, so it is marked synced (1) before being queued.
		recSys.setAsrSync(1); //现在是同步状态的
		updateAsrList.add(recSys);

    	// The report line names the employee when one is known, and otherwise names the machine
    	// number.
    	if(emp != null){
			return StringUtil.message(msgSyncToSystem,emp.getEmpDistinctNo(),emp.getEmpName(),recSys.getAsrAttdMachine().getMacNo());
		}
    	else{
			return StringUtil.message(msgAddToSystem,"员工为空",recSys.getAsrEmpMachineNo(),recSys.getAsrAttdMachine().getMacNo());
		}
	}

	/**
	 * 从机器读取打卡记录
	 *
	 */

	public String batchRead(String machineIdStr,String dateFromStr, String dateToStr){

		if("error".equals(DWRUtil.checkAuth("attdSyncRecordShow", "execute"))){
			return StringUtil.message(msgNoAuth);
		}

		if(StringUtils.isEmpty(machineIdStr)){
			return StringUtil.message(msgNoMacChoosed);
		}

		//1 获取机器
		String[] machineIdArray = machineIdStr.split(",");
		IAttdMachineBO attdMachineBO = (IAttdMachineBO) SpringBeanFactory
				.getBean("attdMachineBO");
		List<AttdMachine> amList = attdMachineBO.findAttdMachineByIds(machineIdArray);
		// Only a null machine list is rejected here, unlike the isEmpty check in the other
		// operations.
		if(amList == null){
			return StringUtil.message(msgParamError);
		}

		//检测是否还有未同步的数据
		IAttdSyncRecordBO attdSyncRecordBO = (IAttdSyncRecordBO) SpringBeanFactory.getBean("attdSyncRecordBO");
		// When getAllRecordHasEmp returns false, the read is refused with the "no sync records to
		// read" message.
		if(!attdSyncRecordBO.getAllRecordHasEmp(amList)){
			return StringUtil.message(msgNoAsrToRead);
		}

		//时间
		Date dateFrom = !StringUtils.isEmpty(dateFromStr) ? DateUtil.parseDateByFormat(dateFromStr, "yyyy-MM-dd HH:mm") : null;
		Date dateTo = !StringUtils.isEmpty(dateToStr) ? DateUtil.parseDateByFormat(dateToStr, "yyyy-MM-dd HH:mm") : null;

		for(AttdMachine am : amList){
			am.setSyncStartDate(dateFrom);
			am.setSyncEndDate(dateTo);
		}
		String result = "";
		for(AttdMachine am : amList){
			IAttdoriginaldataBO  attdoriginaldataBO = (IAttdoriginaldataBO) SpringBeanFactory.getBean("attdoriginaldataBO");
			// readRecordInBatch returns a report and leaves the read data in am.getAodList(). That
			// data is saved only when geneAodList returns true.
			result += attdoriginaldataBO.readRecordInBatch(am);
			List<Attdoriginaldata> dataList=am.getAodList();
			if(attdoriginaldataBO.geneAodList(dataList)){
				attdoriginaldataBO.saveAttdoriginaldata(dataList);
			}
		}
		return result;
	}

	/**
	 * 删除同步信息
	 * @param recordIds
	 * @return
	 */
	public String batchDelete(String recordIds){

		if("error".equals(DWRUtil.checkAuth("attdSyncRecordShow", "execute"))){
			return StringUtil.message(msgNoAuth);
		}

		if(StringUtils.isEmpty(recordIds)){
			return StringUtil.message(msgNoAsrChoosed);
		}

		IAttdSyncRecordBO attdSyncRecordBO =
			 (IAttdSyncRecordBO) SpringBeanFactory.getBean("attdSyncRecordBO");


		String [] recordIdArray = null;

		// Record ids are separated by semicolons.
		recordIdArray = recordIds.split(";");
		List<AttdSyncRecord> asrList = attdSyncRecordBO.getAttdSyncRecord(recordIdArray);
		if(asrList == null){
			return StringUtil.message(msgParamError);
		}

		String returnStr = "";
		//待删除记录分为两种，同步和未同步的
		List<AttdSyncRecord> succRecord = new ArrayList<AttdSyncRecord>();
		List<AttdSyncRecord> failRecord = new ArrayList<AttdSyncRecord>();

		List<AttdMachine> amList = new ArrayList<AttdMachine>();
		for (AttdSyncRecord asr : asrList) {
			//若记录不是同步状态，不用经过同步操作删除
			if(asr.getAsrSync() == 0){
				if(asr.getAsrEmp() != null){
					returnStr += MessageFormat.format(msgDeleteUserSucc, asr.getAsrEmp().getEmpDistinctNo(),
							asr.getAsrEmp().getEmpName(), asr.getAsrAttdMachine().getMacNo());
				}
				else
					returnStr += MessageFormat.format(msgDeleteUserSucc,
							"员工为空", asr.getAsrEmpMachineNo(), asr.getAsrAttdMachine().getMacNo());
				succRecord.add(asr);
			}
			else{
				AttdMachine am = asr.getAsrAttdMachine();
				// Synced records are grouped per machine by appending to that machine's asrList.
				// amList.contains keeps each machine in amList once.
				if(am == null) continue; //没有考勤机的记录跳过
				List<AttdSyncRecord> delAsrs = am.getAsrList();
				delAsrs.add(asr);
				am.setAsrList(delAsrs);
				if(!amList.contains(am))
					amList.add(asr.getAsrAttdMachine());
			}
		}

		// The call fails only when there is nothing to delete either on machines or in the system.
		if(amList.isEmpty() && CollectionUtils.isEmpty(succRecord)){
			return StringUtil.message(msgParamError);
		}

		for(AttdMachine am : amList){
			if(CollectionUtils.isEmpty(am.getAsrList())) continue;
			int succCount = 0, failCount = 0;
			am.setOperate("deleteUsers");
			// After deleteUsers, records left at asrSync 1 count as deleted and are removed from
			// the system, while the rest are re-saved. If the pool call fails, that machine's
			// records are neither deleted nor saved.
			if(AttrMachinePool.execOperate(am)){

				for(AttdSyncRecord delAsr : am.getAsrList())
					if(delAsr.getAsrSync() == 1){
						succCount ++;
						succRecord.add(delAsr);
					}
					else{
						failCount ++;
						failRecord.add(delAsr);
					}
			}
			logger.info("(Delete Users from Machine)" + StringUtil.message(msgDeleteUser, getCurrentEmp().getEmpName(), am.getMacNo(), succCount, failCount));
			returnStr += am.getMessage();
		}

		// System deletes and re-saves run after all machines are processed.
		if(succRecord.size() > 0)
			attdSyncRecordBO.deleteAttdSyncRecord(succRecord);
		if(failRecord.size() > 0)
			attdSyncRecordBO.insertDataList(failRecord);

		return returnStr;
	}

	/**
	 * 测试考勤机
	 *
	 * */
	public String linkMachine(String macNo,String macIP,String macPort,String macPassword,String macInter,String macInterFlag,String machineClass,String operate){
		if ("error".equals(DWRUtil.checkAuth("attdSyncRecordShow", "execute"))) {
			return StringUtil.message(msgNoAuth);
		}
		if(StringUtils.isEmpty(macNo))return StringUtil.message(msgMacNo);
		if(StringUtils.isEmpty(machineClass))return StringUtil.message(msgMacClass);
		if(StringUtils.isEmpty(macIP))return StringUtil.message(msgMacIp);
		// Port and password must be numeric. The password is parsed to an int below.
		if(!StringUtil.isNumber(macPort))return StringUtil.message(msgMacPort);
		if(!StringUtil.isNumber(macPassword))return StringUtil.message(msgMacPassword);
		if(StringUtils.isEmpty(macInter))return StringUtil.message(msgMacInter);
		AttdMachine am = new AttdMachine();
		am.setMacNo(macNo);
		am.setMacIP(macIP);
		am.setMacPort(macPort);
		am.setMacPassword(Integer.parseInt(macPassword));
		am.setMacInter(Integer.parseInt(macInter));
		am.setMacInterFlag(macInterFlag);
		am.setMacClass(machineClass);
		// The caller chooses the operation. The method returns "success" when the pool call
		// succeeds, and otherwise the pool's message.
		am.setOperate(operate);
		if(!AttrMachinePool.execOperate(am))return am.getMessage();
		return "success";
	}






	/**
	 * 员工列表转map
	 */
	private Map<String, Employee> empListToMap(List<Employee> list){
		// When two employees share a machine number, the later one overwrites the earlier one.
		Map<String, Employee> map = new HashMap<String,Employee>();
		for(Employee emp : list){
			map.put(String.valueOf(emp.getEmpMachineNo()), emp);
		}
		return map;
	}

	//将Employee添加到机器
	private String addAsrListToMachine(AttdMachine am,Employee emp,Map<Integer, AttdSyncRecord> recMap,Integer userType,String password,String ... fingers){
		//不是指纹机，判断卡
		if(am.getMacHasFinger() == 0){
			//是否有卡
			if(StringUtils.isEmpty(emp.getEmpShiftNo())){
				return StringUtil.message(msgEmpCardNoNull, emp.getEmpDistinctNo(), emp.getEmpName(), am.getMacNo());
			}
			//对比所有记录 如果有空就跳过
			String cardDupEmpName = isCardDuplicate(recMap,emp);
			if(!StringUtils.isEmpty(cardDupEmpName)){
				return StringUtil.message(msgEmpCardNoRepeat, emp.getEmpDistinctNo(), emp.getEmpName(), am.getMacNo(),cardDupEmpName);
			}
		}

		//获取系统记录
		AttdSyncRecord recSys = recMap.get(emp.getEmpMachineNo());
		//不存在就新建对象
		if(recSys == null){
			recSys = new AttdSyncRecord();
			recSys.setAsrAttdMachine(am);
			recSys.setAsrEmpMachineNo(emp.getEmpMachineNo());
			recSys.setAsrAuthLevel(0);
		}
		//替换recMap中的内容
		am.getAsrList().add(recSys);
		recMap.put(emp.getEmpMachineNo(),recSys);

		recSys.setAsrEmp(emp);
		recSys.setAsrEmpCardNo(emp.getEmpShiftNo());
		// userType and password override the record only when non-null. Fingers are set only when
		// passed, as copyToMachine does.
		if(userType != null) recSys.setAsrAuthLevel(userType);
		if(password != null) recSys.setAsrPassword(password);
		if (fingers!=null&&fingers.length > 0) recSys.setTempArr(fingers);

		return "";
	}


	private Map<String, Map<Integer, AttdSyncRecord>> recListToMap(List<AttdMachine> amList,List<AttdSyncRecord> asrList){

    	Map<String, Map<Integer, AttdSyncRecord>> map = new HashMap<String, Map<Integer, AttdSyncRecord>>();

		// Every machine gets an inner map up front, keyed later by employee machine number.
		for(AttdMachine am : amList){
			Map<Integer, AttdSyncRecord> macMap = new HashMap<Integer, AttdSyncRecord>();
			map.put(am.getMacId(), macMap);
		}

		for(AttdSyncRecord asr : asrList){
			//如果同步数据不是预查询出来的机器数据，map不管
			Map<Integer, AttdSyncRecord> macMap = map.get(asr.getAsrAttdMachine().getMacId());
			// Records whose machine is not in amList are ignored. For duplicate machine numbers on
			// one machine, the last record wins.
			if(macMap == null) continue;
			macMap.put(asr.getAsrEmpMachineNo(), asr);
		}
    	return map;
    }

	/**
	 * 拷贝用户到其他机器
	 * @param asrIds
	 * @param machineIds
	 * @return
	 */
	public String copyToMachine(String asrIds,String machineIds){
		if("error".equals(DWRUtil.checkAuth("attdSyncRecordShow", "execute"))){
			return StringUtil.message(msgNoAuth);
		}
		//0 获取查询序列
		String [] recordIds = asrIds.split(",");
		IAttdSyncRecordBO attdSyncRecordBO = (IAttdSyncRecordBO) SpringBeanFactory.getBean("attdSyncRecordBO");
		List<AttdSyncRecord> syncRecords = attdSyncRecordBO.getAttdSyncRecord(recordIds, 1);

		if(CollectionUtils.isEmpty(syncRecords))
			return StringUtil.message(msgCopyNoRec, "在职员工");

		//检查是不是同一台机器
		AttdMachine fromMachine = syncRecords.get(0).getAsrAttdMachine();
		// All selected records must come from the same source machine as the first record.
		for(int i = 0;i < syncRecords.size();i ++){
			AttdMachine tempMachine = syncRecords.get(i).getAsrAttdMachine();
			if(!tempMachine.getMacId().equals(fromMachine.getMacId()))
				return StringUtil.message(msgCopyOneMachine);
		}

		//1-1 获取目的机器
		String [] macIdArr = machineIds.split(",");
		IAttdMachineBO attdMachineBO = (IAttdMachineBO) SpringBeanFactory.getBean("attdMachineBO");
		List<AttdMachine> amList = attdMachineBO.findAttdMachineByIds(macIdArr);
		if(amList == null){
			return StringUtil.message(msgParamError);
		}

		//1-2 目的机器不能是起始机器
		for(int i = 0;i < amList.size();i ++){
			AttdMachine tempMachine = amList.get(i);
			if(tempMachine.getMacId().equals(fromMachine.getMacId())){
				return StringUtil.message(msgFromMachineError);
			}
		}

		//2 获取员工
		String returnStr = "";
		List<Employee> empList = new ArrayList<Employee>();
		for(AttdSyncRecord asr : syncRecords){

			// Only employees with status 1 are copied. The others get a read-failure line and are
			// dropped.
			if(asr.getAsrEmp().getEmpStatus() != 1){
				returnStr += MessageFormat.format(msgGetUserFail, asr.getAsrEmp().getEmpDistinctNo(),
						asr.getAsrEmp().getEmpName(), fromMachine.getMacNo(), "没有在职员工！");
				continue;
			}
			empList.add(asr.getAsrEmp());
			// Each selected record is queued on the source machine, so that getUserInfo reads just
			// those users.
			fromMachine.getAsrList().add(asr);
		}

		fromMachine.setOperate("getUserInfo");
		// A failed read aborts the copy and reports that the source machine has no data to copy.
		if(!AttrMachinePool.execOperate(fromMachine))
			return StringUtil.message(msgCopyNoRec, fromMachine.getMacNo());

		logger.info("(Get ZK Machine User Info)" + StringUtil.message(msgUserToSync, fromMachine.getMacNo(), fromMachine.getAsrList().size()));
		returnStr += fromMachine.getMessage();

		// The source records returned by the pool are indexed by employee machine number.
		Map<Integer, AttdSyncRecord> fromRecMap = new HashMap<Integer, AttdSyncRecord>();
		for(AttdSyncRecord asr : fromMachine.getAsrList())
			fromRecMap.put(asr.getAsrEmpMachineNo(),asr);

		//3 获取同步记录
		List<AttdSyncRecord> syncRecList = attdSyncRecordBO.getAsrListByMac(macIdArr);

		//4 合并同步记录
		Map<String, Map<Integer, AttdSyncRecord>> asrMap = recListToMap(amList,syncRecList);

		for (AttdMachine am : amList) {

			Map<Integer, AttdSyncRecord> asrAmMap = asrMap.get(am.getMacId());
			for(Employee emp : empList) {
				// An employee missing from the source machine is reported. Each other employee is
				// staged on every destination with auth level 0 and the source password and finger
				// data.
				AttdSyncRecord fromAsr = fromRecMap.get(emp.getEmpMachineNo());
				if(fromAsr == null){
					returnStr += MessageFormat.format(msgGetUserFail, emp.getEmpDistinctNo(), emp.getEmpName(), fromMachine.getMacNo(), "待拷贝考勤机上无数据！");
				}
				else
					returnStr += addAsrListToMachine(am,emp,asrAmMap,0,fromAsr.getAsrPassword(),fromAsr.getTempArr());
			}
		}

		//5 同步到机子
		List<AttdSyncRecord> toUpdateRecList = new ArrayList<AttdSyncRecord>();
		for (AttdMachine am : amList) {
			am.setOperate("addOrUpdateUser");
			// As in syncToMachine, only machines whose pool call succeeds have their records
			// saved.
			if(AttrMachinePool.execOperate(am)) toUpdateRecList.addAll(am.getAsrList());
			logger.info("(Copy Users to Machine)" + StringUtil.message(msgSyncUser, am.getAsrList() == null ? 0 : am.getAsrList().size(),am.getMacNo()));
			returnStr += am.getMessage();
		}

		//5.1 保存同步结果
		attdSyncRecordBO.batchAttdSyncRecord(toUpdateRecList);

		return returnStr;
	}

}
