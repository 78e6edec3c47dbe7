/*
 * Manages industrial-injury records through one injected DAO. Lookups use Hibernate criteria, and
 * writes go through merge or deleteObject. Attachment clearing uses HQL after the stored file is
 * removed. Most write and existence methods catch exceptions, log them, and return false, so
 * callers learn of failure only through the boolean and the log.
 */
package com.hr.profile.bo;

import com.hr.base.FileOperate;
import com.hr.profile.dao.IEmpIndustrialInjuryDao;
import com.hr.profile.domain.Empinjury;
import com.hr.profile.domain.Employee;
import com.hr.util.Pager;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmpIndustrialInjuryBoImpl implements IEmpIndustrialInjuryBo {
	/**
	 * The logger is obtained by a literal name rather than by class, so its log category is that
	 * string.
	 */
	private static final Logger log = LoggerFactory.getLogger("EmpIndustrialInjuryBoImpl");
	private IEmpIndustrialInjuryDao industrialInjuryDao; 
	
	/**
	 * The "export" value bypasses paging and returns every match even when a pager is given.
	 * Otherwise a null pager also returns all rows.
	 */
	public List<Empinjury> searchEmpinjury(DetachedCriteria dc, Pager page,
			String searchOrExport) {
		if (page == null||"export".equals(searchOrExport)) {
			return industrialInjuryDao.findByCriteria(dc);
		}else {
			page.splitPage(dc);
			return industrialInjuryDao.findByCriteria(dc,page.getPageSize(),page.getCurrentPage());
		}
	}
	
	
	/**
	 * Returns false instead of throwing, so failures show only in the log. A changed record comes
	 * from the page as a new object with the id of the record the action has just read in the same
	 * session, so it is merged onto that record.
	 */
	public boolean saveOrUpdate(Empinjury empinjury) {
		try {
			industrialInjuryDao.merge(empinjury);
			log.info("工伤申请添加或修改成功。");
			return true;
		} catch(Exception e) {
			log.error("工伤申请添加或修改失败！",e);
			return false;
		}
	}


	/**
	 * Filters on the employee association's id equal to empNo, with no ordering.
	 */
	public List<Empinjury> getEmpinjuryList(String empNo) {
		DetachedCriteria dc = DetachedCriteria.forClass(Empinjury.class);
		dc.add(Restrictions.eq(Empinjury.PROP_EINJ_EMP + ".id", empNo));
		return industrialInjuryDao.findByCriteria(dc);
	}


	/**
	 * Logs and returns false on any failure, including a missing record if the DAO throws for it.
	 */
	public boolean delInjuryById(String id) {
		try {
			industrialInjuryDao.deleteObject(Empinjury.class, id);
			log.info("ID为"+id+"的工伤信息删除成功。");
			return true;
		} catch(Exception e) {
			log.error("ID为"+id+"的工伤信息删除失败！",e);
			return false;
		}
	}


	/**
	 * Queries by id through criteria instead of loading. It returns null and logs when nothing
	 * matches, and otherwise returns the first row.
	 */
	public Empinjury getById(String id) {
		DetachedCriteria dc = DetachedCriteria.forClass(Empinjury.class);
		dc.add(Restrictions.eq(Empinjury.PROP_ID,id));
		List<Empinjury> result = industrialInjuryDao.findByCriteria(dc);
		if(result.size()==0) {
			log.info("根据ID"+id+"没有找到工伤信息！");
			return null;
		}
		return result.get(0);
	}


	/**
	 * Rejects a name with a path part or a dot name before touching storage. Otherwise it deletes
	 * the file under sys.profile.file.path, then nulls einjAttachment on the record whose id has
	 * its single quotes doubled.
	 */
	public boolean deleteAttach(String id, String fileName) {
		if (fileName != null && !isPlainFileName(fileName)) {
			log.error("工伤信息附件"+fileName+"删除失败！");
			return false;
		}
		try {
			FileOperate.deleteFile("sys.profile.file.path", fileName);
			String hql = "update Empinjury set einjAttachment=null where id='"+String.valueOf(id).replace("'", "''")+"'";
			industrialInjuryDao.exeHql(hql);
			log.info("工伤信息附件"+fileName+"删除成功。");
			return true;
		} catch (Exception e) {
			log.error("工伤信息附件"+fileName+"删除失败！",e);
			return false;
		}
	}


	private static boolean isPlainFileName(String fileName) {
		return new File(fileName).getName().equals(fileName)
				&& !".".equals(fileName) && !"..".equals(fileName);
	}


	/**
	 * Left-joins the employee under alias einjEmp and requires both the employee id and an equal
	 * injury date. A query failure is logged and also returns false, so false means either none
	 * was found or the lookup failed.
	 */
	public boolean existInjury(String empNo, Date einjInjuryDate) {
		try {
			DetachedCriteria dc = DetachedCriteria.forClass(Empinjury.class);
			dc.createAlias(Empinjury.PROP_EINJ_EMP, "einjEmp", DetachedCriteria.LEFT_JOIN);
			dc.add(Restrictions.eq("einjEmp."+Employee.PROP_ID, empNo));
			dc.add(Restrictions.eq(Empinjury.PROP_EINJ_INJURY_DATE, einjInjuryDate));
			List<Empinjury> ls = industrialInjuryDao.findByCriteria(dc);
			if(ls.size()<=0)
				return false;
			return true;
		} catch(Exception e) {
			log.error("工伤记录查找失败!",e);
			return false;
		}
			
	}
	
	
	/*******************getter and setter*****************/
	public IEmpIndustrialInjuryDao getIndustrialInjuryDao() {
		return industrialInjuryDao;
	}
	public void setIndustrialInjuryDao(
			IEmpIndustrialInjuryDao industrialInjuryDao) {
		this.industrialInjuryDao = industrialInjuryDao;
	}
	
}
