/*
 * Stores part-time position assignments and queries them with Hibernate detached criteria that
 * join each part-time record to its position, position base and employee. savePtsList hands a
 * whole batch to the DAO. The two lookups filter on either the employee or the position base, then
 * reshape the matched records into positions or display strings. Both lookups return null, not an
 * empty list, when nothing matches.
 */
package com.hr.profile.bo;

import com.hr.profile.dao.IPositionParttimeDao;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.profile.domain.PositionBase;
import com.hr.profile.domain.PositionParttime;
import com.hr.util.BaseCrit;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;

public class PositionParttimeBoImpl implements IPositionParttimeBo {
	private IPositionParttimeDao  positionParttimeDao;
	public IPositionParttimeDao getPositionParttimeDao() {
		return positionParttimeDao;
	}
	public void setPositionParttimeDao(IPositionParttimeDao positionParttimeDao) {
		this.positionParttimeDao = positionParttimeDao;
	}

	public void savePtsList(List<PositionParttime> list){
    	// A null or empty batch returns at once, so the DAO is never called with nothing to save.
    	if(list==null||list.size()==0){
    		return;
    	}
    	positionParttimeDao.saveOrupdate(list);
    }
	public List<Position> loadPosByEmp(String empId){
		DetachedCriteria dc=DetachedCriteria.forClass(PositionParttime.class);
		// The alias names set here are the prefixes used in the property paths below, such as
		// "pptEmpNo." in the employee filter.
		dc.createAlias(PositionParttime.PROP_PPT_POS_ID, "pptPosId",CriteriaSpecification.LEFT_JOIN);
		dc.createAlias(PositionParttime.PROP_PPT_EMP_NO, "pptEmpNo",CriteriaSpecification.LEFT_JOIN);
		dc.createAlias("pptPosId."+Position.PROP_POSITION_PB_ID, "positionPbId",CriteriaSpecification.LEFT_JOIN);
		 dc.createAlias("positionPbId."+PositionBase.PROP_PB_DEPT_ID, "pbDeptId",CriteriaSpecification.LEFT_JOIN);
		 dc.createAlias("pptEmpNo."+Employee.PROP_EMP_DEPT_NO, "empDeptNo",CriteriaSpecification.LEFT_JOIN);
		BaseCrit.addDC(dc, "pptEmpNo."+Employee.PROP_ID, "eq", new String[]{empId});
		
		List<PositionParttime> ptsList=positionParttimeDao.findByCriteria(dc);
		if(ptsList==null||ptsList.size()==0){
			return null;
		}
		List<Position> posList = new ArrayList<Position>();
		for(PositionParttime p:ptsList){
			// Sets positionFullTime to 0 on each returned Position before adding it to the result.
			p.getPptPosId().setPositionFullTime(0);
			posList.add(p.getPptPosId());
		}
		
		
		return posList;
	}
	/**
	 * 根据岗位base查询兼职员工
	 * @param pbId 岗位base
	 * @return
	 */
	public List<String> empNameAndNo(String pbId){
		DetachedCriteria dc=DetachedCriteria.forClass(PositionParttime.class);
		dc.createAlias(PositionParttime.PROP_PPT_POS_ID, "pptPosId",CriteriaSpecification.LEFT_JOIN);
		dc.createAlias(PositionParttime.PROP_PPT_EMP_NO, "pptEmpNo",CriteriaSpecification.LEFT_JOIN);
		dc.createAlias("pptPosId."+Position.PROP_POSITION_PB_ID, "positionPbId",CriteriaSpecification.LEFT_JOIN);
		
		// Filters on the position base id, reached through the position's pptPosId alias and then
		// positionBase.
		BaseCrit.addDC(dc, "positionPbId."+PositionBase.PROP_ID, "eq", new String[]{pbId});
		
		List<PositionParttime> ptsList=positionParttimeDao.findByCriteria(dc);
		if(ptsList==null||ptsList.size()==0){
			return null;
		}
		List<String> list = new ArrayList<String>();
		for(PositionParttime p:ptsList){
			String str = p.getPptEmpNo().getEmpName();
			// A name "Li" with distinct number "A01" gives "Li(A01)". A null or empty number
			// leaves just "Li".
			if (StringUtils.isNotEmpty(p.getPptEmpNo().getEmpDistinctNo())) {
				str += "(" + p.getPptEmpNo().getEmpDistinctNo() + ")";
			}
			list.add(str);
		}
		return list;
	}
	
}
