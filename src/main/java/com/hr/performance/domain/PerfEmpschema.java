/*
 * Domain subclass of BasePerfEmpschema that adds nothing but a serialization version id.
 */
package com.hr.performance.domain;

import com.hr.performance.domain.base.BasePerfEmpschema;

public class PerfEmpschema extends BasePerfEmpschema {
	private static final long serialVersionUID = 1L;
}
