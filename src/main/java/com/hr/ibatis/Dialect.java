/*
 * Declares limit support plus two ways to build a limited query string.
 */
package com.hr.ibatis;

public interface Dialect {
	public boolean supportsLimit();


	public String getLimitString(String paramString, boolean paramBoolean);

	
	public String getLimitString(String paramString, int paramInt1, int paramInt2);
}
