/*
 * Lists the minute choices within an hour and snaps a minute count to a step boundary.
 */
package com.hr.examin.action.beans;

import com.hr.examin.bo.ExaminDateUtil;

import java.util.ArrayList;
import java.util.List;

public class Minutes {
	
	private int minutes;
	private String description;
	
	public static List<Minutes> getMinutesList(String... stepMinStr){
		
		// Values run from 0 up to below 60 in steps: step 15 gives 0, 15, 30, 45, while step 20
		// gives 0, 20, 40 and no 30 label.
		int step = ExaminDateUtil.getStepMin(stepMinStr);
		
		List<Minutes> list = new ArrayList<Minutes>();
		for(int i=0;i<60; i += step){
			Minutes h = new Minutes();
			h.setMinutes(i);
			if (i==0){
				h.setDescription("整");
			} else if (i==30) {
				h.setDescription("半");
			} else {
				h.setDescription(String.valueOf(i) + "分");
			}
			list.add(h);
		}
		
		return list;
	}
	
	// 分鐘數條正為實際時間坐落的時段；預設捨小不捨大。
	public static int formatMinute(Integer minutes, Integer stepMin, Boolean isRoundUp) {

		int result = 0;
		
		if(minutes == null) {
			return 0;
		}
		
		int tmpMin = minutes;
		// minutes/stepMin為時段後面計數， 若未整除，要後推(isRoundUp意思為不捨小，直接取大)
		result = minutes/stepMin;
		
		// Integer division rounds down, and rounding up adds one step only when there is a
		// remainder: minutes 17 with step 15 gives 1, then 2, so 30, or 15 without rounding up;
		// stepMin must be nonzero.
		if(isRoundUp && tmpMin%stepMin != 0) {
			result++;
		}
		
		// 分鐘數=條正後時段*每個時段的分鐘數；若每個時段多分鐘都歸零(超過記為下個時段)
		result = result*stepMin;
		
		return result;
	}
	
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public int getMinutes() {
		return minutes;
	}
	public void setMinutes(int minutes) {
		this.minutes = minutes;
	}

}
