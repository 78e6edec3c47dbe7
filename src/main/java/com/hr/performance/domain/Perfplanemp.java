/*
 * Plan-employee entity over BasePerfplanemp that adds a decoded relation text and a next approver
 * id. setPpeRelation overrides the base setter: it stores the code, then fills ppeRelationMean by
 * looking it up in ComonBeans under PROP_PPE_RELATION. Perfplan.setPpRelation uses the same key.
 */
package com.hr.performance.domain;

import com.hr.base.ComonBeans;
import com.hr.performance.domain.base.BasePerfplanemp;

public class Perfplanemp extends BasePerfplanemp {
	private static final long serialVersionUID = 1L;

	public Perfplanemp() {
	}

	public Perfplanemp(String ppeId) {
		super(ppeId);
	}

	/** 与员工所对应的主管关系含义 */
	private String ppeRelationMean;

	public String getPpeRelationMean() {
		return ppeRelationMean;
	}

	
	/**
	 * A null code or a code with no entry both leave the meaning null; found text is trimmed.
	 */
	public void setPpeRelation(Integer ppeRelation) {
		super.setPpeRelation(ppeRelation);
		if (ppeRelation == null) {
			this.ppeRelationMean = null;
		} else {
			String mean = ComonBeans.getParameterValue(PROP_PPE_RELATION, ppeRelation.toString());
			if (mean != null) {
				this.ppeRelationMean = mean.trim();
			} else {
				this.ppeRelationMean = null;
			}
		}
	}

	/** 下一审批人 */
	private String ppeNextApproverId;

	public String getPpeNextApproverId() {
		return ppeNextApproverId;
	}

	/**
	 * Approver id kept as a plain String with no lookup.
	 */
	public void setPpeNextApproverId(String ppeNextApproverId) {
		this.ppeNextApproverId = ppeNextApproverId;
	}

	/**
	 * Writes the meaning directly, replacing whatever setPpeRelation derived; a later
	 * setPpeRelation call replaces it again.
	 */
	public void setPpeRelationMean(String ppeRelationMean) {
		this.ppeRelationMean = ppeRelationMean;
	}
	
}
