/*
 * Drives the compensation benefit type requests through struts.xml as the signed-in administrator.
 * setUp saves a location with a random name and picks a random type name, so repeated runs do not
 * meet the name-uniqueness rule. post sends a save or delete request and returns its JSON answer;
 * listed runs the list page and finds a type by name. The tests check the answers' messages and
 * what the list page then shows.
 */
package com.hr.compensation.action;

import com.hr.ActionTestCase;
import com.hr.TestContext;
import com.hr.configuration.domain.BenefitType;
import com.hr.configuration.domain.Location;
import com.hr.hibernate.IHibernateUtil;
import com.hr.profile.domain.Employee;
import com.opensymphony.xwork2.ActionProxy;

import java.util.Date;
import java.util.Random;

import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The benefit type page through struts.xml, signed in as the administrator: types are saved and
 * deleted by the page's requests (answered in JSON) and listed by the page.
 */
public class BenefitTypeListTest extends ActionTestCase {

	private IHibernateUtil dao;
	private Location location;
	private String name;

	@Override
	protected void setUp() throws Exception {
		// Has to run first: it starts the deferred close of Hibernate sessions, which the DAO
		// calls below rely on.
		super.setUp();
		dao = TestContext.bean("baseDAO");
		signIn();
		location = new Location();
		location.setLocationName("福利地点" + new Random().nextInt(1000000));
		dao.saveObject(location);
		name = "福利类别" + new Random().nextInt(1000000);
	}

	/** Posts to a JSON request of the page and returns its answer. */
	private String post(String action, String... params) throws Exception {
		// Parameters stay on the shared mock request, so each request clears the ones of the one
		// before.
		request.removeAllParameters();
		for (int i = 0; i < params.length; i += 2) {
			request.setParameter(params[i], params[i + 1]);
		}
		// A new response, so that the answer read below holds only this request's output.
		response = new MockHttpServletResponse();
		ActionProxy proxy = getActionProxy("/compensation/" + action + ".action");
		proxy.execute();
		return response.getContentAsString();
	}

	private BenefitType listed(String typeName) throws Exception {
		request.removeAllParameters();
		ActionProxy proxy = getActionProxy("/compensation/benefitTypeList.action");
		assertEquals("success", proxy.execute());
		BenefitTypeList page = (BenefitTypeList) proxy.getAction();
		// The page also loads the locations; the one saved in setUp means the list is never empty.
		assertTrue(page.getLocList().size() > 0);
		for (BenefitType type : page.getBfTypeList()) {
			if (typeName.equals(type.getBenefitTypeName())) {
				return type;
			}
		}
		// Null tells the tests that the page does not list the type, e.g. after a delete.
		return null;
	}

	public void testSavedTypeIsListed() throws Exception {
		String answer = post("saveBenetype", "benefitType.benefitTypeName", name, "benefitType.locationId", location.getId());
		assertTrue(answer, answer.contains("\"success\":\"SUCC:“" + name + "”创建成功。\""));
		BenefitType type = listed(name);
		assertEquals(location.getId(), type.getBenefitTypeLocNo().getId());
		// The sort id is not posted, so this checks that saving fills it in.
		assertNotNull(type.getBenefitTypeSortId());
	}

	public void testNamesAreUniqueAndTypesInUseAreKept() throws Exception {
		post("saveBenetype", "benefitType.benefitTypeName", name, "benefitType.locationId", location.getId());
		String answer = post("saveBenetype", "benefitType.benefitTypeName", name, "benefitType.locationId", location.getId());
		// A second save under the same name is refused with the duplicate message.
		assertTrue(answer, answer.contains("\"error\":\"FAIL:\\\"“" + name + "”\\\"有一条重复的记录！\""));
		answer = post("saveBenetype", "benefitType.benefitTypeName", "", "benefitType.locationId", location.getId());
		assertTrue(answer, answer.contains("FAIL:种类名称 必须填写！"));

		BenefitType used = listed(name);
		Employee emp = new Employee();
		emp.setEmpName(name + "员工");
		emp.setEmpDistinctNo(name);
		emp.setEmpJoinDate(new Date());
		emp.setEmpBenefitType(used);
		// An employee with this benefit type puts the type in use.
		dao.saveObject(emp);
		answer = post("delBenefitType", "benefitType.deleteIds", used.getId());
		assertTrue(answer, answer.contains("SUCC_AND_FAIL:" + name + "有员工。删除不成功！"));
		// The type in use is refused and still listed.
		assertNotNull(listed(name));

		String unused = name + "b";
		post("saveBenetype", "benefitType.benefitTypeName", unused, "benefitType.locationId", location.getId());
		// A type no employee has is deleted and then gone from the list.
		answer = post("delBenefitType", "benefitType.deleteIds", listed(unused).getId());
		assertTrue(answer, answer.contains("\"success\":\"SUCC:" + unused + "删除成功。<br>\""));
		assertNull(listed(unused));
	}
}
