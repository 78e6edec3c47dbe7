package com.hr.compensation.domain.base;

import com.hr.base.BaseDomain;
import com.hr.compensation.domain.Empsalaryacct;

import java.io.Serializable;

/**
 * Base class of Empsalaryacct (薪资帐套): a named salary account set whose items are kept per
 * version (Empsalaryacctversion).
 */
public abstract class BaseEmpsalaryacct extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String REF = "Empsalaryacct";
	public static String PROP_ID = "id";
	public static String PROP_ESAC_NAME = "esacName";
	public static String PROP_ESAC_DESC = "esacDesc";

	// constructors
	public BaseEmpsalaryacct() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEmpsalaryacct(String id) {
		// The id is set before initialize, so initialize code can already see it.
		this.setId(id);
		initialize();
	}

	protected void initialize() {
	}

	/**
	 * Integer.MIN_VALUE means the hash is not computed yet.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String id;

	// fields
	private String esacName;
	private String esacDesc;

	/**
	 * 帐套ID（uuid）
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
		// Clears the cached hash so the next hashCode call uses the new id.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 帐套名称，在系统中唯一（导入时检查）
	 */
	public String getEsacName() {
		return esacName;
	}

	public void setEsacName(String esacName) {
		this.esacName = esacName;
	}

	/**
	 * 帐套描述
	 */
	public String getEsacDesc() {
		return esacDesc;
	}

	public void setEsacDesc(String esacDesc) {
		this.esacDesc = esacDesc;
	}

	/**
	 * Equal when both objects have an id and the ids match; the getters are used so that
	 * Hibernate proxies compare correctly.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// instanceof also accepts Hibernate proxies, which subclass the entity.
		if (!(obj instanceof Empsalaryacct))
			return false;
		Empsalaryacct other = (Empsalaryacct) obj;
		// Two objects without an id are never equal unless they are the same instance.
		if (null == this.getId() || null == other.getId())
			return false;
		return this.getId().equals(other.getId());
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id the identity hash is returned and not cached, so the hash changes once
			// an id is assigned.
			if (null == this.getId())
				return super.hashCode();
			// For id "abc", whose hashCode is 96354, this is
			// "com.hr.compensation.domain.Empsalaryacct:96354".
			String hashStr = Empsalaryacct.class.getName() + ":" + this.getId().hashCode();
			this.hashCode = hashStr.hashCode();
		}
		return this.hashCode;
	}
}
