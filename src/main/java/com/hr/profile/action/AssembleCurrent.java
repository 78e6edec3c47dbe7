package com.hr.profile.action;

/**
 * 按当前的组织机构组装部门列表，是 {@link AssembleDeptListFactory} 建出的实现。
 */
public class AssembleCurrent extends AssembleDeptList {
}
