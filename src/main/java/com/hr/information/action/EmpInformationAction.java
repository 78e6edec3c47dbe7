/*
 * Handles dormitory occupancy records for employees: listing them, checking employees into a room,
 * editing or moving a stay, recording departures and deleting records. Request values arrive
 * through the setter-backed fields, and each action method reads them, asks the dormitory business
 * objects for records or room capacity, then saves through `saveEmpList` or `saveOrUpdateEmp`.
 * Page-style actions return `SUCCESS` or `INPUT` and leave results in `empList`,
 * `loadAllBuilding`, `loadAllRoom` or `floorMap` for the view. Asynchronous actions return nothing
 * and answer with a map holding an "error" or "success" key passed to `sendObjMsg`. Across these
 * methods a status of 1 is written on check-in and 0, together with an end date, on departure.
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

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletResponse;

import org.apache.axis.utils.StringUtils;

public class EmpInformationAction extends BaseAction {

	private static final long serialVersionUID = 1L;

	/**
	 * Result of the last search made by `execute`, read by the list page through `getEmpList`.
	 */
	private List<Dormemp> empList = new ArrayList<Dormemp>();

	private List<Dormroom> loadAllRoom = new ArrayList<Dormroom>();
	private List<Dormroom> roomsList = new ArrayList<Dormroom>();

	private List<DormBuilding> loadAllBuilding = new ArrayList<DormBuilding>();

	private Map<Integer, String> floorMap = new TreeMap<Integer, String>(); // 要有序的

	private Dormemp dormemp;

	/**
	 * Shared message texts; `updateMassage` is appended to an employee name or sent on its own as
	 * the success text of several updates.
	 */
	private String operateErr = "操作失败！";
	private String updateMassage = "修改成功。";
	private String oparateAdd = "{0}员工已经存在，请重新选择！";

	// 用于修改等。
	private String id;
	/**
	 * Formatted when the action instance is created, so each new instance carries the current day
	 * as "yyyy-MM-dd" for the form default.
	 */
	private String defaultCheckInDate = DateUtil.formatDateToS(new Date(),
			"yyyy-MM-dd");

	private String empOutId; // 要离开的员工号
	private String batchDelId; // 要删除的员工号
	private String empName; // 员工姓名

	private String empUUID;// 员工的uuid
	private String batchUpdEmpRoomUUID; // 员工批量修改房间的uuid
	private String batchUpdEmpLeaveUUID; // 批量修改人离开的人

	private Pager page = new Pager();
	StringBuffer buffEmpName = new StringBuffer();

	private String defaultDate = DateUtil.formatDateToS(new Date(),
			"yyyy-MM-dd");

	/**
	 * These business objects are looked up by bean name while the instance is being built, so the
	 * beans must already be registered by then.
	 */
	IDormempBo dormempBo = (IDormempBo) getBean("dormempBo");
	IDormBuildingBo dormbudildBo = (IDormBuildingBo) getBean("dormBuildBo");
	IDormroomBo dormroomBo = (IDormroomBo) getBean("dormroomBo");

	/**
	 * Building, floor and room ids chosen on the batch move form; `batchUpdEmpRoom` compares them
	 * only after trimming.
	 */
	private String dormBuildIdName;
	private String dormFloorIdName;
	private String dormRoomIdName;

	private Date batchInDates;
	private Date batchUpdLeaveDate;

	/**
	 * Departure date of a single employee, kept as text and turned into a Date by
	 * `DateUtil.parseDate` inside `empOut`.
	 */
	private String sigleEmpOutDate;
	private String singleuuid;

	private String empInId;
	private String checkInDate;

	public String execute() {
		// With no criteria bound from the request, an empty record is searched with so that
		// `searchEmpList` always gets an object; `page` carries the paging state in both
		// directions.
		if (dormemp == null) {
			dormemp = new Dormemp();
		}

		empList = dormempBo.searchEmpList(dormemp, page);
		initFloor();
		return SUCCESS;
	}

	public String empAddInit() {
		initFloor();
		return SUCCESS;
	}

	private void initRoom() {
		loadAllRoom = dormroomBo.loadAll();
	}

	/**
	 * Despite the name, this fills the building list that the floor and room selectors start from.
	 */
	private void initFloor() {
		loadAllBuilding = dormbudildBo.loadAll();
	}

	public String empAdd() {

		// Both the comma-separated employee numbers and the display name are required, because the
		// name is also used in the success message.
		if (StringUtils.isEmpty(dormemp.getEmpIds())
				|| StringUtils.isEmpty(getEmpName())) {
			addErrorInfo(StringUtil.message(operateErr));
			return INPUT;
		}

		List<Dormemp> addEmpList = new ArrayList<Dormemp>();
		// For example "E01,E02" gives two employee numbers, and each becomes its own new record
		// for the same room and start date.
		String[] empIds = dormemp.getEmpIds().split(","); // 得到要入住的员工号

		IDormempBo dormempBo = (IDormempBo) getBean("dormempBo");
		List<Dormemp> emplist = dormempBo.searchEmpByEmpId(empIds);
		List<String> empNameList = new ArrayList<String>();

		// An employee blocks the check-in when an existing record has no end date, or when
		// `compareTwoDay(endDate, newStartDate)` returns -1; every blocked name is collected so
		// one message can list all of them.
		if (emplist != null) {
			for (Dormemp dorm : emplist) {
				if (dorm.getDEendDate() != null) {
					if (DateUtil.compareTwoDay(dorm.getDEendDate(),
							dormemp.getDEstartDate()) == -1)
						empNameList.add(dorm.getDEempId().getEmpName());
				} else {
					empNameList.add(dorm.getDEempId().getEmpName());
				}
			}
		}

		if (empNameList.size() > 0 && empNameList != null) {
			addErrorInfo("员工" + StringUtil.concatStr(empNameList, ",")
					+ "已经存在，请重新选择！");
			return INPUT;
		}

		// Capacity is the room size minus the occupants counted by `searchCounts`; a room whose
		// size is 0 is refused outright before any subtraction.
		Integer size = dormroomBo.load(dormemp.getDormRoomId().getId(), null)
				.getDRsize(); // 得到此房间可入住的员工
		Integer count = dormempBo.searchCounts(dormemp.getDormRoomId().getId()); // 此房间已入住的员工

		if (size == 0) {
			addErrorInfo(StringUtil.message(operateErr));
			return INPUT;
		}

		// Example: size 4 with 1 occupant gives 3, so choosing four employees is refused with "at
		// most 3".
		Integer canInCount = size - count; // 此房间 还可入住多少员工.
		
		// Only zero satisfies the first clause, so zero reports a full room. Any other value,
		// negative or positive, goes to the else branch. Example: size 4 with 6 counted gives -2;
		// any number of ids exceeds -2, and the sign is flipped so the message reads 2.
		if ((canInCount <= 0 && canInCount >= 0) || canInCount == null) {
			if (canInCount == 0) {
				addErrorInfo(StringUtil.message("房间已住满"));
				return INPUT;
			}
		} else {
			if (empIds.length > canInCount) {
				if (canInCount < 0) {
					canInCount = -canInCount;
				}
				addErrorInfo(StringUtil.message("房间最多可入住" + canInCount
						+ "人！"));
				return INPUT;
			}
		}
		// A fresh room object carrying only the id is attached to each new record, and creator and
		// last changer are both the current employee.
		for (int i = 0; i < empIds.length; i++) {
			Dormroom drmroom = new Dormroom();
			Dormemp dormemps = new Dormemp();

			drmroom.setId(dormemp.getDormRoomId().getId());

			dormemps.setDEempId(new Employee(empIds[i]));
			dormemps.setDormRoomId(drmroom);
			dormemps.setDEcreateBy(getCurrentEmp());
			dormemps.setDEcreateTime(new Date());
			dormemps.setDEstartDate(dormemp.getDEstartDate());
			dormemps.setDElastChangeBy(getCurrentEmp());
			dormemps.setDElastChangeTime(new Date());
			dormemps.setDEstatus(1);
			dormemps.setDEdesc(dormemp.getDEdesc());
			addEmpList.add(dormemps);
		}

		if (addEmpList.size() != 0) {
			if (dormempBo.saveEmpList(addEmpList)) {
				addActionMessage(empName + "添加成功。");
			} else {
				addActionError(operateErr);
				return INPUT;
			}
		}
		// Clearing the bound record stops the submitted values from being shown again on the next
		// page.
		dormemp = null;
		return SUCCESS;
	}

	public String empUpd() {

		List<Dormemp> updEmpRoomList = new ArrayList<Dormemp>();
		// Loads the stay being edited by `id`; the property array lists which associations the
		// load should bring along.
		Dormemp dorm = dormempBo
				.load(id, new String[] { Dormemp.PROP_DE_ID,
						Dormemp.PROP_DE_ID + "." + Dormroom.PROP_DR_ID,
						Dormemp.PROP_DE_EMP_NO });
		if (dorm == null) {
			addErrorInfo(operateErr);
			return INPUT;
		}

		// All stays of the same employee, used to decide whether this is the only stay or one of
		// several.
		List<Dormemp> empList = dormempBo.searchEmpListByempid(dorm
				.getDEempId().getId());

		if (empList.size() == 1) {
			// Same building, room and floor: the record keeps its room and only its status, start
			// date, description and change stamp are refreshed.
			if (dorm.getDormRoomId().getDormBuildId().getId()
					.equals(dormemp.getDormRoomId().getDormBuildId().getId())
					&& dorm.getDormRoomId().getId()
							.equals(dormemp.getDormRoomId().getId())
					&& dorm.getDormRoomId().getDRfloorNo()
							.equals(dormemp.getDormRoomId().getDRfloorNo())) {
				dorm.setDEstatus(1);
				dorm.setDEstartDate(dormemp.getDEstartDate());
				dorm.setDElastChangeTime(new Date());
				dorm.setDElastChangeBy(getCurrentEmp());
				dorm.setDEdesc(dormemp.getDEdesc());

				updEmpRoomList.add(dorm);
			}

			// The exact negation of the test above, so for a single stay one of the two blocks
			// always adds the record.
			if (!dorm.getDormRoomId().getDormBuildId().getId()
					.equals(dormemp.getDormRoomId().getDormBuildId().getId())
					|| !dorm.getDormRoomId().getId()
							.equals(dormemp.getDormRoomId().getId())
					|| !dorm.getDormRoomId().getDRfloorNo()
							.equals(dormemp.getDormRoomId().getDRfloorNo())) {

				// The target room must have at least one free place; unlike `empAdd`, only a
				// single employee is placed here, so the test is just below 1.
				Integer size = dormroomBo.load(
						dormemp.getDormRoomId().getId().trim(), null)
						.getDRsize(); // 得到此房间可入住的员工
				Integer count = dormempBo
						.searchCounts(dormemp.getDormRoomId().getId()); // 此房间已入住的员工;
				if (size == 0) {
					addErrorInfo(operateErr);
					return INPUT;
				}

				Integer canInCount = size - count; // 此房间 还可入住多少员工.
				if (canInCount < 1) {
					addErrorInfo("房间" + dorm.getDormRoomId().getDRname()
							+ "已住满！");
					return INPUT;
				}

				// The loaded record is pointed at the chosen room and saved, not a new one; the
				// rooms themselves are left as they are.
				dorm.setDormRoomId(dormemp.getDormRoomId());
				dorm.setDEstatus(1);
				dorm.setDEstartDate(dormemp.getDEstartDate());
				dorm.setDElastChangeTime(new Date());
				dorm.setDElastChangeBy(getCurrentEmp());
				dorm.setDEdesc(dormemp.getDEdesc());
				updEmpRoomList.add(dorm);
			}
		}

		// With several stays, the first one returned is used: unless `compareTwoDay(firstEndDate,
		// newStartDate)` gives 1 or 0, the edit is refused and the message asks for a later start
		// date. The room handling after that matches the single-stay case.
		if (empList.size() > 1) {
			if (DateUtil.compareTwoDay(empList.get(0).getDEendDate(),
					dormemp.getDEstartDate()) != 1
					&& DateUtil.compareTwoDay(empList.get(0).getDEendDate(),
							dormemp.getDEstartDate()) != 0) {
				addErrorInfo("入住时间应大于" + empList.get(0).getDEendDate());
				return INPUT;
			} else {
				if (dorm.getDormRoomId().getDormBuildId().getId()
						.equals(dormemp.getDormRoomId().getDormBuildId()
								.getId())
						&& dorm.getDormRoomId().getId()
								.equals(dormemp.getDormRoomId().getId())
						&& dorm.getDormRoomId().getDRfloorNo()
								.equals(dormemp.getDormRoomId().getDRfloorNo())) {
					dorm.setDEstatus(1);
					dorm.setDEstartDate(dormemp.getDEstartDate());
					dorm.setDElastChangeTime(new Date());
					dorm.setDElastChangeBy(getCurrentEmp());
					dorm.setDEdesc(dormemp.getDEdesc());

					updEmpRoomList.add(dorm);
				}
				if (!dorm.getDormRoomId().getDormBuildId().getId()
						.equals(dormemp.getDormRoomId().getDormBuildId()
								.getId())
						|| !dorm.getDormRoomId().getId()
								.equals(dormemp.getDormRoomId().getId())
						|| !dorm.getDormRoomId().getDRfloorNo()
								.equals(dormemp.getDormRoomId().getDRfloorNo()))
				{

					Integer size = dormroomBo.load(
							dormemp.getDormRoomId().getId(), null).getDRsize(); // 得到此房间可入住的员工
					Integer count = dormempBo.searchCounts(dormemp.getDormRoomId()
							.getId()); // 此房间已入住的员工;
					if (size == 0) {
						addErrorInfo(operateErr);
						return INPUT;
					}

					Integer canInCount = size - count; // 此房间 还可入住多少员工.
					if (canInCount < 1) {
						addErrorInfo("房间"
								+ dormemp.getDormRoomId().getDRname() + "员工已住满！");
						return INPUT;
					}

					dorm.setDormRoomId(dormemp.getDormRoomId());
					dorm.setDEstatus(1);
					dorm.setDEstartDate(dormemp.getDEstartDate());
					dorm.setDElastChangeTime(new Date());
					dorm.setDElastChangeBy(getCurrentEmp());
					dorm.setDEdesc(dormemp.getDEdesc());
					updEmpRoomList.add(dorm);
				}
			}
		}

		// Nothing collected means neither branch ran, for example when the employee has no stays
		// at all; the error text is still added but the result name is `SUCCESS`.
		if (updEmpRoomList != null && updEmpRoomList.size() > 0) {
			if (dormempBo.saveEmpList(updEmpRoomList)) {

				addActionMessage(dormemp.getDEempId().getEmpName()
						+ StringUtil.message(updateMassage));
				dormemp = null;
				return SUCCESS;
			} else {
				addActionError(operateErr);
				return INPUT;
			}
		} else {
			addErrorInfo(operateErr);
			return SUCCESS;
		}

	}

	/**
	 * Deletes one record by its uuid in `id`, looking it up first only to name the employee in the
	 * reply.
	 */
	public void delEmp() throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		if (StringUtils.isEmpty(id)) {
			map.put("error", "参数错误！");
			sendObjMsg(map);
			return;
		}
		List<Dormemp> nameList = dormempBo.searchDormempByUUID(id);
		// An unknown uuid gives an empty list, and the reply is a parameter error instead of a
		// delete attempt.
		if (nameList.isEmpty() || (nameList.size() == 0)) {
			map.put("error", "参数错误！");
			sendObjMsg(map);
			return;
		}

		if (dormempBo.batchDelete(id)) {
			map.put("success", nameList.get(0).getDEempId().getEmpName()
					+ "删除成功。");
			sendObjMsg(map);
			return;
		} else {
			map.put("error", nameList.get(0).getDEempId().getEmpName()
					+ "删除失败！");
			sendObjMsg(map);
			return;
		}
	}

	public void empBatchDel() throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		if (StringUtils.isEmpty(batchDelId)) {
			map.put("error", "参数错误！");
			sendObjMsg(map);
			return;
		}
		// 如果只选中了一行，即没有逗号 .
		String[] uuid = batchDelId.split(",");
		List<String> tempEmpNameList = new ArrayList<String>();

		List<Dormemp> empNameList = dormempBo.searchDormempByUUID(uuid);

		if (empNameList.isEmpty() || (empNameList.size() == 0)) {
			map.put("error", "参数错误！");
			sendObjMsg(map);
			return;
		}

		for (Dormemp dorm : empNameList) {
			tempEmpNameList.add(dorm.getDEempId().getEmpName());
		}

		// All uuids are deleted in one `batchDelete` call, and one message covers the whole batch
		// whether it succeeds or fails.
		if (dormempBo.batchDelete(uuid)) {
			map.put("success", StringUtil.concatStr(tempEmpNameList, ",")
					+ "删除成功。");
			sendObjMsg(map);
			return;
		} else {
			map.put("error", StringUtil.concatStr(tempEmpNameList, ",")
					+ "删除失败！");
			sendObjMsg(map);
			return;
		}
	}

	/**
	 * Prepares the edit form: the room and building lists for the selectors, the stay itself, and
	 * a floor list sized by the stay's building.
	 */
	public String empUpdInit() {
		initRoom();
		initFloor();
		dormemp = dormempBo.load(this.id, new String[] {
				Dormemp.PROP_DE_ID,
				Dormemp.PROP_DE_ID + "." + Dormroom.PROP_DR_ID,
				Dormemp.PROP_DE_EMP_NO });
		if (null == dormemp) {
			addActionError(operateErr);
			return INPUT;
		}

		// Floors are numbered from 1 up to the building's floor count; for 3 floors the map
		// becomes 1→"1层", 2→"2层", 3→"3层", kept in ascending key order by the TreeMap.
		int floorSize = dormemp.getDormRoomId().getDormBuildId()
				.getDBfloorNos();
		for (int i = 1; i <= floorSize; i++) {
			floorMap.put(i, i + "层");
		}
		return SUCCESS;
	}

	// 单人离开.
	public void empOut() {
		Map<String, Object> map = new HashMap<String, Object>();
		// Both the record uuid and the departure date text are required before any lookup.
		if (StringUtils.isEmpty(empOutId) || sigleEmpOutDate == null) {
			map.put("error", "参数错误！");
			sendObjMsg(map);
			return;
		}

		Dormemp emp = dormempBo.load(empOutId, new String[] {
				Dormemp.PROP_DE_ID,
				Dormemp.PROP_DE_ID + "." + Dormroom.PROP_DR_ID,
				Dormemp.PROP_DE_EMP_NO });
		if (emp == null) {
			map.put("error", operateErr);
			sendObjMsg(map);
			return;
		}
		// A result of 1 when comparing the departure date with the stay's start date counts as a
		// departure before check-in and is refused.
		if (DateUtil.compareTwoDay(DateUtil.parseDate(sigleEmpOutDate),
				emp.getDEstartDate()) == 1) {
			map.put("error", "离开日期应大于" + emp.getDEstartDate() + "！");
			sendObjMsg(map);
			return;
		}

		// Status 0 with an end date marks the stay as finished; the record stays in place and is
		// saved with `saveOrUpdateEmp`.
		emp.setDEstatus(0);
		emp.setDEendDate(DateUtil.parseDate(sigleEmpOutDate));
		emp.setDElastChangeBy(getCurrentEmp());
		emp.setDElastChangeTime(new Date());

		if (dormempBo.saveOrUpdateEmp(emp)) {
			map.put("success", emp.getDEempId().getEmpName() + "修改成功！");
			sendObjMsg(map);
			return;
		} else {
			map.put("error", emp.getDEempId().getEmpName() + "修改失败！");
			sendObjMsg(map);
			return;
		}
	}

	// 单人入住。
	public String empIn() throws Exception {
		// `singleuuid` names the stay to reopen, while `empInId` and `checkInDate` are used to
		// look for other records of the same employee.
		if (StringUtils.isEmpty(singleuuid) || StringUtils.isEmpty(empInId)
				|| checkInDate == null) {
			addErrorInfo(operateErr);
			return INPUT;
		}

		List<Object> objList = dormempBo.searchEmpBystartDate(empInId,
				checkInDate);
		List<Dormemp> nameList = dormempBo.searchDormempByUUID(singleuuid);

		if (nameList.size() == 0 || nameList == null) {
			addErrorInfo(operateErr);
			return INPUT;
		}

		// More than one match means the employee has other stay records, so reopening is refused.
		if (objList.size() > 1) {
			addErrorInfo(nameList.get(0).getDEempId().getEmpName()
					+ "有其它信息状态，不能修改！");
			return INPUT;
		}

		List<Dormemp> addempList = new ArrayList<Dormemp>();
		Dormemp dorm = dormempBo
				.load(singleuuid, new String[] { Dormemp.PROP_DE_ID,
						Dormemp.PROP_DE_ID + "." + Dormroom.PROP_DR_ID,
						Dormemp.PROP_DE_EMP_NO });

		// Exactly one match reopens the stay: status back to 1 and the end date cleared. With zero
		// matches nothing is queued, which leads to the failure message below.
		if (objList.size() == 1) {
			dorm.setDEstatus(1);
			dorm.setDEendDate(null);

			dorm.setDElastChangeBy(getCurrentEmp());
			dorm.setDElastChangeTime(new Date());
			addempList.add(dorm);
		}
		if (addempList.isEmpty()) {
			addErrorInfo(nameList.get(0).getDEempId().getEmpName() + "修改失败！");
			return INPUT;
		}

		if (dormempBo.saveEmpList(addempList)) {
			addSuccessInfo(nameList.get(0).getDEempId().getEmpName()
					+ updateMassage);
			return SUCCESS;
		} else {
			addErrorInfo(nameList.get(0).getDEempId().getEmpName() + "修改失败！");
			return INPUT;
		}
	}

	/**
	 * Rooms for one building and floor, also stored in `roomsList` so the view can read the same
	 * list afterwards.
	 */
	public List<Dormroom> getDormRoomList(String buildIds, String floorIds) {
		roomsList = dormempBo.getRooms(buildIds, floorIds);
		return roomsList;
	}

	/**
	 * Writes the names of the given records straight to the response as plain text, joined by
	 * commas; when `empUUID` is empty nothing is written and only an error message is added.
	 */
	public void searchEmpNameById() {
		if (StringUtils.isEmpty(empUUID)) {
			addErrorInfo(operateErr);
			return;
		}
		String[] empIdArr = empUUID.split(",");
		List<Dormemp> dormempList = dormempBo.searchDormempByUUID(empIdArr);

		StringBuffer buffer = new StringBuffer();

		for (Dormemp dormemp : dormempList) {
			String empName = dormemp.getDEempId().getEmpName();
			buffer.append(empName).append(",");
		}
		// Every name is followed by a comma, so the last comma is cut off: "A,B," becomes "A,B".
		// With no records found the buffer is empty and the result is "".
		int lastChar = buffer.lastIndexOf(",");
		String empNames = lastChar < 0 ? "" : buffer.substring(0, lastChar);

		HttpServletResponse response = getResponse();
		PrintWriter print = null;
		try {
			print = response.getWriter();
			print.write(empNames);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			print.flush();
			print.close();
		}

	}

	// 批量修改离开时间
	public void batchUpdEmpLeave() {
		Map<String, Object> map = new HashMap<String, Object>();
		if (StringUtils.isEmpty(batchUpdEmpLeaveUUID)) {
			map.put("error", "参数错误！");
			sendObjMsg(map);
			return;
		}

		// Checks run in a fixed order and the first failure ends the request: unknown uuids, then
		// employees who have already left, then the date of every record. Nothing is saved unless
		// all records pass.
		String[] empUUID = batchUpdEmpLeaveUUID.split(",");
		List<Dormemp> dormempList = dormempBo.searchDormempByUUID(empUUID);
		if (dormempList == null || dormempList.size() <= 0) {
			map.put("error", "员工信息错误！");
			sendObjMsg(map);
			return;
		}

		List<Dormemp> leavEmpList = new ArrayList<Dormemp>();
		List<String> namelist = new ArrayList<String>();

		for (Dormemp dormemp : dormempList) {
			// Status 0 means the stay has already ended; every such name is gathered so the
			// refusal lists all of them.
			if (dormemp.getDEstatus() == 0) {
				leavEmpList.add(dormemp);
				namelist.add(dormemp.getDEempId().getEmpName());
			}
		}

		if (leavEmpList != null && leavEmpList.size() > 0) {
			map.put("error", "员工" + StringUtil.concatStr(namelist, ",")
					+ "已经离开不能操作！");
			sendObjMsg(map);
			return;
		}

		for (Dormemp dormemp : dormempList) {
			// A result of 1 against any record's start date refuses the whole batch.
			if (DateUtil.compareTwoDay(batchUpdLeaveDate,
					dormemp.getDEstartDate()) == 1) {
				map.put("error", "离开日期应大于入住日期，请修改！");
				sendObjMsg(map);
				return;
			}
		}

		List<Dormemp> updBatchEmpLeaveList = new ArrayList<Dormemp>();
		// All records get the same end date and status 0 and are saved together in one call.
		for (Dormemp newdormemp : dormempList) {
			newdormemp.setDEstatus(0);
			newdormemp.setDEendDate(batchUpdLeaveDate);
			newdormemp.setDElastChangeTime(new Date());
			newdormemp.setDElastChangeBy(getCurrentEmp());
			updBatchEmpLeaveList.add(newdormemp);
		}

		if (dormempBo.saveEmpList(updBatchEmpLeaveList)) {
			map.put("success", updateMassage);
			sendObjMsg(map);
			return;
		} else {
			map.put("error", operateErr);
			sendObjMsg(map);
			return;
		}
	}

	// 批量修改房间。
	public void batchUpdEmpRoom() {
		Map<String, Object> map = new HashMap<String, Object>();
		// All five values are required: the record uuids, the target building, floor and room, and
		// the new check-in date.
		if (StringUtils.isEmpty(batchUpdEmpRoomUUID)
				|| StringUtils.isEmpty(dormRoomIdName) || batchInDates == null
				|| StringUtils.isEmpty(dormBuildIdName)
				|| StringUtils.isEmpty(dormFloorIdName)) {
			map.put("error", "参数错误！");
			sendObjMsg(map);
			return;
		}

		String[] ids = batchUpdEmpRoomUUID.split(",");

		List<Dormemp> dormempList = dormempBo.searchBuildInfoByUUID(ids);
		if (dormempList == null || dormempList.size() <= 0) {
			map.put("error", "楼房信息不存在！");
			sendObjMsg(map);
			return;
		}

		// The batch is refused if any record already sits in the chosen room on the chosen floor
		// of the chosen building, or if the new date compares as 1 against any record's start
		// date.
		for (Dormemp tempEmp : dormempList) {
			if (tempEmp.getDormRoomId().getId().trim()
					.equals(dormRoomIdName.trim())
					&& tempEmp.getDormRoomId().getDRfloorNo().trim()
							.equals(dormFloorIdName.trim())
					&& tempEmp.getDormRoomId().getDormBuildId().getId().trim()
							.equals(dormBuildIdName.trim())) {
				map.put("error", "不能选择相同的房间，请重新选择！");
				sendObjMsg(map);
				return;
			}

			if (DateUtil.compareTwoDay(batchInDates,
					tempEmp.getDEstartDate()) == 1) {
				map.put("error", "入住日期不正确，修改失败！");
				sendObjMsg(map);
				return;
			}
		}

		List<String> empNameList = new ArrayList<String>();
		for (Dormemp dormemp : dormempList) {
			// Records already closed with status 0 cannot be moved; their names are listed in one
			// refusal.
			if (dormemp.getDEstatus() == 0) {
				empNameList.add(dormemp.getDEempId().getEmpName());
			}
		}

		if (empNameList != null && empNameList.size() > 0) {
			map.put("error",
					"员工" + StringUtil.concatStr(empNameList, ",") + "已经离开不能操作！");
			sendObjMsg(map);
			return;
		}

		IDormroomBo dormroomBo = (IDormroomBo) getBean("dormroomBo");
		IDormempBo dormempBo = (IDormempBo) getBean("dormempBo");

		// The capacity rule matches `empAdd`, counting the number of uuids as the number of people
		// to place.
		Integer size = dormroomBo.load(dormRoomIdName, null).getDRsize(); // 得到此房间可入住的员工
		Integer count = dormempBo.searchCounts(dormRoomIdName); // 此房间已入住的员工;

		if (size == 0) {
			map.put("error", "参数错误！");
			sendObjMsg(map);
			return;
		}
		Integer canInCount = size - count; // 此房间 还可入住多少员工.
		if ((canInCount <= 0 && canInCount >= 0) || canInCount == null) {
			if (canInCount == 0) {
				map.put("error", "房间已住满！");
				sendObjMsg(map);
				return;
			}
		} else {
			if (ids.length > canInCount) {
				if (canInCount < 0) {
					canInCount = -canInCount;
				}
				map.put("error", "房间最多可入住" + canInCount + "人！");
				sendObjMsg(map);
				return;
			}
		}

		List<Dormemp> simList = new ArrayList<Dormemp>();// 入住日期相同
		List<Dormemp> defList = new ArrayList<Dormemp>();// 不相同
		List<Dormemp> updRoomList = new ArrayList<Dormemp>();// 需要修改的房间信息
		List<Dormemp> addNewEmpList = new ArrayList<Dormemp>(); // 其它房间没有的数据
																// 入住日期
																// 不同

		for (Dormemp dorm : dormempList) {
			if (DateUtil.compareTwoDay(batchInDates, dorm.getDEstartDate()) == 0) // 入住时间相同
			{
				simList.add(dorm);
			} else {
				defList.add(dorm);
			}
		}

		if (simList != null && simList.size() > 0) {
			for (Dormemp simDormemp : simList) {
				// The room reference is swapped for a new room object whose id and floor are then
				// set to the chosen values; the start date and status stay as they were.
				simDormemp.setDormRoomId(new Dormroom(dormBuildIdName.trim()));
				simDormemp.getDormRoomId().setId(dormRoomIdName.trim());
				simDormemp.getDormRoomId().setDRfloorNo(dormFloorIdName.trim());
				simDormemp.setDElastChangeTime(new Date());
				simDormemp.setDElastChangeBy(getCurrentEmp());
				updRoomList.add(simDormemp);
			}
		}

		if (defList != null && defList.size() > 0) {
			// Each older stay ends on the new check-in date with status 0, so the old and the new
			// stay meet on that day.
			for (Dormemp dormemps : defList) { 
				// 首先修改第一次入住房间顺便修改离开日期.
				dormemps.setDEstatus(0);
				dormemps.setDEendDate(batchInDates);
				dormemps.setDElastChangeTime(new Date());
				dormemps.setDElastChangeBy(getCurrentEmp());
				updRoomList.add(dormemps);
			}

			// A matching new stay is created in the chosen room for the same employee and
			// description, starting on the check-in date with status 1.
			for (Dormemp dormemps : defList) { // 再增加新的房间数据。
				Dormemp newDormemp = new Dormemp();
				newDormemp.setDormRoomId(new Dormroom(dormBuildIdName.trim()));
				newDormemp.getDormRoomId().setId(dormRoomIdName.trim());
				newDormemp.getDormRoomId().setDRfloorNo(dormFloorIdName.trim());
				newDormemp.setDEstartDate(batchInDates);

				newDormemp.setDEempId(dormemps.getDEempId());
				newDormemp.setDEdesc(dormemps.getDEdesc());
				newDormemp.setDEcreateBy(getCurrentEmp());
				newDormemp.setDEcreateTime(new Date());
				newDormemp.setDElastChangeBy(getCurrentEmp());
				newDormemp.setDElastChangeTime(new Date());
				newDormemp.setDEstatus(1);
				addNewEmpList.add(newDormemp);
			}
		}
		// Updated and new records go into one save. Example: three selected and one started on the
		// check-in date, so one is moved, two are closed and two are added, five records in all.
		updRoomList.addAll(addNewEmpList);

		if (dormempBo.saveEmpList(updRoomList)) {
			map.put("success", updateMassage);
			sendObjMsg(map);
			return;
		} else {
			map.put("error", operateErr);
			sendObjMsg(map);
			return;
		}
	}

	/**
	 * The accessors below let the view read results and let request values be bound to the fields
	 * by name.
	 */
	public List<Dormemp> getEmpList() {
		return empList;
	}

	public void setEmpList(List<Dormemp> empList) {
		this.empList = empList;
	}

	public Dormemp getDormemp() {
		return dormemp;
	}

	public void setDormemp(Dormemp dormemp) {
		this.dormemp = dormemp;
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public List<Dormroom> getLoadAllRoom() {
		return loadAllRoom;
	}

	public void setLoadAllRoom(List<Dormroom> loadAllRoom) {
		this.loadAllRoom = loadAllRoom;
	}

	public List<DormBuilding> getLoadAllBuilding() {
		return loadAllBuilding;
	}

	public void setLoadAllBuilding(List<DormBuilding> loadAllBuilding) {
		this.loadAllBuilding = loadAllBuilding;
	}

	public IDormBuildingBo getDormbudildBo() {
		return dormbudildBo;
	}

	public void setDormbudildBo(IDormBuildingBo dormbudildBo) {
		this.dormbudildBo = dormbudildBo;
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

	public void setFloorMap(Map<Integer, String> floorMap) {
		this.floorMap = floorMap;
	}

	public IDormempBo getDormempBo() {
		return dormempBo;
	}

	public void setDormempBo(IDormempBo dormempBo) {
		this.dormempBo = dormempBo;
	}

	public IDormroomBo getDormroomBo() {
		return dormroomBo;
	}

	public void setDormroomBo(IDormroomBo dormroomBo) {
		this.dormroomBo = dormroomBo;
	}

	public List<Dormroom> getRoomsList() {
		return roomsList;
	}

	public void setRoomsList(List<Dormroom> roomsList) {
		this.roomsList = roomsList;
	}

	public String getEmpOutId() {
		return empOutId;
	}

	public void setEmpOutId(String empOutId) {
		this.empOutId = empOutId;
	}

	public String getBatchDelId() {
		return batchDelId;
	}

	public void setBatchDelId(String batchDelId) {
		this.batchDelId = batchDelId;
	}

	public String getUpdateMassage() {
		return updateMassage;
	}

	public void setUpdateMassage(String updateMassage) {
		this.updateMassage = updateMassage;
	}

	public String getOparateAdd() {
		return oparateAdd;
	}

	public void setOparateAdd(String oparateAdd) {
		this.oparateAdd = oparateAdd;
	}

	public String getEmpUUID() {
		return empUUID;
	}

	public void setEmpUUID(String empUUID) {
		this.empUUID = empUUID;
	}

	public String getBatchUpdEmpRoomUUID() {
		return batchUpdEmpRoomUUID;
	}

	public void setBatchUpdEmpRoomUUID(String batchUpdEmpRoomUUID) {
		this.batchUpdEmpRoomUUID = batchUpdEmpRoomUUID;
	}

	public String getBatchUpdEmpLeaveUUID() {
		return batchUpdEmpLeaveUUID;
	}

	public void setBatchUpdEmpLeaveUUID(String batchUpdEmpLeaveUUID) {
		this.batchUpdEmpLeaveUUID = batchUpdEmpLeaveUUID;
	}

	public String getDefaultCheckInDate() {
		return defaultCheckInDate;
	}

	public void setDefaultCheckInDate(String defaultCheckInDate) {
		this.defaultCheckInDate = defaultCheckInDate;
	}

	public String getDefaultDate() {
		return defaultDate;
	}

	public void setDefaultDate(String defaultDate) {
		this.defaultDate = defaultDate;
	}

	public String getDormBuildIdName() {
		return dormBuildIdName;
	}

	public void setDormBuildIdName(String dormBuildIdName) {
		this.dormBuildIdName = dormBuildIdName;
	}

	public String getDormFloorIdName() {
		return dormFloorIdName;
	}

	public void setDormFloorIdName(String dormFloorIdName) {
		this.dormFloorIdName = dormFloorIdName;
	}

	public String getDormRoomIdName() {
		return dormRoomIdName;
	}

	public void setDormRoomIdName(String dormRoomIdName) {
		this.dormRoomIdName = dormRoomIdName;
	}

	public Date getBatchInDates() {
		return batchInDates;
	}

	/**
	 * The batch dates are bound as Date values, while the single check-in and departure dates stay
	 * as text.
	 */
	public void setBatchInDates(Date batchInDates) {
		this.batchInDates = batchInDates;
	}

	public Date getBatchUpdLeaveDate() {
		return batchUpdLeaveDate;
	}

	public void setBatchUpdLeaveDate(Date batchUpdLeaveDate) {
		this.batchUpdLeaveDate = batchUpdLeaveDate;
	}

	public String getCheckInDate() {
		return checkInDate;
	}

	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}

	public String getSingleuuid() {
		return singleuuid;
	}

	public void setSingleuuid(String singleuuid) {
		this.singleuuid = singleuuid;
	}

	public String getEmpInId() {
		return empInId;
	}

	public void setEmpInId(String empInId) {
		this.empInId = empInId;
	}

	public String getSigleEmpOutDate() {
		return sigleEmpOutDate;
	}

	public void setSigleEmpOutDate(String sigleEmpOutDate) {
		this.sigleEmpOutDate = sigleEmpOutDate;
	}

	public String getEmpName() {
		return empName;
	}

	/**
	 * Besides naming the check-in on the form, the value is put in front of the success message of
	 * `empAdd`.
	 */
	public void setEmpName(String empName) {
		this.empName = empName;
	}

}
