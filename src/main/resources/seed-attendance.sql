-- Attendance rows a first start needs: the column sets of the monthly attendance grid of
-- "my attendance months" (MyAttendMonthly): Attendmonthly_Day when shown in days,
-- Attendmonthly_Hour in hours. jsonh_ref_class_id is the property that identifies a row; each
-- jsontable row is a column (json_td_value the property path, json_show 1 shown, json_sort_id its
-- place).

INSERT IGNORE INTO jsonheader (jsonh_id, jsonh_name, jsonh_desc, jsonh_model, jsonh_ref_class, jsonh_ref_class_id) VALUES
	('attendance0000000000000000000001', 'Attendmonthly_Day', '月度考勤（天数）', 0, 'com.hr.examin.domain.Attendmonthly', 'id'),
	('attendance0000000000000000000002', 'Attendmonthly_Hour', '月度考勤（小时数）', 0, 'com.hr.examin.domain.Attendmonthly', 'id');

INSERT IGNORE INTO jsontable (json_id, json_jsonh_id, json_head_value, json_td_value, json_td_width, json_td_align, json_td_format, json_show, json_sort_id) VALUES
	('attendance0000000000000000000101', 'attendance0000000000000000000001', '考勤月份', 'attmYearmonth', 80, 'center', NULL, 1, 1),
	('attendance0000000000000000000102', 'attendance0000000000000000000001', '姓名', 'attmEmpId.empName', 80, 'left', NULL, 1, 2),
	('attendance0000000000000000000103', 'attendance0000000000000000000001', '应出勤天数', 'attmDutyDays', 80, 'right', '#0.0', 1, 3),
	('attendance0000000000000000000104', 'attendance0000000000000000000001', '实际出勤天数', 'attmOnDutyDays', 80, 'right', '#0.0', 1, 4),
	('attendance0000000000000000000105', 'attendance0000000000000000000001', '缺勤天数', 'attmAbsentDays', 80, 'right', '#0.0', 1, 5),
	('attendance0000000000000000000106', 'attendance0000000000000000000001', '请假天数', 'attmLeaveDays', 80, 'right', '#0.0', 1, 6),
	('attendance0000000000000000000107', 'attendance0000000000000000000001', '加班小时', 'attmOvertimeHours', 80, 'right', '#0.0', 1, 7),
	('attendance0000000000000000000108', 'attendance0000000000000000000001', '迟到次数', 'attmLateTimes', 60, 'right', NULL, 1, 8),
	('attendance0000000000000000000109', 'attendance0000000000000000000001', '早退次数', 'attmEarlyLeave', 60, 'right', NULL, 1, 9),
	('attendance0000000000000000000201', 'attendance0000000000000000000002', '考勤月份', 'attmYearmonth', 80, 'center', NULL, 1, 1),
	('attendance0000000000000000000202', 'attendance0000000000000000000002', '姓名', 'attmEmpId.empName', 80, 'left', NULL, 1, 2),
	('attendance0000000000000000000203', 'attendance0000000000000000000002', '应出勤小时', 'attmDutyHours', 80, 'right', '#0.0', 1, 3),
	('attendance0000000000000000000204', 'attendance0000000000000000000002', '实际出勤小时', 'attmOnDutyHours', 80, 'right', '#0.0', 1, 4),
	('attendance0000000000000000000205', 'attendance0000000000000000000002', '缺勤小时', 'attmAbsentHours', 80, 'right', '#0.0', 1, 5),
	('attendance0000000000000000000206', 'attendance0000000000000000000002', '请假小时', 'attmLeaveHours', 80, 'right', '#0.0', 1, 6),
	('attendance0000000000000000000207', 'attendance0000000000000000000002', '加班小时', 'attmOvertimeHours', 80, 'right', '#0.0', 1, 7),
	('attendance0000000000000000000208', 'attendance0000000000000000000002', '迟到次数', 'attmLateTimes', 60, 'right', NULL, 1, 8),
	('attendance0000000000000000000209', 'attendance0000000000000000000002', '早退次数', 'attmEarlyLeave', 60, 'right', NULL, 1, 9);

-- The administrator of seed.sql clocks on and off by shift (emp_shift_type 3, the type that may
-- ask for shift changes; 0 is the free shift without clocking): the daily calculation and the
-- shift pages read every employee's shift type. Set only while it is still empty.
UPDATE employee SET emp_shift_type = 3 WHERE emp_id = '00000000000000000000000000000001' AND emp_shift_type IS NULL;
