/*
 * Builds an AssembleCurrent, loads it with the query date, department id and depth, and returns it
 * typed as AssembleDeptList.
 */
package com.hr.profile.action;

import java.util.Date;

public class AssembleDeptListFactory {
    public static AssembleDeptList creator(Date queryDate, String queryDeptId, Integer queryDepth) {
        AssembleDeptList as = new AssembleCurrent();
        as.setQueryDate(queryDate);
        as.setQueryDeptId(queryDeptId);
        as.setQueryDepth(queryDepth);
        return as;
    }
}
