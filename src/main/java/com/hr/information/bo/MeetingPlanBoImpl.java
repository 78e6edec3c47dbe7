package com.hr.information.bo;

import com.hr.base.BaseAction;
import com.hr.information.dao.IMeetingPlanDAO;
import com.hr.information.domain.MeetingPlan;
import com.hr.information.domain.MeetingRoom;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.BaseCrit;
import com.hr.util.DateUtil;
import com.hr.util.Pager;
import com.hr.util.StringUtil;

import java.util.Date;
import java.util.List;

import org.apache.axis.utils.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Meeting plan business object. Participants are handled through the "mpeBo" bean.
 */
public class MeetingPlanBoImpl implements IMeetingPlanBo
{

	private IMeetingPlanDAO mpDao;
	
	/**
	 * A RuntimeException from the save is reported as false. A changed plan comes from the page
	 * as a new object with the id of a plan the request may already have read (the room check),
	 * so it is merged onto that plan; a new plan is saved and gets its id.
	 */
	public boolean saveOrUpdateMeetingPlan(MeetingPlan mp)
	{
		try {
			if (StringUtils.isEmpty(mp.getMpId())) mpDao.saveOrupdate(mp); else mpDao.merge(mp);
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}

	
	
	/**
	 * Returns the first matching plan, or null when none matches.
	 */
	public MeetingPlan loadMeetingPlanById(String mpid)
	{
		DetachedCriteria dc=serach_DC();
		BaseCrit.addDC(dc, MeetingPlan.PROP_MP_ID, "eq", new String[]{mpid});
		List<MeetingPlan> list=mpDao.findByCriteria(dc);
		if(null==list||0==list.size())
		{
			return null;
		}
		else 
		{
			return list.get(0);
		}
	}

	public Boolean deleteMeetingPlan(String mpid)
	{
		try
		{
			//级联删除计划中的参与人
			IMeetingPlanEmpBo mpeBo=(IMeetingPlanEmpBo)SpringBeanFactory.getBean("mpeBo");
			// Participants are deleted before the plan itself, both through the session, so
			// their rows go first when it is flushed. A RuntimeException in either step returns
			// false.
			mpeBo.deleteByMpId(mpid);
			//删除计划
			mpDao.deleteObject(MeetingPlan.class, mpid);
			return true;
		}
		catch(RuntimeException e)
		{
			return false;
		}
		
	}

	/**
	 * Matches plans that start on or after stdt and end on or before eddt.
	 */
	public List<MeetingPlan> searchMpList(Date stdt, Date eddt)
	{
		DetachedCriteria dc=serach_DC();
		dc.add(Restrictions.ge(MeetingPlan.PROP_MP_START_DATE, stdt));
		dc.add(Restrictions.le(MeetingPlan.PROP_MP_END_DATE, eddt));
		return mpDao.findByCriteria(dc);
	}

	public List<MeetingPlan> searchMpList(DetachedCriteria dc, Pager page)
	{
		// The default order is mpId descending. page must be non-null.
		BaseAction.addOrders(dc, page, MeetingPlan.PROP_MP_ID+"-down");
		page.splitPage(dc);
		return mpDao.findByCriteria(dc,page.getPageSize(),page.getCurrentPage());
	}

	//这个bo是通过删除一个会议室的同时，将待该会议室的所有的计划都删除。
	public void delByMrId(String mrId)
	{
		// A null pager returns every plan of the room without paging. When no plans exist, nothing
		// is deleted.
		List<MeetingPlan> list = searchByMrId(mrId,null);
		if(null==list||0==list.size())
		{
			return;
		}
		else 
		{
			String[] mpids = new String[list.size()];
			for(int i =0;i<list.size();i++)
			{
				mpids[i] = list.get(i).getMpId();
			}
			//删除该会议计划的参与人hql
			String hql="delete from MeetingPlanEmp where mpeMp.mpId in ("
			+StringUtil.splitForIn(mpids)+")";
			//删除该会议计划的计划hql
			String hqlMeetingPlan="delete from MeetingPlan where mpMrId.mrId='"
				+escapeHqlLiteral(mrId)+"'";	
			//删除参与人表
			IMeetingPlanEmpBo mpeBo=(IMeetingPlanEmpBo)SpringBeanFactory.getBean("mpeBo");
			// The participant rows are removed before the plans they point to.
			mpeBo.delByHQL(hql);
			//删除计划
			mpDao.updateHqlQuery(hqlMeetingPlan);		
			return;
		}
	}

		public List<MeetingPlan> searchByMrId(String mrId , Pager page)
		{
			DetachedCriteria dc=serach_DC();
			BaseCrit.addDC(dc, MeetingPlan.PROP_MP_MR_ID+"."+MeetingRoom.PROP_MR_ID, "eq", new String[]{mrId});
			// Without a pager all matching plans are returned.
			if(null==page)
			{
				return mpDao.findByCriteria(dc);
			}
			else 
			{
				page.splitPage(dc);
				return mpDao.findByCriteria(dc,page.getPageSize(),page.getCurrentPage());
			}			
		}
	public IMeetingPlanDAO getMpDao()
	{
		return mpDao;
	}

	public void setMpDao(IMeetingPlanDAO mpDao)
	{
		this.mpDao = mpDao;
	}

	private static String escapeHqlLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

	private DetachedCriteria serach_DC()
	{
		DetachedCriteria dc=DetachedCriteria.forClass(MeetingPlan.class);
		dc.createAlias(MeetingPlan.PROP_MP_APPLY_EMP, "mpApplyEmp", DetachedCriteria.LEFT_JOIN);
		dc.createAlias(MeetingPlan.PROP_MP_CREATE_BY, "mpCreateBy", DetachedCriteria.LEFT_JOIN);
		dc.createAlias(MeetingPlan.PROP_MP_MR_ID, "mpMrId", DetachedCriteria.LEFT_JOIN);
		return dc;
	}



	/**
	 * Candidates are plans in the same room with status 1 or 0 whose dates overlap the new
	 * plan's date range. Each candidate is then compared on its date-plus-hour strings.
	 */
	public MeetingPlan checkUseMP(MeetingPlan mpBean)
	{
		//查询条件
		DetachedCriteria dc = serach_DC();
		BaseCrit.addDC(dc, MeetingPlan.PROP_MP_MR_ID+"."+MeetingRoom.PROP_MR_ID, "eq", new String[]{mpBean.getMpMrId().getMrId()});
		dc.add(Restrictions.in(MeetingPlan.PROP_MP_STATUS, new Integer[]{1,0}));
		dc.add(Restrictions.le(MeetingPlan.PROP_MP_START_DATE, mpBean.getMpEndDate()));
		dc.add(Restrictions.ge(MeetingPlan.PROP_MP_END_DATE, mpBean.getMpStartDate()));
		List<MeetingPlan> list=mpDao.findByCriteria(dc);
		if(null==list||0==list.size())
		{
			return null;
		}
		else 
		{
			//查询结果只有一条并且为修改的自己，就返回null
			if(1==list.size())
			{
				// A single match that has the same mpId is the plan being edited, so it is not a
				// conflict.
				if(list.get(0).getMpId().equals(mpBean.getMpId()))
				{
					return null;
				}
			}
			
			// Date and hour are joined into one string so that string comparison orders the
			// endpoints. This relies on both parts having fixed width.
			String d2Bgn = DateUtil.formatDate(mpBean.getMpStartDate())+" "+mpBean.getMpStartHour();
			String d2End = DateUtil.formatDate(mpBean.getMpEndDate())+" "+mpBean.getMpEndHour();
			String d1Bgn;
			String d1End;
			for(MeetingPlan tempPlan : list)
			{
				if(tempPlan.getMpId().equals(mpBean.getMpId()))
				{
					continue;
				}
				d1Bgn=DateUtil.formatDate(tempPlan.getMpStartDate())+" "+tempPlan.getMpStartHour();
				d1End=DateUtil.formatDate(tempPlan.getMpEndDate())+" "+tempPlan.getMpEndHour();
				// Arguments are passed in the order of hasConflict's signature, and 0 means the
				// two plans clash.
				if(hasConflict(d2Bgn, d1End, d2End, d1Bgn)==0)
				{
					return tempPlan;
				}
			}
			return null;
		}

	
	}
	
	/** * 判断字符串形式的两段时间是否有相交 
	 * @param d2Bgn 第二段时间的开始时间，字符串形式
	 * @param d1End 第一段时间的结束时间，字符串形式
	 * @param d2End 第二段时间的结束时间，字符串形式
	 * @param d1Bgn 第一段时间的开始时间，字符串形式
	 * @return  0-有冲突，1-没有冲突 */ 
	
	private int hasConflict(String d2Bgn, String d1End , String d2End,String d1Bgn) 
	{ 
		// If any endpoint is missing, the pair counts as not conflicting.
		if (StringUtils.isEmpty(d2Bgn)||StringUtils.isEmpty(d1End)||StringUtils.isEmpty(d2End)||StringUtils.isEmpty(d1Bgn))
		{
			return 1;
		}
		else 
		{
			 //闭包到开，所以前者要大于后者
			if (d2Bgn.compareTo(d1End)<0&&d2End.compareTo(d1Bgn)>0)  
			{ 
				// Comparisons are strict, so back-to-back plans where one ends at 10:00 and the
				// next starts at 10:00 do not clash.
				return 0;
			}
			else 
			{
				return 1;
			}

		}		
	}
	
}
