package com.hr.io.domain.base;

import com.hr.base.BaseDomain;
import com.hr.io.domain.Inmatch;
import com.hr.io.domain.InmatchModel;

import java.io.Serializable;
import java.util.List;

/**
 * Base class of InmatchModel (导入模板): a named import template and its columns (imList, in
 * column order).
 */
public abstract class BaseInmatchModel extends BaseDomain implements Serializable {

	/**
	 * Kept fixed so serialized objects stay compatible while the fields do not change.
	 */
	private static final long serialVersionUID = 1L;

	public static String REF = "InmatchModel";
	public static String PROP_ID = "id";
	public static String PROP_IMM_NAME = "immName";
	public static String PROP_IMM_NO_TITLE = "immNoTitle";
	public static String PROP_IMM_IO_NAME = "immIoName";
	public static String PROP_IMM_OBJECT_NAME = "immObjectName";
	public static String PROP_IM_LIST = "imList";

	// constructors
	public BaseInmatchModel() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseInmatchModel(String id) {
		this.setId(id);
		initialize();
	}

	/**
	 * initialize is a hook for subclasses. The id constructor calls it after the id is set.
	 */
	protected void initialize() {
	}

	/**
	 * Integer.MIN_VALUE means "not computed yet". setId resets it.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String id;

	// fields
	private String immName;
	private Integer immNoTitle;
	private String immIoName;
	private String immObjectName;
	private List<Inmatch> imList;

	/**
	 * 模板ID（uuid）
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 模板名称，格式"对象-名称"
	 */
	public String getImmName() {
		return immName;
	}

	public void setImmName(String immName) {
		this.immName = immName;
	}

	/**
	 * 1 表示导入文件没有标题行，0 表示第一行是标题
	 */
	public Integer getImmNoTitle() {
		// IoAction unboxes this as 1 - immNoTitle, so an import template needs a value of 0 or 1
		// here.
		return immNoTitle;
	}

	public void setImmNoTitle(Integer immNoTitle) {
		this.immNoTitle = immNoTitle;
	}

	/**
	 * 模板的种类：导入模板为 com.hr.io.extend 中检查并插入数据的类名（如 "IEmpregistryData"），
	 * 导出模板为导出数据集的名字（如 "OEmpregistryData"）
	 */
	public String getImmIoName() {
		// For import templates the value is appended to "com.hr.io.extend." and loaded with
		// Class.forName, so it must be a plain class name.
		return immIoName;
	}

	public void setImmIoName(String immIoName) {
		this.immIoName = immIoName;
	}

	/**
	 * 导入时每行数据生成的对象的类名（全名），如 "com.hr.profile.domain.Empregistry"
	 */
	public String getImmObjectName() {
		// Only templates where this is not null appear in IoAction's list. The class needs a
		// public no-argument constructor.
		return immObjectName;
	}

	public void setImmObjectName(String immObjectName) {
		this.immObjectName = immObjectName;
	}

	/**
	 * 模板的各列，按 imSortId 排序
	 */
	public List<Inmatch> getImList() {
		// Order matters: the reader and toObjects pair the file columns with this list by index.
		return imList;
	}

	public void setImList(List<Inmatch> imList) {
		this.imList = imList;
	}

	/**
	 * Equal when both objects have an id and the ids match; the getters are used so that
	 * Hibernate proxies compare correctly.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// instanceof lets a Hibernate proxy subclass compare equal to the real object.
		if (!(obj instanceof InmatchModel))
			return false;
		InmatchModel other = (InmatchModel) obj;
		if (null == this.getId() || null == other.getId())
			return false;
		return this.getId().equals(other.getId());
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id the identity hash is used and not cached, so the hash changes once an
			// id is set.
			if (null == this.getId())
				return super.hashCode();
			String hashStr = InmatchModel.class.getName() + ":" + this.getId().hashCode();
			this.hashCode = hashStr.hashCode();
		}
		return this.hashCode;
	}
}
