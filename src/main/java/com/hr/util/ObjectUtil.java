/*
 * Static helpers for arrays and lists of beans. They read an id-like property (default "id",
 * resolved through Commons BeanUtils paths) into arrays or maps, test membership with equals, and
 * copy or remove elements by index or by value. They also walk parent links up a hierarchy. The
 * reduce methods rely on contains for each element, and the String array reduce shrinks its result
 * through copy. Error handling differs: some methods return null on the first failure, others
 * leave null slots or swallow the exception.
 */
package com.hr.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;

public class ObjectUtil
{
	/**
	 * Only the first fieldName is used; a property that is missing or not a String ends the whole
	 * conversion with null.
	 */
	public static String[] convObjArrToIds(Object[] objects, String... fieldName)
	{
		String[] idArr = new String[objects.length];
		String name = "id";
		if(fieldName != null && fieldName.length > 0)	name = fieldName[0];
		
		for(int i = 0; i < objects.length; i++)
		{
			try
			{
				// The name may be a nested path such as "a.b", read through each intermediate
				// getter.
				Object id = PropertyUtils.getNestedProperty(objects[i], name);
				idArr[i] = (String)id;
			}
			catch(Exception e)
			{
				System.out.println("==========error: cannot convert fieldName: " + fieldName);
				return null;
			}
		}
		
		return idArr;
	}
	
	/**
	 * Unlike convObjArrToIds, a failing element leaves a null slot instead of aborting the
	 * conversion.
	 */
	public static String[] convObjListToIds(List objList, String... fieldName)
	{
		String[] idArr = new String[objList.size()];
		String name = "id";
		if(fieldName != null && fieldName.length > 0)	name = fieldName[0];
		
		for(int i = 0; i < objList.size(); i++)
		{
			try
			{
				Object id = PropertyUtils.getNestedProperty(objList.get(i), name);
				idArr[i] = (String)id;
			}
			catch(Exception e){}
		}
		
		return idArr;
	}

	public static Map<String, ? extends Object> convObjListToMap(List<? extends Object> objList, String... fieldName)
	{
		Map<String, Object> result = new HashMap<String, Object>();
		String name = "id";
		if(fieldName != null && fieldName.length > 0)	name = fieldName[0];
		
		for(Object obj : objList)
		{
			try
			{
				Object id = PropertyUtils.getNestedProperty(obj, name);
				// When ids repeat, the later object replaces the earlier one under the same key.
				result.put((String)id, obj);
			}
			catch(Exception e)
			{
				System.out.println("==========error: cannot convert fieldName: " + fieldName);
				return null;
			}
		}

		return result;
	}

	/**
	 * Matching uses toComp.equals, so toComp must be non-null whenever the array has elements.
	 */
	public static boolean contains(Object[] array, Object toComp)
	{
		if(array == null || array.length == 0)
			return false;
		
		for(int i = 0; i < array.length; i++)
		{
			if(toComp.equals(array[i]))
				return true;
		}
		
		return false;
	}

	public static boolean contains(List list, Object toComp)
	{
		if(list == null || list.size() == 0)
			return false;
		
		for(Object obj : list)
		{
			if(toComp.equals(obj))
				return true;
		}
		
		return false;
	}

	/**
	 * Longer lengths pad with nulls and shorter ones truncate, e.g. {a,b,c} with 5 gives
	 * {a,b,c,null,null} and with 2 gives {a,b}; a null or empty source is returned as is.
	 */
	public static Object[] copy(Object[] sourceArray, int newLength)
	{
		if(sourceArray != null && sourceArray.length != 0)
		{
			Object[] result = new Object[newLength];
			int size = sourceArray.length;
			if(newLength < size)
				size = newLength;
			
			for(int i = 0; i < size; i++)
				result[i] = sourceArray[i];
			
			return result;
		}
		else
			return sourceArray;
	}
	
	/**
	 * Out-of-range and duplicate indexes are ignored when sizing the result, e.g. removing {1,1}
	 * from 3 elements leaves 2.
	 */
	public static Object[] reduceByIndex(Object[] array, Integer... indexToRemove)
	{
		if(indexToRemove == null || indexToRemove.length == 0 || array == null || array.length == 0)
			return array;
		
		int resultNos = 0;
		for(int i = 0; i < array.length; i++)
		{
			// The int index is boxed to Integer, so Integer.equals matches it against the
			// requested indexes.
			if(contains(indexToRemove, i))
				resultNos++;
		}
		if(resultNos == 0)
			return array;
		
		Object[] result = new Object[array.length - resultNos];
		int resultIndex = 0;
		for(int i = 0; i < array.length; i++)
		{
			if(!contains(indexToRemove, i))
			{
				result[resultIndex] = array[i];
				resultIndex++;
			}
		}
		
		return result;
	}
	
	/**
	 * Always returns a new list when there is something to check, even if no index matched, unlike
	 * the array form, which then returns the original.
	 */
	public static List<Object> reduceByIndex(List<Object> sourceList, Integer... indexToRemove)
	{
		if(indexToRemove == null || indexToRemove.length == 0 || sourceList == null || sourceList.size() == 0)
			return sourceList;
		
		List<Object> targetList = new ArrayList<Object>();
		for(int i = 0; i < sourceList.size(); i++)
		{
			if(!contains(indexToRemove, i))
				targetList.add(sourceList.get(i));
		}
		
		return targetList;
	}
	
	public static String[] reduce(String[] array, String... itemsToRemove)
	{
		if(itemsToRemove == null || itemsToRemove.length == 0 || array == null || array.length == 0)
			return array;
		
		String[] tempArray = new String[array.length];
		int tempArrayIndex = 0;
		for(int i = 0; i < array.length; i++)
		{
			if(!contains(itemsToRemove, array[i]))
			{
				tempArray[tempArrayIndex] = array[i];
				tempArrayIndex++;
			}
		}
		// Removing every element yields null rather than an empty array.
		if(tempArrayIndex == 0)
			return null;
		
		// When nothing was removed, tempArray is already full, so it is returned without copying;
		// e.g. removing "b" from {"a","b","c"} leaves {"a","c",null}, counted as 2, which copy
		// trims to {"a","c"}.
		if(tempArrayIndex == array.length)
			return tempArray;
		else
			return copy(tempArray, tempArrayIndex);
	}

	public static String[] copy(String[] sourceArray, int newLength)
	{
		if(sourceArray != null && sourceArray.length != 0)
		{
			String[] result = new String[newLength];
			int size = sourceArray.length;
			if(newLength < size)
				size = newLength;
			
			for(int i = 0; i < size; i++)
				result[i] = sourceArray[i];
			
			return result;
		}
		else
			return sourceArray;
	}

	public static List<? extends Object> reduce(List<? extends Object> sourceList, Object... itemsToRemove)
	{
		if(itemsToRemove == null || itemsToRemove.length == 0 || sourceList == null || sourceList.size() == 0)
			return sourceList;
		
		// Elements equal to any entry in itemsToRemove are dropped; the rest keep their order in a
		// new list.
		List<Object> targetList = new ArrayList<Object>();
		for(Object source : sourceList)
		{
			if(contains(itemsToRemove, source))
				continue;
			
			targetList.add(source);
		}
		
		return targetList;
	}

	/**
	 * Returns the object with id currId followed by its ancestors, nearest first. parentIdFN names
	 * a property holding the parent object, whose id is looked up in this list. The walk stops
	 * when that parent is not in the list. Returns null when currId is absent or any property read
	 * fails.
	 */
	public static List<? extends Object> getAllSupObjs(String currId, List<? extends Object> objList, String parentIdFN)
	{
		try
		{
			Map<String, Object> allPosMap = new HashMap<String, Object>();
			for(Object obj : objList)
			{
				String objId = (String)PropertyUtils.getProperty(obj, "id");
				allPosMap.put(objId, obj);
			}
			
			Object currObj = allPosMap.get(currId);
			if(currObj == null)
				return null;
			
			List<Object> supPosQueue = new ArrayList<Object>();
			supPosQueue.add(currObj);
			while(PropertyUtils.getProperty(currObj, parentIdFN) != null)
			{
				Object parentObj = PropertyUtils.getProperty(currObj, parentIdFN);
				String parentId = (String)PropertyUtils.getProperty(parentObj, "id");
				
				currObj = allPosMap.get(parentId);
				if(currObj == null)
					return supPosQueue;
				
				supPosQueue.add(currObj);
			}
			
			return supPosQueue;
		}
		catch(Exception e)
		{}
		
		return null;
	}
	
	/**
	 * Ids are removed from the map once visited, so shared ancestors are listed only once; e.g.
	 * siblings A and B under P give [A, P, B], because B's walk finds P already removed and
	 * breaks.
	 */
	public static List<? extends Object> getAllSupObjs(String[] currIds, List<? extends Object> objList, String parentIdFN)
	{
		try
		{
			// With no ids to start from, the input list itself is returned.
			if(currIds == null || currIds.length == 0)
				return objList;
			
			Map<String, Object> allPosMap = new HashMap<String, Object>();
			for(Object obj : objList)
			{
				String objId = (String)PropertyUtils.getProperty(obj, "id");
				allPosMap.put(objId, obj);
			}
			
			List<Object> supPosQueue = new ArrayList<Object>();
			for(String currId : currIds)
			{
				Object currObj = allPosMap.get(currId);
				if(currObj == null)
					continue;
				
				supPosQueue.add(currObj);
				allPosMap.remove(currId);
				
				while(PropertyUtils.getProperty(currObj, parentIdFN) != null)
				{
					Object parentObj = PropertyUtils.getProperty(currObj, parentIdFN);
					String parentId = (String)PropertyUtils.getProperty(parentObj, "id");
					
					currObj = allPosMap.get(parentId);
					if(currObj == null)
						break;
					
					supPosQueue.add(currObj);
					allPosMap.remove(parentId);
				}
			}
			
			// Returns null rather than an empty list when no id matched.
			return supPosQueue.size() == 0 ? null : supPosQueue;
		}
		catch(Exception e)
		{}
		
		return null;
	}
	
	public static boolean isEmpty(String[] arr)
	{
		if(arr == null || arr.length == 0)
			return true;
		
		return false;
	}
}
