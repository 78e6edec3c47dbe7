/*
 * Holds one configured device record and the working state of one sync run against it, on top of
 * the stored fields from BaseAttdMachine. Overriding setMacClass keeps a display meaning,
 * macClassMean, in step with the class code by looking it up through ComonBeans. The sync date
 * range, operate string, connection flag, message and the two record lists are plain carried
 * values that callers fill and read. clone() delegates to super.clone() and casts the result back
 * to AttdMachine.
 */
package com.hr.configuration.domain;

import com.hr.base.ComonBeans;
import com.hr.configuration.domain.base.BaseAttdMachine;
import com.hr.examin.domain.AttdSyncRecord;
import com.hr.examin.domain.Attdoriginaldata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * AttdMachine domain class.
 */
public class AttdMachine extends BaseAttdMachine implements Serializable, Cloneable{

    /**
     * default serial version id.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Filled only by setMacClass in this class and has no setter of its own, so it reflects the
     * class code as of the last call to that override.
     */
    private String macClassMean; 
    
    private Date syncStartDate;
    
    private Date syncEndDate;
    
    private String operate;
    
    private boolean connFlag;
    
    /**
     * Starts as an empty list rather than null, so callers can add to getAsrList() right away;
     * setAsrList can still replace it with null.
     */
    private List<AttdSyncRecord> asrList = new ArrayList<AttdSyncRecord>();
    
    /**
     * Same as asrList: empty at construction, replaceable through the setter.
     */
    private List<Attdoriginaldata> aodList = new ArrayList<Attdoriginaldata>();
    
    private String message;
    
    /**
     * default constructor
     */
    public AttdMachine () {
    	
    }

    /**
     * constructor with id
     */
    public AttdMachine (java.lang.String macId) {
        super(macId);
    }

    public AttdMachine (java.lang.String macId, java.lang.String macNo, java.lang.String macIP, java.lang.String macPort, java.lang.Integer macPassword, java.lang.Integer macHasFinger, java.lang.Integer macStatus, java.lang.String macDesc, java.lang.Integer macSortId, java.lang.String macClass) {
        super(macId, macNo, macIP, macPort, macPassword, macHasFinger, macStatus, macDesc, macSortId, macClass);
    }
    
    @Override
    public AttdMachine clone()  
    {  
        Object obj=null;  
        try {  
            // If super.clone() throws, the trace is printed, obj stays null and the method returns
            // null instead of throwing.
            obj = super.clone();  
        } catch (CloneNotSupportedException e) {  
            e.printStackTrace();  
        }  
        return (AttdMachine) obj;   
    }

	public String getMacClassMean() {
		return macClassMean;
	}
	
	@Override
	public void setMacClass(java.lang.String macClass) {
		super.setMacClass(macClass);
        // A null code clears the meaning without a lookup, so no stale text survives from an
        // earlier code.
        if (macClass == null) {
            this.macClassMean = null;
        }else {
    		// Resolves the code against the parameter set keyed by PROP_MAC_CLASS and trims the
    		// result; a code with no match clears the meaning instead of keeping the previous one.
    		String status = ComonBeans.getParameterValue(PROP_MAC_CLASS,macClass);
    		if (status != null) {
    			this.macClassMean=status.trim();
    		}else {
    			this.macClassMean = null;
    		}
        }
	}
	
	public Date getSyncStartDate() {
		return syncStartDate;
	}
	
	public void setSyncStartDate(Date syncStartDate) {
		this.syncStartDate = syncStartDate;
	}
	
	public Date getSyncEndDate() {
		return syncEndDate;
	}

	public void setSyncEndDate(Date syncEndDate) {
		this.syncEndDate = syncEndDate;
	}

	public String getOperate() {
		return operate;
	}

	public void setOperate(String operate) {
		this.operate = operate;
	}

	public boolean isConnFlag() {
		return connFlag;
	}

	public void setConnFlag(boolean connFlag) {
		this.connFlag = connFlag;
	}

	public List<AttdSyncRecord> getAsrList() {
		return asrList;
	}

	public void setAsrList(List<AttdSyncRecord> asrList) {
		this.asrList = asrList;
	}

	public List<Attdoriginaldata> getAodList() {
		return aodList;
	}

	public void setAodList(List<Attdoriginaldata> aodList) {
		this.aodList = aodList;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
