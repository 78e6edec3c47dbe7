/*
 * Runs the two configured user exits, userExit_EX_003 and userExit_EX_002, either with no input
 * through executeCustom or as a test run driven by the request value param. In the test run,
 * values reach both exits through the shared paramIn map. The second exit is repeated once per day
 * of a requested range. Each exit's ERROR and SUCCESS outputs are copied into the action's error
 * and success messages.
 */
package com.hr.base.quartz;

import com.hr.base.BaseAction;
import com.hr.configuration.domain.Userexit;
import com.hr.util.DateUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.axis.utils.StringUtils;

public class CustomService extends BaseAction {
	private static final long serialVersionUID = 1L;

	String errMsg;
	String succMsg;
	Map<String, Object> paramIn = new HashMap<String, Object>();

	String param;

	@SuppressWarnings("unchecked")
	public void executeCustom() {
		//crownBio
		execUserExit("userExit_EX_003", "com.hr.custom.crownbio", null);
		//topWay
		execUserExit("userExit_EX_002", "com.hr.custom.topway", null);

	}

	/**
	 * Without param there is nothing to test, so the INPUT result comes back and no exit runs. The
	 * order matters: EX_003 first gets the whole raw param under "testrun", and only afterwards is
	 * that key overwritten with one start date per loop pass for EX_002.
	 */
	public String executeCustomTestRun() {
		if (param==null) {
			return INPUT;
		}
		paramIn.put("testrun", param);

		Userexit ue = null;
		//crownBio
		ue =execUserExit("userExit_EX_003", "com.hr.custom.crownbio", paramIn);
		getMessage(ue);

		//topWay
		String[] params = param.split(",");
		// param is read as "start" or "start,days". For "X,3", days is 3 and EX_002 runs with the
		// dates for offsets 0, 1 and 2 from X. Any other number of parts keeps days at 1, and a
		// non-numeric second part throws NumberFormatException.
		int days = 1;
		if (params.length==2) {
			days=Integer.parseInt(params[1]);
		}
		for (int i = 0; i < days; i++) {
			String startDate = DateUtil.dateTimeAdd(params[0], i, 5);
			paramIn.put("testrun", startDate);
			ue =execUserExit("userExit_EX_002", "com.hr.custom.topway", paramIn);
			getMessage(ue);
		}

		return SUCCESS;
	}

	/**
	 * A null Userexit adds the fixed not-started error. Otherwise, a non-empty ERROR and a
	 * non-empty SUCCESS from paramOut can both be reported.
	 */
	@SuppressWarnings("unchecked")
	private void getMessage(Userexit ue)
	{
		if(null!=ue){
			Map<String, Object> paramOut = (Map<String, Object>) ue.getParamOut();
			if(null!=paramOut){
				String msg = (String)paramOut.get(ERROR);
				if (!StringUtils.isEmpty(msg)) {
					addErrorInfo(msg);
				}
				msg = (String)paramOut.get(SUCCESS);
				if (!StringUtils.isEmpty(msg)) {
					addSuccInfo(msg);
				}
			}
		}
		else {
			addErrorInfo("服务未启动！");
		}
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public String getSuccMsg() {
		return succMsg;
	}

	public void setSuccMsg(String succMsg) {
		this.succMsg = succMsg;
	}

	public Map<String, Object> getParamIn() {
		return paramIn;
	}

	public void setParamIn(Map<String, Object> paramIn) {
		this.paramIn = paramIn;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}
}
