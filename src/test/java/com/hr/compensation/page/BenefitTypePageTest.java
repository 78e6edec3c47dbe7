package com.hr.compensation.page;

import com.hr.PageTestCase;
import com.hr.TestContext;
import com.hr.configuration.domain.Location;
import com.hr.hibernate.IHibernateUtil;

/**
 * The benefit type page, as the browser shows it: a new type is saved from its own form.
 */
public class BenefitTypePageTest extends PageTestCase {

	public void testNewTypeIsSavedFromItsForm() throws Exception {
		// the seed's location
		Location location = ((IHibernateUtil) TestContext.bean("baseDAO")).loadObject(Location.class, "00000000000000000000000000000001", null);
		// The nanoTime suffix keeps the name unique across runs, so the list check finds this
		// type.
		String name = "福利类别" + System.nanoTime();

		String page = get("/compensation/benefitTypeList.action");
		// The new-type form carries no id, so the save creates a type instead of updating one.
		assertNull(field(page, "/compensation/saveBenetype.action", "benefitType.id"));
		String answer = submit(page, "/compensation/saveBenetype.action", "benefitType.benefitTypeName", name,
				"benefitType.locationId", location.getId());
		assertTrue(answer, answer.contains("创建成功"));
		// The list shows the new type together with its location's name.
		assertPage(get("/compensation/benefitTypeList.action"), name, location.getLocationName());
	}
}
