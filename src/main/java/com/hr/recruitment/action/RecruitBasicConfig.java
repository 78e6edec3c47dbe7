/*
 * Manages recruitment labels by listing them, saving one, and deleting them through the inherited
 * save and delete handlers. The overridden check hooks persist through the label business object
 * and record outcomes in the shared map and mapList.
 */
package com.hr.recruitment.action;

import com.hr.base.TableHandler;
import com.hr.recruitment.bo.IRecruitLabelBo;
import com.hr.recruitment.bo.IRecruitapplierBo;
import com.hr.recruitment.domain.RecruitLabel;

import java.util.List;

/**
 * 招聘基本设置
 *
 */
public class RecruitBasicConfig extends TableHandler{
	
	private List<RecruitLabel> recruitLabelList;
	private static final String relApplier = "有招聘简历";
	private RecruitLabel recruitLabel;
	private static final String RECL_NAME_TIPS = "标签名称";
	/**
	 * Looked up once, when the action is created, and shared by listing, saving and deleting.
	 */
	IRecruitLabelBo recLabelBo = (IRecruitLabelBo)getBean("recruitLabelBo");
	
	public String execute(){
		return SUCCESS;
	}

	/**
	 * 标签名称
	 */
	public String goToRecLabelPage(){
		recruitLabelList = recLabelBo.loadAllRecLabel();
		return SUCCESS;
	}
	
	/**
	 * 保存标签信息
	 */
	public void saveRecruitLabel(){
		// Passes the property names for the label's name, id and sort order, plus the name-field
		// tip text.
		super.save(recruitLabel, RecruitLabel.PROP_RECL_NAME, RecruitLabel.PROP_RECL_ID,
				RecruitLabel.PROP_RECL_SORT_ID, RECL_NAME_TIPS);
	}
	
	public void deleteRecruitLabel(){
		super.delete(recruitLabel);

	}
	
	public List<RecruitLabel> getRecruitLabelList() {
		return recruitLabelList;
	}

	public void setRecruitLabelList(List<RecruitLabel> recruitLabelList) {
		this.recruitLabelList = recruitLabelList;
	}

	@Override
	protected Boolean checkRelateAndDelete(Object entity) {
		// Expects mapList to already hold the succName and relateName lists. A label still used by
		// an applier is kept and reported under relateName with a suffix; any other label is
		// deleted by id and listed under succName.
		RecruitLabel recLabel = (RecruitLabel)entity;
		List<String> sName = mapList.get("succName");
		List<String> rName = mapList.get("relateName");
		String name = recLabel.getRecLabelName();
		IRecruitapplierBo applierBo = (IRecruitapplierBo)getBean("applierBo");
		if(applierBo.checkLabelInApplier(recLabel)){
			rName.add(name+relApplier);
			mapList.put("relateName", rName);
			return false;
		}else{
			recLabelBo.deleteRecruitLabel(recLabel.getId());
			sName.add(name);
			mapList.put("succName", sName);
			return true;
		}
	}

	@Override
	protected void checkRelateAndSave(Object obj) {
		RecruitLabel recLabel = (RecruitLabel)obj;
		recLabelBo.saveRecruitLabel(recLabel);
		// Exposes the saved label under the key obj.
		map.put("obj", recLabel);
	}
	
	public RecruitLabel getRecruitLabel() {
		return recruitLabel;
	}

	public void setRecruitLabel(RecruitLabel recruitLabel) {
		this.recruitLabel = recruitLabel;
	}
	
}
