package com.hr.information.bo;

import com.hr.information.domain.MeetingRoom;
import com.hr.util.Pager;

import java.util.List;

/**
 * Declares meeting-room operations: paged search, listing by state, save, lookup by name or id,
 * and delete with a Boolean result.
 */
public interface IMeetingRoomBo
{
	
	public abstract List<MeetingRoom> searchMeetingRoomList(MeetingRoom obj, Pager page);
	
	public abstract List<MeetingRoom> searchMeetingRoomList(int mrstate);
	
	public abstract boolean  saveOrUpdateMeetingRoom(MeetingRoom mr);
	
	public abstract MeetingRoom getMeetingRoomByName(String name);

	public abstract MeetingRoom loadMeetingRoomById(String id);

	public abstract Boolean deleteMeetingRoom(String id);
}
