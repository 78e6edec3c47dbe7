package com.hr.security.bo;

import com.hr.security.domain.Role;

import java.util.List;

public interface RoleBo {

    public List getRoleList();

    /**
     * The count argument is a string, not a number.
     */
    public List<Role> getRoleList(Integer[] ids,String count);

    public Role getRole(String rid) ;

    public boolean addRole(Role role);

    /**
     * 向数据库中新增一个角色 ,并根据 权限Id加入新的权限
     * @param role 角色
     * @param authIds 权限 id
     * @return 角色id
     */
    public String addRole(Role role ,Integer[] authIds);

    /**
     * 删除指定的角色
     * @param roleId 角色id
     */
    public String delRole(Integer roleId,UserBo userBo) ;

    /**
     * 修改一个角色的

     * @param role  角色（以前的）
     * @param newAuId  权限ID
     */
    public String updateRole(Role role,Integer[] newAuId,UserBo userBo);

    /**
     * 查看role_name角色名称，是否存在
     * return true 存在
     */
    public boolean findRoleByName(String roleName);

    /**
     * 查看role_sort角色排序，是否存在
     * return true 存在
     */
    public boolean findRoleBySortid(int roleSort);

    public List getAllAuthoritys(List<Integer> authList);

    /**
     * The authority id comes in as a string while the role id is an Integer.
     */
    public boolean isHasAuth(String strAuthIdAdd , Integer roleId ) ;
}
