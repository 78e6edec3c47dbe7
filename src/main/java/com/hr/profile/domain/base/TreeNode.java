package com.hr.profile.domain.base;

/**
 * One node of an organisation tree (department, position ...) as the tree pages read it; a view
 * bean, not mapped.
 */
public class TreeNode {

	private String id;
	private String name;
	/**
	 * Id of the parent node; "0" for a root.
	 */
	private String parentId;
	/**
	 * Node category, e.g. the department category.
	 */
	private Integer cate;
	private Integer status;

	/**
	 * Values are stored as given, without null checks. There are no setters, so a node cannot
	 * change after construction.
	 */
	public TreeNode(String id, String name, String parentId, Integer cate, Integer status) {
		this.id = id;
		this.name = name;
		this.parentId = parentId;
		this.cate = cate;
		this.status = status;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getParentId() {
		return parentId;
	}

	public Integer getCate() {
		return cate;
	}

	public Integer getStatus() {
		return status;
	}

}
