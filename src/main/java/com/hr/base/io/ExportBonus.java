/*
 * Turns performance plans and their scores into sheet-by-sheet rows for a bonus spreadsheet.
 * getBonusSheetAndTitle builds one header list per distinct scheme. getBonusResult must be given
 * those headers, since it reads each sheet's name from element 0 and files every row under the
 * sheet with the same name. Both methods load scores through getPf, which groups them by plan, and
 * scores are copied onto PpExport properties pp0, pp1 and so on by reflecting on setter names.
 */
package com.hr.base.io;

import com.hr.base.BaseAction;
import com.hr.performance.bo.IPerfplanscoreBO;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanscore;
import com.hr.performance.domain.Perfschema;
import com.hr.performance.domain.PpExport;
import com.hr.report.constant.Constant;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExportBonus implements Constant {

	/**
	 * 处理list，获取要显示到excel中的表头（每个期间显示在一个sheet中）
	 * 
	 * @param result
	 *            list里面 是<Perfplan>
	 * 
	 * @return 每个sheet的表头
	 */
	public List[] getBonusSheetAndTitle(List<Perfplan> result) {
		// <Perplan，List<Perfplanscore>>
		Map<Perfplan, List<Perfplanscore>> pfMap = getPf(result);
		if (null == pfMap) {
			// When no scores exist at all, each plan still gets an empty list, so every scheme
			// still gets a sheet holding only the fixed headers.
			pfMap = new HashMap<Perfplan, List<Perfplanscore>>();
			for (Perfplan pp : result) {
				pfMap.put(pp, new ArrayList<Perfplanscore>());
			}
		}

		// 去除重复的psi
		// <Ps,List<Perfplanscore>>
		Map<Perfschema, List<Perfplanscore>> pscMap = new HashMap<Perfschema, List<Perfplanscore>>();

		Set<Perfplan> key = pfMap.keySet();
		for (Iterator<Perfplan> iterator = key.iterator(); iterator.hasNext();) {
			Perfplan pf = iterator.next();

			// Only the first plan met for each scheme supplies its score column names. HashMap
			// iteration order decides which plan that is and also the order of the sheets.
			if (!pscMap.containsKey(pf.getPpPsId())) {
				pscMap.put(pf.getPpPsId(), pfMap.get(pf));
			}
		}

		// 封装返回结果
		//list[]中每一个list的第一个元素是psName，后面的元素是pc名字
		List[] titlesList = new List[pscMap.size()];

		int index = 0;
		Set<Perfschema> keyPf = pscMap.keySet();
		for (Iterator<Perfschema> iterator = keyPf.iterator(); iterator
				.hasNext();) {
			List<String> stringList = new ArrayList<String>();
			Perfschema psc = iterator.next();
			// Element 0 is the sheet name, followed by the three fixed headers (employee number,
			// name, department) and then one name per score, e.g. [scheme, 工号, 姓名, 部门, itemA,
			// itemB].
			stringList.add(psc.getPsName());
			stringList = getTitle(pscMap.get(psc), stringList);
			titlesList[index] = stringList;
			index++;
		}

		return titlesList;
	}

	// 拼装title
	private List<String> getTitle(List<Perfplanscore> list,
			List<String> stringList) {
		stringList.add("工号");
		stringList.add("姓名");
		stringList.add("部门");
		if (null == list || 0 == list.size()) {
			return stringList;
		}
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			Perfplanscore pps = (Perfplanscore) iterator.next();
			// Each score adds its item's name, in the order of the score list.
			String string = pps.getPpsPcId().getPcName();
			stringList.add(string);

		}

		return stringList;
	}

	/**
	 * 根据试绩列表，pe结果集和保存的sheet和表头list拼装结果集
	 * 
	 * @param list
	 *            perfplan
	 * @param titles
	 *            拼装好的sheet和表头
	 * @return 封装好的可以显示到excel中的list
	 */
	public List[] getBonusResult(List<Perfplan> list, List[] titles) {

		int size = titles.length;
		String[] ppNameArray = new String[size];
		// One row list per sheet, at the same index as its header list in titles.
		List<PpExport>[] result = new ArrayList[size];

		for (int i = 0; i < size; i++) {
			// 每个循环中titles[i]都是一个list
			ppNameArray[i] = (String) titles[i].get(0);
			result[i] = new ArrayList<PpExport>();
		}
		// 试绩map
		Map<Perfplan, List<Perfplanscore>> pfMap = getPf(list);

		if (null == pfMap || 0 == pfMap.size()) {
			// Without any scores, the sheets come back as empty lists.
			return result;
		} else {
			// 实体类
			List<PpExport> peList = new ArrayList<PpExport>();
			Set<Perfplan> pf = pfMap.keySet();
			for (Iterator<Perfplan> iterator = pf.iterator(); iterator
					.hasNext();) {
				Perfplan pfTemp = iterator.next();
				PpExport pe = new PpExport();
				pe.setSheetName(pfTemp.getPpPsId().getPsName());
				pe.setEmpNo(pfTemp.getPpEmpId().getEmpDistinctNo());
				pe.setEmpName(pfTemp.getPpEmpId().getEmpName());
				pe.setDeptName(pfTemp.getPpEmpId().getEmpDeptNo()
						.getDepartmentName());
				List<Perfplanscore> ppsList = pfMap.get(pfTemp);

				// The i-th score goes to property ppi, so a plan with three scores sets pp0, pp1
				// and pp2. These line up with the headers only when every plan of a scheme lists
				// its scores in the same order as the plan that supplied the titles.
				for (int i = 0; 0 != ppsList.size() && i < ppsList.size(); i++) {
					setProperty(pe, ("pp" + i), ppsList.get(i).getPpsScore());
				}

				peList.add(pe);
			}

			for (int i = 0; i < peList.size(); i++) {
				PpExport pe = peList.get(i);
				for (int j = 0; j < size; j++) {
					// A row joins the first sheet whose name equals its scheme name; a row with no
					// matching sheet is left out.
					if (pe.getSheetName().equals(ppNameArray[j])) {
						result[j].add(pe);
						break;
					}
				}

			}
			return result;
		}

	}

	/**
	 * 获取pf和得分
	 */
	private Map<Perfplan, List<Perfplanscore>> getPf(List<Perfplan> list) {

		List<String> planIds = new ArrayList<String>();
		for (Iterator<Perfplan> iterator = list.iterator(); iterator.hasNext();) {
			Perfplan pf = iterator.next();
			planIds.add(pf.getPpId());
		}
		IPerfplanscoreBO scoreBo = (IPerfplanscoreBO) BaseAction
				.getBean("perfplanscoreBO");
		// Plans that have no scores never appear in the returned map.
		List<Perfplanscore> scoreList = scoreBo.loadAllByPpids(planIds);

		if (null == scoreList || 0 == scoreList.size()) {
			return null;
		}

		Map<Perfplan, List<Perfplanscore>> scoreMap = new HashMap<Perfplan, List<Perfplanscore>>();
		List<Perfplanscore> scoreListTemp = null;
		Perfplan pf = null;
		for (Iterator<Perfplanscore> iterator = scoreList.iterator(); iterator
				.hasNext();) {
			Perfplanscore perfplanscore = iterator.next();
			pf = perfplanscore.getPpsPpId();
			// Perfplan is the HashMap key, so grouping follows its equals and hashCode.
			if (scoreMap.containsKey(pf)) {
				scoreListTemp = scoreMap.get(pf);
			} else {
				scoreListTemp = new ArrayList<Perfplanscore>();
			}

			scoreListTemp.add(perfplanscore);
			scoreMap.put(pf, scoreListTemp);
		}

		return scoreMap;
	}

	public PropertyDescriptor getPropertyDescriptor(Class clazz,
			String propertyName) {
		StringBuffer sb = new StringBuffer();
		Method setMethod = null;
		Method getMethod = null;
		PropertyDescriptor pd = null;

		try {
			// Only fields and methods declared on clazz itself are found, not inherited ones. For
			// property pp0 it looks for setPp0 taking the field's type and a no-argument getPp0.
			// Any failure is printed and null is returned.
			Field f = clazz.getDeclaredField(propertyName);
			if (f != null) {
				String methodEnd = propertyName.substring(0, 1).toUpperCase()
						+ propertyName.substring(1);
				sb.append("set" + methodEnd);
				setMethod = clazz.getDeclaredMethod(sb.toString(),
						new Class[] { f.getType() });
				sb.delete(0, sb.length());
				sb.append("get" + methodEnd);
				getMethod = clazz.getDeclaredMethod(sb.toString(),
						new Class[] {});
				pd = new PropertyDescriptor(propertyName, getMethod, setMethod);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return pd;
	}

	public void setProperty(Object obj, String propertyName, Object value) {
		Class clazz = obj.getClass();
		PropertyDescriptor pd = getPropertyDescriptor(clazz, propertyName);
		// Only the setter is used; if the invocation fails, the error is printed and the value is
		// not set.
		Method setMethod = pd.getWriteMethod();

		try {
			setMethod.invoke(obj, new Object[] { value });
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
