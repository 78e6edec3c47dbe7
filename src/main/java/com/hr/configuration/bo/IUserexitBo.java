/*
 * Declares Userexit operations: load by example object or by id, update, save, delete by exit
 * number, and a boolean check pairing an exit number with an employee name.
 */
package com.hr.configuration.bo;

import com.hr.configuration.domain.Userexit;

public interface IUserexitBo
{
    public Userexit loadUserExit(Userexit exit);

    public void updateUserexit(Userexit exit);

    public void deleteUserexit(String userExitNo);

    public void saveUserexit(Userexit exit);
    
    public Userexit loadUserexitById(String exitId);
    
    public boolean checkUserExit(String userexitNo, String employeeName);
}
