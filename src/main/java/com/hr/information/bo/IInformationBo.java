package com.hr.information.bo;

import com.hr.configuration.domain.Infoclass;

import java.util.List;

/**
 * Information (notices and news) shown on the home page.
 */
public interface IInformationBo
{
	/**
	 * Every info class in ascending sort-id order; the home page shows the first as the notices
	 * and the second as the news.
	 */
	public List<Infoclass> getInfoClassBySortId();

	/**
	 * The published information items of one info class, newest first; empId limits them to what
	 * that employee may read (items for every department or for the employee's own), null gives
	 * them all. A null classId gives an empty list.
	 */
	public List getListbyClass(String classId, String empId);
}
