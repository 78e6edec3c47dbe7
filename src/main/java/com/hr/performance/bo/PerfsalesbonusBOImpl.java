/*
 * Loads and saves sales bonus records (Perfsalesbonus) through the injected IPerfsalesbonusDAO.
 * List queries use DetachedCriteria and column projections use HQL. searchPerfSalesBonus takes
 * criteria built by the caller and returns either every row or one page. loadBypppId reads plan
 * and employee columns for the plans of one period.
 */
package com.hr.performance.bo;

import com.hr.base.BaseAction;
import com.hr.performance.dao.IPerfsalesbonusDAO;
import com.hr.performance.domain.Perfsalesbonus;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.Date;
import java.util.List;

import org.apache.axis.utils.StringUtils;
import org.hibernate.criterion.DetachedCriteria;

public class PerfsalesbonusBOImpl implements IPerfsalesbonusBO{
    private IPerfsalesbonusDAO bonusDAO;

    public IPerfsalesbonusDAO getBonusDAO() {
        return bonusDAO;
    }

    public void setBonusDAO(IPerfsalesbonusDAO bonusDAO) {
        this.bonusDAO = bonusDAO;
    }
    
    public List<Perfsalesbonus> loadAll(){
        
        DetachedCriteria dc = DetachedCriteria.forClass(Perfsalesbonus.class);
        return bonusDAO.findByCriteria(dc);
    }


    public List<String> loadAllIndexNo() {
        String hql = "select psbIndexNo from Perfsalesbonus";
        return bonusDAO.exeHqlList(hql);
    }

    public List<Perfsalesbonus> searchPerfSalesBonus(DetachedCriteria dc ,Pager page) {
        // A null pager returns every matching row with no ordering added here.
        if (page == null){
            return bonusDAO.findByCriteria(dc);
        }else{
            // The pager handles the criteria before the sort is attached, and the sale date is
            // passed to addOrders as the default order.
            page.splitPage(dc);    
            //添加order by  
            BaseAction.addOrders(dc, page,  Perfsalesbonus.PSB_SALE_DATE+"-up");
            // Page size and current page are read from the pager after splitPage.
            return bonusDAO.findByCriteria(dc, page.getPageSize(), 
                page.getCurrentPage());
        }
    
    }
    
    public void saveObjectByList(List<Perfsalesbonus> perfsalesList){
    	bonusDAO.saveOrupdate(perfsalesList);
    	
    }
    
    /**
     * 通过日期范围查找
     */
    public List<Perfsalesbonus> loadByDate(Date startDat,Date endDate){
    	DetachedCriteria dc = DetachedCriteria.forClass(Perfsalesbonus.class);
    	BaseCrit.addDCDateRange(dc, Perfsalesbonus.PSB_SALE_DATE, startDat, endDate);
        return bonusDAO.findByCriteria(dc);
    }
   
    /**
     * 通过绩效月份查找
     * @param yearMonth
     */
    public List<Perfsalesbonus> loadByFormance(String yearMonth){
    	DetachedCriteria dc = DetachedCriteria.forClass(Perfsalesbonus.class);
    	BaseCrit.addDC(dc, Perfsalesbonus.PSB_PERFORMANCE, "eq", new String[]{yearMonth});
    	return bonusDAO.findByCriteria(dc);
    }
    /***
     * 通过周期ID获得PPID与关联人的员工编号
     * 
     */
	@Override
	public List<Object[]> loadBypppId(String pppId) {
		// A null or empty period id returns null without running a query.
		if(StringUtils.isEmpty(pppId)) return null;
		// Each row is an Object[] of plan id, employee distinct number, the two additional fields
		// and join date, limited to this period's plans whose ppEmpChoose is 2.
		String hql="select pp.ppId,pp.ppEmpId.empDistinctNo,pp.ppEmpId.empAdditional15, pp.ppEmpId.empAdditional16,pp.ppEmpId.empJoinDate " +
				"from Perfplan pp where pp.ppEmpChoose=2 and "+" pp.ppPppId.pppId = '"+escapeHql(pppId)+"'";
		return bonusDAO.exeHqlList(hql);
	}

	// 转义HQL字符串常量中的单引号
	private static String escapeHql(String value) {
		// Doubling each single quote keeps the period id inside its quoted literal; null is
		// returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}

}
