/*
 * Record that ties one Employee to one Perfschema under a string id, pesId. Each PROP_ string
 * equals the name of its field, so renaming a field means renaming its constant too. Constructors
 * store the id first and call initialize last.
 */
package com.hr.performance.domain.base;

import com.hr.base.BaseDomain;
import com.hr.performance.domain.Perfschema;
import com.hr.profile.domain.Employee;

import java.io.Serializable;

public class BasePerfEmpschema extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public static String REF= "PerfEmpschema";
	public static String PROP_PES_ID= "pesId";
	public static String PROP_PES_EMP= "pesEmp";
	public static String PROP_PES_PS= "pesPs";

	//fields
	private String pesId;
	private Employee pesEmp;
	private Perfschema pesPs;

	//constructors
	public BasePerfEmpschema() {
		initialize();
	}

	public BasePerfEmpschema(String pesId)
	{
		setPesId(pesId);
		initialize();
	}

	/**
	 * Empty hook for subclasses. A subclass's own field initializers run only after this
	 * constructor returns, so values it sets here can be overwritten.
	 */
	protected void initialize() {}

	public String getPesId() {
		return pesId;
	}

	public void setPesId(String pesId) {
		this.pesId = pesId;
	}

	public Employee getPesEmp() {
		return pesEmp;
	}

	public void setPesEmp(Employee pesEmp) {
		this.pesEmp = pesEmp;
	}

	public Perfschema getPesPs() {
		return pesPs;
	}

	public void setPesPs(Perfschema pesPs) {
		this.pesPs = pesPs;
	}
}
