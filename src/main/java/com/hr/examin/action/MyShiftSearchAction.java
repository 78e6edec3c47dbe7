/*
 * Lists the current employee's own shift-adjustment records and lets them delete one. execute
 * filters on the logged-in employee, applies sorting and paging from page, and passes es_Bean and
 * the criteria to the BO. It then relays any message held in the request or in the inherited
 * message fields. delete loads a record and checks it before asking the BO to remove it.
 */
package com.hr.examin.action;

import com.hr.base.wf.attdEmpShiftAdj.AesaWfApproverAction;
import com.hr.examin.action.beans.ExaminSearchBean;
import com.hr.examin.bo.interfaces.IAttdEmpShiftAdjBO;
import com.hr.examin.domain.AttdEmpShiftAdj;
import com.hr.profile.domain.Employee;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import javax.servlet.http.HttpSession;

import org.apache.axis.utils.StringUtils;
import org.hibernate.criterion.DetachedCriteria;

public class MyShiftSearchAction extends AesaWfApproverAction {
	private static final long serialVersionUID = 1L;
	// 变量
	private ExaminSearchBean es_Bean = new ExaminSearchBean();
	private Pager page = new Pager();

	// 页面变量
	private String currEmpName; // 调班员工
	private String currYear;

	public String execute() {
		srcAction = "myList";

		initAesaLists();
		DetachedCriteria dc = DetachedCriteria.forClass(AttdEmpShiftAdj.class);
		BaseCrit.addDC(dc, AttdEmpShiftAdj.PROP_AESA_EMP_NO + "." + Employee.PROP_ID, "eq",
				new String[] { getCurrentEmpNo() });
		// When page is null, no ordering or paging is applied and the BO gets the bare filter.
		if (page != null) { // 查询结果集排序
			addOrders(dc, page);
			page.splitPage(dc); // 分页pageSize
		}

		IAttdEmpShiftAdjBO aesaBO = (IAttdEmpShiftAdjBO) getBean("attdEmpShiftAdjBO");
		aesaBO.examinSearch(es_Bean, dc, page); // 根据条件在数据库中查找记录

		// 请求中带有的提示信息
		if (getRequest().getAttribute("msg") != null)
			addSuccessInfo((String) getRequest().getAttribute("msg"));

		// These are inherited fields; null or empty values add nothing.
		if (!StringUtils.isEmpty(infoMeg))
			addSuccessInfo(infoMeg);
		if (!StringUtils.isEmpty(errorMsg))
			addErrorInfo(errorMsg);

		return "success";
	}

	public String delete(String aesaId,HttpSession httpSession) {

		IAttdEmpShiftAdjBO aesaBO = (IAttdEmpShiftAdjBO) getBean("attdEmpShiftAdjBO");
		AttdEmpShiftAdj aesa = aesaBO.loadAttdEmpShiftAdj(aesaId);
		
		// Deletion runs only for a record that exists, has status 21, and belongs to or was
		// created by the current employee. Anything else returns a message instead of a result
		// code.
		if(aesa != null && aesa.getAesaStatus()==21 && (getCurrentEmp().equals(aesa.getAesaEmpNo())||getCurrentEmp().equals(aesa.getAesaCreateBy()))){
			// 删除
			boolean flag = aesaBO.deleteAttdEmpShiftAdj(aesaId);
			if (flag == false)
				return "fail";
			return "suc";
		}else{
			return "您无权执行此操作！";
		}
	}

	public ExaminSearchBean getEs_Bean() {
		return es_Bean;
	}

	public void setEs_Bean(ExaminSearchBean es_Bean) {
		this.es_Bean = es_Bean;
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public String getCurrEmpName() {
		return currEmpName;
	}

	public void setCurrEmpName(String currEmpName) {
		this.currEmpName = currEmpName;
	}

	public String getCurrYear() {
		return currYear;
	}

	public void setCurrYear(String currYear) {
		this.currYear = currYear;
	}
}
