/*
 * Extends BaseTrcourse and adds copyPartFrom, which copies the editable course values from another
 * instance onto this one. It does not copy the course number, creator, last changer or timestamps.
 */
package com.hr.training.domain;

import com.hr.profile.domain.Employee;
import com.hr.training.domain.base.BaseTrcourse;

import java.util.Date;

/**Trcourse对象*/
public class Trcourse extends BaseTrcourse {
	private static final long serialVersionUID = 1L;
	
	/**constructor*/
	public Trcourse() {
		super();
	}
	
	/**constructor*/
	public Trcourse(String trcNo) {
		super(trcNo);
	}

	/**constructor*/
	public Trcourse(String trcNo, Trtype trcType, Employee trcCreateBy, Employee trcLastChangeBy, String trcName, String trcInfo, Integer trcStatus, Integer trcHasContract, Integer trcHasCert, Date trcCreateTime, Date trcLastChangeTime) {
		super(trcNo, trcType, trcCreateBy, trcLastChangeBy, trcName, trcInfo, trcStatus, trcHasContract, trcHasCert, trcCreateTime, trcLastChangeTime);
	}

	/**
	 * trc must not be null. trcType is copied as the same object reference, not as a fresh
	 * instance holding only an id.
	 */
	public void copyPartFrom(Trcourse trc) {
		setTrcHasCert(trc.getTrcHasCert());
		setTrcHasContract(trc.getTrcHasContract());
		setTrcFileName(trc.getTrcFileName());
		setTrcName(trc.getTrcName());
		setTrcType(trc.getTrcType());
		setTrcStatus(trc.getTrcStatus());
		setTrcFileName(trc.getTrcFileName());
		setTrcInfo(trc.getTrcInfo());
	}
}
