/*
 * Creates a meeting room: mrAddInit supplies an empty bean for the form, and execute saves the
 * posted bean, first rejecting a new room whose name already exists.
 */
package com.hr.information.action;

import com.hr.base.BaseAction;
import com.hr.information.bo.IMeetingRoomBo;
import com.hr.information.domain.MeetingRoom;
import com.hr.util.StringUtil;

import org.apache.commons.lang.StringUtils;

public class MeetingRoomAddAction extends BaseAction {

	private static final long serialVersionUID = 103697L;

	private MeetingRoom mrBean;

	/* 创建会议室 */
	public String mrAddInit() throws Exception {
		if (!"HR".equals(authorityCondition)) {
			this.addActionError("noauth");
			return this.SUCCESS;
		}
		if (null == mrBean) {
			mrBean = new MeetingRoom();
		}
		return this.SUCCESS;
	}

	public String execute() throws Exception {
		if (!"HR".equals(authorityCondition)) {
			this.addActionError("noauth");
			return this.SUCCESS;
		}
		IMeetingRoomBo mrBo = (IMeetingRoomBo) this.getBean("mrBo");
		// Only a bean without an id counts as new, so updates skip the name check.
		if (StringUtils.isEmpty(mrBean.getMrId())) {// 新建
			MeetingRoom mr = mrBo.getMeetingRoomByName(mrBean.getMrName());
			if (mr != null) {
				this.addErrorInfo(StringUtil.message("FAIL:\"{0}\"有一条重复的记录！",
						mrBean.getMrName()));
				return this.SUCCESS;
			}
		}
		// Success, failure and the duplicate case all return SUCCESS and differ only by the SUCC
		// or FAIL message with the room name in {0}.
		if (mrBo.saveOrUpdateMeetingRoom(mrBean)) {
			this.addSuccessInfo("SUCC:{0}创建成功。", mrBean.getMrName());
		} else {
			this.addErrorInfo("FAIL:{0}创建失败。", mrBean.getMrName());
		}
		return this.SUCCESS;
	}

	public MeetingRoom getMrBean() {
		return mrBean;
	}

	public void setMrBean(MeetingRoom mrBean) {
		this.mrBean = mrBean;
	}

}
