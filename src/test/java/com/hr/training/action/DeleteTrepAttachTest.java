/*
 * Checks that the delete-attachment action for a training request removes a file placed in the
 * request's folder. It then checks the action's two refusals: a failure message when that file is
 * already gone, and a parameter error when no file name is passed.
 */
package com.hr.training.action;

import com.hr.profile.domain.Employee;
import com.hr.training.TrainingTestCase;
import com.hr.training.domain.Tremployeeplan;
import com.hr.util.Environment;

import java.io.File;

import org.apache.commons.io.FileUtils;

/**
 * An attachment of a training request is deleted from the request's directory under
 * sys.training.file.path.
 */
public class DeleteTrepAttachTest extends TrainingTestCase {

	public void testAttachmentIsDeleted() throws Exception {
		Employee admin = dao.loadObject(Employee.class, ADMIN, null);
		Tremployeeplan trep = submit(admin, newPlan("附件" + tag));
		// The file is written where the action is expected to look: the file home, then training/,
		// then a folder named by the request id.
		File file = new File(Environment.getFileHome() + "training/" + trep.getTrpId(), "课程资料.txt");
		FileUtils.writeStringToFile(file, "资料", "UTF-8");

		DeleteTrepAttach action = run("/training/deleteTrepAttach.action", "success", "trepId", trep.getTrpId(),
				"fileFileName", "课程资料.txt");
		assertEquals("[附件删除成功。]", action.getActionMessages().toString());
		assertFalse(file.exists());

		// This repeats the same delete after the first one removed the file, so the action must
		// now report failure instead of success.
		action = run("/training/deleteTrepAttach.action", "error", "trepId", trep.getTrpId(), "fileFileName", "课程资料.txt");
		assertEquals("[附件删除失败！]", action.getActionErrors().toString());
		action = run("/training/deleteTrepAttach.action", "error", "trepId", trep.getTrpId());
		assertEquals("[参数传递错误！]", action.getActionErrors().toString());
	}
}
