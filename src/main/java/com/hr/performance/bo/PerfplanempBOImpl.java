/*
 * Reads and updates the records that link an employee to a performance plan (Perfplanemp), all
 * through the injected IPerfplanempDAO. Lookups build a Hibernate DetachedCriteria with
 * left-joined aliases for the plan and the employee, then pass it to findByCriteria. Bulk updates
 * and column projections instead build HQL strings and pass them to exeHql or exeHqlList. Each
 * string value placed inside a quoted HQL literal goes through escapeHql first. The DAO must be
 * set through setPerfplanempDAO before the query and update methods are called.
 */
package com.hr.performance.bo;

import com.hr.performance.dao.IPerfplanempDAO;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanemp;
import com.hr.profile.domain.Employee;
import com.hr.util.BaseCrit;
import com.hr.util.StringUtil;

import java.math.BigDecimal;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

public class PerfplanempBOImpl  implements IPerfplanempBO{
	/**
	 * Injected DAO that most methods delegate to; while it is null those calls throw
	 * NullPointerException.
	 */
	private IPerfplanempDAO perfplanempDAO;
	
	/**
	 * 主要进行UPDATE操作
	 */
	public void save(Perfplanemp perfplanemp) {
		perfplanempDAO.saveOrupdate(perfplanemp);
	}
	public void saveOrUpdate(List<Perfplanemp> perfplanempList){
		perfplanempDAO.saveOrupdate(perfplanempList);
	}
	public Perfplanemp loadPerfplanempById(String id,String[] fetch){
		return perfplanempDAO.loadObject(Perfplanemp.class, id, fetch,false);
	}
	public void delete(Perfplanemp perfplanemp) {
		perfplanempDAO.deleteObject(perfplanemp);
		
	}
	public void delete(List<Perfplanemp> perfplanempList) {
		perfplanempDAO.deleteCollection(perfplanempList);
		
	}
	public void delete(String id) {
		
	}

	public void update(Perfplanemp perfplanemp) {
		
	}

	public List<Perfplanemp> loadAll() {
		return null;
	}

	/*
	 * 对于每个绩效计划中的每个人来说他只能出现一个绩效类型 
	 */

	public Perfplanemp searchByPpidAndEmpid(String ppid,String empid){
		DetachedCriteria dc = DetachedCriteria.forClass(Perfplanemp.class);
		// The aliases are created here so that BaseCrit can filter on properties of the joined
		// plan and employee.
		dc.createAlias(Perfplanemp.PROP_PPE_PP_ID, "ppePpId",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplanemp.PROP_PPE_EMP_ID, "ppeEmpId",DetachedCriteria.LEFT_JOIN);
		
		BaseCrit.addDC(dc, Perfplanemp.PROP_PPE_EMP_ID+".id", "eq", new String[]{empid});
		BaseCrit.addDC(dc, Perfplanemp.PROP_PPE_PP_ID+".ppId", "eq", new String[]{ppid});
		List<Perfplanemp> temp = perfplanempDAO.findByCriteria(dc);
		// Only the first row is returned, and without a sort its choice is up to the database;
		// null means no record matched.
		if(temp!=null && temp.size()>0){
			return temp.get(0);
		}else{
			return null;
		}
	}
	
	
	
	public List<Perfplanemp> searchByPpidsAndEmp(String[] ppids,String empId){
		DetachedCriteria dc = DetachedCriteria.forClass(Perfplanemp.class);
		dc.createAlias(Perfplanemp.PROP_PPE_PP_ID, "ppePpId",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplanemp.PROP_PPE_EMP_ID, "ppeEmpId",DetachedCriteria.LEFT_JOIN);
		// The whole ppids array goes into one in filter, so the result holds this employee's
		// records across all of those plans.
		BaseCrit.addDC(dc, Perfplanemp.PROP_PPE_PP_ID+"."+Perfplan.PROP_PP_ID, "in", ppids);
		BaseCrit.addDC(dc, Perfplanemp.PROP_PPE_EMP_ID+"."+Employee.PROP_ID, "eq", new String[]{empId});
		return perfplanempDAO.findByCriteria(dc);
	}
	/**
	 * 查找员工所有STATUS为0,1的PPE
	 * @param empId
	 */
	public List<Perfplanemp> searchPpeByEmp(String empId){
		DetachedCriteria dc = DetachedCriteria.forClass(Perfplanemp.class);
		dc.createAlias(Perfplanemp.PROP_PPE_PP_ID, "ppePpId",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplanemp.PROP_PPE_EMP_ID, "ppeEmpId",DetachedCriteria.LEFT_JOIN);
		// Status is matched against Integer 0 and 1, so records in any other status are left out.
		BaseCrit.addDC(dc, Perfplanemp.PROP_PPE_STATUS, "in", new Integer[]{new Integer(0),new Integer(1)});
		BaseCrit.addDC(dc, Perfplanemp.PROP_PPE_EMP_ID+"."+Employee.PROP_ID, "eq", new String[]{empId});
		return perfplanempDAO.findByCriteria(dc);
	}

	public IPerfplanempDAO getPerfplanempDAO() {
		return perfplanempDAO;
	}

	public void setPerfplanempDAO(IPerfplanempDAO perfplanempDAO) {
		this.perfplanempDAO = perfplanempDAO;
	}
	/**
	 * 根据绩效计划ID查找参与人
	 */
	public List<Perfplanemp> searchPerfplanByPpId(String ppId,Order...myOrder) {
	    
		DetachedCriteria dc= DetachedCriteria.forClass(Perfplanemp.class);
		dc.createAlias(Perfplanemp.PROP_PPE_EMP_ID, "ppeEmpId",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplanemp.PROP_PPE_DEPT_ID, "ppeDeptId",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplanemp.PROP_PPE_PB_ID, "ppePbId",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplanemp.PROP_PPE_PP_ID, "ppePpId",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplanemp.PROP_PPE_NEXT_APPROVER, "ppeNextApprover", DetachedCriteria.LEFT_JOIN);
		
		// This alias is built on the ppePpId alias rather than the root entity, so it must come
		// after that alias; it joins the plan's own employee.
		dc.createAlias("ppePpId"+"."+Perfplan.PROP_PP_EMP_ID, "ppEmpId", DetachedCriteria.LEFT_JOIN);
		
		BaseCrit.addDC(dc, Perfplanemp.PROP_PPE_PP_ID+".ppId", "eq", new String[]{ppId});
		// A null varargs array is skipped; orders are added in argument order, so the first Order
		// given is the primary sort key.
		if (myOrder != null) {
			for (Order order : myOrder) {
				dc.addOrder(order);
			}
		}
		return perfplanempDAO.findByCriteria(dc);
	}
	
	/**
	 * Each entry has the form id_percentage, so "abc_12.5" becomes id "abc" and BigDecimal 12.5,
	 * and each entry runs its own update. An entry without '_' throws
	 * ArrayIndexOutOfBoundsException, and a non-numeric percentage throws NumberFormatException.
	 */
	public void updatePercentage(String[] ppeId_percentage){
	    if(ppeId_percentage == null) return;
	    for(String idPercentage : ppeId_percentage){
	    	String[] result = idPercentage.split("_");
	    	perfplanempDAO.exeHql("update Perfplanemp ppe set ppe.ppePercentage = "
	    		+ new BigDecimal(result[1]) + 
	    		" where ppe.ppeId = '"+escapeHql(result[0])+"'");
	    }
	}
	/**
	 * 更新个人的环节状态
	 */
	public void updateStatus(String ppeId,Integer ppeStatus){
		// The status is concatenated as it is, so a null Integer becomes the word null in the HQL
		// text.
		perfplanempDAO.exeHql("update Perfplanemp ppe set ppe.ppeStatus = "
	    		+ ppeStatus + " where ppe.ppeId = '"+escapeHql(ppeId)+"'");	
	}
	
	   /**
     * 更新个人的环节状态,使用员工与绩效计划来进行区分。
     */
    public void updateStatusByHQL(String ppeEmpId,String ppePpId,Integer ppeStatus){
        perfplanempDAO.exeHql("update Perfplanemp ppe set ppe.ppeStatus = "
                + ppeStatus + " where ppe.ppeEmpId = '"+escapeHql(ppeEmpId)+"' and ppe.ppePpId = '"+escapeHql(ppePpId)+"'");
    }
	
	/**
	 * 根据用户查找所有可填写的PPP
	 * @param currEmpNo 用户工号
	 * @param status 环节状态
	 * @return ppId与ppeRelation
	 */
	public List searchCanInputPPID(String currEmpNo, Integer... status) {
		// With no status arguments statusStr stays empty and no status filter is added; otherwise
		// the statuses are joined into the list inside an in (...) clause.
		String statusStr = "";
		if (status.length > 0) {
			for (Integer i : status) {
				statusStr = StringUtil.addConcatStr(statusStr, ",", i);
			}
			statusStr = " and ppe.ppeStatus in (" + statusStr + ")";
		}
		String hqlStr = "select ppe.ppePpId.ppId, ppe.ppeRelation"
				+ " from Perfplanemp ppe where ppe.ppeEmpId = '" + escapeHql(currEmpNo)
				+ "'" + statusStr;
		// Each row of this two-column select comes back as an Object[] holding the plan id and the
		// relation.
		return perfplanempDAO.exeHqlList(hqlStr);
	}
	
	public String[] searchAllCanInputPPID(){
        String hqlStr = "select pp.ppId from perfplan pp " +
                        "where  pp.ppStatus=0";
        List<String> templist=perfplanempDAO.exeHqlList(hqlStr);
        // An empty result returns null rather than an empty array, so callers have to check for
        // null.
        if(templist.isEmpty()){
          return null;
        }
        String[] tempArray=new String[templist.size()];
        for (int i = 0; i < templist.size(); i++) {
          tempArray[i]=templist.get(i);
        }
        return tempArray;
      }
	
	/**
	 * 执行一段Hql
	 * @param hql
	 */
	public void executeHQL(String hql) {
		// The caller's HQL runs unchanged; nothing is escaped here.
		perfplanempDAO.exeHql(hql);
	}
	
	public List<String> searchPpidList(String empId, Integer status,
			Integer ppStauts) {
		// empId is escaped and quoted, while status and ppStauts are concatenated directly as
		// numbers.
		String hqlStr = "select ppe.ppePpId.ppId from Perfplanemp ppe " +
				"where ppe.ppeEmpId = '"+escapeHql(empId)+"' and ppe.ppeStatus="+status+
				" and ppe.ppePpId.ppStatus="+ppStauts;
		return perfplanempDAO.exeHqlList(hqlStr);
	}

	// 转义HQL字符串常量中的单引号
	private static String escapeHql(String value) {
		// Doubling each single quote keeps the value inside its quoted literal, e.g. O'Neil
		// becomes O''Neil; null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}

}
