/*
 * Handles saving and deleting recruitment contact records and reports each result as a map passed
 * to sendObjMsg. saveForTable adds a new record when the submitted id is empty. Otherwise it
 * copies the editable fields onto the stored record. In both cases it then updates the linked
 * applier on behalf of the current employee. deleteRecruitHRContactForTable removes records given
 * as a comma-separated id list.
 */
package com.hr.recruitment.action;

import com.hr.base.BaseAction;
import com.hr.recruitment.bo.IRecruitappcontactBo;
import com.hr.recruitment.bo.IRecruitapplierBo;
import com.hr.recruitment.domain.Recruitappcontact;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.util.Pager;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class RecruitHRContactAddOrUpd extends BaseAction {

    private Pager page = new Pager();
    private Recruitappcontact recruithrcontact;
    /**
     * The response payload. Each method fills it with result keys before passing it to sendObjMsg.
     */
    public Map<String, Object> map = new HashMap<>();
    private String commentIsNull = "带*为必填项！";
    private String operateErr = "操作失败！";
    /**
     * Messages carry a "SUCC:" or "FAIL:" prefix before the text.
     */
    private String operateSucc = "SUCC:操作成功！";

    public String RecruitHRContactAddInit() throws Exception {

        return "success";
    }

    public String execute() throws Exception {
        return SUCCESS;
    }

    public void saveForTable() {
        IRecruitappcontactBo appcontactBo = ((IRecruitappcontactBo) getBean("appcontactBo"));
        // An empty id, whether null or "", means a new record; the id is set to null so that an
        // empty string is not stored as the id.
        if (StringUtils.isEmpty(recruithrcontact.getId())) {
            recruithrcontact.setId(null);
            // On an add, the current employee becomes creator, contact employee and last changer,
            // all stamped with the current time.
            recruithrcontact.setRecacCreateBy(getCurrentEmp());
            recruithrcontact.setRecacCreateTime(new Date());
            recruithrcontact.setRecacEmp(getCurrentEmp());
            recruithrcontact.setRecacLastChangeBy(getCurrentEmp());
            recruithrcontact.setRecacLastChangeTime(new Date());
            appcontactBo.addAppcontact(recruithrcontact);
        } else {
            // The stored record is loaded with its recacReap, recacEmp and recacCreateBy
            // associations. Only content, time, type, rate and change tracking are overwritten, so
            // the creator, contact employee and applier link keep their stored values.
            Recruitappcontact raDB = appcontactBo.loadAppContact(recruithrcontact.getId(),
                    new String[]{"recacReap", "recacEmp", "recacCreateBy"});
            raDB.setRecacContent(recruithrcontact.getRecacContent());
            raDB.setRecacLastChangeBy(getCurrentEmp());
            raDB.setRecacLastChangeTime(new Date());
            raDB.setRecacTime(recruithrcontact.getRecacTime());
            raDB.setRecacType(recruithrcontact.getRecacType());
            raDB.setRecacRate(recruithrcontact.getRecacRate());
            appcontactBo.updateAppcontact(raDB);
        }
        IRecruitapplierBo applierBo = ((IRecruitapplierBo) getBean("applierBo"));
        // The applier comes from the submitted record's recacReca id. It is updated in both
        // branches, on behalf of the current employee.
        Recruitapplier recruitapplier = applierBo.loadApplierById(recruithrcontact.getRecacReca().getId());
        applierBo.updateApplier(recruitapplier, getCurrentEmp());
        // For an add, recrId is the id the record holds after addAppcontact.
        map.put("recrId", recruithrcontact.getId());
        map.put("empName", getCurrentEmp().getEmpName());
        sendObjMsg(map);
    }


    /**
     * On a null bean or empty deleteIds, the method puts an "error" entry into map and returns
     * before deleting anything.
     */
    public void deleteRecruitHRContactForTable() {
        if (recruithrcontact == null) {
            map.put("error", "FAIL:参数错误,请重试！");
            return;
        }
        String ids = recruithrcontact.getDeleteIds();
        if (StringUtils.isEmpty(ids)) {
            map.put("error", "FAIL:请选择一条记录！");
            return;
        }
        // For example, "a1,b2" splits into the two ids "a1" and "b2", and that array is what
        // deleteAppcontact receives.
        String[] idArray = ids.split(",");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < idArray.length; i++) {
            sb.append("\'").append(idArray[i]).append("\',");
        }
        sb.deleteCharAt(sb.length() - 1);
        IRecruitappcontactBo appcontactBo = ((IRecruitappcontactBo) getBean("appcontactBo"));
        appcontactBo.deleteAppcontact(idArray);
        map.put("success", operateSucc);
        // Sends the original comma-separated string back unchanged.
        map.put("deleteIds", ids);
        sendObjMsg(map);
    }

    public Pager getPage() {
        return page;
    }

    public void setPage(Pager page) {
        this.page = page;
    }

    public Recruitappcontact getRecruithrcontact() {
        return recruithrcontact;
    }

    public void setRecruithrcontact(Recruitappcontact recruithrcontact) {
        this.recruithrcontact = recruithrcontact;
    }

}
