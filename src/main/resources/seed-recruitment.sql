-- Recruitment rows a first start needs.

-- Whether an interview result that sends the applier to the next round mails the next
-- interviewer (RecruitAppcontactAction.addReccontact reads it; the recruitment settings page
-- ConfigRecruit shows and saves it). 0 is off.
INSERT IGNORE INTO sys_config (config_key, config_value) VALUES
	('sys.recruit.resume.sendEmail', '0');

-- Recruiting channels: an applier is saved only with a channel (RecruitapplierCreate), and no page
-- of the program creates channels. recch_has_ref 1 marks a channel whose appliers have a referrer.
INSERT IGNORE INTO recruitchannel (recch_id, recch_name, recch_has_ref, recch_sort_id) VALUES
	('recruit0000000000000000000000001', '网络招聘', 0, 1),
	('recruit0000000000000000000000002', '内部推荐', 1, 2);

-- The export model of the resume pool (RecruitFilterResume exports through
-- BaseDownloadAction.downloadToExcel with the output name "ORecruitapplier"): one column per
-- applier property.
INSERT IGNORE INTO inmatchmodel (imm_id, imm_name, imm_no_title, imm_io_name, imm_object_name) VALUES
	('recruit0000000000000000000000010', '应聘者', 0, 'ORecruitapplier', 'com.hr.recruitment.domain.Recruitapplier');

INSERT IGNORE INTO inmatchbasic (imb_id, imb_data_type, imb_field_name) VALUES
	('recruit0000000000000000000000011', 'string', 'recaName'),
	('recruit0000000000000000000000012', 'string', 'recaPhone'),
	('recruit0000000000000000000000013', 'string', 'recaEmail'),
	('recruit0000000000000000000000014', 'string', 'recaDiploma'),
	('recruit0000000000000000000000015', 'string', 'recaStatusMean');

INSERT IGNORE INTO inmatch (im_id, im_field_desc, im_required, im_sort_id, im_imm, im_imb) VALUES
	('recruit0000000000000000000000021', '姓名', 0, 1, 'recruit0000000000000000000000010', 'recruit0000000000000000000000011'),
	('recruit0000000000000000000000022', '联系电话', 0, 2, 'recruit0000000000000000000000010', 'recruit0000000000000000000000012'),
	('recruit0000000000000000000000023', '电子邮件', 0, 3, 'recruit0000000000000000000000010', 'recruit0000000000000000000000013'),
	('recruit0000000000000000000000024', '学历', 0, 4, 'recruit0000000000000000000000010', 'recruit0000000000000000000000014'),
	('recruit0000000000000000000000025', '简历状态', 0, 5, 'recruit0000000000000000000000010', 'recruit0000000000000000000000015');
