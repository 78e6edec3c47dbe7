-- Compensation settings a first start needs (sys_config, read through DatabaseSysConfigManager):
-- how the monthly pay run is initialised ("sys.salary.espd.init"): 0 for the whole company at once
-- (one salary period per month), 1 department by department.
INSERT IGNORE INTO sys_config (config_key, config_value) VALUES
	('sys.salary.espd.init', '0');
