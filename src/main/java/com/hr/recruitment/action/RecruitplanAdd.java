/*
 * Server methods called directly from the plan pages through the DWR helper classes. One checks
 * whether the user may pick a given position base and another builds interviewer lists ordered by
 * position level. The rest add, load and delete a plan's interviewers, look up who recommended an
 * applicant plan, and return a filtered list of applicants as a script literal. Each method
 * fetches its business objects by name when it runs, and the applicant search opens and releases
 * its own JDBC connection. The fields are plain form properties that these methods do not read.
 */
package com.hr.recruitment.action;

import com.hr.base.DWRUtil;
import com.hr.base.wf.recruitrequest.RecWfApproverAction;
import com.hr.configuration.bo.IDepartmentBO;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.bo.IPositionBaseBo;
import com.hr.profile.bo.IPositionBo;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.profile.domain.PositionBase;
import com.hr.recruitment.bo.IRecruitappplanBo;
import com.hr.recruitment.bo.IRecruitplanInterBo;
import com.hr.recruitment.domain.Recruitappplan;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.recruitment.domain.RecruitplanInterviewer;
import com.hr.security.bo.AuthorityPosBo;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.PropertiesFileConfigManager;
import com.hr.util.SysConfigManager;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.util.CollectionUtils;

public class RecruitplanAdd extends RecWfApproverAction {
    private Recruitplan rec_Bean;
    private String recpNo;
    private String recpId;
    private String recpInterOrders;
    private String recpInterEmpIds;
    private String name;
    

    private List<RecruitplanInterviewer> recplanInterList;

    //检查用人计划权限
    public String checkAuthor(String pbId){
        // Only the "SUB" authority narrows access. Any other value returns "true" at the end
        // without checking pbId.
        String info = DWRUtil.checkAuth("AddRecruitplan", "execute");
        if("SUB".equals(info)){
            AuthorityPosBo authposBo =(AuthorityPosBo) SpringBeanFactory.getBean("authPosService");
            // The first row of the result is passed below as the department ids.
            String[][] deptsAndLocs=authposBo.getDeptAndLocInCharge(6, getCurrentPosArray());
            IDepartmentBO departmentBO = (IDepartmentBO) getBean("departmentBO");
            // Expanding to every sub-department lets positions in nested departments pass the
            // check.
            String[] deptSubIds = departmentBO.getAllSubDeptIds(deptsAndLocs[0]);
            
            IPositionBaseBo pbBO = (IPositionBaseBo) getBean("positionBaseBo");
            DetachedCriteria dc = DetachedCriteria.forClass(PositionBase.class);
            dc.add(Restrictions.in(PositionBase.PROP_PB_DEPT_ID+".id", deptSubIds));
            List<PositionBase> pbList = pbBO.findByCriteria(dc);
            
            // The answer is the string "true" or "false", not a boolean, for the calling page.
            if(CollectionUtils.isEmpty(pbList)){
                return "false";
            }
            else{
                for(PositionBase pb:pbList){
                    if(pb.getId().equals(pbId)){
                        return "true";
                    }
                }            
                return "false";
            }
        }
        return "true";
    }
    
    //得到面试者
    public List<Employee> dwrGetInterviewer(String deptId,String empIds,String flag){
        //按职位等级排序，等级相同的按添加顺序排列
        List<Employee> empList = new ArrayList<Employee>();
        // With a deptId, the list starts with the current employee, then the holder of the
        // department's responsible position if there is one.
        IPositionBo psBo = (IPositionBo)getBean("positionBo");
        if(StringUtils.isNotEmpty(deptId)){
            Position pb = psBo.getRespPosOfDept(deptId);
            Employee emp = pb.getPositionEmpNo();
            Employee creater = getCurrentEmp(); 
            empList.add(creater);
            // contains prevents a duplicate when the creator also holds the responsible position.
            if(emp!=null && !empList.contains(emp)){
                empList.add(emp);
            }
        }
        // A non-empty empIds replaces any list built from deptId above.
        if(StringUtils.isNotEmpty(empIds)){
            String empId[] = empIds.split(";");
            IEmployeeBo empBo = (IEmployeeBo)getBean("empBo");
            empList = empBo.loadEmp(empId,new String[]{Employee.PROP_EMP_DEPT_NO,Employee.PROP_EMP_PB_NO,Employee.PROP_EMP_LOCATION_NO});
            // With flag "true", employees come back in the order of empIds, matched
            // case-insensitively, and the level sort is skipped. Ids that do not load are dropped.
            if("true".equals(flag)){
                List<Employee> tempList = new ArrayList<Employee>();
                for(int i = 0 ; i<empId.length;i++){
                    for(Employee emp:empList){
                        if(emp.getId().equalsIgnoreCase(empId[i]))
                            tempList.add(emp);
                    }
                }
                return tempList;
            }
        }
        // Maps a position id to its level, and lower levels sort first below.
        Map<String,Integer> levelMap = psBo.getPositionMapByLevel();
        List<Position> positions = psBo.getPosListsOfEmps(empList);
        Map<Integer,List<Employee>> empMap = new HashMap<Integer,List<Employee>>();
        for(int i = 0;i<positions.size();i++){
            Employee emp = positions.get(i).getPositionEmpNo();
            Integer index = levelMap.get(positions.get(i).getId());
            // A position with no level gets key 9999, so it sorts after every level below 9999.
            if(index == null)
                index = 9999;
            if(!empMap.containsKey(index)){
                empMap.put(index, new ArrayList<Employee>());
            }
            // Within one level, employees keep the order of the positions list. The employee added
            // is the holder taken from the position.
            empMap.get(index).add(emp);
        }
        Collection<Integer> keyList = empMap.keySet();
        // The TreeSet orders the levels ascending. Example: {3:[A], 1:[B, C]} yields B, C, A.
        SortedSet<Integer> sortedSet = new TreeSet<Integer>();
        sortedSet.addAll(keyList);
        Iterator<Integer> itor = sortedSet.iterator();
        List<Employee> list = new ArrayList<Employee>();
        while(itor.hasNext()){
            list.addAll(empMap.get(itor.next()));
        }
        return list;
    }
    
    //添加面试者。
    public String addRecpInter(String id,String recpInterOrders) {
        
       // The work is delegated entirely to the business object, and the method always answers
       // "SUCC".
       IRecruitplanInterBo recpInterBo = (IRecruitplanInterBo) getBean("recruitplanInterBO");
       recpInterBo.addRecpInter(id,recpInterOrders);
        return "SUCC";
        
    }
    
  //通过id查询面试者
    public List<RecruitplanInterviewer> getInterviewerByrecpId(String recpId) {
        IRecruitplanInterBo recruitplanInterBO = (IRecruitplanInterBo) getBean("recruitplanInterBO");   
        List<RecruitplanInterviewer> list=recruitplanInterBO.loadAll(recpId);
        return list;
    }
    
    /**
     * DWR 查询所有待推荐的人选
     * @param range 推荐人的范围
     * @param recaName 按姓名模糊查询的条件
     * @return JSON 格式的人选列表
     */
    public String recommendApplier(String range, String recaName) {
        // Output looks like [{id:'x',name:'Name(phone)'},...], with unquoted keys and
        // single-quoted values.
        StringBuffer sb = new StringBuffer();

        sb.append("[");
        String sql = "select reca_id,reca_name,reca_phone  from recruitapplier where 1=1";
        List<String> params = new ArrayList<String>();
        //当推荐范围为内部推荐时
        if (!"all".equals(range))
            sql += " and (reca_status = 2 or  reca_status = 18 or reca_status = 21)";

        if (!StringUtils.isEmpty(recaName)) {
            sql += " and reca_name like ?";
            // The name is bound as a parameter wrapped in '%' on both sides, giving a contains
            // match.
            params.add("%" + recaName + "%");
        }
        String auth = DWRUtil.checkAuth("resumeManageHR", "execute");
        // With "SUB" authority, only applicants recommended by the current employee are listed.
        if ("SUB".equals(auth)) {
            sql += " and reca_recommend_id = ?";
            params.add(getCurrentEmpNo());
        }
        sql += " order by reca_name,reca_last_change_time desc";

        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            conn = getConnection();
            pstmt = conn.prepareStatement(sql);
            // params is filled in the same order the placeholders were appended, name first if
            // present, then the recommender.
            for (int i = 0; i < params.size(); i++) {
                pstmt.setString(i + 1, params.get(i));
            }
            rs = pstmt.executeQuery();

            while (rs.next()) {
                // Every row ends with a comma, which is trimmed after the loop.
                sb.append("{id:'" + rs.getString(1) + "',name:'" + jsText(rs.getString(2)) + "("+jsText(rs.getString(3))+")"+ "'},");
            }
        } catch (Exception e) {
            // Errors are printed and swallowed, so the caller still gets whatever rows were
            // appended, possibly "[]".
            e.printStackTrace();
        } finally {
            try {
                if (rs != null)
                    rs.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            pstmt = null;
            release(conn);
        }
        // A length over 1 means at least one row follows "[". Example: "[{...}," becomes "[{...}",
        // then "]" closes it.
        if (sb.toString().length() > 1)
            sb.deleteCharAt(sb.length() - 1);
        sb.append("]");
        return sb.toString();
    }

    /** 放入单引号 JS 字符串的文本：转义反斜杠、单引号和换行 */
    private static String jsText(String text) {
        // Backslashes are doubled first so the backslashes added for quotes and line breaks are
        // not doubled again. Example: it's becomes it\'s. A null value appends as the text null.
        return text == null ? null : text.replace("\\", "\\\\").replace("'", "\\'").replace("\r", "\\r").replace("\n", "\\n");
    }
    
    /**
     * Opens a fresh connection from the jdbc.* properties on every call, so the caller must pass
     * it to release.
     */
    public Connection getConnection() throws Exception {
        SysConfigManager config =  PropertiesFileConfigManager.getInstance();
        String driverClassName= config.getProperty("jdbc.driverClassName");
        Class.forName(driverClassName);
        String url= config.getProperty("jdbc.url");
        String userName=config.getProperty("jdbc.username");
        String password=config.getProperty("jdbc.password");
        Connection connection = DriverManager.getConnection(url, userName,
                password);
        return connection;
    }
    
    public void release(Connection con) {
        if (con != null) {
            try {
                con.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            con = null;
        }
    }
    
    /**
     * Returns the recommender as "id&name", or null when no plan has that id.
     */
    public String dwrRecommend(String reapId){
        IRecruitappplanBo appplanBo = (IRecruitappplanBo) getBean("appplanBo");
        Recruitappplan appplan = appplanBo.searchAppplanById(reapId);
        if(null == appplan){
            return null;
        }
        String nameAndid = appplan.getReapRecommend().getId()+"&"+appplan.getReapRecommend().getEmpName();
        return nameAndid;
    }

    //删除面试者
    public void deleteRecpInter(String recpId,String recpInterEmpId) {
        IRecruitplanInterBo recpInterBo = (IRecruitplanInterBo) getBean("recruitplanInterBO");
        // Deletes the link between this plan and one interviewer, then queues a success message.
        recpInterBo.deleteRecpInterByRecp(recpId, recpInterEmpId);
        addSuccessInfo("删除面试者成功。");
    }


    public Recruitplan getRec_Bean() {
        return rec_Bean;
    }

    public void setRec_Bean(Recruitplan rec_Bean) {
        this.rec_Bean = rec_Bean;
    }

    public String getRecpNo() {
        return recpNo;
    }

    public void setRecpNo(String recpNo) {
        this.recpNo = recpNo;
    }



    public String getRecpInterOrders() {
        return recpInterOrders;
    }

    public void setRecpInterOrders(String recpInterOrders) {
        this.recpInterOrders = recpInterOrders;
    }

    public String getRecpId() {
        return recpId;
    }

    public void setRecpId(String recpId) {
        this.recpId = recpId;
    }

    public String getRecpInterEmpIds() {
        return recpInterEmpIds;
    }

    public void setRecpInterEmpIds(String recpInterEmpIds) {
        this.recpInterEmpIds = recpInterEmpIds;
    }

    public List<RecruitplanInterviewer> getRecplanInterList() {
        return recplanInterList;
    }

    public void setRecplanInterList(List<RecruitplanInterviewer> recplanInterList) {
        this.recplanInterList = recplanInterList;
    }
    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }




}
