/*
 * Declares loading, searching, saving, updating and deleting of Recruitchannel records, plus
 * lookup by name and ordering by an array of ids; getObjects, searchChannel and loadAllChannel
 * return raw Lists, so elements need casting.
 */
package com.hr.recruitment.bo;

import com.hr.recruitment.domain.Recruitchannel;
import com.hr.util.Pager;

import java.util.List;

public interface IRecruitchannelBo {
	/**
	 * 查询招聘渠道
	 * 
	 * @param clazz
	 * @param ids
	 * @return
	 */
	public List getObjects(Class clazz, final String[] ids);
	
	public Boolean updateChannel(Recruitchannel channel);

	public void deleteChannel(String id);
	
	public List searchChannel(Recruitchannel channel, Pager pager);
	
	public void saveChannel(Recruitchannel channel);

	public Recruitchannel searchChannelByName(String channelName);

	public Recruitchannel loadChannelById(String id);
	
	public void saveRecchOrder(String[] ids);
	
	/**
	 * 加载所有招聘渠道，排序
	 * @return
	 */
	public List loadAllChannel();
	

   
}
