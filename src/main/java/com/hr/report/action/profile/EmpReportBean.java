/*
 * Holds the filter settings of an employee profile report, adding an analysis type, an eqType
 * value with its eqTypeMap, a work-age filter and job-title strings to the inherited base report
 * fields, and exposing the inherited sub-department ids through overriding accessors.
 */
package com.hr.report.action.profile;

import com.hr.base.BaseReportBean;

import java.util.Map;

public class EmpReportBean extends BaseReportBean {
    // 是否按照部门分析的条件
    private String empAnalyzeType;
    
    private Map<String, String> eqTypeMap;
    private String eqType;
    //在职时间
    private Integer workAge;
    //职位名称(数组转化为字符串)
    private String jobtitleNos;
    private String jobtitleNames;               
    
    public String getEmpAnalyzeType() {
        return empAnalyzeType;
    }

    public void setEmpAnalyzeType(String empAnalyzeType) {
        this.empAnalyzeType = empAnalyzeType;
    }

    /**
     * Returns the subDeptIds field inherited from BaseReportBean, since no such field is declared
     * in this class.
     */
    @Override
    public String[] getSubDeptIds() {
        return subDeptIds;
    }

    @Override
    public void setSubDeptIds(String[] subDeptIds) {
        this.subDeptIds = subDeptIds;
    }

    public Map<String, String> getEqTypeMap() {
        return eqTypeMap;
    }

    public void setEqTypeMap(Map<String, String> eqTypeMap) {
        this.eqTypeMap = eqTypeMap;
    }

    public String getEqType() {
        return eqType;
    }

    public void setEqType(String eqType) {
        this.eqType = eqType;
    }

    public Integer getWorkAge() {
        return workAge;
    }

    public void setWorkAge(Integer workAge) {
        this.workAge = workAge;
    }

    public String getJobtitleNos() {
        return jobtitleNos;
    }

    public void setJobtitleNos(String jobtitleNos) {
        this.jobtitleNos = jobtitleNos;
    }

    public String getJobtitleNames() {
        return jobtitleNames;
    }

    public void setJobtitleNames(String jobtitleNames) {
        this.jobtitleNames = jobtitleNames;
    }
}
