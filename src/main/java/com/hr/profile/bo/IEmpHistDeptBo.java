/*
 * Empty interface that declares no operations.
 */
package com.hr.profile.bo;

public interface IEmpHistDeptBo {
}
