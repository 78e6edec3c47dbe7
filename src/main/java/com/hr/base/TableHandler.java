/*
 * Base action that runs the shared delete and save flows for entity tables and leaves the
 * entity-specific work to subclasses. delete loads each id from the object's delete-id string and
 * lets checkRelateAndDelete decide whether that record goes. It then builds one combined
 * success/failure message from the lists kept in mapList. save checks that the name is present and
 * unique, gives new records a sort value, checks required fields and then calls
 * checkRelateAndSave. Both report through the shared map, which sendObjMsg sends; map and mapList
 * are instance fields, so their contents carry over between calls on the same instance.
 */
package com.hr.base;

import com.hr.configuration.dao.IDepartmentDAO;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;

public abstract class TableHandler extends BaseAction {
	/**
	 * Business object used to load entities, to run the duplicate-name check and to get the next
	 * sort value.
	 */
	ICommonBo commonBo = (ICommonBo) getBean("commonBo");
	
	/**
	 * 成功信息列表列名
	 */
	protected static final String SUCCESS_NAME = "succName";
	
	/**
	 * 关联err列表列名
	 */
	protected static final String RELATE_NAME = "relateName";
	
	/**
	 * Result keys such as error, success, succName, relateName and deleteIds are put here, and the
	 * whole map is sent as the response.
	 */
	public Map<String, Object> map = new HashMap<String, Object>();

	/**
	 * 对各种列表数据的统一存取
	 */
	public Map<String, List<String>> mapList = new HashMap<String, List<String>>();
	
	/**
	 * 删除成功提示信息
	 */
	private static final String delSuccInfo = "删除成功。";
	
	/**
	 * 删除失败提示信息
	 */
	private static final String delFailInfo ="。删除不成功！";
	
	/**
	 * 有培训计划标示
	 */
	protected static final String relTrco = "有培训计划";
	
	/**
	 * 删除信息统一处理 名称列表 和 关联err列表
	 */
	public void delete(Object obj) {
		// 名称列表 : 所有删除成功信息列表
		List<String> succNameList = new ArrayList<String>();
		// 关联err列表 : 所有删除失败,关联错误 信息列表
		List<String> relateNameList = new ArrayList<String>();

		// The lists are created only when absent, so entries already in mapList, or added to it
		// during this call, are kept and reported below.
		if (mapList.get(SUCCESS_NAME) == null) {
			mapList.put(SUCCESS_NAME, succNameList);
		}
		if (mapList.get(RELATE_NAME) == null) {
			mapList.put(RELATE_NAME, relateNameList);
		}

		// 如果参数为null,需要提示!
		if (obj == null) {
			map.put("error", "FAIL:参数错误,请重试！");
			return;
		}

		// 获取待删除的实体的id字符串
		String ids = ((BaseDomain) obj).getDeleteIds();
		// id为空，进行提示
		if (StringUtils.isEmpty(ids)) {
			processErrorMsg("error", "FAIL:请选择一条记录！");
			return;
		}
		// Empty pieces from the split, as in "a,,b", are skipped in the loop.
		String idArray[] = ids.split(",");
		// 成功删除的实体id组
		List<String> succIds = new ArrayList<String>();

		// 循环处理待删除的对象
		for (int i = 0; i < idArray.length; i++) {
			String id = idArray[i];
			// 如果id为空，跳过
			if (StringUtils.isEmpty(id)) {
				continue;
			}

			// 获取obj代表的类
			Class className = obj.getClass();
			// Each id is loaded as the same class as the argument; an id with no matching record
			// is dropped without being counted or reported.
			Object entity = commonBo.loadObject(className, id);
			if (entity == null) {
				continue;
			}

			// Only ids for which the subclass returns true end up in the returned deleteIds.
			if (checkRelateAndDelete(entity)) {
				succIds.add(id);
			}
		}

		String mes = "SUCC:";
		List<String> sNameList = mapList.get(SUCCESS_NAME);
		if (sNameList.size() > 0) {
			String succName = StringUtil.concatStr(sNameList, "、");
			succName += delSuccInfo;
			map.put("succName", succName);
			mes += (succName + "<br>");
		}

		List<String> rNameList = mapList.get(RELATE_NAME);
		if (rNameList.size() > 0) {
			String relateName = StringUtil.concatStr(rNameList, "；");
			relateName += delFailInfo;
			map.put("relateName", relateName);
			mes += relateName;
			// With failures, substring(5) cuts off the "SUCC:" prefix and the text is re-tagged;
			// e.g. "A、B删除成功。" plus "C有培训计划。删除不成功！" gives
			// "SUCC_AND_FAIL:A、B删除成功。<br>C有培训计划。删除不成功！".
			map.put("error", StringUtil.message("SUCC_AND_FAIL:{0}", mes.substring(5)));
		} else {
			map.put("success", mes);
		}

		// 返回删除成功的id组
		map.put("deleteIds", StringUtil.concatStr(succIds, ","));
		
		sendObjMsg(map);
	}
	
	/**
	 * 保存 或者 增加信息统一处理
	 * 
	 * @param obj
	 *            要保存或增加的实体
	 * @param name
	 *            数据库中实体name字段的字符串
	 * @param id
	 *            数据库中实体id字断的字符串
	 * @param sortId
	 * 			  待排序实体该字段的字符串
	 * @param nameDesc
	 *            实体name字段的描述
	 * @param fields
	 * 			  其他字段key-value序列,其中key为字段的值,value为字段描述字符串
	 */
	public void save(Object obj, String name, String id, String sortId, String nameDesc, String... fields) {
		String flag = "SUCC:{0}修改成功。";

		if (obj == null) {
			processErrorMsg("error", "FAIL:参数错误,请重试！");
			return;
		}
		String className = obj.getClass().getName();
		
		// name and id are bean property names read by reflection; if a property is missing its
		// value stays null, so a missing name property ends in the must-fill error.
		String nameValue = null;
		String idValue = null;
		try {
			Object objNameValue = PropertyUtils.getProperty(obj, name);
			Object objIdValue = PropertyUtils.getProperty(obj, id);
			if (objNameValue != null) {
				nameValue = objNameValue.toString();
			}
			if (objIdValue != null) {
				idValue = objIdValue.toString();
			}
		} catch (Exception e) {
			//当获取失败时当obj不含有name或则id属性，此处不作任何处理。
		}
		
		if (StringUtils.isNotEmpty(nameValue)) {
			// A true result from the name lookup is reported as a duplicate and stops the save
			// before anything is written.
			if (commonBo.getObjByName(className, name, nameValue, id, idValue)) {
				map.put("error", StringUtil.message("FAIL:\"{0}\"有一条重复的记录！", "“" + nameValue + "”"));
				sendObjMsg(map);
				return;
			}
		} else {
			processErrorMsg("error", StringUtil.message("FAIL:{0} 必须填写！", nameDesc));
			return;
		}

		// An empty id means a new record: the message becomes 创建成功 and sortId is set to what
		// getMaxSortId returns; if setting it fails, the method returns without saving or sending
		// a message.
		if (StringUtils.isEmpty(idValue)) {
			flag = "SUCC:{0}创建成功。";
			try {
				PropertyUtils.setProperty(obj, sortId, commonBo.getMaxSortId(className, sortId));
			} catch (Exception e) {
				//因为能正常保存的对象必定有sortId字段，所以此处直接返回
				return;
			}
		} 

		// 增加其他字段不能为空的判断
		for(int i = 0; i < fields.length - 1; i = i + 2) {
			if(StringUtils.isEmpty(fields[i])) {
				processErrorMsg("error", StringUtil.message("FAIL:{0} 必须填写！", fields[i + 1]));
				return;
			}
		}
		
		// checkRelateAndSave returns nothing, so success is reported once it returns without
		// throwing.
		checkRelateAndSave(obj);
		map.put("success", StringUtil.message(flag, "“" + nameValue + "”"));
		sendObjMsg(map);
	}

	/**
	 * 判断对象是否有关联数据，有关联数据子类需提供实现！<br>
	 * 此方法由子类根据关联数据找到对象是否有关联数据
	 * 
	 * @param obj
	 * 			  待删除对象
	 * @return 返回删除操作结果 true删除成功，false不成功
	 */
	protected abstract Boolean checkRelateAndDelete(Object obj);

	/**
	 * 更新处理操作，子类需提供实现！
	 * 
	 * @param obj
	 * 		待处理对象
	 */
	protected abstract void checkRelateAndSave(Object obj);
	
	
	/**
	 * 通用方法，利用HQL，传入主键id，表名，字段名(可多个) 在几个表的几个字段中检查是否存在该主键值，如果存在检查不通过
	 * 
	 * @param id
	 * @param table
	 * @param fields
	 * @return 如果存在地返回true，否则返回false
	 */
	private boolean checkRelate(String id, String table, String... fields) {
		IDepartmentDAO dao = (IDepartmentDAO) SpringBeanFactory
				.getBean("departmentDAO");
		// 转义单引号，防止HQL注入
		String safeId = id == null ? null : id.replace("'", "''");
		// Fields are joined with or; e.g. fields ("a","b") on table T gives "select count(*) from
		// T where a='id' or b='id'", and fields needs at least one element.
		String hql = "select count(*) from " + table + " where "
				+ fields[0] + "='" + safeId + "'";
		for (int i = 1; i < fields.length; i++) {
			hql += " or " + fields[i] + "='" + safeId + "'";
		}
		@SuppressWarnings("rawtypes")
		List list = dao.exeHqlList(hql);

		// Only the first row of the count query is read, and a count above zero means the id is
		// referenced.
		if (list != null && list.get(0) != null && (Long) list.get(0) > 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * 统一处理error信息发送
	 */
	public void processErrorMsg(String key, String value) {
		map.put(key, value);
		sendObjMsg(map);
	}
}
