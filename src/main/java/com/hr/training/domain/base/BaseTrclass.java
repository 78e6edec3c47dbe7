/*
 * Abstract record for a training class that holds its key, name, description and sort order, each
 * with a plain getter and setter. Each constructor sets the key, and optionally the name, before
 * it calls the empty initialize hook that subclasses can override. It overrides neither equals nor
 * hashCode and keeps no cached state, so setting trclId updates only that field.
 */
package com.hr.training.domain.base;

import com.hr.base.BaseDomain;

import java.io.Serializable;

public abstract class BaseTrclass extends BaseDomain implements Serializable { 
	public static String REF = "Trclass";
    /**
     * Property-name strings whose values equal the field names below.
     */
    public static String PROP_TRCL_ID = "trclId";
    public static String PROP_TRCL_NAME = "trclName";
    public static String PROP_TRCL_DESC = "trclDesc";
    public static String PROP_TRCL_SORT_ID = "trclSortId";

    private String trclId;
    private String trclName;
    private String trclDesc;
	private Integer trclSortId;

    public BaseTrclass()
    {
        initialize();
    }

    public BaseTrclass(String trclId)
    {
        this.setTrclId(trclId);
        initialize();
    }

    public BaseTrclass(String trtNo, String trtName)
    {
        // trtNo becomes the key and trtName the class name.
        this.setTrclId(trtNo);
        this.setTrclName(trtName)
        ;
        initialize();
    }

    protected void initialize()
    {
    }


    public String getTrclId()
    {
        return trclId;
    }

    public void setTrclId(String trclId)
    {
        this.trclId = trclId;
    }

    public String getTrclName()
    {
        return trclName;
    }

    public void setTrclName(String trclName)
    {
        this.trclName = trclName;
    }

	public Integer getTrclSortId() {
		return trclSortId;
	}

	public void setTrclSortId(Integer trclSortId) {
		this.trclSortId = trclSortId;
	}

    public String toString() {
        return super.toString();
    }

	public String getTrclDesc() {
		return trclDesc;
	}

	public void setTrclDesc(String trclDesc) {
		this.trclDesc = trclDesc;
	}

}
