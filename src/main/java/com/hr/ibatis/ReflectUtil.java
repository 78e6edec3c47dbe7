/*
 * Holds two reflection helpers. One writes a field found by name and type anywhere up a class
 * chain. The other reads the class argument that a subclass binds for its generic superclass.
 */
package com.hr.ibatis;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * BaseIbatisDao 用到的反射工具。
 */
public class ReflectUtil {

	/**
	 * 把 target 中第一个类型为 fieldType 且名为 fieldName 的字段（可在父类中）设为 value。
	 */
	public static void setFieldValue(Object target, String fieldName, Class<?> fieldType, Object value) {
		Class<?> clazz = target.getClass();
		while (clazz != null && clazz != Object.class) {
			try {
				Field field = clazz.getDeclaredField(fieldName);
				// A field with the right name but an unsuitable type is passed over, and the
				// search goes on in the superclass.
				if (fieldType.isAssignableFrom(field.getType())) {
					// Lets private fields be written.
					field.setAccessible(true);
					field.set(target, value);
					return;
				}
			} catch (NoSuchFieldException e) {
				// 到父类中继续找
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
			clazz = clazz.getSuperclass();
		}
		throw new IllegalArgumentException("No field " + fieldName + " of type " + fieldType.getName() + " in " + target.getClass().getName());
	}

	/**
	 * 取得 clazz 的父类声明的第一个泛型参数，如 UserDao extends BaseIbatisDao&lt;User&gt; 得到 User。
	 */
	@SuppressWarnings("unchecked")
	public static <T> Class<T> getSuperClassGenericType(Class<?> clazz) {
		Type type = clazz.getGenericSuperclass();
		if (!(type instanceof ParameterizedType)) {
			throw new IllegalArgumentException(clazz.getName() + " does not bind the generic type of its superclass");
		}
		Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
		// A type variable, or a parameterized argument such as List<User>, is not a Class and is
		// rejected.
		if (!(arg instanceof Class)) {
			throw new IllegalArgumentException(clazz.getName() + " does not bind the generic type of its superclass");
		}
		return (Class<T>) arg;
	}
}
