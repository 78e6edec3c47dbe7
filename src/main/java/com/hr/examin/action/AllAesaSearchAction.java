package com.hr.examin.action;

import com.hr.base.wf.attdEmpShiftAdj.AesaWfApproverAction;
import com.hr.examin.action.beans.ExaminSearchBean;
import com.hr.examin.bo.interfaces.IAttdEmpShiftAdjBO;
import com.hr.examin.domain.AttdEmpShiftAdj;
import com.hr.util.Pager;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;

/**
 * Search over every shift adjustment record, limited to the user's subordinates when the authority
 * condition is "SUB".
 */
public class AllAesaSearchAction extends AesaWfApproverAction {

	private ExaminSearchBean es_Bean;

	private Pager page;

	private String infoMeg;

	// attdEmpShiftAdj审核操作 "Y"||"N"
	private String approveOper;

	// attdEmpShiftAdj修改
	private String aesaUpdateId;

	// attdEmpShiftAdj 实体
	private AttdEmpShiftAdj aesaBean;
	
	@Override
	public String execute() {
		
		//表示Action标识
		srcAction = "allList";
		
		//初始化Aesa相关列表
		initAesaLists();
		
		// A first request carries no pager, so one is made with an empty order for the search to
		// use.
		if (page == null) {
			page = new Pager();
			page.setOrder("");
		}
		// An empty search bean stands for no filter conditions.
		if (es_Bean == null) {
			es_Bean = new ExaminSearchBean();
		}
		IAttdEmpShiftAdjBO aesaBO = (IAttdEmpShiftAdjBO) getBean("attdEmpShiftAdjBO");
		// Base criteria on AttdEmpShiftAdj; the authority filter below may narrow it before the
		// search adds its own conditions.
		DetachedCriteria dc = DetachedCriteria.forClass(AttdEmpShiftAdj.class);

		// 判断拥有权限
		if ("SUB".equals(authorityCondition)) {
			// 包括对应员工下属员工数据
			this.addSubDC(dc, "emp", 4, this
					.getAllPosArray());
		}

		// Fills page with the results found by es_Bean and dc.
		aesaBO.examinSearch(es_Bean, dc, page);

		// Shows a message passed from a previous action, such as after an approval redirect.
		if (!StringUtils.isEmpty(infoMeg)) {
			this.addSuccessInfo(infoMeg);
		}
		return SUCCESS;
	}

	/**
	 * @return the es_Bean
	 */
	public ExaminSearchBean getEs_Bean() {
		return es_Bean;
	}

	/**
	 * @param es_Bean
	 *            the es_Bean to set
	 */
	public void setEs_Bean(ExaminSearchBean es_Bean) {
		this.es_Bean = es_Bean;
	}

	/**
	 * @return the page
	 */
	public Pager getPage() {
		return page;
	}

	/**
	 * @param page
	 *            the page to set
	 */
	public void setPage(Pager page) {
		this.page = page;
	}

	@Override
	public String getInfoMeg() {
		return infoMeg;
	}

	@Override
	public void setInfoMeg(String meg) {
		infoMeg = meg;
	}

	/**
	 * @return the approveOper
	 */
	public String getApproveOper() {
		return this.approveOper;
	}

	/**
	 * @param approveOper
	 *            the approveOper to set
	 */
	public void setApproveOper(String approveOper) {
		this.approveOper = approveOper;
	}

	/**
	 * @return the aesaUpdateId
	 */
	public String getAesaUpdateId() {
		return aesaUpdateId;
	}

	/**
	 * @param aesaUpdateId
	 *            the aesaUpdateId to set
	 */
	public void setAesaUpdateId(String aesaUpdateId) {
		this.aesaUpdateId = aesaUpdateId;
	}

	/**
	 * @return the aesaBean
	 */
	public AttdEmpShiftAdj getAesaBean() {
		return aesaBean;
	}

	/**
	 * @param aesaBean
	 *            the aesaBean to set
	 */
	public void setAesaBean(AttdEmpShiftAdj aesaBean) {
		this.aesaBean = aesaBean;
	}
}
