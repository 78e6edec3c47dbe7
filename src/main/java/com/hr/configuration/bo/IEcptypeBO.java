/*
 * Declares Ecptype operations: listing all as a raw List, add, delete by entity class and string
 * id, update, batch save from an id array, and lookup by example object or name.
 */
package com.hr.configuration.bo;

import com.hr.configuration.domain.Ecptype;

import java.util.List;

public interface IEcptypeBO
{

    @SuppressWarnings("rawtypes")
    public List findAllEcptype();

    public boolean addEcptype(Ecptype ecptype);

    public boolean delEcptype(Class<Ecptype> entityClazz, String id);

    public boolean updateEpcategory(Ecptype ecptype);

    public void saveEcpTypeByBatch(String[] insertObjsId);
    
	@SuppressWarnings("rawtypes")
	public List getEcptypeList(Ecptype ecptype);
	
	// 根据名称得到组织分类信息
	public List getEcptypeByName(String name);
	
}
