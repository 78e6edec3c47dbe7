package com.hr.io.domain.base;

import com.hr.base.BaseDomain;
import com.hr.io.domain.InmatchBasic;

import java.io.Serializable;

/**
 * Base class of InmatchBasic (导入字段定义): what a column of an import template is read as.
 */
public abstract class BaseInmatchBasic extends BaseDomain implements Serializable {

	/**
	 * Kept fixed so serialized objects stay compatible while the fields do not change.
	 */
	private static final long serialVersionUID = 1L;

	public static String REF = "InmatchBasic";
	public static String PROP_ID = "id";
	public static String PROP_IMB_DATA_TYPE = "imbDataType";
	public static String PROP_IMB_FIELD_NAME = "imbFieldName";

	// constructors
	public BaseInmatchBasic() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseInmatchBasic(String id) {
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
	private String imbDataType;
	private String imbFieldName;

	/**
	 * 字段定义ID（uuid）
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 数据类型，交给 StringToObject.setFormat，例如 "date"
	 */
	public String getImbDataType() {
		return imbDataType;
	}

	public void setImbDataType(String imbDataType) {
		this.imbDataType = imbDataType;
	}

	/**
	 * 该列对应的属性路径（相对于一行数据的对象），例如 "eregEmpNo.empDistinctNo"
	 */
	public String getImbFieldName() {
		// toObjects splits this on dots. Every step before the last must be a property whose type
		// has a public no-argument constructor, because null steps are created with newInstance.
		return imbFieldName;
	}

	public void setImbFieldName(String imbFieldName) {
		this.imbFieldName = imbFieldName;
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
		if (!(obj instanceof InmatchBasic))
			return false;
		InmatchBasic other = (InmatchBasic) obj;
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
			String hashStr = InmatchBasic.class.getName() + ":" + this.getId().hashCode();
			this.hashCode = hashStr.hashCode();
		}
		return this.hashCode;
	}
}
