package com.hr.security.web.action;

import com.hr.security.domain.Client;
import com.hr.util.DateUtil;

import java.util.Date;
import java.util.Hashtable;

/**
 * STAND-IN for the client licence reader. The real reader decodes a paying client's licence
 * limits; this one reads no licence key and always refuses: its limits say that the service has
 * ended (the date limit is yesterday), so a paying client's home page shows an expired service.
 */
public class ClientLimit {

	/**
	 * @return the client's limits: "dateLimit" (yyyy-MM-dd) is always the day before today
	 */
	public static Hashtable<String, String> getClientLimit(Client client) {
		Hashtable<String, String> limits = new Hashtable<String, String>();
		// Yesterday's date in yyyy-MM-dd. The client argument is not read, and each call builds a
		// new table.
		limits.put("dateLimit", DateUtil.formatDateToS(DateUtil.dateAdd(new Date(), -1), "yyyy-MM-dd"));
		return limits;
	}
}
