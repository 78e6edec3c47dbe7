/*
 * Base class for Struts actions and for classes called through DWR. It finds the current request,
 * response and session from whichever of the two is active, then reads the logged-in user and that
 * user's authority set from the session. It loads positions, departments in charge and employees
 * through the Spring beans baseDAO and authPosService. Query helpers add department-scope
 * subqueries and page-driven ordering to Hibernate DetachedCriteria. Messages are kept in
 * errorInfo and successInfo and are also copied to the Struts error and message lists. The
 * download methods fill inputStream, downloadFileName and contentType for a stream result to read
 * after the action method returns.
 */
package com.hr.base;

import com.hr.configuration.bo.IUserexitBo;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Userexit;
import com.hr.examin.domain.Attendmonthly;
import com.hr.hibernate.IHibernateUtil;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.profile.domain.PositionParttime;
import com.hr.security.bo.AuthorityPosBo;
import com.hr.security.domain.Userinfo;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.Pager;
import com.hr.util.StringUtil;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.struts2.ServletActionContext;
import org.directwebremoting.WebContext;
import org.directwebremoting.WebContextFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.Subqueries;

/**
 * 所有 Action（以及由 DWR 调用的类）的基类。
 * <p>
 * 登录后 session 中有 "userinfo"（当前用户，其 id 即员工 id）、"clientNo" 和 "userAuths"（用户拥有的
 * {@link UsersAuthority} 集合）。权限拦截器在每次请求前按 action 名和方法把当前用户对该 action 的权限条件
 * 写入 authorityCondition："OWN" 本人、"SUB" 管辖的下属、"ALL" 全部、"HR" 人事，action 不受保护时为 null。
 */
public class BaseAction extends ActionSupport {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = Logger.getLogger(BaseAction.class);

	/** 当前用户对本 action 的权限条件，由权限拦截器设置 */
	protected String authorityCondition;

	/** 页面上显示的错误信息 */
	private List<String> errorInfo = new ArrayList<String>();

	/** 页面上显示的成功信息 */
	private List<String> successInfo = new ArrayList<String>();

	/** download 返回 "download" 结果时供 stream 结果输出的文件流、文件名和类型 */
	private InputStream inputStream;
	/**
	 * Set by the download methods as the URL-encoded form of the display name, so the stream
	 * result can put it in a header.
	 */
	private String downloadFileName;
	private String contentType;

	/** 附件下载 action 的文件流与 Content-Disposition 头 */
	private FileInputStream docStream;
	private String contentDisposition;

	/**
	 * Static so that static helpers such as addSubDC and runUserExit can reach Spring beans
	 * without an action instance; the name must match a bean id.
	 */
	public static Object getBean(String name) {
		return SpringBeanFactory.getBean(name);
	}

	public String getAuthorityCondition() {
		return authorityCondition;
	}

	public void setAuthorityCondition(String authorityCondition) {
		this.authorityCondition = authorityCondition;
	}

	// ------------------------------------------------------------ request, session, user

	/**
	 * 当前请求：Struts 请求中取自 ServletActionContext，DWR 调用中取自 WebContext。
	 */
	public HttpServletRequest getRequest() {
		return DWRUtil.getRequest();
	}

	public HttpServletResponse getResponse() {
		// Both checks are needed because a non-null ActionContext does not by itself guarantee a
		// servlet response; the DWR WebContext is the fallback.
		if (ActionContext.getContext() != null && ServletActionContext.getResponse() != null) {
			return ServletActionContext.getResponse();
		}
		WebContext webContext = WebContextFactory.get();
		// Returns null when neither Struts nor DWR has a current context.
		return webContext == null ? null : webContext.getHttpServletResponse();
	}

	public HttpSession getSession() {
		HttpServletRequest request = getRequest();
		// getSession() without arguments creates a session when none exists, so this is null only
		// when there is no request at all.
		return request == null ? null : request.getSession();
	}

	private Userinfo getCurrentUser() {
		HttpSession session = getSession();
		// An absent attribute gives null, which every caller treats as not logged in.
		return session == null ? null : (Userinfo) session.getAttribute("userinfo");
	}

	/**
	 * 当前登录用户的员工 id；没有登录时为 null。
	 */
	public String getCurrentEmpNo() {
		Userinfo user = getCurrentUser();
		return user == null ? null : user.getId();
	}

	/**
	 * 从数据库读取当前登录的员工，没有登录时为 null。
	 */
	public Employee getCurrentEmp() {
		String empNo = getCurrentEmpNo();
		if (empNo == null) {
			return null;
		}
		return getBaseDAO().loadObject(Employee.class, empNo, null);
	}

	/**
	 * 当前员工在岗的岗位 id（本职岗位与兼职岗位）。
	 */
	public String[] getCurrentPosArray() {
		return getAllPosArray();
	}

	/**
	 * 当前员工担任的全部岗位 id：本职岗位在前，兼职岗位在后，没有岗位时为空数组。
	 */
	@SuppressWarnings("unchecked")
	public String[] getAllPosArray() {
		String empNo = getCurrentEmpNo();
		// The LinkedHashSet keeps primary positions first and drops repeats. For example, primary
		// {P1} plus part-time {P1, P2} gives [P1, P2].
		Set<String> posIds = new LinkedHashSet<String>();
		if (empNo != null) {
			DetachedCriteria pos = DetachedCriteria.forClass(Position.class);
			pos.add(Restrictions.eq(Position.PROP_POSITION_EMP_NO + ".id", empNo));
			// Projects only the id, so findByCriteria returns position ids rather than Position
			// entities.
			pos.setProjection(Projections.id());
			posIds.addAll(getBaseDAO().findByCriteria(pos));
			DetachedCriteria ppt = DetachedCriteria.forClass(PositionParttime.class);
			ppt.add(Restrictions.eq(PositionParttime.PROP_PPT_EMP_NO + ".id", empNo));
			// For part-time rows the projected value is the referenced position's id, not the
			// part-time record's own id.
			ppt.setProjection(Projections.property(PositionParttime.PROP_PPT_POS_ID + ".id"));
			posIds.addAll(getBaseDAO().findByCriteria(ppt));
		}
		return posIds.toArray(new String[posIds.size()]);
	}

	private static IHibernateUtil getBaseDAO() {
		return (IHibernateUtil) getBean("baseDAO");
	}

	// ------------------------------------------------------------ authorities

	@SuppressWarnings("unchecked")
	private Set<UsersAuthority> getUserAuths() {
		HttpSession session = getSession();
		Set<UsersAuthority> auths = session == null ? null : (Set<UsersAuthority>) session.getAttribute("userAuths");
		// An empty set instead of null lets hasAuth and hasAuths call contains directly; with no
		// session or no login, every check is false.
		return auths == null ? new HashSet<UsersAuthority>() : auths;
	}

	/**
	 * 当前用户是否拥有该权限（任一条件）。
	 */
	public boolean hasAuth(int authNo) {
		return getUserAuths().contains(new UsersAuthority(String.valueOf(authNo)));
	}

	/**
	 * 权限表达式以 " or " 分隔，每项为 "权限编号" 或 "权限编号,条件编号"，如 "101 or 111,3"；
	 * 拥有其中任一项即为 true。
	 */
	public boolean hasAuths(String auths) {
		Set<UsersAuthority> userAuths = getUserAuths();
		// Items must be separated by exactly " or " in lower case. For example, "101 or 111,3"
		// yields "101" and "111,3", and the second becomes UsersAuthority("111", "3").
		for (String item : auths.split(" or ")) {
			if (userAuths.contains(toUsersAuthority(item))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * "权限编号" 或 "权限编号,条件编号" 对应的 UsersAuthority。
	 */
	protected static UsersAuthority toUsersAuthority(String item) {
		// Trimming before and after the split makes " 111 , 3 " equal to "111,3"; anything after a
		// second comma is ignored.
		String[] parts = item.trim().split(",");
		return parts.length > 1 ? new UsersAuthority(parts[0].trim(), parts[1].trim())
				: new UsersAuthority(parts[0].trim());
	}

	/**
	 * 当前用户对 action 的某方法的权限条件，见 {@link DWRUtil#checkAuth(String, String)}。
	 */
	public String checkActionAuth(String actionName, String method) {
		return DWRUtil.checkAuth(actionName, method);
	}

	/**
	 * 员工是否在当前用户任一模块的管辖部门内。
	 */
	public boolean checkAuth(String empId) {
		// Passing null as the module type counts the departments in charge under any module.
		return isInDepts(empId, getDeptIdsInCharge(null, getCurrentPosArray()));
	}

	/**
	 * 当前用户能否查看该员工在 type 模块的信息：本人、权限条件为全部或人事、或该员工在管辖部门内。
	 */
	public boolean checkEmpInCharge(Employee emp, int type) {
		if (emp == null) {
			return false;
		}
		// When no one is logged in the current emp no is null and equals is false, so only the ALL
		// or HR condition or the department check can grant access.
		if (emp.getId().equals(getCurrentEmpNo()) || "ALL".equals(authorityCondition)
				|| "HR".equals(authorityCondition)) {
			return true;
		}
		// Every other condition, including OWN, SUB and null, falls through to the department
		// check for the given module.
		return isInDepts(emp.getId(), getDeptIdsInCharge(type, getCurrentPosArray()));
	}

	private boolean isInDepts(String empId, List<String> deptIds) {
		// With no departments nothing can match, so this returns before querying and before
		// building an IN restriction over an empty list.
		if (empId == null || deptIds.isEmpty()) {
			return false;
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		dc.add(Restrictions.eq("id", empId));
		dc.add(Restrictions.in(Employee.PROP_EMP_DEPT_NO + ".id", deptIds));
		// A count above zero means the employee's department is one of the listed ones.
		return getBaseDAO().findRowCountByCriteria(dc) > 0;
	}

	/**
	 * 组织机构选择时可选的部门：authStr 为 action 名。权限条件为全部或人事时返回 null（不限制），
	 * 下属为管辖部门，本人为本人所在部门，没有权限时为空数组。
	 */
	public String[] getDeptInCharge(String authStr) {
		String auth = DWRUtil.checkAuth(authStr, "");
		// A null condition means the action is unprotected, so it is treated like ALL: no
		// restriction.
		if (auth == null || "ALL".equals(auth) || "HR".equals(auth)) {
			return null;
		}
		if ("SUB".equals(auth)) {
			List<String> deptIds = getDeptIdsInCharge(null, getCurrentPosArray());
			return deptIds.toArray(new String[deptIds.size()]);
		}
		// The employee is loaded only when the condition is not SUB. An OWN user without a
		// department, or any other condition, gets an empty array, which restricts to nothing,
		// unlike null, which restricts to everything.
		Employee emp = getCurrentEmp();
		if ("OWN".equals(auth) && emp != null && emp.getEmpDeptNo() != null) {
			return new String[] { emp.getEmpDeptNo().getId() };
		}
		return new String[0];
	}

	/**
	 * 岗位在 type 模块（null 为任一模块）管辖的部门 id。
	 */
	private static List<String> getDeptIdsInCharge(Integer type, String[] posArray) {
		List<String> deptIds = new ArrayList<String>();
		// No positions means no departments, and the service is not called.
		if (posArray == null || posArray.length == 0) {
			return deptIds;
		}
		AuthorityPosBo authPosBo = (AuthorityPosBo) getBean("authPosService");
		List<Department> depts = authPosBo.getDeptInCharge(type, posArray);
		for (Department dept : depts) {
			deptIds.add(dept.getId());
		}
		return deptIds;
	}

	/**
	 * 只查询岗位在 type 模块管辖部门内的员工。alias 为查询中员工的别名或指向员工的属性，"" 表示查询的就是员工。
	 * type：1 员工档案，2 薪资，4 考勤，5 绩效，6 招聘。没有管辖部门时查不到任何记录。
	 */
	public static void addSubDC(DetachedCriteria dc, String alias, int type, String[] posArray) {
		List<String> deptIds = getDeptIdsInCharge(type, posArray);
		// For example, alias "attmEmpId" gives the subquery property "attmEmpId.id", and an empty
		// alias gives "id" on the root entity.
		String prefix = StringUtils.isEmpty(alias) ? "" : alias + ".";
		if (deptIds.isEmpty()) {
			// "1=0" is false for every row, so a user with no departments in charge gets an empty
			// result rather than an unfiltered one.
			dc.add(Restrictions.sqlRestriction("1=0"));
			return;
		}
		DetachedCriteria emps = DetachedCriteria.forClass(Employee.class);
		emps.add(Restrictions.in(Employee.PROP_EMP_DEPT_NO + ".id", deptIds));
		emps.setProjection(Projections.id());
		// Matches rows whose employee id is among the ids the subquery returns for employees in
		// those departments.
		dc.add(Subqueries.propertyIn(prefix + "id", emps));
	}

	/**
	 * 排序：页面选择的排序（page.getOrder()）在前，再按 orders；每项为 "属性-up"（升序）或 "属性-down"（降序），
	 * 空项跳过，与页面排序同一属性的默认项跳过。
	 */
	public static void addOrders(DetachedCriteria dc, Pager page, String... orders) {
		String pageOrder = page == null ? null : page.getOrder();
		String pageProp = null;
		if (StringUtils.isNotEmpty(pageOrder)) {
			// The page's choice is added first so it becomes the primary sort key; its property is
			// kept so that a default on the same property is skipped.
			pageProp = addOrder(dc, pageOrder);
		}
		if (orders == null) {
			return;
		}
		for (String order : orders) {
			// For example, page order "empName-up" with defaults "empName-down" and "empNo-up"
			// gives empName asc, then empNo asc.
			if (StringUtils.isEmpty(order) || order.split("-")[0].equals(pageProp)) {
				continue;
			}
			addOrder(dc, order);
		}
	}

	private static String addOrder(DetachedCriteria dc, String order) {
		// The order is split at the last '-'. Any suffix other than "up", or no '-' at all, sorts
		// descending, so "empName" alone becomes empName desc.
		int pos = order.lastIndexOf('-');
		String prop = pos < 0 ? order : order.substring(0, pos);
		if (pos >= 0 && "up".equals(order.substring(pos + 1))) {
			dc.addOrder(Order.asc(prop));
		} else {
			dc.addOrder(Order.desc(prop));
		}
		return prop;
	}

	// ------------------------------------------------------------ lists for the pages

	/**
	 * 页面下拉框的数据：name 为实体名（不分大小写，如 "Department"、"EmpType"），返回该实体的全部记录；
	 * 给出 status 时只取状态属性等于它的记录（如 getDrillDown("Location", "1") 只取启用的地点）。
	 */
	@SuppressWarnings("rawtypes")
	public List getDrillDown(String name, String... status) {
		// Handled before the entity lookup because the years come from distinct attendance months,
		// not from the rows of one entity.
		if ("Attendperiod".equals(name)) {
			return getAttendPeriodYears();
		}
		// Throws IllegalArgumentException when no mapped entity has this simple name.
		Class<?> entity = findEntity(name);
		DetachedCriteria dc = DetachedCriteria.forClass(entity);
		if (status != null && status.length > 0) {
			// Only status[0] is used, and it must parse as an integer or NumberFormatException is
			// thrown.
			String statusProp = findProperty(entity, "Status");
			// Entities with no property ending in "Status" ignore the status argument and return
			// all rows.
			if (statusProp != null) {
				dc.add(Restrictions.eq(statusProp, Integer.valueOf(status[0])));
			}
		}
		// Without a property ending in "SortId", no ORDER BY is added.
		String sortProp = findProperty(entity, "SortId");
		if (sortProp != null) {
			dc.addOrder(Order.asc(sortProp));
		}
		return getBaseDAO().findByCriteria(dc);
	}

	/**
	 * getDrillDown("Attendperiod")：考勤期间的年份，即月考勤记录的年月（"yyyyMM"）中出现的年份，升序。
	 */
	@SuppressWarnings("unchecked")
	private List<String> getAttendPeriodYears() {
		DetachedCriteria dc = DetachedCriteria.forClass(Attendmonthly.class);
		dc.setProjection(Projections.distinct(Projections.property(Attendmonthly.PROP_ATTM_YEARMONTH)));
		// Sorting the year-months ascending makes the first appearance of each year ascending too,
		// and the LinkedHashSet keeps that order while dropping repeats.
		dc.addOrder(Order.asc(Attendmonthly.PROP_ATTM_YEARMONTH));
		Set<String> years = new LinkedHashSet<String>();
		for (String yearMonth : (List<String>) getBaseDAO().findByCriteria(dc)) {
			// Null values and values shorter than four characters are skipped.
			if (yearMonth != null && yearMonth.length() >= 4) {
				years.add(yearMonth.substring(0, 4));
			}
		}
		return new ArrayList<String>(years);
	}

	private Class<?> findEntity(String name) {
		org.hibernate.SessionFactory factory = (org.hibernate.SessionFactory) getBean("sessionFactory");
		for (Object entityName : factory.getAllClassMetadata().keySet()) {
			String className = (String) entityName;
			// Only the simple class name is compared, ignoring case, so "department" matches
			// Department. If two packages map the same simple name, the first one in the metadata
			// map wins.
			if (className.substring(className.lastIndexOf('.') + 1).equalsIgnoreCase(name)) {
				return factory.getClassMetadata(className).getMappedClass(org.hibernate.EntityMode.POJO);
			}
		}
		throw new IllegalArgumentException("No entity named " + name);
	}

	/**
	 * 实体中以 suffix 结尾的映射属性名，如 deptSortId；没有时为 null。
	 */
	private String findProperty(Class<?> entity, String suffix) {
		org.hibernate.SessionFactory factory = (org.hibernate.SessionFactory) getBean("sessionFactory");
		// Names come from Hibernate metadata, so only mapped properties count, and the identifier
		// property is not in this list.
		for (String prop : factory.getClassMetadata(entity).getPropertyNames()) {
			if (prop.endsWith(suffix)) {
				return prop;
			}
		}
		return null;
	}

	/**
	 * 某年某月的日期范围：dayFrom 为当月第一天，dayTo 为下月第一天（不含），tmpList 为当月每天的日期号（1、2、...）。
	 */
	public Map<String, Object> getEndDay(String year, String month) {
		Calendar calendar = Calendar.getInstance();
		// clear() drops the current time of day, so dayFrom is exactly midnight on the first day.
		calendar.clear();
		// The month is 1-based here and 0-based in Calendar, hence the minus one; non-numeric
		// input throws NumberFormatException.
		calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
		Date dayFrom = calendar.getTime();
		// getActualMaximum follows the real month length. Month 2 gives 28 or 29, so tmpList is 1
		// to 28 or 1 to 29.
		int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		List<Integer> tmpList = new ArrayList<Integer>();
		for (int i = 1; i <= days; i++) {
			tmpList.add(i);
		}
		// Added after dayFrom is read; for month 12 this rolls into the next year.
		calendar.add(Calendar.MONTH, 1);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("dayFrom", dayFrom);
		map.put("dayTo", calendar.getTime());
		map.put("tmpList", tmpList);
		return map;
	}

	/**
	 * 员工 empId 可选的班次（调班页面的班次列表）。班次不按员工划分，所以是全部启用（状态 1）的班次，按名称排序。
	 */
	public List<com.hr.examin.domain.Attendshift> getAttendShiftList(String empId) {
		com.hr.examin.bo.interfaces.IAttendshiftBO attendshiftBO = (com.hr.examin.bo.interfaces.IAttendshiftBO) getBean("attendshiftBO");
		return attendshiftBO.searchASByStatus(1);
	}

	// ------------------------------------------------------------ user exits

	/**
	 * 运行二次开发出口：出口 func 在 className 中启用时，调用该类的 func(Userexit) 方法并返回其结果；
	 * 未启用时返回 null。
	 */
	public Userexit execUserExit(String func, String className, Object paramIn) {
		// Passes this action as the exit's thisClass, whereas execUserExitStatic passes null.
		return runUserExit(func, className, paramIn, this);
	}

	public static Userexit execUserExitStatic(String func, String className, Object paramIn) {
		return runUserExit(func, className, paramIn, null);
	}

	private static Userexit runUserExit(String func, String className, Object paramIn, BaseAction action) {
		IUserexitBo userexitBo = (IUserexitBo) getBean("userexitBo");
		// A null here means the exit is not enabled for this function and class, and no reflection
		// is attempted.
		Userexit ue = userexitBo.loadUserExit(new Userexit(func, className));
		if (ue == null) {
			return null;
		}
		ue.setParamIn(paramIn);
		ue.setThisClass(action);
		try {
			// The exit class needs a public no-argument constructor and a public method
			// func(Userexit); a new instance is created on every call.
			Class<?> clazz = Class.forName(className);
			Method method = clazz.getMethod(func, Userexit.class);
			return (Userexit) method.invoke(clazz.newInstance(), ue);
		} catch (Exception e) {
			logger.error("user exit " + className + "." + func + " failed", e);
			return null;
		}
	}

	// ------------------------------------------------------------ messages

	/**
	 * 错误信息；有参数时按 StringUtil.message 把参数填入 msg。
	 */
	public void addErrorInfo(String msg, Object... args) {
		// Null or empty args leave msg unformatted, so braces in a literal message stay as
		// written.
		String text = args == null || args.length == 0 ? msg : StringUtil.message(msg, args);
		errorInfo.add(text);
		// Also recorded as a Struts action error, so hasActionErrors() and the action-error tags
		// see the same text.
		addActionError(text);
	}

	/**
	 * 错误信息：各段依次连成一条，如 ("张三、李四", "，删除失败！")。
	 */
	public void addActionErrorInfo(String... infos) {
		// The parts are joined with no separator, so callers supply their own punctuation.
		StringBuilder text = new StringBuilder();
		for (String info : infos) {
			text.append(info);
		}
		addErrorInfo(text.toString());
	}

	public void addSuccessInfo(String msg) {
		successInfo.add(msg);
		addActionMessage(msg);
	}

	public void addSuccInfo(String msg) {
		addSuccessInfo(msg);
	}

	/**
	 * 成功信息：按 StringUtil.message 把 arg 填入 msg，如 ("{0}创建成功。", "会议室一")。
	 */
	public void addSuccessInfo(String msg, String arg) {
		addSuccessInfo(StringUtil.message(msg, arg));
	}

	/**
	 * 错误信息，同 addErrorInfo(msg, arg)。
	 */
	public void addErrInfo(String msg, String arg) {
		// A null String arg is still wrapped as a one-element array, so msg is still formatted.
		addErrorInfo(msg, arg);
	}

	public List<String> getErrorInfo() {
		return errorInfo;
	}

	public List<String> getSuccessInfo() {
		return successInfo;
	}

	/**
	 * 把对象以 JSON 写回给页面的异步请求。
	 */
	public void sendObjMsg(Object obj) {
		sendMsg(JSONObject.fromObject(obj).toString());
	}

	/**
	 * 把文本写回给页面的异步请求。
	 */
	public void sendMsg(String msg) {
		HttpServletResponse response = getResponse();
		// The content type must be set before getWriter so the writer encodes in UTF-8.
		response.setContentType("text/html;charset=UTF-8");
		try {
			PrintWriter out = response.getWriter();
			out.print(msg);
			out.flush();
		} catch (IOException e) {
			logger.error("send message failed", e);
		}
	}

	// ------------------------------------------------------------ download

	/**
	 * 准备下载文件：文件存在时打开它供 "download" 结果输出，下载名为 showName，返回 true；不存在时返回 false。
	 */
	public boolean download(String fileNameWithPath, String showName) {
		File file = new File(fileNameWithPath);
		// isFile rejects directories as well as missing paths.
		if (!file.isFile()) {
			addErrorInfo("文件不存在！");
			return false;
		}
		try {
			// The stream stays open for the stream result, which reads it after this method
			// returns.
			inputStream = new FileInputStream(file);
			// URLEncoder turns spaces into '+', so "a b.txt" becomes "a+b.txt".
			downloadFileName = URLEncoder.encode(showName, "UTF-8");
			contentType = "application/octet-stream";
			return true;
		} catch (IOException e) {
			logger.error("download " + fileNameWithPath + " failed", e);
			return false;
		}
	}

	/**
	 * 把单 sheet 页导出生成的 Excel 交给 "download" 结果输出，下载名为 showName；导出出错时返回 "error"。
	 */
	public String download(com.hr.exportfile.SingleSheetExportHandler handler, String showName) {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		try {
			// The export is written to memory first, so a failure returns "error" before anything
			// reaches the response.
			handler.export(out);
		} catch (Exception e) {
			logger.error("export " + showName + " failed", e);
			addErrorInfo("导出失败！");
			return ERROR;
		}
		return downloadExcel(out.toByteArray(), showName);
	}

	/**
	 * 把多 sheet 页导出生成的 Excel 交给 "download" 结果输出，下载名为 showName；导出出错时返回 "error"。
	 */
	public String download(com.hr.exportfile.MutipleSheetExportHandler handler, String showName) {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		try {
			handler.export(out);
		} catch (Exception e) {
			logger.error("export " + showName + " failed", e);
			addErrorInfo("导出失败！");
			return ERROR;
		}
		return downloadExcel(out.toByteArray(), showName);
	}

	/**
	 * 内存中的 Excel 内容交给 "download" 结果输出，返回 "download"。
	 */
	protected String downloadExcel(byte[] content, String showName) {
		// The whole workbook is held in memory as a byte array.
		inputStream = new java.io.ByteArrayInputStream(content);
		try {
			downloadFileName = URLEncoder.encode(showName, "UTF-8");
		} catch (IOException e) {
			// If encoding throws, the unencoded name is used.
			downloadFileName = showName;
		}
		contentType = "application/vnd.ms-excel";
		// The calling action's result mapping must define "download" for the content to be
		// streamed.
		return "download";
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public String getDownloadFileName() {
		return downloadFileName;
	}

	public String getContentType() {
		return contentType;
	}

	/**
	 * 附件下载 action 的文件流与 Content-Disposition 头（其 stream 结果以 docStream 为输入）。
	 */
	public FileInputStream getDocStream() {
		return docStream;
	}

	public void setDocStream(FileInputStream docStream) {
		this.docStream = docStream;
	}

	public String getContentDisposition() {
		return contentDisposition;
	}

	public void setContentDisposition(String contentDisposition) {
		this.contentDisposition = contentDisposition;
	}
}
