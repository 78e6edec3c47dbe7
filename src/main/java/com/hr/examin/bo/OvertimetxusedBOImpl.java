/*
 * Reads and writes the records that link overtime requests to leave requests, through the injected
 * DAO and Hibernate criteria. Each record carries otuHours drawn from one overtime request.
 * Queries filter on the linked leave or overtime id and order by sequence, descending.
 * rejectOrCancelLr uses the grouped lookup to hand the linked hours back to their overtime
 * requests.
 */
package com.hr.examin.bo;

import com.hr.examin.bo.interfaces.IOvertimetxusedBO;
import com.hr.examin.dao.interfaces.IOvertimetxusedDAO;
import com.hr.examin.domain.Leaverequest;
import com.hr.examin.domain.Overtimerequest;
import com.hr.examin.domain.Overtimetxused;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class OvertimetxusedBOImpl  implements IOvertimetxusedBO{

	private IOvertimetxusedDAO overtimetxusedDAO;
	
	
	public IOvertimetxusedDAO getOvertimetxusedDAO() {
		return overtimetxusedDAO;
	}

	public void setOvertimetxusedDAO(IOvertimetxusedDAO overtimetxusedDAO) {
		this.overtimetxusedDAO = overtimetxusedDAO;
	}

	/**
	 * Returns the links of one leave request, highest sequence first.
	 */
	public List<Overtimetxused> searchOvertimetxusedByLrId(String lrId){
		DetachedCriteria dc = DetachedCriteria
		.forClass( Overtimetxused.class);
		
		dc.createAlias(Overtimetxused.PROP_OTU_OR_ID, "otuOrId",1);
		dc.createAlias(Overtimetxused.PROP_OTU_LR_ID, "otuLrId",1);
		dc.add(Restrictions.eq(Overtimetxused.PROP_OTU_LR_ID+".lrId",lrId));
		dc.addOrder(Order.desc(Overtimetxused.PROP_OTU_SEQ));
		return overtimetxusedDAO.findByCriteria(dc);
	}
	
	public List<Overtimetxused> searchOvertimetxusedByOrId(String orId){
		DetachedCriteria dc = DetachedCriteria
		.forClass( Overtimetxused.class);
		
		dc.createAlias(Overtimetxused.PROP_OTU_OR_ID, "otuOrId",1);
		dc.createAlias(Overtimetxused.PROP_OTU_LR_ID, "otuLrId",1);
		dc.add(Restrictions.eq(Overtimetxused.PROP_OTU_OR_ID+".orId",orId));
		dc.addOrder(Order.desc(Overtimetxused.PROP_OTU_SEQ));
		return overtimetxusedDAO.findByCriteria(dc);
	}
	public  void   saveOrUpdate (List<Overtimetxused>   list){
		overtimetxusedDAO.saveOrupdate(list);
	}
	public  void   delete(List<Overtimetxused>   list){
		overtimetxusedDAO.deleteCollection(list);;
	}
	
	/**
	 * Returns null when no ids are given. Otherwise a single query fetches the links for all ids
	 * and groups them by leave id, and each list keeps the descending sequence order. Ids with no
	 * links get no key.
	 */
	public Map<String, List<Overtimetxused>> searchOvertimetxusedByLrIds(
			String... lrIds) {
		if(lrIds==null||lrIds.length==0)	
			return null;
		
		DetachedCriteria dc = DetachedCriteria
		.forClass( Overtimetxused.class);
		
		dc.createAlias(Overtimetxused.PROP_OTU_OR_ID, "otuOrId",1);
		dc.createAlias(Overtimetxused.PROP_OTU_LR_ID, "otuLrId",1);
		dc.add(Restrictions.in(Overtimetxused.PROP_OTU_LR_ID+".lrId",lrIds));
		dc.addOrder(Order.desc(Overtimetxused.PROP_OTU_SEQ));
		List<Overtimetxused> list = overtimetxusedDAO.findByCriteria(dc);
		Map<String, List<Overtimetxused>> result = new HashMap<String, List<Overtimetxused>>();
		for(Overtimetxused otu : list){
			if(!result.containsKey(otu.getOtuLrId().getLrId())){
				List<Overtimetxused> otuList = new ArrayList<Overtimetxused>();
				result.put(otu.getOtuLrId().getLrId(), otuList);
			}
			List<Overtimetxused> oldOtuList = result.get(otu.getOtuLrId().getLrId());
			oldOtuList.add(otu);
			result.put(otu.getOtuLrId().getLrId(), oldOtuList);
		}
		return result;
	}

	/**
	 * Sums otuHours over every link to the overtime request. No rows, or a null sum (which SQL SUM
	 * gives when nothing matches), yields 0.
	 */
	public double findOvertimerequestUsedTime(String orId) {
		DetachedCriteria dc = DetachedCriteria
		.forClass( Overtimetxused.class);
		
		dc.createAlias(Overtimetxused.PROP_OTU_OR_ID, "otuOrId",1);
		dc.add(Restrictions.eq(Overtimetxused.PROP_OTU_OR_ID+".orId",orId));
		dc.setProjection(Projections.sum("otuHours"));
		List sum = overtimetxusedDAO.findByCriteria(dc);
		if(sum == null || sum.size() < 1)
			return 0D;
		if(sum.get(0) == null)
			return 0D;
		return Double.parseDouble(sum.get(0).toString());
	}
	
	/**
	 * Adds each link's hours back onto its overtime request's remaining tiaoxiu hours. It then
	 * attaches the updated requests and the links to the leave request, in its update and delete
	 * lists; nothing is written to the database here. Returns early if the array is empty or its
	 * first request has no id.
	 */
	@SuppressWarnings("unchecked")
	public void rejectOrCancelLr(Leaverequest... lrList) {
		
		if(lrList==null||lrList.length<1||lrList[0].getLrId()==null)
			return;
		
		String[] lrIds = new String[lrList.length];
		for(int i = 0; i < lrList.length; i++){
			lrIds[i] = lrList[i].getLrId();
		}
		Map<String, List<Overtimetxused>>  otuMap = searchOvertimetxusedByLrIds(lrIds); //查找该请假单关联的加班，调休单
		if(!otuMap.isEmpty()){
			for(Leaverequest lr : lrList){
				// Leave requests with no links are left unchanged.
				if(otuMap.containsKey(lr.getLrId())){
					List<Overtimetxused> otuList = otuMap.get(lr.getLrId());
					List<Overtimerequest> orList = new ArrayList<Overtimerequest>();
					for(Overtimetxused otu : otuList){
						Overtimerequest or = otu.getOtuOrId();
						or.setOrTiaoxiuHoursRemain(new BigDecimal(or.getOrTiaoxiuHoursRemain().doubleValue() + otu.getOtuHours().doubleValue()));
						orList.add(or);
					}
					lr.setUpdateOvertimerequestList(orList);
					lr.setDeleteOvertimetxUsedList(otuList);
				}
			}
		}
	}
	 

}
