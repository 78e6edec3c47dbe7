/*
 * Gives user exits a shared output map, where error and success messages build up by appending
 * each new text under the "error" or "success" key.
 */
package com.hr.custom;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractUserExit{
	private static final long serialVersionUID = 1L;
	
	Map<String, Object> paramOut=new HashMap<String, Object>();
	
	String msg;
	
	protected void addError(String info){
		String msg=(String)paramOut.get("error");
		if(msg==null){
			paramOut.put("error", info);
		}else{
			paramOut.put("error",msg+info);
		}
	}
	
	protected void addSucc(String info){
		String msg=(String)paramOut.get("success");
		if(msg==null){
			paramOut.put("success", info);
		}else{
			paramOut.put("success",msg+info);
		}
	}
}
