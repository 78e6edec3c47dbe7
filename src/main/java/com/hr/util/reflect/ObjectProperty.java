package com.hr.util.reflect;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a property, or a dotted path of properties such as "trpTrcp.trcpCourseNo.trcType",
 * through the getters. initial resolves the getters once for a class; getProperty then reads
 * them from any object of that class.
 */
public class ObjectProperty {

	/** The getters along the path, first to last. */
	private Method[] getters;

	/**
	 * Resolves the getters of the path for the class.
	 * @throws NoSuchMethodException when a step of the path has no getter
	 */
	public void initial(Class<?> clazz, String propertyPath) throws Exception {
		List<Method> methods = new ArrayList<Method>();
		Class<?> current = clazz;
		for (String name : splitPath(propertyPath)) {
			Method getter = findGetter(current, name);
			methods.add(getter);
			// The next step is looked up on the declared return type, not on the runtime class. A
			// getter that only a subclass has is therefore not found here, while
			// getObjectFinalProperty finds it.
			current = getter.getReturnType();
		}
		// getters stays null until this runs, and getProperty needs it.
		this.getters = methods.toArray(new Method[methods.size()]);
	}

	/**
	 * @return the value at the end of the path; null when the object or a step on the way is
	 *         null
	 */
	public Object getProperty(Object obj) throws Exception {
		Object value = obj;
		for (Method getter : getters) {
			// Checked before each call, so a null partway along gives null instead of a
			// NullPointerException. A null at the end is returned as it is.
			if (value == null) {
				return null;
			}
			value = getter.invoke(value);
		}
		return value;
	}

	/**
	 * @return the value as a double; null gives 0, text is parsed
	 */
	public double getDouble(Object obj) throws Exception {
		Object value = getProperty(obj);
		if (value == null) {
			return 0d;
		}
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		// Text that is not a number, the empty string included, throws NumberFormatException.
		return Double.parseDouble(value.toString().trim());
	}

	/**
	 * Reads a property path from the object, the getters being looked up on the runtime class
	 * of each step.
	 * @return the value at the end of the path; null when a step on the way is null
	 */
	public static Object getObjectFinalProperty(Object obj, String propertyPath) throws Exception {
		Object value = obj;
		for (String name : splitPath(propertyPath)) {
			if (value == null) {
				return null;
			}
			value = findGetter(value.getClass(), name).invoke(value);
		}
		return value;
	}

	static List<String> splitPath(String propertyPath) {
		List<String> names = new ArrayList<String>();
		// Empty steps are dropped: "a..b" reads like "a.b". An empty path gives no getters, so
		// getProperty returns the object itself.
		for (String name : propertyPath.split("\\.")) {
			if (name.trim().length() > 0) {
				names.add(name.trim());
			}
		}
		return names;
	}

	/** "getXxx", or "isXxx" for a boolean, for the property "xxx" (or "Xxx"). */
	static Method findGetter(Class<?> clazz, String name) throws NoSuchMethodException {
		// The name is never empty here, because splitPath drops empty steps.
		String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		try {
			return clazz.getMethod("get" + cap);
		} catch (NoSuchMethodException e) {
			// getMethod finds public methods only, inherited ones included. The return type of
			// "is" + name is not checked.
			Method getter = clazz.getMethod("is" + cap);
			return getter;
		}
	}
}
