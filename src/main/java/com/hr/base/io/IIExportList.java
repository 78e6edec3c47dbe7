package com.hr.base.io;

import java.util.List;

/**
 * Describes one row of objects to export, with per-column property, header, type and name
 * conversion; point is the column position.
 */
public interface IIExportList {
	/** 设置此字符串代表一个出错，需要解决 */
	public static final String ERROR_READ = " ";
	
	/**
	 * 取得此行需要输出到文件的对象
	 */
	public List getList();
	
	/**
	 * 根据需要输出到文件的对象位置，确定
	 * 它对应输出的是此对象的哪一个方法
	 * 如origin对应getName（）
	 */
	public String getPropertyName(int point);

	/**
	 * 根据需要输出到文件的对象位置，确定
	 * 它在文件中的表头
	 * 如【姓名】
	 */
	public String getHeadName(int point);
	
	/**
	 * 根据要输出的对象位置，确定它在excel中的
	 * 数据类型
	 */
	public String getTypeName(int point);
	
	/**
	 * 根据要输出的对象位置，确定它在excel中的
	 * 数据类型是否需要转化为名称
	 */
	public boolean isNeedChangToName(int point);
	
	/**
	 * 据要输出的对象，得到对象的名字
	 */
	public String getName(Object obj, String typeName);
	
}
