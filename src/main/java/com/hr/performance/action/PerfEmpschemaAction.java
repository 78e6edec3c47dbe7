/*
 * Manages which assessment scheme each employee is assigned to: listing and bulk-deleting
 * assignments, adding or reassigning them, and deleting a single one. addEmpschema validates the
 * request, then hands off to checkEmpSchema. checkEmpSchema drops employees who already hold a
 * scheme with the same psEmpChoose value as the chosen one and saves the rest. It also fills the
 * shared errors and succes name lists, which addEmpschema then turns into messages. Whether a save
 * is an add or an update depends on page.getOperate() being "update", and in that case psbIds
 * names the records being edited.
 */
package com.hr.performance.action;

import com.hr.base.BaseAction;
import com.hr.performance.action.beans.PerfplanSearchBean;
import com.hr.performance.bo.IPerfEmpschemaBO;
import com.hr.performance.bo.IPerfschemaBO;
import com.hr.performance.bo.IPerfschematypeBO;
import com.hr.performance.domain.PerfEmpschema;
import com.hr.performance.domain.Perfschema;
import com.hr.performance.domain.Perfschematype;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.util.Pager;
import com.hr.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;

/**
 * @ClassName:           PerfEmpschemaAction
 * @Description:         考核方案人员配置Action
 */

public class PerfEmpschemaAction extends BaseAction {
    private static final long serialVersionUID = 1L;
    private Pager page = new Pager();
    //考核方案人员配置Form
    private PerfEmpschema pesBean;
    //方案查询条件
    private PerfplanSearchBean searchBean;
    //人员方案列表
    private List<PerfEmpschema> pesList = new ArrayList<PerfEmpschema>();
    //考核方案列表
    private List<Perfschema> perfschemaList = new ArrayList<Perfschema>();
    /**
     * Looked up once per action instance; execute, checkEmpSchema and delEmpschema all use it.
     */
    private IPerfEmpschemaBO perfEmpschemBO = (IPerfEmpschemaBO) getBean("perfEmpschemBO");

    private String checkAdd = "带*的为必填项！";
    private String operateErr = "操作错误！";
    private String errorMsg = "{0}已存在评分模式相同的考核方案，请先删除已经存在的考核方案！";
    private String sucMsg = "{0}创建成功。";
    private String delMsgSuc = "删除成功。";
    private String delMsgErr = "删除失败。";
    private String updMsgSuc = "修改{0}的考核方案成功。";
    private String updMsgErr = "修改{0}的考核方案失败，已存在评分模式相同的考核方案，请先删除已经存在的考核方案！";
    /**
     * Semicolon-separated employee ids; checkInput requires it to be non-empty before
     * checkEmpSchema splits it.
     */
    private String empIds;
    private String schemaId;
    private String psbIds;//需要删除或修改的人员方案ID，以;分隔
    //考核方案类别列表
    private List<Perfschematype> perfSchemaTypeList;
    //下拉框常量
    private Map<String, String> empChooseList;

    /**
     * Filled by checkEmpSchema with employee names, errors for conflicts and succes for saved
     * ones, and read afterwards by addEmpschema. Both start empty on each new action instance.
     */
    List<String> errors = new ArrayList<String>();
    List<String> succes = new ArrayList<String>();

    /**
     * Loads the drop-down lists first so the page has them on every path. It then runs an optional
     * bulk delete, and lastly fetches the paged assignment list.
     */
    public String execute() {
        getDrillDownList();
        if ("delete".equals(page.getOperate())) {
            if (StringUtils.isEmpty(psbIds)) {
                this.addActionError("参数错误，请刷新后重试！");
            } else {
                // For psbIds "a;b" the SQL-escaped parts are joined as a','b, which suggests the
                // BO wraps the result in outer quotes to build an IN list.
                perfEmpschemBO.delEmpschema(StringUtil.concatStr(StringEscapeUtils.escapeSql(psbIds).split(";"), "','"));
                this.addActionMessage("删除成功。");
            }
        }
        if (null == searchBean) {
            searchBean = new PerfplanSearchBean();
        }
        // Clears the operate flag so that the delete request is not repeated when the list page is
        // next submitted.
        page.setOperate(null);
        pesList = perfEmpschemBO.searchEmpschema(searchBean, page);
        return SUCCESS;
    }

    /**
     * Runs in three phases: gather the psEmpChoose values each employee already holds, remove
     * employees whose set contains the chosen scheme's value, then build or update records for
     * those who remain and save them in one call.
     */
    private void checkEmpSchema() {
        String[] empId = empIds.split(";");
        List<PerfEmpschema> existsList = perfEmpschemBO.searchByEmpId(empId);

        IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");
        List<Employee> empList = empBo.loadEmpDetails(empId);

        //考核方案Bo
        IPerfschemaBO pschemaBo = (IPerfschemaBO) getBean("perfschemaBO");
        Perfschema pschema = pschemaBo.loadPerfschemaById(schemaId);
        //首先检测已有的考核方案中是否存在相同评分模式的考核方案
        if (null != existsList && existsList.size() > 0) {
            //存放已经存在的方案分类
            Map<Employee, List<Integer>> existsSchemaChoose = new HashMap<Employee, List<Integer>>();
            for (PerfEmpschema pEmpschema : existsList) {
                // In update mode, the records being edited are skipped so that their current
                // scheme does not count as a conflict with itself.
                if ("update".equals(page.getOperate()) && Arrays.asList(psbIds.split(";")).contains(pEmpschema.getPesId())) continue;
                Perfschema ps = pEmpschema.getPesPs();
                Employee emp = pEmpschema.getPesEmp();
                // Map lookups go through Employee's equals and hashCode, the same as the
                // containsKey check against empList further down. Each employee's list keeps one
                // entry per distinct psEmpChoose value.
                if (existsSchemaChoose.containsKey(emp)) {
                    List<Integer> empChoose = existsSchemaChoose.get(emp);
                    if (empChoose.contains(ps.getPsEmpChoose())) continue;
                    else {
                        empChoose.add(ps.getPsEmpChoose());
                        existsSchemaChoose.put(emp, empChoose);
                    }
                } else {
                    List<Integer> empChoose = new ArrayList<Integer>();
                    empChoose.add(ps.getPsEmpChoose());
                    existsSchemaChoose.put(emp, empChoose);
                }
            }
            List<Employee> tempList = new ArrayList<Employee>();
            for (Employee emp : empList) {
                // Example: employee A already holds schemes with psEmpChoose 0 and 1, and the
                // chosen scheme has 1. A's name goes into errors and A is removed from empList, so
                // A is neither created nor updated.
                if (existsSchemaChoose.containsKey(emp) && existsSchemaChoose.get(emp).contains(pschema.getPsEmpChoose())) {
                    errors.add(emp.getEmpName());
                    tempList.add(emp);
                }
            }
            //删除那些有重复方案的人员
            empList.removeAll(tempList);
        }


        List<PerfEmpschema> pesList = new ArrayList<PerfEmpschema>();
        PerfEmpschema pes = null;
        //新增
        if (!"update".equals(page.getOperate())) {
            for (Employee emp : empList) {
                succes.add(emp.getEmpName());
                pes = new PerfEmpschema();
                pes.setPesEmp(emp);
                pes.setPesPs(pschema);
                pesList.add(pes);
            }
        } else {//修改
            // Records are loaded by their own ids, and only those whose employee is still in
            // empList get the new scheme. Records for conflicting employees keep their old scheme
            // but are still included in the save call.
            String[] psbIdArr = psbIds.split(";");
            pesList = perfEmpschemBO.searchByPesIds(psbIdArr);
            for (PerfEmpschema perfEmpschema : pesList) {
                for (Employee emp : empList) {
                    if (emp.getId().equals(perfEmpschema.getPesEmp().getId())) {
                        succes.add(perfEmpschema.getPesEmp().getEmpName());
                        perfEmpschema.setPesPs(pschema);
                    }
                }
            }
        }
        // The same list is used for inserts and updates; new records have no id, while loaded ones
        // carry theirs.
        perfEmpschemBO.addOrUpdPseList(pesList);
    }

    /**
     * Both messages can appear together when some employees succeeded and others conflicted. The
     * message templates are chosen by the same "update" check that checkEmpSchema uses.
     */
    public String addEmpschema() {
        //输入验证
        if (!checkInput()) {
            addActionError(checkAdd);
            return INPUT;
        }
        //参数验证
        String[] empId = empIds.split(";");
        // split never returns null; the length check catches input made only of separators. For
        // example, ";" splits into an empty array and gets operateErr.
        if (null == empId || 0 == empId.length) {
            addActionError(operateErr);
            return INPUT;
        }
        // Must run before the message blocks below, because it fills errors and succes.
        checkEmpSchema();//检测已有的考核方案并保存
        //新增
        if (!"update".equals(page.getOperate())) {
            if (null != errors && 0 != errors.size()) {
                addActionErrorInfo(StringUtil.message(errorMsg, StringUtil.concatStr(errors, ",")));
            }
            if (null != succes && 0 != succes.size()) {
                addActionMessage(StringUtil.message(sucMsg, StringUtil.concatStr(succes, ",")));
            }
        } else {//修改
            if (null != errors && 0 != errors.size()) {
                addActionErrorInfo(StringUtil.message(updMsgErr, StringUtil.concatStr(errors, ",")));
            }
            if (null != succes && 0 != succes.size()) {
                addActionMessage(StringUtil.message(updMsgSuc, StringUtil.concatStr(succes, ",")));
            }
        }
        return SUCCESS;
    }

    public String delEmpschema() {
        if (null == pesBean) {
            addActionError(operateErr);
            return INPUT;
        }
        if (StringUtils.isEmpty(pesBean.getPesId())) {
            addActionError(operateErr);
            return INPUT;
        }
        // Takes a single id, escaped for SQL; the BO's boolean result decides between the success
        // and failure messages.
        if (perfEmpschemBO.delEmpschema(StringEscapeUtils.escapeSql(pesBean.getPesId()))) {
            addActionMessage(delMsgSuc);
        } else {
            addActionError(delMsgErr);
        }
        // Cleared so that the next render does not show the deleted record's form values again.
        pesBean = null;
        return SUCCESS;
    }

    private boolean checkInput() {
        if (StringUtils.isEmpty(empIds)) return false;
        if (StringUtils.isEmpty(schemaId)) return false;
        return true;
    }


    /**
     * Fills perfschemaList, using the BO with argument 2, and perfSchemaTypeList for the page's
     * select boxes.
     */
    private void getDrillDownList() {
        IPerfschemaBO perfschemaBO = (IPerfschemaBO) getBean("perfschemaBO");
        perfschemaList = perfschemaBO.searchCanUserdPerfschema(2);

        IPerfschematypeBO pstBo = (IPerfschematypeBO) getBean("perfschematypeBO");
        perfSchemaTypeList = pstBo.loadAll();
    }

    public Pager getPage() {
        return page;
    }

    public void setPage(Pager page) {
        this.page = page;
    }

    public PerfEmpschema getPesBean() {
        return pesBean;
    }

    public void setPesBean(PerfEmpschema pesBean) {
        this.pesBean = pesBean;
    }

    public List<PerfEmpschema> getPesList() {
        return pesList;
    }

    public void setPesList(List<PerfEmpschema> pesList) {
        this.pesList = pesList;
    }

    public List<Perfschema> getPerfschemaList() {
        return perfschemaList;
    }

    public void setPerfschemaList(List<Perfschema> perfschemaList) {
        this.perfschemaList = perfschemaList;
    }

    public String getEmpIds() {
        return empIds;
    }

    public void setEmpIds(String empIds) {
        this.empIds = empIds;
    }

    public String getSchemaId() {
        return schemaId;
    }

    public void setSchemaId(String schemaId) {
        this.schemaId = schemaId;
    }

    public String getPsbIds() {
        return psbIds;
    }

    public void setPsbIds(String psbIds) {
        this.psbIds = psbIds;
    }

    public PerfplanSearchBean getSearchBean() {
        return searchBean;
    }

    public void setSearchBean(PerfplanSearchBean searchBean) {
        this.searchBean = searchBean;
    }

    public List<Perfschematype> getPerfSchemaTypeList() {
        return perfSchemaTypeList;
    }

    public void setPerfSchemaTypeList(List<Perfschematype> perfSchemaTypeList) {
        this.perfSchemaTypeList = perfSchemaTypeList;
    }

    public Map<String, String> getEmpChooseList() {
        return empChooseList;
    }

    public void setEmpChooseList(Map<String, String> empChooseList) {
        this.empChooseList = empChooseList;
    }

}
