/*
 * Base persistent bean for a recruitment channel: a key, a display name, an Integer flag for
 * whether the channel's appliers need a recommender, and a sort number, with PROP_ names for
 * queries. Both constructors store what they receive and run initialize last.
 */
package com.hr.recruitment.domain.base;

import com.hr.base.BaseDomain;

import java.io.Serializable;

/**
 * 招聘渠道。
 */
public abstract class BaseRecruitchannel extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String REF = "Recruitchannel";
	public static String PROP_ID = "id";
	public static String PROP_RECCH_NAME = "recchName";
	public static String PROP_RECCH_HAS_REF = "recchHasRef";
	public static String PROP_RECCH_SORT_ID = "recchSortId";

	// constructors
	public BaseRecruitchannel() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseRecruitchannel(String id) {
		// Key-only instance, usable to reference an existing channel without loading it.
		this.setId(id);
		initialize();
	}

	/**
	 * Hook for subclasses, called last by every constructor.
	 */
	protected void initialize() {
	}

	private String id; // 主键
	private String recchName; // 渠道名称
	private Integer recchHasRef; // 该渠道的应聘者是否要填写推荐人（RecruitapplierCreate.checkRecchHasRef）
	private Integer recchSortId; // 排序号（IRecruitchannelBo.saveRecchOrder 写入，loadAllChannel 按它排序）

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRecchName() {
		return recchName;
	}

	public void setRecchName(String recchName) {
		this.recchName = recchName;
	}

	public Integer getRecchHasRef() {
		// Returns null when the flag was never set; unboxing to int would then throw.
		return recchHasRef;
	}

	public void setRecchHasRef(Integer recchHasRef) {
		this.recchHasRef = recchHasRef;
	}

	public Integer getRecchSortId() {
		// Null sort numbers have no defined place in an ordering based on this value.
		return recchSortId;
	}

	public void setRecchSortId(Integer recchSortId) {
		this.recchSortId = recchSortId;
	}

}
