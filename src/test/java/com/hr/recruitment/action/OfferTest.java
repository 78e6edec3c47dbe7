/*
 * Tests the offer for a passed application and the employee form made from a hired applier. The
 * offer test builds a temporary home directory whose resource folder holds a TrueType font under
 * the file name the offer code reads. It points the hr.home and hr.resource.home properties at
 * these folders and clears them in finally. It then checks the generated PDF file, and that
 * sending the offer moves the application to phase 201 and writes a contact in the offer-sent
 * phase. The form test expects the applier's name, the plan's department and type, and the phone
 * number sorted into the mobile field.
 */
package com.hr.recruitment.action;

import com.hr.recruitment.RecruitTestCase;
import com.hr.recruitment.domain.Recruitappcontact;
import com.hr.recruitment.domain.Recruitappplan;
import com.hr.util.StringUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * The offer of a passed application (as a PDF), and the hired applier's employee form.
 */
public class OfferTest extends RecruitTestCase {

	public void testOfferIsGeneratedAndSent() throws Exception {
		// The offer is written under the file home with the font of the resource home
		// (FZXBSJW.TTF, which the program does not ship: any TrueType font stands in here).
		File home = Files.createTempDirectory("hrhome").toFile();
		File resources = new File(home, "resource");
		resources.mkdirs();
		Files.copy(anyTrueTypeFont().toPath(), new File(resources, "FZXBSJW.TTF").toPath());
		// These must be set before the offer runs, since the PDF and font paths are taken from
		// them.
		System.setProperty("hr.home", home.getPath());
		System.setProperty("hr.resource.home", resources.getPath());
		try {
			Recruitappplan app = application("冯二" + tag);
			// The application has to be passed (status 2) before an offer is generated for it.
			run("/recruitment/addReccontact.action", "success", "reapId", app.getReapId(), "status", "2", "inteverContext", "通过");

			EmailSendForAppcontact offer = run("/recruitment/generationPDF.action", "success",
					"reapIds", app.getReapId(), "workTime", "2020-03-02");
			assertEquals("[offer生成成功！]", offer.getActionMessages().toString());
			assertTrue(offer.getPrintContent().contains("冯二" + tag));
			clearSession();
			app = dao.loadObject(Recruitappplan.class, app.getReapId(), null);
			// The PDF's file name is the template name stored on the application during
			// generation.
			File pdf = new File(home, "files/recruitment/offer/" + app.getReapOfferTemplate());
			assertTrue(pdf.length() > 0);

			offer = run("/recruitment/sendOffer.action", "success", "reapIds", app.getReapId());
			assertEquals("[确定已发送Offer！]", offer.getActionMessages().toString());
			clearSession();
			// Sending moves the application from the passed phase 200 to 201.
			assertEquals(Integer.valueOf(201), dao.loadObject(Recruitappplan.class, app.getReapId(), null).getReapPhase());
			assertEquals("已发Offer", lastContact(app).getRecacContent());
		} finally {
			// Cleared so later tests do not write under this temporary directory.
			System.clearProperty("hr.home");
			System.clearProperty("hr.resource.home");
		}
	}

	public void testHiredApplierFillsTheEmployeeForm() throws Exception {
		Recruitappplan app = application("陈三" + tag);
		AddApplierToUser action = run("/recruitment/addApplierToUser.action", "success",
				"reapId", app.getReapRecp().getId(), "applierId", app.getReapReca().getId());
		assertEquals("陈三" + tag, action.getEmp().getEmpName());
		// The department and type come from the plan, whose department is the administrator's and
		// whose type planForm made.
		assertEquals("总公司", action.getEmp().getEmpDeptNo().getDepartmentName());
		assertEquals(type.getId(), action.getEmp().getEmpType().getId());
		// A mobile number goes to the mobile field, any other number to the home phone.
		assertEquals("139" + tag, action.getEmp().getEmpMobile());
		// The number was taken as mobile, so the home phone stays empty.
		assertNull(action.getEmp().getEmpHomePhone());
		assertTrue(StringUtil.isMobile("13912345678"));
		assertFalse(StringUtil.isMobile("021-12345678"));

		// Without parameters the action returns "input" with the refresh error.
		action = run("/recruitment/addApplierToUser.action", "input");
		assertEquals("[参数错误，请刷新后重试！]", action.getActionErrors().toString());
	}

	@SuppressWarnings("unchecked")
	private Recruitappcontact lastContact(Recruitappplan app) {
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitappcontact.class);
		dc.add(Restrictions.eq(Recruitappcontact.PROP_RECAC_REAP + ".id", app.getReapId()));
		dc.add(Restrictions.eq(Recruitappcontact.PROP_RECAC_PHASE, "发送offer"));
		List<Recruitappcontact> list = dao.findByCriteria(dc);
		assertEquals(1, list.size());
		return list.get(0);
	}

	/**
	 * Looks under /usr/share/fonts, then the JRE's lib/fonts, searching each directory recursively
	 * and returning the first .ttf file found; it fails when there is none.
	 */
	private static File anyTrueTypeFont() throws Exception {
		for (File dir : new File[] { new File("/usr/share/fonts"), new File(System.getProperty("java.home"), "lib/fonts") }) {
			if (dir.isDirectory()) {
				for (Object f : org.apache.commons.io.FileUtils.listFiles(dir, new String[] { "ttf", "TTF" }, true)) {
					return (File) f;
				}
			}
		}
		throw new IllegalStateException("no TrueType font found for the offer");
	}
}
