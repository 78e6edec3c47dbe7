package com.hr.profile.bo;

import com.hr.profile.domain.Position;
import com.hr.profile.domain.PositionParttime;

import java.util.List;

/**
 * Contract for part-time position records; both lookups return null rather than an empty list when
 * nothing matches.
 */
public interface  IPositionParttimeBo{
    /**
     * 保存兼职岗位
     * @param list
     */
	public void savePtsList(List<PositionParttime> list);
	/**
	 * 查询兼职岗位信息
	 * @param empId 员工id
	 * @return
	 */
	public List<Position> loadPosByEmp(String empId);
	/**
	 * 根据岗位base查询兼职员工
	 * @param pbId 岗位base
	 * @return
	 */
	public List<String> empNameAndNo(String pbId);
	
}
