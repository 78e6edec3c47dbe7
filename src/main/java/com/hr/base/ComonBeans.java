package com.hr.base;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 系统参数（下拉列表的代码和名称），读自类路径下的 comombeans.properties。
 * <p>
 * 文件格式：每个代码一行，键为"参数名.代码"，值为名称，例如 lrStatus.2=已提交。
 * 二级参数再加一层上级代码，例如 eqReason.2.21=个人发展 表示离职类别2下的原因21。
 * 列表参数（学历、专业、联系方式）也用同样的格式，按代码排序后取名称。
 * <p>
 * 文件在第一次使用时读入，页面修改文件后由 reInit 重新读入。
 */
public class ComonBeans {
	private static final Log log = LogFactory.getLog(ComonBeans.class);
	private static final String FILE_NAME = "comombeans.properties";

	/**
	 * Null until first use. reInit replaces the whole object, so a caller still holding the old
	 * Properties keeps the old values.
	 */
	private static Properties props;

	/**
	 * 代码排序：两个代码都是数字时按数值比较（"2"在"11"之前），否则按字符串比较。
	 */
	private static final Comparator<String> CODE_ORDER = new Comparator<String>() {
		public int compare(String a, String b) {
			try {
				// "2" sorts before "11". "01" and "1" compare equal, so the sort keeps their file
				// order; a non-numeric code falls back to string order.
				return Long.valueOf(a).compareTo(Long.valueOf(b));
			} catch (NumberFormatException e) {
				return a.compareTo(b);
			}
		}
	};

	/**
	 * 重新读入 comombeans.properties（页面修改该文件后调用）。
	 */
	public static synchronized void reInit() {
		// A reload replaces rather than merges, so keys removed from the file disappear.
		props = load();
	}

	private static synchronized Properties getProps() {
		if (props == null) {
			props = load();
		}
		return props;
	}

	private static Properties load() {
		Properties p = new Properties();
		URL url = ComonBeans.class.getClassLoader().getResource(FILE_NAME);
		// A missing file gives empty parameters, so every lookup returns null or an empty list
		// until reInit finds the file.
		if (url == null) {
			log.warn("找不到参数文件" + FILE_NAME);
			return p;
		}
		InputStream in = null;
		try {
			// 不用缓存，这样 reInit 能读到修改后的文件
			URLConnection conn = url.openConnection();
			conn.setUseCaches(false);
			in = conn.getInputStream();
			p.load(in);
		} catch (IOException e) {
			log.warn("读取参数文件" + FILE_NAME + "时发生错误:" + e.getMessage());
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return p;
	}

	/**
	 * 参数 key 的全部代码（不含下一级），按代码排序。
	 */
	private static List<String> getCodes(String key, boolean asc) {
		String prefix = key + ".";
		List<String> codes = new ArrayList<String>();
		for (String name : getProps().stringPropertyNames()) {
			if (name.startsWith(prefix)) {
				String code = name.substring(prefix.length());
				// Only direct children are kept: for "eqReason", "eqReason.2" counts but
				// "eqReason.2.21" does not, and an empty code is skipped.
				if (code.length() > 0 && code.indexOf('.') < 0) {
					codes.add(code);
				}
			}
		}
		Collections.sort(codes, CODE_ORDER);
		if (!asc) {
			Collections.reverse(codes);
		}
		return codes;
	}

	private static boolean isAsc(boolean... asc) {
		// An explicit null array also means ascending.
		return asc == null || asc.length == 0 || asc[0];
	}

	/**
	 * 参数 key 的全部代码和名称。
	 * @param key 参数名，如 "ppEmpChoose"
	 * @param asc 第一个值为 true 时按代码升序，false 时降序；不给时升序
	 * @return 代码->名称，按代码排序
	 */
	public static Map<String, String> getValuesToMap(String key, boolean... asc) {
		Map<String, String> result = new LinkedHashMap<String, String>();
		for (String code : getCodes(key, isAsc(asc))) {
			result.put(code, getProps().getProperty(key + "." + code));
		}
		return result;
	}

	/**
	 * 参数 key 中只属于给定代码的代码和名称。
	 * @param key 参数名
	 * @param codes 要取出的代码
	 * @param asc 第一个值为 true 时按代码升序，false 时降序；不给时升序
	 * @return 代码->名称，按代码排序；文件中没有的代码不出现
	 */
	public static Map<String, String> getValuesToMap(String key, String[] codes, boolean... asc) {
		Map<String, String> all = getValuesToMap(key, asc);
		Map<String, String> result = new LinkedHashMap<String, String>();
		List<String> wanted = new ArrayList<String>();
		if (codes != null) {
			Collections.addAll(wanted, codes);
		}
		for (Map.Entry<String, String> entry : all.entrySet()) {
			// The result follows the sorted file order, not the order of codes, and a code
			// repeated in codes appears once.
			if (wanted.contains(entry.getKey())) {
				result.put(entry.getKey(), entry.getValue());
			}
		}
		return result;
	}

	/**
	 * 参数 key 中给定状态码的名称，例如 getValuesToMap("lrStatus", Status.PROCESS_MAP)。
	 * @param key 参数名
	 * @param codes 状态码
	 * @return 状态码->名称，按 codes 的顺序；文件中没有的代码不出现
	 */
	public static Map<Integer, String> getValuesToMap(String key, Integer[] codes) {
		Map<Integer, String> result = new LinkedHashMap<Integer, String>();
		if (codes == null) {
			return result;
		}
		for (Integer code : codes) {
			// A null code is looked up as "null". The result keeps the order of codes, and
			// duplicates collapse into one entry.
			String value = getParameterValue(key, String.valueOf(code));
			if (value != null) {
				result.put(code, value);
			}
		}
		return result;
	}

	/**
	 * 参数 key 中除去代码 code 以外的全部代码和名称。
	 * @param key 参数名
	 * @param code 要去掉的代码
	 * @param asc true 按代码升序，false 降序
	 */
	public static Map<String, String> eliminateToMap(String key, String code, boolean asc) {
		Map<String, String> result = getValuesToMap(key, asc);
		// Removing a code that is not present leaves the map unchanged.
		result.remove(code);
		return result;
	}

	/**
	 * 二级下拉列表：对第一级的每个代码，取出参数 key 在该代码下的代码和名称
	 * （文件中为 key.上级代码.代码=名称）。
	 * @param firstLevel 第一级的代码->名称
	 * @param key 第二级的参数名，如 "eqReason"
	 * @param asc true 按代码升序，false 降序
	 * @return 第一级代码->(第二级代码->名称)
	 */
	public static Map<String, Map<String, String>> getSecondLevelSelect(Map<String, String> firstLevel, String key, boolean asc) {
		Map<String, Map<String, String>> result = new LinkedHashMap<String, Map<String, String>>();
		for (String parent : firstLevel.keySet()) {
			// A parent with no children gets an empty map rather than being left out.
			result.put(parent, getValuesToMap(key + "." + parent, asc));
		}
		return result;
	}

	/**
	 * 参数 key 中代码 code 的名称，没有时为 null。
	 */
	public static String getParameterValue(String key, String code) {
		return getProps().getProperty(key + "." + code);
	}

	/**
	 * 加班类别(Overtimetype.otType，如 "01")的名称。
	 */
	public static String getOtName(String otType) {
		return getParameterValue("otType", otType);
	}

	/**
	 * 学历列表。
	 */
	public static List<String> getEmpDiploma() {
		return getValueList("empDiploma");
	}

	/**
	 * 专业列表。
	 */
	public static List<String> getEmpSpeciality() {
		return getValueList("empSpeciality");
	}

	/**
	 * 与应聘者的联系方式（通知方式）列表。
	 */
	public static List<String> getRecaEmpContact() {
		return getValueList("recaEmpContact");
	}

	/**
	 * HR与应聘者沟通的方式列表。
	 */
	public static List<String> getRecaHRContact() {
		return getValueList("recaHRContact");
	}

	private static List<String> getValueList(String key) {
		// Names only, in code order; the codes themselves are dropped.
		return new ArrayList<String>(getValuesToMap(key).values());
	}
}
