/*
 * Backs the dormitory room pages: it lists rooms with their resident counts, adds or edits rooms,
 * checks employees into a room and deletes rooms in bulk. The action methods read fields filled
 * from the request (dormroom, rmId, empId, batchId, checkInDate, operateAdd, operateUpd), fetch
 * business objects by bean name through getBean, post success or error messages and return SUCCESS
 * or INPUT. Results reach the page through fields such as dormroomInfoList, dormInfoList and
 * floorMap, so the page-building methods finish by loading the building list. The dormroom field
 * is shared: execute uses it as the search filter, the add, update and edit methods use it as the
 * record being worked on, and a successful save sets it to null.
 */
package com.hr.information.action;

import com.hr.base.BaseAction;
import com.hr.information.bo.IDormBuildingBo;
import com.hr.information.bo.IDormempBo;
import com.hr.information.bo.IDormroomBo;
import com.hr.information.domain.DormBuilding;
import com.hr.information.domain.Dormemp;
import com.hr.information.domain.Dormroom;
import com.hr.profile.domain.Employee;
import com.hr.util.DateUtil;
import com.hr.util.Pager;
import com.hr.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;
import org.springframework.util.CollectionUtils;

public class RoomInfoConfigAction extends BaseAction {

    private static final long serialVersionUID = 1L;

    /**
     * Building list for the building drop-down, refilled by initDropDownBox.
     */
    List<DormBuilding> dormInfoList = new ArrayList<DormBuilding>();

    /**
     * Rooms on the current page of results; getCountRoom writes resident counts into these
     * objects.
     */
    List<Dormroom> dormroomInfoList = new ArrayList<Dormroom>();

    /**
     * The {0} slot receives the room name when a room is added (see roomAddOrUpd).
     */
    private String addOprate = "添加({0})成功。";

    private String updOprate = "修改({0})成功。";

    private String addOprateStatus = "添加成功。";

    private String operateErr = "操作失败：{0}！";

    private String delOperateErr = "删除失败！";

    private String delOperateSuc = "删除成功。";

    /**
     * Marker that operateAdd must equal for roomAddOrUpd to take the add branch; operateUpdStatus
     * plays the same role for operateUpd.
     */
    private String operateAddStauts = "add";

    private String operateUpdStatus = "upd";

    // 判断是添加或修改
    private String operateAdd;

    private String operateUpd;

    // 页面展示用入住人数
    private String checkInNum;

    /**
     * Paging state handed to searchRoomList in execute.
     */
    private Pager page = new Pager();

    /**
     * Search filter in execute and form record in roomAddOrUpd and roomUpdInit.
     */
    private Dormroom dormroom;

    private String id;

    /**
     * Target room for batchAddEmp.
     */
    private String rmId;

    // 删除对象的ID
    private String batchId;

    // 员工ID
    private String empId;

    private String empName;

    // 员工入住日期
    private Date checkInDate;

    // 日期默认显示为今天
    private String roomdefaultDate = DateUtil.formatDateToS(new Date(),
        "yyyy-MM-dd");

    // 楼层下拉框的数据内容
    private Map<Integer, String> floorMap = new TreeMap<Integer, String>();

    /**
     * The steps must stay in this order, because getCountRoom reads the list that searchRoomList
     * has just filled.
     */
    public String execute() throws Exception {
        IDormroomBo dormroomBo = (IDormroomBo) getBean("dormroomBo");
        dormroomInfoList = dormroomBo.searchRoomList(dormroom, page);
        // 获取当前房间所有员工的数
        getCountRoom();
        // 加载楼号下拉框内容
        initDropDownBox();
        return SUCCESS;
    }

    /**
     * 获取数据库当前所有房间信息的住多少人
     */
    private void getCountRoom() {
        // With no rooms there is nothing to annotate, so the count lookup is skipped.
        if (CollectionUtils.isEmpty(dormroomInfoList)) {
            return;
        }
        IDormempBo dormempBo = (IDormempBo) getBean("dormempBo");
        // Keyed by room id. Rooms missing from the map keep whatever count they already carry.
        Map<String, Integer> dormroomCountMap = dormempBo.getEmpCount();
        if (CollectionUtils.isEmpty(dormroomCountMap)) {
            return;
        }
        for (Dormroom dormroom : dormroomInfoList) {
            Integer count = dormroomCountMap.get(dormroom.getId());
            if (count != null) {
                dormroom.setDormroomCount(count);
            }
        }
    }

    /**
     * 根据宿舍楼获取楼层数
     * 
     * @param dormFloorId
     */
    public String getDormFloorSize(String dormFloorId) {
        // Returns either the INPUT result code on bad input or the building's floor count as text,
        // for example "6".
        if (StringUtils.isEmpty(dormFloorId)) {
            this.addErrorInfo(this.operateErr, "楼层参数错误");
            return INPUT;
        }
        IDormBuildingBo bo = (IDormBuildingBo) getBean("dormBuildBo");
        DormBuilding dormBuild = bo.load(dormFloorId);
        if (dormBuild == null) {
            this.addErrorInfo(this.operateErr, "宿舍楼参数错误");
            return INPUT;
        }
        Integer result = dormBuild.getDBfloorNos();
        return result.toString();
    }

    /**
     * 添加页面：初始化页面
     * 
     * @return
     */
    public String roomAddInit() {
        initDropDownBox();
        return SUCCESS;
    }

    /**
     * 绑定楼号下拉框
     */
    public void initDropDownBox() {
        IDormBuildingBo dormbudildBo = (IDormBuildingBo) getBean("dormBuildBo");
        dormInfoList = dormbudildBo.loadAll();
    }

    /**
     * 添加页面的按钮功能:添加或更新宿舍房间信息
     * 
     * @return
     */
    public String roomAddOrUpd() {
        if (dormroom == null) {
            addErrorInfo("添加房间数据错误！");
            return INPUT;
        }
        IDormroomBo dormroomBo = (IDormroomBo) getBean("dormroomBo");
        // The add marker is checked first, so if both markers are set the add branch wins.
        if (this.operateAddStauts.equals(this.operateAdd)) {
            // 根据房间名与宿舍楼id加载 所在宿舍楼号已存在一样的房间编号
            List<Dormroom> dormList = dormroomBo.searchRoomInfo(dormroom);
            // A null or empty result means no room with this name exists in the chosen building,
            // so the room may be saved.
            if (dormList == null || dormList.size() < 1) {
                // 保存对象
                if (dormroomBo.saveOrUpdateRoom(dormroom)) {
                    // 页面显示的提示消息
                    addSuccessInfo(StringUtil.message(addOprate,
                        dormroom.getDRname()));
                    // Clearing the record empties the form after a successful add.
                    dormroom = null;
                } else {
                    addErrorInfo(this.operateErr, "添加房间异常");
                    return INPUT;
                }
            } else {
                addErrorInfo("房间" + dormroom.getDRname() + "已存在，请重新选择！");
                return INPUT;
            }
        } else if (this.operateUpdStatus.equals(this.operateUpd)) {
            IDormempBo dormempBo = (IDormempBo) getBean("dormempBo");
            List<Dormemp> dormList = dormempBo.searchDormempByDormroomId(
                dormroom.getId());
            // An update may not shrink the room below the number of its current residents. For
            // example, size 2 with 3 current residents is refused.
            if (!CollectionUtils.isEmpty(dormList)){
                int count = dormempBo.searchCounts(dormroom.getId());
                int size = dormroom.getDRsize();
                if (size < count ) {
                    addErrorInfo(this.operateErr, "可容纳人数过少");
                    return INPUT;
                }
            }
            if (dormroomBo.saveOrUpdateRoom(dormroom)) {
                // 页面显示的提示消息
                addSuccessInfo(StringUtil.message(updOprate, dormroom.getDRname()));
                dormroom = null;
            } else {
                addErrorInfo(this.operateErr, "修改房间异常");
                return INPUT;
            }
        } else {
            // Neither marker matched: nothing is saved and the result is still SUCCESS.
            dormroom = null;
        }
        return SUCCESS;
    }

    // =================================== 编辑区 ===================================
    /**
     * 房间编辑页面的数据显示;
     * 
     * @return
     */
    public String roomUpdInit() {
        // Expects dormroom to have been bound from the request with at least its id.
        String roomId = dormroom.getId();
        if (StringUtils.isEmpty(roomId)) {
            this.addErrInfo(this.operateErr, "参数错误");
            return INPUT;
        }
        IDormroomBo dormroomBo = (IDormroomBo) getBean("dormroomBo");
        dormroom = dormroomBo.load(roomId, new String[] { Dormroom.PROP_DR_ID });
        if (null == dormroom) {
            //如果已经将该房间删除
            dormroom = new Dormroom();
            dormroom.setId(roomId);
            this.addErrInfo(this.operateErr, "找不到房间");
            return INPUT;
        }
        // Fills floorMap with floors 1 through the building's floor count. For example, 3 floors
        // give {1:"1层", 2:"2层", 3:"3层"}, and TreeMap keeps the keys ascending.
        int floorSize = dormroom.getDormBuildId().getDBfloorNos();
        for (int i = 1; i <= floorSize; i++) {
            floorMap.put(i, i + "层");
        }
        initDropDownBox();
        return SUCCESS;
    }

    // =================================== 员工入住编辑区内容显示
    public String batchAddEmp() {
        if (StringUtils.isEmpty(this.getEmpId())) {
            this.addErrInfo(this.operateErr, "参数错误");
            return INPUT;
        }
        List<Dormemp> addEmpList = new ArrayList<Dormemp>();
        // empId is a comma-separated list of employee ids. For example, "e1,e2" yields two ids.
        String[] empIds = empId.split(",");
        IDormempBo dormempBo = (IDormempBo) getBean("dormempBo");
        List<Dormemp> emplist = dormempBo.searchEmpByEmpId(empIds);
        List<String> empNameList = new ArrayList<String>();
        if (emplist != null) {
            for (Dormemp dormemp : emplist) {
                // An existing dorm record blocks the employee when it has no end date, or when
                // DateUtil.compareTwoDay(end date, check-in date) returns -1.
                if (dormemp.getDEendDate() != null) {
                    if (DateUtil.compareTwoDay(dormemp.getDEendDate(),
                        this.getCheckInDate()) == -1) {
                        empNameList.add(dormemp.getDEempId().getEmpName());
                    }
                } else {
                    empNameList.add(dormemp.getDEempId().getEmpName());
                }
            }
        }

        // Any blocked employee stops the whole batch, and every blocked name is listed in one
        // message.
        if (empNameList.size() > 0 && empNameList != null) {
            addErrorInfo("员工" + StringUtil.concatStr(empNameList, ",")
                        + "已经存在，请重新选择！");
            return INPUT;
        }

        IDormroomBo dormroomBo = (IDormroomBo) getBean("dormroomBo");
        // Free places equal room size minus current residents. For example, size 4 with 2
        // residents leaves 2.
        Integer size = dormroomBo.load(this.getRmId(), null).getDRsize();
        Integer count = dormempBo.searchCounts(this.getRmId());
        Integer canInCount = size - count;
        // 房间已住满，或一次性添加超出了房间可容纳人数时报错。
        if (canInCount <= 0 && canInCount >= 0 || canInCount == null ){
            //如果人数满了
            if (canInCount==0){
                addErrorInfo(this.operateErr, "房间已住满");
                return INPUT;
            }
        }else {
            if (empIds.length > canInCount){
                if (canInCount<0){
                    canInCount=-canInCount;
                }
                addErrorInfo(StringUtil.message("房间最多可入住" + canInCount + "人！"));
                return INPUT;
            }
        }

        for (int i = 0; i < empIds.length; i++) {
            // The room is referenced through a Dormroom that carries only its id, and each
            // employee through an Employee built from its id.
            Dormroom drmroom = new Dormroom();
            Dormemp dormemps = new Dormemp();
            drmroom.setId(this.getRmId());
            dormemps.setDEempId(new Employee(empIds[i]));
            dormemps.setDormRoomId(drmroom);
            dormemps.setDEcreateBy(this.getCurrentEmp());
            dormemps.setDEcreateTime(new Date());
            dormemps.setDEstartDate(this.getCheckInDate());
            dormemps.setDElastChangeBy(this.getCurrentEmp());
            dormemps.setDElastChangeTime(new Date());
            // Each new record is stored with status 1. It is created and last changed by the
            // current employee at the same moment.
            dormemps.setDEstatus(1);
            addEmpList.add(dormemps);
        }
        if (addEmpList.size() != 0) {
            // All records are saved in a single saveEmpList call, and a false result returns INPUT
            // with an error.
            if (dormempBo.saveEmpList(addEmpList)) {
                this.addSuccessInfo(this.addOprateStatus);
            } else {
                this.addErrorInfo(this.operateErr, "修改员工入住信息异常");
                return INPUT;
            }

        }
        return SUCCESS;
    }

    // 批量删除
    public String batchDelRoom() {
        if(StringUtils.isEmpty(this.getBatchId())){
            this.addErrorInfo(this.operateErr, "参数错误");
            return INPUT;
        }
        // Ids are comma-separated. For example, "r1,r2" deletes two rooms in one batchDelete call.
        String[] batchsId = this.getBatchId().split(",");
        IDormroomBo dormroomBo = (IDormroomBo) getBean("dormroomBo");
        if (dormroomBo.batchDelete(batchsId)) {
            // The room name passed here is null unless a dormroom was bound on this request.
            this.addSuccessInfo(StringUtil.message(delOperateSuc,
                dormroom == null ? null : dormroom.getDRname()));
        } else {
            this.addErrorInfo(this.delOperateErr);
            return INPUT;
        }
        return SUCCESS;
    }

    public List<Dormroom> getDormroomInfoList() {
        return dormroomInfoList;
    }

    /**
     * Lets the page or framework replace the room list that execute builds.
     */
    public void setDormroomInfoList(List<Dormroom> dormroomInfoList) {
        this.dormroomInfoList = dormroomInfoList;
    }

    public List<DormBuilding> getDormInfoList() {
        return dormInfoList;
    }

    public void setDormInfoList(List<DormBuilding> dormInfoList) {
        this.dormInfoList = dormInfoList;
    }

    public Dormroom getDormroom() {
        return dormroom;
    }

    /**
     * Bound from request parameters before the action method runs, which is how roomUpdInit and
     * roomAddOrUpd receive their input.
     */
    public void setDormroom(Dormroom dormroom) {
        this.dormroom = dormroom;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Map<Integer, String> getFloorMap() {
        return floorMap;
    }

    /**
     * Replacing the map bypasses the floor list that roomUpdInit builds.
     */
    public void setFloorMap(Map<Integer, String> floorMap) {
        this.floorMap = floorMap;
    }

    public Pager getPage() {
        return page;
    }

    public void setPage(Pager page) {
        this.page = page;
    }

    public String getCheckInNum() {
        return checkInNum;
    }

    public void setCheckInNum(String checkInNum) {
        this.checkInNum = checkInNum;
    }

    public String getBatchId() {
        return batchId;
    }

    /**
     * Expects the comma-separated id string that batchDelRoom splits.
     */
    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getRmId() {
        return rmId;
    }

    public void setRmId(String rmId) {
        this.rmId = rmId;
    }

    public String getEmpId() {
        return empId;
    }

    /**
     * Expects the comma-separated id string that batchAddEmp splits.
     */
    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public Date getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(Date checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getOperateAdd() {
        return operateAdd;
    }

    /**
     * Must equal operateAddStauts for roomAddOrUpd to add a room.
     */
    public void setOperateAdd(String operateAdd) {
        this.operateAdd = operateAdd;
    }

    public String getOperateUpd() {
        return operateUpd;
    }

    /**
     * Must equal operateUpdStatus for roomAddOrUpd to update a room.
     */
    public void setOperateUpd(String operateUpd) {
        this.operateUpd = operateUpd;
    }

    public String getOperateAddStauts() {
        return operateAddStauts;
    }

    /**
     * Changing this value changes which operateAdd value roomAddOrUpd treats as an add.
     */
    public void setOperateAddStauts(String operateAddStauts) {
        this.operateAddStauts = operateAddStauts;
    }

    public String getOperateUpdStatus() {
        return operateUpdStatus;
    }

    /**
     * Changing this value changes which operateUpd value roomAddOrUpd treats as an update.
     */
    public void setOperateUpdStatus(String operateUpdStatus) {
        this.operateUpdStatus = operateUpdStatus;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getRoomdefaultDate() {
        return roomdefaultDate;
    }

    /**
     * Overrides the default date that was computed when the action was created.
     */
    public void setRoomdefaultDate(String roomdefaultDate) {
        this.roomdefaultDate = roomdefaultDate;
    }

    public String getAddOprateStatus() {
        return addOprateStatus;
    }

    /**
     * Changes the success message that batchAddEmp posts.
     */
    public void setAddOprateStatus(String addOprateStatus) {
        this.addOprateStatus = addOprateStatus;
    }

}
