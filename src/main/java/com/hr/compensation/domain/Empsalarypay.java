package com.hr.compensation.domain;

import com.hr.compensation.domain.base.BaseEmpsalarypay;
import com.hr.performance.domain.Perfplan;

import java.beans.Introspector;
import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * 薪资发放
 * <p>
 * The callers read the salary columns through getDecry with the employee id as key, as if the
 * amounts were encrypted. They are stored as plain decimals, so decrypting returns them as stored.
 */
public class Empsalarypay extends BaseEmpsalarypay implements Cloneable {
	private static final long serialVersionUID = 1L;

	/** 税后收入（项目种类 19），银行报盘时的发放金额；由准备报盘数据的一方填入，不保存 */
	private BigDecimal showColumn19;

	/** 员工该月的绩效计划，不保存 */
	private List<Perfplan> perfplans;

	public Empsalarypay() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Empsalarypay(String id) {
		super(id);
	}

	/**
	 * 取一个薪资列解密后的值。金额以明文保存，所以返回的就是列中保存的 BigDecimal。
	 * @param column 列名，首字母大写，例如 "EspColumn3"
	 * @param key 密钥，员工ID（明文保存时不用）
	 * @param type 想要的类型，调用方都传 MyTools.BIGDECIMAL，即列本身的类型
	 * @return 列的值，列为空时为 null
	 */
	public Object getDecry(String column, String key, String type) {
		try {
			// "EspColumn3" becomes "espColumn3"; a null column value comes back as null, not zero.
			return PropertyUtils.getProperty(this, Introspector.decapitalize(column));
		} catch (Exception e) {
			// Any failure in the lookup, such as an unknown column, surfaces here.
			throw new IllegalArgumentException("没有薪资列 " + column, e);
		}
	}

	/**
	 * Shallow copy: the copy keeps the id and shares the referenced objects (used for the cost
	 * split report, which is not saved).
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone copies field by field, so the copy shares perfplans and every referenced
		// entity, and it also keeps the same showColumn19.
		return super.clone();
	}

	public BigDecimal getShowColumn19() {
		return showColumn19;
	}

	public void setShowColumn19(BigDecimal showColumn19) {
		// Held only in memory, so it is null again on every row read from the database.
		this.showColumn19 = showColumn19;
	}

	public List<Perfplan> getPerfplans() {
		return perfplans;
	}

	/**
	 * The list is stored as given, not copied.
	 */
	public void setPerfplans(List<Perfplan> perfplans) {
		this.perfplans = perfplans;
	}
}
