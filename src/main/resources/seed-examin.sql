-- Leave, overtime and shift-change rows a first start needs. No page of the program creates leave
-- types, overtime types or shifts, and the request pages need at least one of each: a new leave
-- or overtime request starts with the first type of its list and with the applier's shift of the
-- day, which is the first enabled shift (by name) when the applier has no schedule.

-- Leave types. lt_apply_by_day 1 is requested in days (with half-day parts), 0 in hours.
-- lt_special_cat 11 is time off in lieu (调休): it uses the remaining time-off hours of the
-- applier's processed overtime requests (LrDataCheckImpl.checkTiaoXiuExp); 0 is a plain leave.
INSERT IGNORE INTO leavetype (lt_no, lt_name, lt_desc, lt_special_cat, lt_apply_by_day, lt_need_comments, lt_incl_holiday, lt_add_level) VALUES
	('examin00000000000000000000000001', '事假', '事假', 0, 0, 1, 0, 0),
	('examin00000000000000000000000002', '病假', '病假', 0, 1, 0, 0, 0),
	('examin00000000000000000000000003', '调休', '调休', 11, 0, 0, 0, 0);

-- Overtime types (ot_type: the codes otType.* of comombeans.properties).
INSERT IGNORE INTO overtimetype (ot_no, ot_name, ot_type, ot_add_level) VALUES
	('examin00000000000000000000000011', '工作日加班', '01', 0),
	('examin00000000000000000000000012', '休息日加班', '02', 0),
	('examin00000000000000000000000013', '节假日加班', '03', 0);

-- The day shift: two parts, half a day each.
INSERT IGNORE INTO attendshift (atts_id, atts_name, atts_session, atts_session_desc, atts_session_day, atts_working_hour, atts_elastic_shift, atts_elastic_hour, atts_status) VALUES
	('examin00000000000000000000000021', '白班', '09:00-12:00,13:00-18:00', '上午,下午', '0.5,0.5', 8, 0, 0, 1);
