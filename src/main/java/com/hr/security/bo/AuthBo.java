/*
 * Declares authority lookups by id, by id list, by role and by a name/function pair, plus
 * updateAuth, which takes an authority and an id array.
 */
package com.hr.security.bo;

import com.hr.security.domain.Authority;

import java.util.List;

public interface AuthBo {
    public abstract List getAuthList();

    public abstract Authority findAuthById(int authId);

    public abstract List<Authority> findAuthByIdList(List ids);

    public abstract boolean updateAuth(Authority auth , Integer[] ids);

    public List<Authority> getAuthList(String roleId);
    
    public  Authority getAuthorityId(String strAuthName , String strAuthFunc);
}
