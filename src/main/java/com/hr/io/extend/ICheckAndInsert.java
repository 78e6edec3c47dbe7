/*
 * A base for import checkers. IoAction creates a subclass by name, calls toObjects to turn the
 * column-major file content into one bean per row, then calls insertTransmit to validate and store
 * those beans. The protected helpers load lookup maps (employees by number, leave and overtime
 * types by name, and key-to-value pairs of any entity). They also check a position's department
 * range, so subclasses can validate rows against in-memory maps. Each instance fetches the
 * employee service from Spring when it is constructed.
 */
package com.hr.io.extend;

import com.hr.examin.bo.interfaces.ILeavetypeBO;
import com.hr.examin.bo.interfaces.IOvertimetypeBo;
import com.hr.examin.domain.Leavetype;
import com.hr.examin.domain.Overtimetype;
import com.hr.hibernate.IHibernateUtil;
import com.hr.io.domain.Inmatch;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.security.bo.AuthorityPosBo;
import com.hr.spring.SpringBeanFactory;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;

/**
 * 一种导入的检查与插入：toObjects 把读出的文件内容按模板各列的属性路径转成对象，子类的
 * insertTransmit 检查这些对象并存入数据库，返回 [插入数, 更新数]，问题记在 commonParas 的消息中。
 */
public abstract class ICheckAndInsert {

	protected String msgInitError = "您没有管辖的部门，不能导入！";

	protected String msgNoRange = "编号为{0}的员工不在您的管辖范围内！";

	/**
	 * Resolved at construction, so creating any checker requires the Spring bean factory to answer
	 * "empBo".
	 */
	protected IEmployeeBo employeeBo = (IEmployeeBo) SpringBeanFactory.getBean("empBo");

	public abstract int[] insertTransmit(List insertList, CommonParameters commonParas) throws Exception;

	/**
	 * 把按列排列的文件内容（ReadExcelByImList 的结果，列的顺序同 imList）转成 className 的对象，每行一个：
	 * 有值的格写到该列字段定义的属性路径（imbFieldName，如 "eregEmpNo.empDistinctNo"）上，路径上为 null
	 * 的对象以其类新建，值转换为属性的类型；空格不写，其路径上的对象也不新建。
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List toObjects(List<List> columns, List<Inmatch> imList, String className) throws Exception {
		// className must be a full class name with a public no-arg constructor; one instance is
		// created per row.
		Class<?> clazz = Class.forName(className);
		List result = new ArrayList();
		// The row count comes from the first column, and every column is indexed up to that count,
		// so each column must be at least as long; empty content gives an empty list.
		int rows = columns.isEmpty() ? 0 : columns.get(0).size();
		for (int row = 0; row < rows; row++) {
			Object obj = clazz.newInstance();
			// Column index col pairs with imList entry col, e.g. columns.get(2) is written through
			// imList.get(2)'s field path.
			for (int col = 0; col < imList.size(); col++) {
				setPath(obj, imList.get(col).getImImb().getImbFieldName(), columns.get(col).get(row));
			}
			result.add(obj);
		}
		return result;
	}

	private static void setPath(Object obj, String path, Object value) throws Exception {
		// Null cells write nothing and create no intermediate objects, so a nested bean stays null
		// when all of its columns are blank.
		if (value == null) {
			return;
		}
		// "eregEmpNo.empDistinctNo" splits into two names: the loop reads eregEmpNo, creating it
		// if null, and empDistinctNo is then written on that object.
		String[] names = path.split("\\.");
		Object target = obj;
		for (int i = 0; i < names.length - 1; i++) {
			PropertyDescriptor pd = PropertyUtils.getPropertyDescriptor(target, names[i]);
			Object next = pd.getReadMethod().invoke(target);
			if (next == null) {
				// The new intermediate object is built from the declared property type, which must
				// be a concrete class with a public no-arg constructor.
				next = pd.getPropertyType().newInstance();
				pd.getWriteMethod().invoke(target, next);
			}
			target = next;
		}
		PropertyDescriptor pd = PropertyUtils.getPropertyDescriptor(target, names[names.length - 1]);
		// ConvertUtils turns the cell value into the setter's parameter type, e.g. the String
		// "3.5" into a Double for a Double property.
		pd.getWriteMethod().invoke(target, ConvertUtils.convert(value, pd.getPropertyType()));
	}

	/**
	 * 全部员工，以员工编号为键。
	 */
	@SuppressWarnings("unchecked")
	protected Map<String, Employee> buildEmployeeNoMap() {
		Map<String, Employee> map = new HashMap<String, Employee>();
		List<Employee> emps = employeeBo.findByCriteria(DetachedCriteria.forClass(Employee.class));
		for (Employee emp : emps) {
			// A repeated employee number overwrites the earlier entry, so the last employee loaded
			// wins; the leave and overtime maps below follow the same rule for names.
			map.put(emp.getEmpDistinctNo(), emp);
		}
		return map;
	}

	/**
	 * 全部请假种类，以名称为键。
	 */
	protected Map<String, Leavetype> getLeaveTypeList() {
		ILeavetypeBO ltBo = (ILeavetypeBO) SpringBeanFactory.getBean("leavetypeBO");
		Map<String, Leavetype> map = new HashMap<String, Leavetype>();
		for (Leavetype lt : ltBo.findAllLeaveType()) {
			map.put(lt.getLtName(), lt);
		}
		return map;
	}

	/**
	 * 全部加班种类，以名称为键。
	 */
	protected Map<String, Overtimetype> getOvertimeTypeList() {
		IOvertimetypeBo otBo = (IOvertimetypeBo) SpringBeanFactory.getBean("overtimetypeBO");
		Map<String, Overtimetype> map = new HashMap<String, Overtimetype>();
		for (Overtimetype ot : otBo.findAllOtType()) {
			map.put(ot.getOtName(), ot);
		}
		return map;
	}

	/**
	 * 实体 entityName 的全部记录中 keyProp 到 valueProp 的对照，如 ("Employee", "empDistinctNo", "id")。
	 */
	@SuppressWarnings("unchecked")
	protected Map<String, String> getNameMap(String entityName, String keyProp, String valueProp) {
		IHibernateUtil dao = (IHibernateUtil) SpringBeanFactory.getBean("baseDAO");
		// Builds "select e.<keyProp>, e.<valueProp> from <entityName> e"; each result row is a
		// two-element array.
		List<Object[]> rows = dao.exeHqlList("select e." + keyProp + ", e." + valueProp + " from " + entityName + " e");
		Map<String, String> map = new HashMap<String, String>();
		for (Object[] row : rows) {
			// Both values are turned into strings, with null kept as null, so the HashMap may hold
			// one null key.
			map.put(row[0] == null ? null : row[0].toString(), row[1] == null ? null : row[1].toString());
		}
		return map;
	}

	/**
	 * 岗位在 type 模块管辖的部门与地点（见 AuthorityPosBo.getDeptAndLocInCharge）；没有管辖部门时为 null。
	 */
	protected String[][] getDeptLocsInCharge(int type, String positionId) {
		// No position means no range, giving the same null result as a position without
		// departments.
		if (positionId == null) {
			return null;
		}
		AuthorityPosBo authPosBo = (AuthorityPosBo) SpringBeanFactory.getBean("authPosService");
		String[][] deptLocs = authPosBo.getDeptAndLocInCharge(type, new String[] { positionId });
		// Only the department row, deptLocs[0], decides emptiness; when it has entries, the whole
		// two-dimensional array is returned.
		return deptLocs[0].length == 0 ? null : deptLocs;
	}

	/**
	 * 员工（按员工编号）不在管辖部门 deptLocsInCharge[0] 内时为 true。
	 */
	protected boolean checkEmpCharge(String[][] deptLocsInCharge, Employee emp) {
		// The stored employee's department is used, not the one in the imported row, so a
		// department changed in the file does not affect this check.
		Employee stored = employeeBo.loadEmpByDistinctNo(emp.getEmpDistinctNo());
		// An unknown employee, or one without a department, counts as out of range.
		if (stored == null || stored.getEmpDeptNo() == null) {
			return true;
		}
		// deptLocsInCharge must be non-null here, e.g. a result of getDeptLocsInCharge that has
		// already been checked for null.
		return !Arrays.asList(deptLocsInCharge[0]).contains(stored.getEmpDeptNo().getId());
	}

	/**
	 * 单条工作流操作的结果：有错误或输入错误时记为第 rowNum 行的错误（前加员工姓名）并返回 0，否则返回 1。
	 */
	protected int wfMsgSingle(Map<String, Object> resultMap, CommonParameters commonParas, String empName, int rowNum) {
		// "error" takes precedence over "input"; e.g. an empty error and input "x" for employee
		// name "Li" record "Li：x" on rowNum.
		String msg = (String) resultMap.get("error");
		if (StringUtils.isEmpty(msg)) {
			msg = (String) resultMap.get("input");
		}
		if (StringUtils.isEmpty(msg)) {
			return 1;
		}
		commonParas.addErrorMessage("{0}：{1}", rowNum, empName, msg);
		return 0;
	}
}
