package com.hr.util.output;

/**
 * One output column of a list export or page: the property it shows (a path such as
 * "empObj.empName", "outPutList.xxx" or "workHourStr[3]"), its heading, data type ("string",
 * "integer", "decimal", "date"), display format (a date or number pattern, null for the
 * default) and width in characters.
 */
public class FieldOperate {

	private String fieldName;

	private String showName;

	private String dataType;

	/**
	 * format has no setter: only the constructor sets it.
	 */
	private String format;

	private int colWidth;

	/**
	 * Leaves the strings and format null and colWidth 0 until the setters fill them in.
	 */
	public FieldOperate() {
	}

	public FieldOperate(String fieldName, String showName, String dataType, String format, int colWidth) {
		this.fieldName = fieldName;
		this.showName = showName;
		this.dataType = dataType;
		this.format = format;
		this.colWidth = colWidth;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getShowName() {
		return showName;
	}

	public void setShowName(String showName) {
		this.showName = showName;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getFormat() {
		return format;
	}

	public int getColWidth() {
		return colWidth;
	}

	public void setColWidth(int colWidth) {
		this.colWidth = colWidth;
	}
}
