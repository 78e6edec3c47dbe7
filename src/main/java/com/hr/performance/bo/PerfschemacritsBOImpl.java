/*
 * Loads and saves Perfschemacrits rows through the injected perfschemacritsDAO. Each load builds a
 * DetachedCriteria with left-join aliases to the schema, its psPstId type and the pscPcId
 * criterion, so rows whose associations are missing are still returned. The per-schema loads also
 * join the criterion's pcPctId type. Blank or empty id input returns null instead of a list, so
 * callers must check for null.
 */
package com.hr.performance.bo;

import com.hr.base.BaseAction;
import com.hr.performance.dao.IPerfschemacritsDAO;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfschema;
import com.hr.performance.domain.Perfschemacrits;
import com.hr.util.BaseCrit;

import java.util.List;

import org.apache.axis.utils.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

public class PerfschemacritsBOImpl implements IPerfschemacritsBO {

	private IPerfschemacritsDAO perfschemacritsDAO;

	public List<Perfschemacrits> loadAllPerfschemacrits() {
		DetachedCriteria dc = DetachedCriteria.forClass(Perfschemacrits.class);
		// Left joins keep criteria rows even when the linked criterion, schema or schema type is
		// absent.
		dc.createAlias(Perfschemacrits.PROP_PSC_PC_ID, "pscPcId",
				DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfschemacrits.PROP_PSC_PS_ID, "pscPsId",
				DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfschemacrits.PROP_PSC_PS_ID + "."
				+ Perfschema.PROP_PS_PST_ID, "psPstId",
				DetachedCriteria.LEFT_JOIN);
		// The whole table is ordered by data sequence ascending, across all schemas.
		dc.addOrder(Order.asc(Perfschemacrits.PROP_PSC_DATA_SEQ));
		return perfschemacritsDAO.findByCriteria(dc);
	}

	public List<Perfschemacrits> loadPerfschemacritsByPsid(String psid) {
		// Axis StringUtils.isEmpty treats both null and "" as empty, and the method then returns
		// null rather than an empty list.
		if (StringUtils.isEmpty(psid))
			return null;
		DetachedCriteria dc = DetachedCriteria.forClass(Perfschemacrits.class);
		dc.createAlias(Perfschemacrits.PROP_PSC_PS_ID, "pscPsId",
				DetachedCriteria.LEFT_JOIN);
		// This path starts from the "pscPsId" alias created just above, so that alias must be
		// declared first.
		dc.createAlias("pscPsId" + "."
				+ Perfschema.PROP_PS_PST_ID, "psPstId",
				DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfschemacrits.PROP_PSC_PC_ID, "pscPcId",
				DetachedCriteria.LEFT_JOIN);
		dc.createAlias("pscPcId" + "." + Perfcrits.PROP_PC_PCT_ID, "pcPctId",
				DetachedCriteria.LEFT_JOIN);
		// Filters on the schema id with the "eq" operator and psid as the single value.
		BaseCrit.addDC(dc, Perfschemacrits.PROP_PSC_PS_ID + ".psId", "eq",
				new String[] { psid });
		// A null pager is passed, so only the "-up" data-sequence order spec is supplied.
		BaseAction.addOrders(dc, null, Perfschemacrits.PROP_PSC_DATA_SEQ
				+ "-up");
		return perfschemacritsDAO.findByCriteria(dc);
	}

	public IPerfschemacritsDAO getPerfschemacritsDAO() {
		return perfschemacritsDAO;
	}

	public void setPerfschemacritsDAO(IPerfschemacritsDAO perfschemacritsDAO) {
		this.perfschemacritsDAO = perfschemacritsDAO;
	}

	public void addPerfschemacrits(List<Perfschemacrits> schemacritsList) {

		// The whole list goes to the DAO in one saveOrupdate call.
		perfschemacritsDAO.saveOrupdate(schemacritsList);
	}

	public List<Perfschemacrits> PerfschemacritsByPsids(String[] psids) {
		// A null or zero-length array returns null before any criteria are built.
		if( null==psids || 0 == psids.length){
			return null;
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Perfschemacrits.class);
		dc.createAlias(Perfschemacrits.PROP_PSC_PS_ID, "pscPsId",
				DetachedCriteria.LEFT_JOIN);
		dc.createAlias("pscPsId" + "."
				+ Perfschema.PROP_PS_PST_ID, "psPstId",
				DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfschemacrits.PROP_PSC_PC_ID, "pscPcId",
				DetachedCriteria.LEFT_JOIN);
		dc.createAlias("pscPcId" + "." + Perfcrits.PROP_PC_PCT_ID, "pcPctId",
				DetachedCriteria.LEFT_JOIN);
		// The "in" operator matches rows of any of the given schemas. Unlike
		// loadPerfschemacritsByPsid, no ordering is added.
		BaseCrit.addDC(dc, Perfschemacrits.PROP_PSC_PS_ID + ".psId", "in",psids);
		return perfschemacritsDAO.findByCriteria(dc);
	}

}
