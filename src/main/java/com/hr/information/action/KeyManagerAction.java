/*
 * Serves the key management pages: listing with search and paging, add and edit forms, saving new
 * keys, updating them and deleting several at once. Each public action first calls checkActionAuth
 * for "keyManager" and stops with "noauth" unless it returns "HR". The business object is looked
 * up once when the action is built, and all reads and writes go through it. The form's department
 * id may be a comma-separated list, and only its first entry is stored.
 */
package com.hr.information.action;

import com.hr.base.BaseAction;
import com.hr.base.ComonBeans;
import com.hr.configuration.domain.Department;
import com.hr.information.bo.IKeymanagerBo;
import com.hr.information.domain.Keymanager;
import com.hr.util.Pager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class KeyManagerAction extends BaseAction {

	private static final long serialVersionUID = 1L;
	// 钥匙对象
	private Keymanager kmBean;
	// 查询条件
	private Keymanager searchBean;
	// 分页对象
	private Pager page = new Pager();
	/*
	 * 获取当前页数据
	 */
	private List<Keymanager> kmList = new ArrayList<Keymanager>();
	// 钥匙分类
	private Map<String, String> keyClassMap;
	/**
	 * Fetched in the field initializer, so the "keymanagerBo" bean must be resolvable when the
	 * action is created.
	 */
	private IKeymanagerBo kmBo = (IKeymanagerBo) this.getBean("keymanagerBo");
	/*
	 * 页面修改对象id
	 */
	private String ids;

	/*
	 * 提示信息
	 */
	private String msgAddSucc = "钥匙添加成功。";
	private String msgAddFail = "钥匙添加失败！";
	private String msgDelSucc = "删除成功。";
	private String msgDelFail = "删除失败！";
	private String msgUpdSucc = "钥匙修改成功。";
	private String msgUpdFail = "钥匙修改失败！";

	/*
	 * 钥匙信息列表界面
	 */
	public String execute() {
		// Filled before the auth check, so the key class options are set even when "noauth" is
		// returned.
		keyClassMap = ComonBeans.getValuesToMap(Keymanager.PROP_KM_CLASS,
				new boolean[] { true });
		String auth = checkActionAuth("keyManager", "execute");
		if (!"HR".equals(auth)) {
			return "noauth";
		}
		if (searchBean == null) {
			// An empty Keymanager is used when no criteria were posted, so the search always gets
			// a non-null criteria object.
			searchBean = new Keymanager();
		}
		kmList = kmBo.searchKeymanager(searchBean, page);
		return SUCCESS;
	}

	/*
	 * 添加钥匙信息界面跳转
	 */
	public String addKeymanagerInit() {
		String auth = checkActionAuth("keyManager", "execute");
		if (!"HR".equals(auth)) {
			return "noauth";
		}
		keyClassMap = ComonBeans.getValuesToMap(Keymanager.PROP_KM_CLASS,
				new boolean[] { true });
		// Loads the record named by ids, the same lookup that updateKeymanagerInit uses.
		kmBean = kmBo.loadKeyManager(ids);
		return SUCCESS;
	}

	/*
	 * 保存添加的钥匙信息
	 */
	public String addKeymanager() {
		String auth = checkActionAuth("keyManager", "execute");
		if (!"HR".equals(auth)) {
			addErrorInfo("noauth");
			return "noauth";
		}
		if (kmBean == null) {
			addErrorInfo(msgAddFail);
			return INPUT;
		}
		// The department field can carry several comma-separated ids; for example "D01,D02" is
		// stored as Department("D01").
		String[] tempStr = kmBean.getKmDept().getId().split(",");
		kmBean.setKmDept(new Department(tempStr[0]));
		// On a new key, the creator and last changer are both the current employee, and both times
		// are set to now.
		kmBean.setKmCreateBy(this.getCurrentEmp());
		kmBean.setKmCreateTime(new Date());
		kmBean.setKmLastChangeBy(this.getCurrentEmp());
		kmBean.setKmLastChangeTime(new Date());
		kmBo.saveOrUpdateObj(kmBean);
		this.addSuccessInfo("钥匙添加成功");
		return SUCCESS;
	}

	/*
	 * 修改钥匙信息界面
	 */
	public String updateKeymanagerInit() {
		String auth = checkActionAuth("keyManager", "execute");
		if (!"HR".equals(auth)) {
			addErrorInfo("noauth");
			return "noauth";
		}
		keyClassMap = ComonBeans.getValuesToMap(Keymanager.PROP_KM_CLASS,
				new boolean[] { true });
		kmBean = kmBo.loadKeyManager(ids);
		return SUCCESS;
	}

	/*
	 * 更新钥匙信息
	 */
	public String updateKeymanager() {
		String auth = checkActionAuth("keyManager", "execute");
		if (!"HR".equals(auth)) {
			addErrorInfo("noauth");
			return "noauth";
		}
		// Reloads the stored record and copies only the editable fields onto it, so creator and
		// creation time stay as saved.
		Keymanager tempBean = kmBo.loadKeyManager(kmBean.getId());
		String[] deptIds = kmBean.getKmDept().getId().split(",");
		tempBean.setKmNo(kmBean.getKmNo());
		tempBean.setKmLockPosition(kmBean.getKmLockPosition());
		tempBean.setKmDept(new Department(deptIds[0]));
		tempBean.setKmBoxNo(kmBean.getKmBoxNo());
		tempBean.setKmClass(kmBean.getKmClass());
		tempBean.setKmCount(kmBean.getKmCount());
		tempBean.setKmComment(kmBean.getKmComment());
		tempBean.setKmLastChangeBy(this.getCurrentEmp());
		tempBean.setKmLastChangeTime(new Date());
		kmBo.saveOrUpdateObj(tempBean);
		this.addSuccessInfo(msgUpdSucc);
		return SUCCESS;
	}

	/*
	 * 删除钥匙信息
	 */
	public String delKeymanager() {
		String auth = checkActionAuth("keyManager", "execute");
		if (!"HR".equals(auth)) {
			addErrorInfo("noauth");
			return "noauth";
		}

		// A null or empty ids string is reported as a failed delete with the "error" result, and
		// nothing is removed.
		if (StringUtils.isEmpty(ids)) {
			this.addErrorInfo(msgDelFail);
			return "error";
		}
		// ids holds comma-separated key ids, for example "a,b" becomes {"a","b"}, and these are
		// deleted in one call.
		String[] delIds = ids.split(",");
		kmBo.deleteKeyManager(delIds);
		this.addSuccessInfo(msgDelSucc);
		return SUCCESS;
	}

	public Keymanager getKmBean() {
		return kmBean;
	}

	public void setKmBean(Keymanager kmBean) {
		this.kmBean = kmBean;
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public List<Keymanager> getKmList() {
		return kmList;
	}

	public void setKmList(List<Keymanager> kmList) {
		this.kmList = kmList;
	}

	public Map<String, String> getKeyClassMap() {
		return keyClassMap;
	}

	public void setKeyClassMap(Map<String, String> keyClassMap) {
		this.keyClassMap = keyClassMap;
	}

	public String getIds() {
		return ids;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}

	public Keymanager getSearchBean() {
		return searchBean;
	}

	public void setSearchBean(Keymanager searchBean) {
		this.searchBean = searchBean;
	}

}
