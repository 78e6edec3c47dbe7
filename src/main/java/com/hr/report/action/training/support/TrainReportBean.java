/*
 * Holds search criteria and result values for training reports as a mutable bean extending
 * BaseReportBean: a Perfschema and Perfplanperiod, arrays of course and employee ids,
 * calculateMethod and instrType strings, a Trtype and Trcourse, a course name, and a name/count
 * pair. Callers fill it through the setters or the two-argument constructor and read it back
 * through the getters, and no method does more than store or return one field.
 */
package com.hr.report.action.training.support;

import com.hr.base.BaseReportBean;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.performance.domain.Perfschema;
import com.hr.training.domain.Trcourse;
import com.hr.training.domain.Trtype;

public class TrainReportBean extends BaseReportBean {
    private Perfschema perfSchema;
    private Perfplanperiod perfPeriod;
    /**
     * Unlike the other fields this one is public, so callers can read or assign it directly as
     * well as through getSearchCourseIds and setSearchCourseIds.
     */
    public String[] searchCourseIds;
    private String[] employeeIds;
    private String calculateMethod;
    private String instrType;
    private Trtype trtType;
    private Trcourse trc;
    private String name;
    private Integer count;
    private String courseName;

    public TrainReportBean() {
    }

    /**
     * Fills only name and count, leaving every other field null.
     */
    public TrainReportBean(String name, Integer cnt) {
        this.name = name;
        this.count = cnt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Perfschema getPerfSchema() {
        return perfSchema;
    }

    public void setPerfSchema(Perfschema perfSchema) {
        this.perfSchema = perfSchema;
    }

    public Perfplanperiod getPerfPeriod() {
        return perfPeriod;
    }

    public void setPerfPeriod(Perfplanperiod perfPeriod) {
        this.perfPeriod = perfPeriod;
    }

    /**
     * Returns the stored array itself, and the setter keeps the caller's array the same way, so
     * changing an element outside the bean also changes what the bean holds.
     */
    public String[] getSearchCourseIds() {
        return searchCourseIds;
    }

    public void setSearchCourseIds(String[] searchCourseIds) {
        this.searchCourseIds = searchCourseIds;
    }

    public String[] getEmployeeIds() {
        return employeeIds;
    }

    public void setEmployeeIds(String[] employeeIds) {
        this.employeeIds = employeeIds;
    }

    public String getCalculateMethod() {
        return calculateMethod;
    }

    public void setCalculateMethod(String calculateMethod) {
        this.calculateMethod = calculateMethod;
    }

    public Trtype getTrtType() {
        return trtType;
    }

    public void setTrtType(Trtype trtType) {
        this.trtType = trtType;
    }

    public Trcourse getTrc() {
        return trc;
    }

    public void setTrc(Trcourse trc) {
        this.trc = trc;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getInstrType() {
        return instrType;
    }

    public void setInstrType(String instrType) {
        this.instrType = instrType;
    }
}
