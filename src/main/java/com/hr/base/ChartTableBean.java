/*
 * Holds the data sources for a chart or table as plain properties: header cells with
 * FirstColumnBean rows, point lists for pie, bar and line items, MoreLineBean and MoreBarBean
 * lists (each with a second list), x-axis label lists, titles, and y bounds and steps in plain and
 * more-prefixed groups. Nothing is computed here; each property is stored and returned as given.
 */
package com.hr.base;

import java.util.List;

/**
 * 提供图表数据源
 * @ClassName: ChartTableBean
 * @Description: 图表数据源
 */
public class ChartTableBean {

	/**
	 * Typed Object so numbers and text can mix; set together with data by the two-argument
	 * constructor.
	 */
	private List<Object> head;
	private List<FirstColumnBean> data;
	private List<PieBean> pieData;
	private List<BarBean> barData;
	private List<LineBean> lineData;
	private List<MoreLineBean> moreLineData; 
	private List<MoreBarBean> moreBarData;
	/**
	 * A second MoreLineBean list next to moreLineData, with its own accessors; the two lists are
	 * never merged here.
	 */
	private List<MoreLineBean> moreLineData2; 
	private List<MoreBarBean> moreBarData2;
	private List<String> xText;
	private List<String> moreXText;
	private String reportTitle;
	private String yTitle;
	private String xTitle;
	/**
	 * Bounds and steps are typed Object, so a number or a preformatted string passes through
	 * unchanged.
	 */
	private Object yMax;
	private Object yMin;
	private Object moreYMax;
	private Object moreYMin;
	private Object yStep;
	private Object moreYStep;
	
	


	/**
	 * Keeps both lists by reference, so later changes made by the caller show through.
	 */
	public ChartTableBean(List<Object> head, List<FirstColumnBean> data) {
		super();
		this.head = head;
		this.data = data;
	}

	/**
	 * Leaves every property null; callers fill only what they need through the setters.
	 */
	public ChartTableBean() {
		super();
	}

	public List<FirstColumnBean> getData() {
		return this.data;
	}

	public void setData(List<FirstColumnBean> data) {
		this.data = data;
	}

	public List<Object> getHead() {
		return this.head;
	}

	public void setHead(List<Object> head) {
		this.head = head;
	}

	public List<PieBean> getPieData() {
		return this.pieData;
	}

	public void setPieData(List<PieBean> pieData) {
		this.pieData = pieData;
	}

	public String getReportTitle() {
		return this.reportTitle;
	}

	public void setReportTitle(String reportTitle) {
		this.reportTitle = reportTitle;
	}

	public List<MoreLineBean> getMoreLineData() {
		return this.moreLineData;
	}

	public void setMoreLineData(List<MoreLineBean> moreLineData) {
		this.moreLineData = moreLineData;
	}

	/**
	 * Under JavaBeans introspection, getYTitle/setYTitle expose the property as YTitle, not
	 * yTitle, because its first two letters are capitals; XTitle, YMax, YMin, YStep and XText
	 * behave the same way.
	 */
	public String getYTitle() {
		return this.yTitle;
	}

	public void setYTitle(String title) {
		this.yTitle = title;
	}

	public String getXTitle() {
		return this.xTitle;
	}

	public void setXTitle(String title) {
		this.xTitle = title;
	}

	public Object getYMax() {
		return this.yMax;
	}

	public void setYMax(Object max) {
		this.yMax = max;
	}

	public Object getYMin() {
		return this.yMin;
	}

	public void setYMin(Object min) {
		this.yMin = min;
	}

	public List<BarBean> getBarData() {
		return this.barData;
	}

	public void setBarData(List<BarBean> barData) {
		this.barData = barData;
	}

	public List<LineBean> getLineData() {
		return this.lineData;
	}

	public void setLineData(List<LineBean> lineData) {
		this.lineData = lineData;
	}

	public Object getMoreYMax() {
		return this.moreYMax;
	}

	public void setMoreYMax(Object moreYMax) {
		this.moreYMax = moreYMax;
	}

	public Object getMoreYMin() {
		return this.moreYMin;
	}

	public void setMoreYMin(Object moreYMin) {
		this.moreYMin = moreYMin;
	}

	public List<String> getXText() {
		return this.xText;
	}

	public void setXText(List<String> text) {
		this.xText = text;
	}

	public List<String> getMoreXText() {
		return this.moreXText;
	}

	public void setMoreXText(List<String> moreXText) {
		this.moreXText = moreXText;
	}

	public List<MoreBarBean> getMoreBarData() {
		return this.moreBarData;
	}

	public void setMoreBarData(List<MoreBarBean> moreBarData) {
		this.moreBarData = moreBarData;
	}

	public List<MoreLineBean> getMoreLineData2() {
		return this.moreLineData2;
	}

	public void setMoreLineData2(List<MoreLineBean> moreLineData2) {
		this.moreLineData2 = moreLineData2;
	}

	public List<MoreBarBean> getMoreBarData2() {
		return this.moreBarData2;
	}

	public void setMoreBarData2(List<MoreBarBean> moreBarData2) {
		this.moreBarData2 = moreBarData2;
	}

	public Object getYStep() {
		return this.yStep;
	}

	public void setYStep(Object step) {
		this.yStep = step;
	}

	public Object getMoreYStep() {
		return this.moreYStep;
	}

	public void setMoreYStep(Object moreYStep) {
		this.moreYStep = moreYStep;
	}

}
