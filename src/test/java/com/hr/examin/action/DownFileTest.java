/*
 * Stores a file as a leave attachment and downloads it by name. It also checks that a name leading
 * out of the attachment directory, and a name with no file behind it, both end in the "error"
 * result. The attachment is stored through FileOperate.buildFile, with the same configuration keys
 * the leave submission uses.
 */
package com.hr.examin.action;

import com.hr.base.FileOperate;
import com.hr.examin.ExaminTestCase;

import java.io.File;
import java.io.FileWriter;

/**
 * The attachment of a leave request is downloaded; names outside the attachment directory are
 * refused.
 */
public class DownFileTest extends ExaminTestCase {

	public void testAttachmentIsDownloaded() throws Exception {
		String name = unique("attach") + ".txt";
		File upload = File.createTempFile("leave", ".tmp");
		FileWriter out = new FileWriter(upload);
		out.write("doctor's note");
		out.close();
		// buildFile saves the upload under the given name in the directory named by the material
		// path key, and answers "success".
		assertEquals("success", FileOperate.buildFile(upload, "sys.examin.material.path", "sys.examin.material.type",
				"sys.examin.material.length", name));

		request.setParameter("fileName", name);
		DownFile action = (DownFile) run("/examin/downFile.action", "download");
		// The file name is quoted in the Content-Disposition header, and the body of the response
		// is the file's contents.
		assertEquals("attachment;filename=\"" + name + "\"", action.getContentDisposition());
		assertEquals("doctor's note", response.getContentAsString());
	}

	public void testNameOutsideTheDirectoryIsRefused() throws Exception {
		String name = unique("outside") + ".txt";
		// This file really exists, so the refusal below is about where the name points, not about
		// a missing file.
		File outside = new File(FileOperate.getFileHomePath(), name);
		assertTrue(outside.createNewFile());
		request.setParameter("fileName", "../" + name);
		run("/examin/downFile.action", "error");
		// A name with no file behind it also ends in "error".
		request.setParameter("fileName", "no-such-file.txt");
		run("/examin/downFile.action", "error");
	}
}
