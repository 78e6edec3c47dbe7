-- Information rows a first start needs.

-- The info classes of the home page (Index.getInfos): the first by sort id heads the notices, the
-- second the news. No page of the program enters info classes.
INSERT IGNORE INTO infoclass (infoclass_id, infoclass_name, infoclass_sort_id) VALUES
	('information000000000000000000001', '公告', 1),
	('information000000000000000000002', '新闻', 2);
