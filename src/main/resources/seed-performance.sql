-- Performance settings a first start needs (sys_config, read through DatabaseSysConfigManager and
-- shown and saved by the configuration page ConfigPerfmance): whether employees may fill plan
-- values ("sys.perf.plan.init") and actual values ("sys.perf.plan.eval") inside the plan's dates,
-- and the two promotion settings. 0 is off.
INSERT IGNORE INTO sys_config (config_key, config_value) VALUES
	('sys.perf.plan.init', '0'),
	('sys.perf.plan.eval', '0'),
	('sys.perf.data.cover', '0'),
	('sys.perf.hr.cover', '0');
