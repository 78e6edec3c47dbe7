/*
 * Keymanager keeps all of its state in BaseKeymanager; apart from the default constructor, it only
 * forwards an id to the base.
 */
package com.hr.information.domain;

import com.hr.information.domain.base.BaseKeymanager;

//钥匙管理
public class Keymanager extends BaseKeymanager {

	private static final long serialVersionUID = 1L;

	public Keymanager(){}

	public Keymanager(  java.lang.String id
	) {
		super( id );
	}

}
