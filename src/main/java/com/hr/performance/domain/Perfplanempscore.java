/*
 * Employee score entity over BasePerfplanempscore with two extra strings: a text form of the score
 * and the reason for it.
 */
package com.hr.performance.domain;

import com.hr.performance.domain.base.BasePerfplanempscore;

public class Perfplanempscore extends BasePerfplanempscore {
	private static final long serialVersionUID = 1L;

	public Perfplanempscore() {
	}

	public Perfplanempscore(String ppesId) {
		super(ppesId);
	}

	/** 得分的字符串表示 */
	private String scoreStr;

	/** 得分原因 */
	private String scoreNote;

	/**
	 * Nothing here computes scoreStr; it holds whatever text the caller set, or null.
	 */
	public String getScoreStr() {
		return scoreStr;
	}

	public void setScoreStr(String scoreStr) {
		this.scoreStr = scoreStr;
	}

	public String getScoreNote() {
		return scoreNote;
	}

	public void setScoreNote(String scoreNote) {
		this.scoreNote = scoreNote;
	}
	
}
