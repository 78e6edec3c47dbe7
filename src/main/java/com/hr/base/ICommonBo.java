package com.hr.base;

public interface ICommonBo {

	/**
	 * 通用批量保存顺序、排序
	 * @param objectName
	 * @param sortIdName
	 * @param keyName
	 * @param keys
	 * @param sortIds
	 * @return void
	 */
	public void batchSaveOrder(String objectName, String sortIdName,
			String keyName, String[] keys, Integer[] sortIds);

	/**
	 * Arguments are passed as varargs, so their number and meaning are fixed by the
	 * implementation.
	 */
	public Integer getMaxSortId(String... args);

	/**
	 * The trailing boolean is optional; callers may omit it.
	 */
	public <E> E loadObject(Class<E> c, Object id, boolean... versionNmActived);

	public Boolean getObjByName(String... args);

}
