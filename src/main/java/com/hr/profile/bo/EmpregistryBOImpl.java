/*
 * Business operations on employee registry records (Empregistry) through an IEmpregistryDAO
 * injected by setter. Lookups use loadObject by id or criteria filtered by employee. Writes hand
 * the entity to the DAO. Attachment removal deletes the stored file and then clears the attachment
 * column with HQL.
 */
package com.hr.profile.bo;

import com.hr.base.FileOperate;
import com.hr.profile.dao.IEmpregistryDAO;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Empregistry;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class EmpregistryBOImpl implements IEmpregistryBO {
    private IEmpregistryDAO empRegistryDAO;

    public IEmpregistryDAO getEmpRegistryDAO(){
        return this.empRegistryDAO;
    }

    public void setEmpRegistryDAO(IEmpregistryDAO empRegistryDAO){
        this.empRegistryDAO = empRegistryDAO;
    }

	public Empregistry loadById(String id, String[] fetch) {
        return this.empRegistryDAO.loadObject(Empregistry.class, id,
        		fetch, false);
	}

	public List<Empregistry> loadByEmp(String empId) {
		DetachedCriteria dc = DetachedCriteria.forClass(Empregistry.class);
		// Matches records whose employee association has the given id.
		dc.add(Restrictions.eq(Empregistry.PROP_EREG_EMP_NO + "." + Employee.PROP_ID,empId));
		// Callers must test the result for null, not for an empty list.
		List<Empregistry> result = this.empRegistryDAO.findByCriteria(dc);
		// an empty result is reported as null
		if(result.isEmpty()){
			return null;
		}else{
			return result;
		}	
		

	}
	public String insert(Empregistry empRegistry) {
		this.empRegistryDAO.saveObject(empRegistry);
		// The id comes from the entity after saveObject, so an id assigned during the save is
		// returned.
		return empRegistry.getEregId();
	}
	public void delete(Empregistry empRegistry) {
		this.empRegistryDAO.deleteObject(empRegistry);
	}
	public void update(Empregistry empRegistry) {
		this.empRegistryDAO.updateObject(empRegistry);
		
	}

	public boolean deleteAttach(String eregId, String fileName) {

        try {
            // Deletion runs before the update; if it throws, the column is left unchanged and the
            // method returns false.
            FileOperate.deleteFile("sys.profile.file.path", fileName);

            String hql = "update Empregistry set eregAttachment=null where eregId='"
                    + String.valueOf(eregId).replace("'", "''") + "'";
            this.empRegistryDAO.exeHql(hql);
            return true;
        }
        catch (Exception e) {
            return false;
        }
	}

	public List<Empregistry> findByCriteria(DetachedCriteria dc, Pager p) {
		// Without a pager every matching row is returned; otherwise splitPage gets the criteria
		// before the DAO runs the paged query.
		if(p==null){
			return this.empRegistryDAO.findByCriteria(dc);
		}else{
			p.splitPage(dc);
			return this.empRegistryDAO.findByCriteria(dc,p.getPageSize(),p.getCurrentPage());
		}
	}



}
