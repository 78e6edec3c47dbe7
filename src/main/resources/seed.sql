-- Rows the first start needs. Run at every start after Hibernate has updated the schema;
-- INSERT IGNORE keeps rows that are already there, so nothing is changed once they exist unless a
-- statement says so.

CREATE TABLE IF NOT EXISTS sys_config (
	config_key VARCHAR(100) NOT NULL PRIMARY KEY,
	config_value VARCHAR(2000)
) DEFAULT CHARSET=utf8mb4;

-- The authorities: number, name, and the actions and DWR classes each guards (refreshed at every
-- start, as they belong to the program).
INSERT INTO authority (auth_id, auth_name, auth_action) VALUES
	(101, '员工档案管理', 'orgDeptManage,EmpAttatchmentDWR,EmpPrizeDWR,empregistrydwr,EmpAcademyDWR,workEmpAnalyzeInit,profileManagement,attachmentManagement,profileConfigAction,createBasicInfo,detailDeptInfo,batchTransfer,empEduHisAction,empJobHisAction,empRelationAction,empAcademyAction,empAttatchmentAction,empPrizeAction,empRegistryAction,empIndustrialInjuryAction,displayEmpAuditList,modifyEmpStatus,empAcademyAdd,empacademyUdate,empAttatchmentAdd,empAttatchmentUpdate,empPrizeAdd,empprizeUpdate,empRegistryAdd,eregUpdate,industryAddOrUpd,delInjury,empAcademyAttachDelete,empPrizeAttachDelete,empRegistryAttachDelete,empInjuryAttachDelete'),
	(111, '个人档案', ''),
	(201, '薪资管理', 'viewAllSalarypaidSubmit,initialization,confirmSubmit,auditing,rework,locked,unLocked'),
	(211, '个人薪资', ''),
	(301, '培训管理', 'trcpAdd!addOrModifyTrcp,trepList,trBasicConfig,goTrtPage,goTrclPage,goTroPage,goTrinsPage,saveTrt,deleteTrt,saveTrcl,deleteTrcl,saveTro,deleteTro,saveTrins,deleteTrins,trcpConfig,trcpAddInit,trcpUpdateInit,deleteTrcp,openTrcp,closeTrcp,trepHrApprove,trepHrApproveOrReject'),
	(311, '培训申请与审批', 'myTrainingList,trepAddInit,trepAdd,trepReSubmit,trepDeptApprove,trepDeptApproveOrReject,deleteTrepAttach'),
	(401, '考勤管理', 'allAesaSearch,allLeaveSearch,allOvertimeSearch,hrAesaSearch,deptAesaSearch,attdSyncRecordShow,deptApproveOrReject,deptApproveOrRejectWithModify,hrAesaApproveOrReject'),
	(411, '考勤申请与审批', 'empLRAddDo,empOTAddDo,empShiftAdjAddDo,empShiftAdjUpdDo'),
	(501, '绩效管理', 'addPerfschema,searchInitPerfplan,perfPlanScoreList'),
	(601, '招聘管理', 'AddRecruitplan,AddRecruitplanInit,ApproverRecruitplanHR,recruitapplierCreateInit,resumeManageHR,findApplan,updateRecruitplanInitADM,SearchRecruitplanForHR,closePecruitplan,hrRecruitApproveOrReject,initUpdateRecruitplanADM,recruitapplierCreate,viewRecruitapplierAction,filterResume,displayRecruitPlan,resumeFileUpload,addApplierToUser,recommendResume,deleteAppplan,changeRecommend,changeAppplanStatus,resumeManageDetail,recruitAppcontactAction,recruitappcontactDetail,addReccontact,updateAppcontact,addAppcontactNote,updatNextIntever,recruitAppcontactManage,recruitHRContactAction,applierInfo,hrContact,recruitHRContactAddOrUpd,RecruitHRContactAddInit,saveRecruitHRContactForTable,deleteRecruitHRContactForTable,generationPDF,sendOffer,recruitBasicConfig,goToRecLabelPage,saveRecruitLabel,deleteRecruitLabel'),
	(611, '招聘申请与审批', 'SearchRecruitplan,displayMyRecruitplanList,initModifyRecruitplan,modifyRecruitplan,rejectRecruitplan,ApproverRecruitplanDept,deptRecruitApproveOrReject'),
	(801, '信息管理', 'keyManager,empInformationAction,empAddInit,empAdd,empUpdInit,empUpd,empIn,delEmp,empBatchDel,empOut,searchEmpNameById,batchUpdEmpLeave,batchUpdEmpRoom,empUseLookAction,roomUseLookAction,goFloorInformation,saveDormBuilding,delDormBuilding,roomInfoConfigAction,roomAddInit,roomAddOrUpd,roomUpdInit,batchAddEmp,batchDelRoom,addKeymanagerInit,addKeymanager,updateKeymanagerInit,updateKeymanager,delKeymanager,meetingRoomAction,mrUpdateInit,mrUpdate,mrAddInit,meetingRoomAddAction,meetingPlanAction,mpAddInit,mpAdd,mpUpdInit,mpUpd,approveOper,delMeetingPlan,vehicleManageAction,vemAddInit,vemAdd,viewVem,vemUpdInit,vemUpd,delVem,vehicleApplyAction,veaAddInit,veaAdd,veaUpdInit,veaUpd,veaDel,approveVea,vehicleConfigAction,goVehicleType,goVehVersion,saveVehType,delVehType,saveVehVersion,delVehVersion,displayListByMaintain,displayListByViolation,displayListByOilCard,getVMById,addOrModifyByMaintain,addOrModifyByViolation,addOrModifyByOilCard,deleteVehicleMaintain'),
	(961, '系统设置', 'datacleanOtherInit,systemConfigInit,propEditAction,getFileObj,modifyFileObj,examinWfConfigAction,examinWfConfigUpdate,recWfConfigAction,recWfConfigUpdate,trWfConfigAction,trWfConfigUpdate,ioAction,importFile,exportModel,executeCustomTestRun')
	ON DUPLICATE KEY UPDATE auth_name = VALUES(auth_name), auth_action = VALUES(auth_action);

-- The administrator's role holds every authority with the HR condition (2; see DWRUtil), refreshed
-- at every start as no page edits roles.
INSERT INTO role (role_id, role_name, role_sort_id, role_authority) VALUES
	(1, '系统管理员', 1, '101,2;111,2;201,2;211,2;301,2;311,2;401,2;411,2;501,2;601,2;611,2;801,2;961,2')
	ON DUPLICATE KEY UPDATE role_authority = VALUES(role_authority);

-- The work location and the job title (职级) of the organisation import's sample row.
INSERT IGNORE INTO location (location_id, location_name) VALUES
	('00000000000000000000000000000001', '总部');

INSERT IGNORE INTO jobtitle (jobtitle_id, jobtitle_name, jobtitle_sort_id) VALUES
	('00000000000000000000000000000001', '经理', 1);

INSERT IGNORE INTO department (department_id, department_name, department_cate, department_status, department_sort_id, department_create_date) VALUES
	('00000000000000000000000000000001', '总公司', 0, 1, 1, CURDATE());

INSERT IGNORE INTO positionbase (pb_id, pb_name, pb_in_charge, pb_status, pb_sort_id, pb_dept_id) VALUES
	('00000000000000000000000000000001', '系统管理员', 1, 1, 1, '00000000000000000000000000000001');

INSERT IGNORE INTO employee (emp_id, emp_distinct_no, emp_name, emp_gender, emp_status, emp_shift_type, emp_join_date, emp_dept_no, emp_pb_no, emp_location_no) VALUES
	('00000000000000000000000000000001', 'admin', '系统管理员', 1, 1, 3, CURDATE(), '00000000000000000000000000000001', '00000000000000000000000000000001', '00000000000000000000000000000001');
-- (a database seeded before the employee had them)
UPDATE employee SET emp_gender = 1 WHERE emp_id = '00000000000000000000000000000001' AND emp_gender IS NULL;
UPDATE employee SET emp_location_no = '00000000000000000000000000000001' WHERE emp_id = '00000000000000000000000000000001' AND emp_location_no IS NULL;

INSERT IGNORE INTO `position` (position_id, position_full_time, position_emp_no, position_pb_id) VALUES
	('00000000000000000000000000000001', 1, '00000000000000000000000000000001', '00000000000000000000000000000001');

-- User admin, password admin (stored as its SHA-256).
INSERT IGNORE INTO userinfo (ui_id, ui_username, ui_password, ui_status, ui_role) VALUES
	('00000000000000000000000000000001', 'admin', '8c6976e5b5410415bde908bd4dee15dfb167a9c873fc4bb8a81f6f2ab448a918', 1, 1);

-- The client: a trial (status 1) that starts on the day of the first start.
INSERT IGNORE INTO client (client_id, client_name, client_status, client_activate_time) VALUES
	('00000000000000000000000000000001', 'HR', 1, NOW());

-- Base settings of the running system (sys_config), read through DatabaseSysConfigManager.
INSERT IGNORE INTO sys_config (config_key, config_value) VALUES
	('sys.homepage.tips', '4'),
	('sys.emp.nums', '30'),
	('sys.contract.expire.remind', '45'),
	('sys.trial.expire.remind', '45'),
	('sys.birthday.remind', '45'),
	('sys.position.max.exceed', '0'),
	('sys.profile.calc.totalemp', '3'),
	('sys.profile.emp.registry', '0'),
	('sys.profile.emp.academy', '0'),
	('sys.profile.emp.prize', '0'),
	('sys.profile.emp.injury', '0'),
	('sys.profile.englishname.enable', '0'),
	('sys.examin.month.sum', '1-1'),
	('sys.examin.create.level', '0'),
	('sys.examin.shift.enable', '0'),
	('sys.examin.absent.minute', '120'),
	('sys.examin.exact.minute', '30'),
	('sys.shift.start.minute', '60'),
	('sys.shift.end.minute', '240'),
	('sys.shift.cardrepeat.minute', '3'),
	('sys.shift.late.minute', '1'),
	('sys.shift.earlyleave.minute', '1'),
	('sys.train.create.level', '0');
