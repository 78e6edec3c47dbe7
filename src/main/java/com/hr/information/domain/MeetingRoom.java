/*
 * MeetingRoom inherits all of its state from BaseMeetingRoom and declares only a serialVersionUID.
 */
package com.hr.information.domain;

import com.hr.information.domain.base.BaseMeetingRoom;

//会议室
public class MeetingRoom extends BaseMeetingRoom{

	private static final long serialVersionUID = 1L;
}
