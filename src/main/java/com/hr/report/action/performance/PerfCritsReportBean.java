/*
 * Extends the base report search bean with a performance schema, an assessment period and a period
 * class. The report action reads the period's id and the schema's id from here to load criterion
 * headers. The whole bean goes to the business queries as the filter.
 */
package com.hr.report.action.performance;

import com.hr.base.BaseReportBean;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.performance.domain.Perfschema;

public class PerfCritsReportBean extends BaseReportBean{
	private Perfschema perfSchema;//绩效计划方案
	private Perfplanperiod perfPeriod;//绩效考核期间
	private String pppClass;//绩效期间类别
	
	public String getPppClass() {
		return pppClass;
	}
	public void setPppClass(String pppClass) {
		this.pppClass = pppClass;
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
}
