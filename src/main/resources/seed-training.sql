-- Training rows a first start needs.

-- Courses: a course plan (TrcpConfig) and through it a training request (TrepAdd) is made only for
-- a course, and no page of the program creates courses. The training request page finds the
-- courses by their type (TrepAdd.getTrc), so the course has one. trc_status 1 is open
-- (MyTrainingList lists the open courses).
INSERT IGNORE INTO trtype (trt_no, trt_name, trt_sort_id) VALUES
	('training000000000000000000000001', '内部培训', 1);

INSERT IGNORE INTO trcourse (trc_no, trc_name, trc_type, trc_status, trc_has_contract, trc_has_cert, trc_create_time) VALUES
	('training000000000000000000000011', '新员工入职培训', 'training000000000000000000000001', 1, 0, 0, NOW());
