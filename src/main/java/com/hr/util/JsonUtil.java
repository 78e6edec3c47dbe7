package com.hr.util;

import com.hr.json.domain.Jsontable;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.beanutils.NestedNullException;
import org.apache.commons.lang.StringUtils;

/**
 * JSON for the pages: charts (object2json) and the configurable JSON grid (generateList and
 * list2jsonByProperties).
 * <p>
 * The grid's columns come from Jsontable rows. generateList turns them into one list of texts
 * per column: property path, title, width, align, format, nowrap, type and the column's cell
 * functions. list2jsonByProperties then gives
 * <pre>
 * {"classId":"id",
 *  "head":[{"field":"attmEmpId.empName","title":"姓名","width":"80","align":"left",
 *           "format":"","nowrap":"1","type":""}, ...],
 *  "rows":[{"id":"...","cells":["张三", ...],
 *           "funs":{"0":[{"name":"urlOnclik","type":"url","args":["201203","e01","张三"]}]}}, ...],
 *  "noDataInfo":["无符合条件的考勤记录！"]}
 * </pre>
 * A cell function is written "jfun(name,type,arg,...)". Each argument that is a property path of
 * the row is replaced by its value; in an argument of "label:-path" parts separated by ";" each
 * path is replaced; any other argument (a literal such as an image path) stays as it is.
 */
public class JsonUtil {

	/** Positions in a column list of generateList. */
	private static final int COL_FIELD = 0;
	/**
	 * These follow the order of generateList and HEAD_KEYS; COL_FUNS_START equals the seven head
	 * keys, so both must change together.
	 */
	private static final int COL_FORMAT = 4;
	private static final int COL_FUNS_START = 7;

	private static final String[] HEAD_KEYS = { "field", "title", "width", "align", "format", "nowrap", "type" };

	/**
	 * @return the object (a bean with its lists and maps) as a JSON object text
	 */
	public static String object2json(Object obj) {
		return JSONObject.fromObject(obj).toString();
	}

	/**
	 * One list per grid column in the Jsontable order: property path, title (the edited head
	 * description, else the head value), width, align, format, nowrap, type, followed by the
	 * functions functionMap holds for the property path. Null texts become "". A null jsonList
	 * gives an empty list.
	 */
	public static List<List<String>> generateList(List<Jsontable> jsonList, Map<String, List<String>> functionMap) {
		List<List<String>> result = new ArrayList<List<String>>();
		if (jsonList == null) {
			return result;
		}
		for (Jsontable json : jsonList) {
			List<String> col = new ArrayList<String>();
			col.add(StringUtils.defaultString(json.getJsonTdValue()));
			// defaultIfEmpty falls back for an empty description as well as for null.
			col.add(StringUtils.defaultIfEmpty(json.getJsonHeadDesc(), StringUtils.defaultString(json.getJsonHeadValue())));
			col.add(json.getJsonTdWidth() == null ? "" : json.getJsonTdWidth().toString());
			col.add(StringUtils.defaultString(json.getJsonTdAlign()));
			col.add(StringUtils.defaultString(json.getJsonTdFormat()));
			col.add(StringUtils.defaultString(json.getJsonTdNowrap()));
			col.add(StringUtils.defaultString(json.getJsonTdType()));
			// Functions are keyed by the raw property path, the same text written to position
			// COL_FIELD.
			if (functionMap != null && functionMap.get(json.getJsonTdValue()) != null) {
				col.addAll(functionMap.get(json.getJsonTdValue()));
			}
			result.add(col);
		}
		return result;
	}

	/**
	 * The grid JSON (see the class comment) of the rows, with the columns of generateList. Each
	 * row's "id" is its classId property; each entry of funMap (e.g. "noDataInfo") is added as
	 * a top-level key.
	 */
	public static String list2jsonByProperties(List<?> dataList, Map<String, List<String>> funMap,
			List<List<String>> titleAndBody, String classId) {
		Map<String, Object> grid = new LinkedHashMap<String, Object>();
		grid.put("classId", StringUtils.defaultString(classId));

		List<Map<String, String>> head = new ArrayList<Map<String, String>>();
		for (List<String> col : titleAndBody) {
			Map<String, String> h = new LinkedHashMap<String, String>();
			for (int i = 0; i < HEAD_KEYS.length; i++) {
				// A column list shorter than seven entries gets "" for the missing keys.
				h.put(HEAD_KEYS[i], i < col.size() ? col.get(i) : "");
			}
			head.add(h);
		}
		grid.put("head", head);

		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		if (dataList != null) {
			for (Object row : dataList) {
				Map<String, Object> r = new LinkedHashMap<String, Object>();
				r.put("id", StringUtils.isEmpty(classId) ? "" : formatValue(readPath(row, classId), null));
				List<String> cells = new ArrayList<String>();
				Map<String, Object> funs = new LinkedHashMap<String, Object>();
				for (int c = 0; c < titleAndBody.size(); c++) {
					List<String> col = titleAndBody.get(c);
					// Without a format, dates print as yyyy-MM-dd and numbers by toString.
					String format = col.size() > COL_FORMAT ? col.get(COL_FORMAT) : null;
					cells.add(formatValue(readPath(row, col.get(COL_FIELD)), format));
					// "funs" holds only columns that have functions, keyed by column index as
					// text, so indices may be skipped.
					if (col.size() > COL_FUNS_START) {
						List<Map<String, Object>> colFuns = new ArrayList<Map<String, Object>>();
						for (String fun : col.subList(COL_FUNS_START, col.size())) {
							colFuns.add(resolveFunction(row, fun));
						}
						funs.put(String.valueOf(c), colFuns);
					}
				}
				r.put("cells", cells);
				r.put("funs", funs);
				rows.add(r);
			}
		}
		grid.put("rows", rows);

		// Put after "classId", "head" and "rows"; an entry with one of those keys replaces it.
		if (funMap != null) {
			for (Map.Entry<String, List<String>> entry : funMap.entrySet()) {
				grid.put(entry.getKey(), entry.getValue());
			}
		}
		return JSONObject.fromObject(grid).toString();
	}

	/** "jfun(name,type,arg,...)" with the row's values put in for the property paths. */
	private static Map<String, Object> resolveFunction(Object row, String fun) {
		String body = fun.trim();
		// Without the jfun( ) wrapper the whole text is read as the list "name,type,arg,...".
		if (body.startsWith("jfun(") && body.endsWith(")")) {
			body = body.substring("jfun(".length(), body.length() - 1);
		}
		// Split on every comma with no quoting, so an argument cannot contain a comma; trailing
		// empty parts are dropped by split.
		List<String> parts = new ArrayList<String>(Arrays.asList(body.split(",")));
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("name", parts.size() > 0 ? parts.get(0).trim() : "");
		result.put("type", parts.size() > 1 ? parts.get(1).trim() : "");
		List<String> args = new ArrayList<String>();
		for (int i = 2; i < parts.size(); i++) {
			args.add(resolveArg(row, parts.get(i).trim()));
		}
		result.put("args", args);
		return result;
	}

	private static String resolveArg(Object row, String arg) {
		// "Dept:-dept.name;No:-empNo" becomes "Dept:HR;No:E01;": ":-" turns into ":" and every
		// part, the last too, ends with ";".
		if (arg.contains(":-")) {
			StringBuilder sb = new StringBuilder();
			for (String pair : arg.split(";")) {
				int pos = pair.indexOf(":-");
				if (pos < 0) {
					// A part without ":-" is copied as it is.
					sb.append(pair).append(";");
					continue;
				}
				Object value = readPath(row, pair.substring(pos + 2).trim());
				sb.append(pair.substring(0, pos)).append(":").append(formatValue(value, null)).append(";");
			}
			return sb.toString();
		}
		try {
			// A null step on the path gives ""; any other failure, such as a misspelt path,
			// returns the argument text as a literal.
			return formatValue(PropertyUtils.getNestedProperty(row, arg), null);
		} catch (NestedNullException e) {
			return "";
		} catch (Exception e) {
			// not a property of the row: a literal
			return arg;
		}
	}

	/** The value at the path; null when it is missing, unreadable or a step is null. */
	private static Object readPath(Object row, String path) {
		if (row == null || StringUtils.isEmpty(path)) {
			return null;
		}
		try {
			return PropertyUtils.getNestedProperty(row, path);
		} catch (Exception e) {
			return null;
		}
	}

	/** Dates as the format (default "yyyy-MM-dd"), numbers as the format when one is given. */
	private static String formatValue(Object value, String format) {
		if (value == null) {
			return "";
		}
		if (value instanceof Date) {
			return new SimpleDateFormat(StringUtils.isEmpty(format) ? "yyyy-MM-dd" : format).format((Date) value);
		}
		// Without a format a number prints by toString, so a BigDecimal may show as 1E+3.
		if (value instanceof Number && StringUtils.isNotEmpty(format)) {
			return new DecimalFormat(format).format(value);
		}
		return value.toString();
	}
}
