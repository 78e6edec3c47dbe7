-- Compensation settings a first start needs (sys_config, read through DatabaseSysConfigManager):
-- how the monthly pay run is initialised ("sys.salary.espd.init"): 0 for the whole company at once
-- (one salary period per month), 1 department by department.
INSERT IGNORE INTO sys_config (config_key, config_value) VALUES
	('sys.salary.espd.init', '0');

-- The salary items (empsalarydatadef) of the four kinds that every account set needs (esddDataType
-- 1 基本工资, 8 税前收入, 18 所得税, 19 税后收入), named as the account import's sample names them.
INSERT IGNORE INTO empsalarydatadef (esdd_id, esdd_name, esdd_data_type) VALUES
	('compensation00000000000000000001', '基本工资', 1),
	('compensation00000000000000000008', '税前收入', 8),
	('compensation00000000000000000018', '所得税', 18),
	('compensation00000000000000000019', '税后收入', 19);
