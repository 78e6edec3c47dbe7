package com.hr.compensation.domain;

import com.hr.compensation.domain.base.BaseEmpsalaryconfig;

import java.beans.Introspector;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * 员工薪资配置
 * <p>
 * The callers read the salary columns through getDecry with the employee id as key, as if the
 * amounts were encrypted. They are stored as plain decimals, so decrypting returns them as stored.
 */
public class Empsalaryconfig extends BaseEmpsalaryconfig {
	private static final long serialVersionUID = 1L;

	public Empsalaryconfig() {
		super();
	}

	/**
	 * Constructor for primary key (the employee's id)
	 */
	public Empsalaryconfig(String id) {
		super(id);
	}

	/**
	 * 解密薪资配置。金额以明文保存，escColumn1..escColumnN 已是可用的值，所以没有要转换的。
	 */
	public void decryEmpSalaryConf(Empsalaryconfig conf) {
	}

	/**
	 * 取一个薪资列解密后的值。金额以明文保存，所以返回的就是列中保存的 BigDecimal。
	 * @param column 列名，首字母大写，例如 "EscColumn3"
	 * @param key 密钥，员工ID（明文保存时不用）
	 * @param type 想要的类型，调用方都传 MyTools.BIGDECIMAL，即列本身的类型
	 * @return 列的值，列为空时为 null
	 */
	public Object getDecry(String column, String key, String type) {
		try {
			// Introspector.decapitalize turns "EscColumn3" into the bean property "escColumn3",
			// which is what PropertyUtils expects; a name starting with two capitals is left as
			// is.
			return PropertyUtils.getProperty(this, Introspector.decapitalize(column));
		} catch (Exception e) {
			// An unknown or misspelled column fails here as an unchecked exception, not as a null
			// return.
			throw new IllegalArgumentException("没有薪资列 " + column, e);
		}
	}
}
