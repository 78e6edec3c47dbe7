package com.hr.util.reflect;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Writes a property through its setter. initial resolves the setter "set" + name (the name may
 * start in upper or lower case: "PositionId1" and "positionId1" both give setPositionId1);
 * setProperty then calls it on any object of that class.
 */
public class SetObjectProperty {

	private Method setter;

	/**
	 * Resolves the one-argument setter of the property.
	 * @throws NoSuchMethodException when the class has no such setter
	 */
	public void initial(Class<?> clazz, String propertyName) throws Exception {
		this.setter = findSetter(clazz, propertyName);
	}

	/**
	 * Calls the resolved setter on the object with the value.
	 */
	public void setProperty(Object obj, Object value) throws Exception {
		// value must fit the parameter type; a primitive parameter refuses null with
		// IllegalArgumentException.
		setter.invoke(obj, value);
	}

	/**
	 * Sets the property at the end of a dotted path ("dept.name" sets getDept().setName(...)).
	 * Empty steps are ignored, so "E7." sets E7.
	 * @throws NullPointerException when a step on the way is null
	 */
	public static void setObjectProperty(Object obj, String propertyPath, Object value) throws Exception {
		List<String> names = ObjectProperty.splitPath(propertyPath);
		Object target = obj;
		// Every step but the last is read through a getter found on the runtime class of that
		// step.
		for (int i = 0; i < names.size() - 1; i++) {
			target = ObjectProperty.findGetter(target.getClass(), names.get(i)).invoke(target);
		}
		// An empty path has no last step, so get(-1) throws.
		findSetter(target.getClass(), names.get(names.size() - 1)).invoke(target, value);
	}

	/** The public one-argument method "set" + name; the first found when overloaded. */
	private static Method findSetter(Class<?> clazz, String name) throws NoSuchMethodException {
		String methodName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
		// getMethods returns methods in no set order, so which overload is chosen is not fixed.
		for (Method method : clazz.getMethods()) {
			if (method.getName().equals(methodName) && method.getParameterTypes().length == 1) {
				return method;
			}
		}
		throw new NoSuchMethodException(clazz.getName() + "." + methodName);
	}
}
