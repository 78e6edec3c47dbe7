package com.hr.examin.bo.interfaces;

import com.hr.configuration.domain.AttdMachine;
import com.hr.examin.domain.Attdoriginaldata;
import com.hr.examin.domain.Attendshift;
import com.hr.examin.domain.Overtimerequest;
import com.hr.profile.domain.Employee;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 考勤原始刷卡记录。
 */
public interface IAttdoriginaldataBO {

	/**
	 * 把这些员工刷卡时间在 startTime 到 endTime（含两端）之间的记录的考勤日期改为 attdDate。
	 */
	public void batchAttdDateAdj(Date startTime, Date endTime, Date attdDate, List<Employee> empList);

	/**
	 * 整理从考勤机读到的记录（就地修改列表）：去掉没有员工或刷卡时间的记录、列表内重复的和已保存过的
	 * （同一员工同一刷卡时间），补上考勤日期（刷卡当天）和状态（0）；整理后还有记录时返回 true。
	 */
	public boolean geneAodList(List<Attdoriginaldata> aodList);

	/**
	 * 这些员工考勤日期在 startDate 到 endDate（含两端）之间的刷卡记录，按刷卡时间排序。
	 */
	public List<Attdoriginaldata> getAodList(Date startDate, Date endDate, Set<String> empIds);

	/**
	 * 这些员工刷卡时间在 startTime 到 endTime（含两端）之间的刷卡记录，按刷卡时间排序。
	 */
	public List<Attdoriginaldata> getAodTimeList(Date startTime, Date endTime, Set<String> empIds);

	/**
	 * 员工 empId 在 shiftDate 这天取刷卡记录的时间范围 [开始, 结束]：班次（含加班单加上的时段，
	 * esMap、orMap 以员工 id + "yyyy-MM-dd" 为键）的上班时间提前 startMinute 分钟，下班时间推后
	 * endMinute 分钟（弹性班次再各放宽弹性时间）；既无班次又无加班单时为当天 0 点到次日 0 点。
	 */
	public Date[] getNewAsTimes(Date shiftDate, String empId, Map<String, Attendshift> esMap,
			Map<String, List<Overtimerequest>> orMap, int startMinute, int endMinute);

	/**
	 * 从考勤机 am 读取打卡记录（时间范围为 am 的 syncStartDate、syncEndDate），读到的记录放在
	 * am.getAodList()；返回读取结果的说明。
	 */
	public String readRecordInBatch(AttdMachine am);

	/**
	 * 保存刷卡记录。
	 */
	public void saveAttdoriginaldata(List<Attdoriginaldata> aodList);
}
