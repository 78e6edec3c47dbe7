/*
 * Maintains benefit types on top of TableHandler. execute fills the drill-down lists of benefit
 * types and locations for display. saveBenetype and delBenefitType pass the bound benefitType to
 * the base save and delete, which call back into checkRelateAndSave and checkRelateAndDelete.
 * Results are reported through the inherited map and mapList, and the business objects are fetched
 * from Spring when the action is created.
 */
package com.hr.compensation.action;

import com.hr.base.ICommonBo;
import com.hr.base.TableHandler;
import com.hr.configuration.bo.IBenefitTypeBO;
import com.hr.configuration.bo.ILocationBO;
import com.hr.configuration.domain.BenefitType;
import com.hr.configuration.domain.Location;
import com.hr.spring.SpringBeanFactory;

import java.util.List;

/**
 * 福利类别
 * 
 */
public class BenefitTypeList extends TableHandler {
	private static final long serialVersionUID = 1L;
	IBenefitTypeBO bfTypeBo = (IBenefitTypeBO) SpringBeanFactory.getBean("benefitTypeBo");
	ILocationBO localbo = (ILocationBO) SpringBeanFactory.getBean("locationBO");
	ICommonBo commonBo = (ICommonBo)getBean("commonBo");
	
	private BenefitType benefitType;
	private static final String BENEFITTYPE_NAME_TIPS = "种类名称";
	private static final String relEmp = "有员工";
	private List<BenefitType> bfTypeList;
	private List<Location> locList;
	public String execute() throws Exception {
		bfTypeList = getDrillDown("BenefitType");
		
		locList = getDrillDown("Location","1");
		return "success";
	}
	
	public void saveBenetype(){
		// Gives the base class the property names for name, id and sort order, plus the label used
		// for the name field.
		super.save(benefitType, benefitType.PROP_BENEFITTYPE_NAME, benefitType.PROP_BENEFITTYPE_ID, benefitType.PROP_BENEFITTYPE_SORT_ID, BENEFITTYPE_NAME_TIPS);
	}

	@Override
	protected void checkRelateAndSave(Object obj) {
		BenefitType benefitType = (BenefitType) obj;
		// The bound location id is wrapped as a Location reference before saving.
		benefitType.setBenefitTypeLocNo(new Location(benefitType.getLocationId()));
		
		bfTypeBo.addOrUpdBenefitType(benefitType);
		// The saved entity is returned to the caller under "obj".
		map.put("obj", benefitType);
	}
	
	
	
	public void delBenefitType(){
		super.delete(benefitType);
	}
	
	@Override
	protected Boolean checkRelateAndDelete(Object entity) {
		BenefitType bf = (BenefitType) entity;
		// Both lists must already exist in mapList, because names are appended to them in place.
		List<String> sName = mapList.get("succName");
		List<String> rName = mapList.get("relateName");
		String name = bf.getBenefitTypeName();
		int count = bfTypeBo.getRelateEmpCount(bf.getId());
		// Any linked employee blocks deletion. For example, a count of 3 adds the name with the
		// "有员工" suffix to the related names and returns false.
		if (count > 0) {
			rName.add(name+relEmp);
			map.put("relateName", rName);
			return false;
		}
		
		// Deletion happens only when no employee references the type, and the name is then
		// reported as a success.
		bfTypeBo.delBenefitType(bf.getId());
		sName.add(name);
		mapList.put("succName", sName);
		return true;		
	}

	public List<BenefitType> getBfTypeList() {
		return bfTypeList;
	}
	public void setBfTypeList(List<BenefitType> bfTypeList) {
		this.bfTypeList = bfTypeList;
	}
	public List<Location> getLocList() {
		return locList;
	}

	public void setLocList(List<Location> locList) {
		this.locList = locList;
	}

	public BenefitType getBenefitType() {
		return benefitType;
	}

	public void setBenefitType(BenefitType benefitType) {
		this.benefitType = benefitType;
	}
}
