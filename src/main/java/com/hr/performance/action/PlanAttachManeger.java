/*
 * Serves performance attachments for download and deletes the attachment stored on a plan or on
 * the current employee's plan record. A download decodes the requested display name, checks that
 * the stored name has no directory part and opens the file from the material directory. It then
 * builds a Content-Disposition value; the stream and that header are kept in fields exposed
 * through the getters. Deletion checks the session and permission, then removes the file only if
 * its name matches the stored one. It always clears the stored name with an HQL update.
 */
package com.hr.performance.action;

import com.hr.base.BaseAction;
import com.hr.base.DWRUtil;
import com.hr.base.FileOperate;
import com.hr.performance.bo.IPerfplanBO;
import com.hr.performance.bo.IPerfplanempBO;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanemp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URLDecoder;

import javax.servlet.http.HttpSession;

import org.directwebremoting.WebContextFactory;

/**
 * 
 * 描述：附件管理
 * 
 */
public class PlanAttachManeger extends BaseAction {

	private static final long serialVersionUID = 324903150L;

	private FileInputStream docStream = null;
	private String contentDisposition = null;
	private String fileName; // 源文件名称
	private String newFileName;

	public String downPerformanceFile() {
		String forward = "success";
		try {
			// The display name arrives URL-encoded as UTF-8, so it is decoded before it is used in
			// the header.
			this.newFileName = URLDecoder.decode(newFileName, "UTF-8");
			forward = downLoadFile(fileName, this.newFileName);
		} catch (Exception e) {

		}
		return forward;
	}

	public String deletePlanAttach(String ppId, String fileName, String planOrEmp, HttpSession session) {
		// Without a session this returns null rather than an error code.
		if (session == null || WebContextFactory.get() == null || WebContextFactory.get().getSession() == null) {
			return null;
		}
		String auth = DWRUtil.checkAuth("perfPlanScoreList", "execute");
		if ("error".equals(auth)) {
			return "ERROR1";
		}
		IPerfplanempBO tempPlanempBo = (IPerfplanempBO) this.getBean("perfplanempBO");
		// 只删除该计划（或本人在该计划中）所存的附件
		String stored = null;
		// "plan" targets the plan's own attachment, and any other value targets the current
		// employee's record in that plan.
		if ("plan".equals(planOrEmp)) {
			Perfplan plan = ((IPerfplanBO) this.getBean("perfplanBO")).loadPerfplanById(ppId);
			stored = plan == null ? null : plan.getPpAttatchment();
		} else {
			Perfplanemp ppe = tempPlanempBo.searchByPpidAndEmpid(ppId, this.getCurrentEmpNo());
			stored = ppe == null ? null : ppe.getPpeAttatchment();
		}
		// A name that differs from the stored one, or a null stored name, leaves the disk
		// untouched.
		if (isPlainFileName(fileName) && fileName.equals(stored)) {
			FileOperate.deleteFile("sys.performance.material.path", fileName);
		}
		// The column is cleared even when no file was deleted.
		String hql = null;
		if ("plan".equals(planOrEmp)) {
			hql = "update Perfplan pp set pp.ppAttatchment=null where pp.ppId='" + escapeHql(ppId) + "' ";
		} else {
			hql = "update Perfplanemp ppe set ppe.ppeAttatchment=null where ppe.ppePpId='" + escapeHql(ppId) + "' and ppe.ppeEmpId='" + escapeHql(this.getCurrentEmpNo()) + "'";
		}
		tempPlanempBo.executeHQL(hql);
		return "SUCCESS";
	}

	// 转义HQL字符串字面量中的单引号
	private static String escapeHql(String value) {
		// For example, O'Neil becomes O''Neil, which keeps the value inside the quoted literal.
		return value == null ? null : value.replace("'", "''");
	}

	// 附件名只能是附件目录下的文件名，不能带目录部分
	private static boolean isPlainFileName(String name) {
		if (name == null || name.length() == 0 || ".".equals(name) || "..".equals(name)) {
			return false;
		}
		if (name.indexOf('/') >= 0 || name.indexOf('\\') >= 0) {
			return false;
		}
		// File.getName returns the last path segment, so "a.doc" passes.
		return name.equals(new File(name).getName());
	}

	public String downLoadFile(String fileName, String downName) throws Exception {
		try {
			if (!isPlainFileName(fileName))
				return "error";
			File input = FileOperate.getFile("sys.performance.material.path", fileName);
			if (input == null)
				return "error";
			docStream = new FileInputStream(input);
			// This keeps everything from the first dot: stored "9.tar.gz" with downName "report"
			// gives "report.tar.gz". A stored name without a dot makes substring throw.
			fileName = downName + fileName.substring(fileName.indexOf("."));
			fileName = "attachment;filename=\"" + fileName + "\"";
			// The GBK bytes are read as ISO-8859-1, so each byte passes through the header
			// unchanged.
			fileName = new String(fileName.getBytes("GBK"), "ISO8859_1");
			contentDisposition = fileName;
			return "download";
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return "error";
		} catch (Exception e) {
			throw new Exception();
		}
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	@Override
	public String getContentDisposition() {
		return contentDisposition;
	}

	@Override
	public void setContentDisposition(String contentDisposition) {
		this.contentDisposition = contentDisposition;
	}

	@Override
	public FileInputStream getDocStream() {
		return docStream;
	}

	@Override
	public void setDocStream(FileInputStream docStream) {
		this.docStream = docStream;
	}

	public String getNewFileName() {
		return newFileName;
	}

	public void setNewFileName(String newFileName) {
		this.newFileName = newFileName;
	}

}
