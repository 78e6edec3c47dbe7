package com.hr.information.bo;

import com.hr.TestContext;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Infoclass;
import com.hr.homepage.action.Index;
import com.hr.information.InformationTestCase;
import com.hr.information.dao.IInformationDAO;
import com.hr.information.domain.Information;
import com.hr.util.DateUtil;

import java.util.List;

/**
 * The notices and news of the home page. No page of the program enters them, so the classes and
 * items are saved through the module's DAO.
 */
public class InformationBoImplTest extends InformationTestCase {

	private IInformationBo bo;
	private IInformationDAO infoDao;
	private Department other;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		bo = TestContext.bean("informationBo");
		infoDao = TestContext.bean("informationDAO");
		// The home page needs at least two classes: the first for notices, the second for news.
		// The size is re-read each pass, so names and sort ids (100 + count) differ on every pass.
		while (bo.getInfoClassBySortId().size() < 2) {
			Infoclass c = new Infoclass();
			c.setInfoclassName("类别" + tag + bo.getInfoClassBySortId().size());
			c.setInfoclassSortId(100 + bo.getInfoClassBySortId().size());
			infoDao.saveObject(c);
		}
		// A department other than HEAD_OFFICE, whose notices the administrator sees only as HR.
		other = new Department();
		other.setDepartmentName("他部门" + tag);
		dao.saveObject(other);
	}

	/**
	 * Status 1 is published; status 0 (a draft) is not listed.
	 */
	private Information info(Infoclass c, String title, String date, int status, Department dept) {
		Information info = new Information();
		info.setInfoClass(c);
		info.setInfoTitle(title);
		info.setInfoDate(DateUtil.parseDate(date));
		info.setInfoStatus(status);
		info.setInfoDept(dept);
		infoDao.saveObject(info);
		return info;
	}

	/**
	 * The home page lists the published notices and news; the administrator reads them as HR
	 * (801,2), those of every department.
	 */
	public void testHomePageListsNoticesAndNews() throws Exception {
		List<Infoclass> classes = bo.getInfoClassBySortId();
		// Listed because the administrator reads as HR, for every department.
		info(classes.get(0), "他部门" + tag, "2012-08-03", 1, other);
		info(classes.get(0), "草稿" + tag, "2012-08-04", 0, null);
		info(classes.get(1), "新闻" + tag, "2012-08-05", 1, null);

		Index index = run("/homepage/index.action", "success");
		// The notices' heading is the first class's name.
		assertEquals(classes.get(0).getInfoclassName(), index.getProclaimName());
		List<Object> notices = values(index.getProclaimList(), "infoTitle");
		assertTrue(notices.contains("他部门" + tag));
		assertFalse(notices.contains("草稿" + tag));
		assertTrue(values(index.getNewsList(), "infoTitle").contains("新闻" + tag));
	}

	/**
	 * An employee reads the notices of all and of his department, his department's first;
	 * without an employee every published item shows; without a class nothing does.
	 */
	public void testListRules() throws Exception {
		Infoclass first = bo.getInfoClassBySortId().get(0);
		info(first, "公告" + tag, "2012-08-01", 1, null);
		// HEAD_OFFICE is the administrator's own department.
		info(first, "本部门" + tag, "2012-08-02", 1, new Department(HEAD_OFFICE));
		info(first, "他部门" + tag, "2012-08-03", 1, other);
		List<Object> notices = values(bo.getListbyClass(first.getId(), ADMIN), "infoTitle");
		assertTrue(notices.indexOf("本部门" + tag) >= 0);
		// The department's notice comes before the notice for all.
		assertTrue(notices.indexOf("本部门" + tag) < notices.indexOf("公告" + tag));
		assertFalse(notices.contains("他部门" + tag));
		// With no employee, the other department's notice is listed too.
		assertTrue(values(bo.getListbyClass(first.getId(), null), "infoTitle").contains("他部门" + tag));
		// No class gives an empty list, not every item.
		assertTrue(bo.getListbyClass(null, ADMIN).isEmpty());
	}
}
