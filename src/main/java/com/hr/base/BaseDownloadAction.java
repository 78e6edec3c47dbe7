/*
 * Turns a list of objects into a single-sheet Excel workbook laid out by a stored export template,
 * then hands the bytes to the inherited download result. findOutputModel picks the template. The
 * optional employee field first fills department levels on the list. Each template column becomes
 * one spreadsheet column, and toCell chooses the cell type for each value. A missing template or a
 * failure while building the workbook is logged where it applies, added as a page message, and
 * returned as "error".
 */
package com.hr.base;

import com.hr.configuration.bo.IDepartmentBO;
import com.hr.hibernate.IHibernateUtil;
import com.hr.io.domain.Inmatch;
import com.hr.io.domain.InmatchModel;
import com.hr.util.DateUtil;
import com.hr.util.excel.ExcelFormat;
import com.hr.util.reflect.ObjectProperty;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * 需要把查询结果或附件下载给用户的 Action 的基类。
 */
public class BaseDownloadAction extends BaseAction {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = Logger.getLogger(BaseDownloadAction.class);

	public String downloadToExcel(List<?> list, String outputIoName, String outmatchModelId) {
		// With no employee field, no department levels are filled.
		return downloadToExcel(list, outputIoName, outmatchModelId, null);
	}

	/**
	 * 按导出模板把列表导出为 Excel 下载，返回 "download"；没有模板或导出出错时返回 "error"。
	 * <p>
	 * 模板是 io 模块的 InmatchModel：id 为 outmatchModelId 的模板，未选时取种类（immIoName）为 outputIoName
	 * 的第一个模板（按名称）。模板的每一列（Inmatch）输出一列：标题为列描述（模板无标题行时不输出标题行），
	 * 值为该列字段定义的属性路径（imbFieldName）在每个对象上的值。empField 为对象中员工属性的名字（空为没有），
	 * 给出时先为这些员工设置各级部门，模板列便可取 "attmEmpId.empDeptNo1.departmentName" 之类。
	 */
	public String downloadToExcel(List<?> list, String outputIoName, String outmatchModelId, String empField) {
		InmatchModel model = findOutputModel(outputIoName, outmatchModelId);
		if (model == null) {
			addErrorInfo("没有导出模板{0}！", outputIoName);
			return ERROR;
		}
		if (StringUtils.isNotEmpty(empField)) {
			IDepartmentBO deptBo = (IDepartmentBO) getBean("departmentBO");
			// Runs before the workbook is built, so the column paths can read the levels it sets.
			deptBo.setListDeptLevels(list, empField + ".empDeptNo", empField + ".empBranch", empField + ".empDeptNo");
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			WritableWorkbook workbook = Workbook.createWorkbook(out);
			ExcelFormat format = new ExcelFormat();
			WritableSheet sheet = workbook.createSheet("Sheet1", 0);
			List<Inmatch> columns = model.getImList();
			int row = 0;
			// Integer.valueOf(1).equals avoids unboxing a null immNoTitle; null or any value other
			// than 1 writes the title row.
			if (!Integer.valueOf(1).equals(model.getImmNoTitle())) {
				for (int col = 0; col < columns.size(); col++) {
					Inmatch im = columns.get(col);
					sheet.addCell(new Label(col, 0, im.getImFieldDesc(), format.getTitleCellFormat()));
					// The template width is applied only when positive; otherwise the default
					// column width stays.
					if (im.getImSampleWidth() != null && im.getImSampleWidth() > 0) {
						sheet.setColumnView(col, im.getImSampleWidth());
					}
				}
				// Data starts on row 1 after a title row, or on row 0 without one. For example,
				// three objects fill rows 1 to 3.
				row = 1;
			}
			for (Object obj : list) {
				for (int col = 0; col < columns.size(); col++) {
					Inmatch im = columns.get(col);
					Object value = ObjectProperty.getObjectFinalProperty(obj, im.getImImb().getImbFieldName());
					sheet.addCell(toCell(col, row, value, im.getImFormat(), format.getBodyCellFormat()));
				}
				row++;
			}
			// The workbook must be written before close; only after both does out hold the
			// complete file.
			workbook.write();
			workbook.close();
		} catch (Exception e) {
			logger.error("export " + outputIoName + " failed", e);
			addErrorInfo("导出失败！");
			return ERROR;
		}
		// The download name is the template name plus ".xls", not outputIoName.
		return downloadExcel(out.toByteArray(), model.getImmName() + ".xls");
	}

	/**
	 * 数字写为数字单元格，日期按列的格式（默认 yyyy-MM-dd）写为文字，其他写为文字，null 为空单元格。
	 */
	private static WritableCell toCell(int col, int row, Object value, String dateFormat, WritableCellFormat cf) {
		// Any Number is converted to double for a numeric cell.
		if (value instanceof Number) {
			return new jxl.write.Number(col, row, ((Number) value).doubleValue(), cf);
		}
		if (value instanceof Date) {
			// The column's imFormat is the date pattern, with yyyy-MM-dd when empty; dates are
			// written as text cells, not Excel dates.
			String pattern = StringUtils.isEmpty(dateFormat) ? "yyyy-MM-dd" : dateFormat;
			return new Label(col, row, DateUtil.formatDateToS((Date) value, pattern), cf);
		}
		return new Label(col, row, value == null ? "" : value.toString(), cf);
	}

	private static InmatchModel findOutputModel(String outputIoName, String outmatchModelId) {
		IHibernateUtil dao = (IHibernateUtil) getBean("baseDAO");
		// An explicit template id wins, even if that template's io name differs from outputIoName.
		if (StringUtils.isNotEmpty(outmatchModelId)) {
			return dao.loadObject(InmatchModel.class, outmatchModelId, null);
		}
		DetachedCriteria dc = DetachedCriteria.forClass(InmatchModel.class);
		dc.add(Restrictions.eq(InmatchModel.PROP_IMM_IO_NAME, outputIoName));
		dc.addOrder(Order.asc(InmatchModel.PROP_IMM_NAME));
		List<?> models = dao.findByCriteria(dc);
		// When several templates share the io name, the first by name is used; none gives null,
		// which the caller turns into an error.
		return models.isEmpty() ? null : (InmatchModel) models.get(0);
	}
}
