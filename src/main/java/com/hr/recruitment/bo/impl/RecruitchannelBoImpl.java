/*
 * Keeps the recruitment channels: lookups by id, exact name and partial name, plain update and
 * delete, and renumbering of the display order. Every list query applies addSortOrder, so channels
 * with equal sort numbers fall back to alphabetical order by name.
 */
package com.hr.recruitment.bo.impl;

import com.hr.recruitment.bo.IRecruitchannelBo;
import com.hr.recruitment.dao.IRecruitchannelDAO;
import com.hr.recruitment.domain.Recruitchannel;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * 招聘渠道，按排序号 recchSortId 排列。
 */
public class RecruitchannelBoImpl implements IRecruitchannelBo {

	/**
	 * Injected through setChannelDAO and used by every method.
	 */
	private IRecruitchannelDAO channelDAO;

	/**
	 * clazz 的全部记录；ids 不为空时只取 id 在其中的记录。
	 */
	public List getObjects(Class clazz, String[] ids) {
		DetachedCriteria dc = DetachedCriteria.forClass(clazz);
		BaseCrit.addDC(dc, "id", "in", ids);
		return channelDAO.findByCriteria(dc);
	}

	public Boolean updateChannel(Recruitchannel channel) {
		// If updateObject throws, false is returned and the exception itself is discarded, so
		// callers learn only that the update failed.
		try {
			channelDAO.updateObject(channel);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	public void deleteChannel(String id) {
		channelDAO.deleteObject(Recruitchannel.class, id);
	}

	/**
	 * 渠道名称包含 channel 的名称（channel 为 null 或名称为空时不限）；pager 为 null 时不分页。
	 */
	public List searchChannel(Recruitchannel channel, Pager pager) {
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitchannel.class);
		if (channel != null) {
			// The name is wrapped in a one-element array because addDC takes an array of values.
			BaseCrit.addDC(dc, Recruitchannel.PROP_RECCH_NAME, "like", new String[] { channel.getRecchName() });
		}
		addSortOrder(dc);
		if (pager == null) {
			return channelDAO.findByCriteria(dc);
		}
		// The Pager gets the criteria before the page size and current page are read for the
		// fetch.
		pager.splitPage(dc);
		return channelDAO.findByCriteria(dc, pager.getPageSize(), pager.getCurrentPage());
	}

	public void saveChannel(Recruitchannel channel) {
		channelDAO.saveOrupdate(channel);
	}

	/**
	 * 名称完全相同的渠道，没有时返回 null。
	 */
	public Recruitchannel searchChannelByName(String channelName) {
		// An empty name returns null without a query. Otherwise the name is trimmed before the
		// exact comparison, so "  Web " finds "Web".
		if (StringUtils.isEmpty(channelName)) {
			return null;
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitchannel.class);
		dc.add(Restrictions.eq(Recruitchannel.PROP_RECCH_NAME, channelName.trim()));
		addSortOrder(dc);
		List list = channelDAO.findByCriteria(dc);
		// When several channels share a name, the first in sort order is returned.
		return list.isEmpty() ? null : (Recruitchannel) list.get(0);
	}

	public Recruitchannel loadChannelById(String id) {
		if (StringUtils.isEmpty(id)) {
			return null;
		}
		return channelDAO.loadObject(Recruitchannel.class, id, null);
	}

	/**
	 * ids[i] 的排序号设为 i+1；不存在的 id 跳过，但仍占一个位置。
	 */
	public void saveRecchOrder(String[] ids) {
		if (ids == null) {
			return;
		}
		// For example, ids {"b","a"} give b sort number 1 and a sort number 2. Each channel is
		// loaded and saved separately.
		for (int i = 0; i < ids.length; i++) {
			Recruitchannel channel = loadChannelById(ids[i]);
			if (channel != null) {
				channel.setRecchSortId(i + 1);
				channelDAO.saveOrupdate(channel);
			}
		}
	}

	public List loadAllChannel() {
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitchannel.class);
		addSortOrder(dc);
		return channelDAO.findByCriteria(dc);
	}

	private void addSortOrder(DetachedCriteria dc) {
		// Sort number comes first and name breaks ties.
		dc.addOrder(Order.asc(Recruitchannel.PROP_RECCH_SORT_ID));
		dc.addOrder(Order.asc(Recruitchannel.PROP_RECCH_NAME));
	}

	public IRecruitchannelDAO getChannelDAO() {
		return channelDAO;
	}

	public void setChannelDAO(IRecruitchannelDAO channelDAO) {
		this.channelDAO = channelDAO;
	}
}
