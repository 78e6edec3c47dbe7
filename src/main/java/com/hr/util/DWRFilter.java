/*
 * Intercepts DWR remote calls and, when the JVM default time zone is plain GMT with zero raw
 * offset, shifts each java.util.Date bean property of every call argument through
 * DateUtil.dateTimeAdd before passing the call down the chain. Only fields declared on the
 * argument's own class and its direct superclass are examined, each matched to a JavaBean
 * getter/setter pair by field name. Introspection or invocation failures are swallowed, so such a
 * property keeps its old value.
 */
package com.hr.util;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;
import org.directwebremoting.AjaxFilter;
import org.directwebremoting.AjaxFilterChain;

public class DWRFilter implements AjaxFilter
{
	public Object doFilter(Object obj, Method method, Object[] params, AjaxFilterChain chain) throws Exception
	{
		// Date properties of the parameters are only adjusted when the default zone is plain GMT
		TimeZone timezone = TimeZone.getDefault();
		if(timezone.getID().equalsIgnoreCase("GMT") && timezone.getRawOffset() == 0)
			changeDateProp(params);

		// The chain receives the same params array, so the target method sees the shifted dates.
		Object ret = chain.doFilter(obj, method, params);
		return ret;
	}

	private void changeDateProp(Object params[]) throws Exception
	{
		// A null entry in params is skipped, since it has no properties to adjust.
		for(Object obj : params)
		{
			if(obj == null)
				continue;
			Class<?> clz = obj.getClass();

			Field fields[] = clz.getDeclaredFields();
			doProp(fields, obj, clz);

			// Only the immediate superclass is examined; fields declared on higher ancestors are
			// not adjusted.
			clz = obj.getClass().getSuperclass();
			if(clz != null && clz != Object.class)
			{
				fields = clz.getDeclaredFields();
				doProp(fields, obj, clz);
			}
		}
	}

	private void doProp(Field[] fields, Object obj, Class<?> clz)
	{
		for(Field field : fields)
		{
			String name = field.getName();
			if(StringUtils.isEmpty(name) || "serialVersionUID".equalsIgnoreCase(name) || "REF".equalsIgnoreCase(name) || name.startsWith("PROP"))
				continue;

			PropertyDescriptor pd;
			try
			{
				// This constructor needs both a getter and a setter for the name, so read-only or
				// write-only fields fall into the catch and are skipped.
				pd = new PropertyDescriptor(field.getName(), clz);
			}
			catch(IntrospectionException e)
			{
				continue;
			}
			
			Method getMethod = pd.getReadMethod();
			// The declared return type must be exactly Date; a getter declared as a Date subclass
			// is skipped.
			if(getMethod == null || getMethod.getReturnType() != Date.class)
				continue;

			Method setMethod = pd.getWriteMethod();

			try
			{
				Date value = (Date)getMethod.invoke(obj);
				value = DateUtil.dateTimeAdd(value, 8, 10);
				setMethod.invoke(obj, value);
			}
			catch(Exception e)
			{}
		}
	}
}
