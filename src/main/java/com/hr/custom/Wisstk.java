/*
 * Implements the user-exit hooks. Each takes a Userexit, reads its input parameter and puts a
 * result in its output parameter. There is an employee contract workbook export, two bank salary
 * offer file exports, a salary cost-sharing split and an overtime recalculation. The bank exports
 * buffer per-employee detail rows in a StringBuffer while summing the rounded amounts, so the
 * totals can be written ahead of the details. The file path is then handed to the caller's
 * download method. The overtime exit runs computerOverTime, which calls resetOrHoursAgain and then
 * resetOvertimeHours for each qualifying record.
 */
package com.hr.custom;

import com.hr.base.Constants;
import com.hr.compensation.domain.Empsalarydatadef;
import com.hr.compensation.domain.Empsalarypay;
import com.hr.configuration.bo.IDepartmentBO;
import com.hr.configuration.domain.Userexit;
import com.hr.examin.support.AttendDailyMemory;
import com.hr.exportfile.ExportEmpContract;
import com.hr.profile.bo.IEmpContractBo;
import com.hr.profile.domain.EmpContractExportBean;
import com.hr.profile.domain.Empcontract;
import com.hr.profile.domain.Employee;
import com.hr.security.web.action.LoginAction;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.DateUtil;
import com.hr.util.output.FieldOperate;

import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.axis.utils.StringUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;

/**
 * Exit methods share one pattern: they cast getParamIn() to the type they expect and use
 * ue.getThisClass() for downloads and action errors. They return the same Userexit they received.
 */
public class Wisstk extends AbstractUserExit {
    /**
     * Messages go to the category named after LoginAction, not this class.
     */
    static Logger logger = Logger.getLogger(LoginAction.class.getName());
    
    /**
     * 该方法用来处理导出数据,导出员工列表到EXCEL
     * 
     * @param ue 传入员工列表
     * @return ue 传出下载结果
     */
    public Userexit userExit_PR_001(Userexit ue) {
        // 得到传入的员工列表参数进行操作
        List<Employee> contractList = (List<Employee>) ue
                .getParamIn();
        // With spring,获得部门BO操作部门层级关系 
        IDepartmentBO deptBo = (IDepartmentBO) SpringBeanFactory
                .getBean("departmentBO");
        // 设置部门层级关系
        deptBo.setListDeptLevels(contractList, "empDeptNo", "empBranch",
                "empDeptNo");
        // 获得合同BO
        IEmpContractBo empContractBo = (IEmpContractBo) SpringBeanFactory
                .getBean("empContractBo");
        // 根据员工列表获得导出所有员工的合同
        List<Empcontract> contractData = empContractBo
                .getContractListByEmpList(contractList);
        // 准备导出所需的数据进行封装
        List<EmpContractExportBean> empContractExport = new ArrayList<EmpContractExportBean>();
        // 循环所有的员工列表封装每一个员工的信息
        for (Employee employee : contractList) {
            // 每个员工导出信息封装成JavaBean
            EmpContractExportBean eachEmpContractExport = new EmpContractExportBean();
            // 添加这个员工到封装对象中
            eachEmpContractExport.setEmployee(employee);
            // 封装某个员工下的所有合同信息
            List<Empcontract> empContractList = new ArrayList<Empcontract>();
            // 通过循环判断合同信息
            for (Empcontract contractEach : contractData) {
                // 判断合同信息对应与有效员工列表
                if (employee.equals(contractEach
                        .getEmployee())) {
                    // 合同信息添加到对应员工的cell中
                    empContractList.add(contractEach);
                }
            }
            // 封装某个员工下的所有合同信息到封装员工中
            eachEmpContractExport.setEmpContract(empContractList);
            // 封装当前封装员工 到总封装信息中
            empContractExport.add(eachEmpContractExport);
        }
        // export workbook
        ExportEmpContract contract = new ExportEmpContract(
                empContractExport, "员工劳动合同到期日");
        // Every input employee reaches the workbook, in input order, each with the contracts whose
        // employee equals it. An employee with no matching contract gets an empty list. Matching
        // compares every employee with every contract, so the cost grows with the product of the
        // two list sizes.
        ue.setParamOut(ue.getThisClass().download(contract,
                "员工劳动合同.xls"));
        // The same Userexit comes back, with the download result as its output.
        return ue;
    }

    /**
     * 中国银行导出txt文本接口
     * 
     * @param ue 传入参数Map - exportBankIcbcArgsMap
     * @return ue 传出下载结果
     */
    @SuppressWarnings("unchecked")
    public Userexit userExit_CO_001(Userexit ue) {
        // The input must be a Map holding the keys read below. A null map or a missing list fails
        // with a NullPointerException, which the IOException handler does not catch.
        Map exportBankIcbcArgsMap = (Map) ue.getParamIn();
        // companyBank and bankOfferDay are trimmed when the first line is built, so either one
        // being null throws there.
        String companyBank = (String) exportBankIcbcArgsMap
                .get("companyBank");
        String bankOfferDay = (String) exportBankIcbcArgsMap
                .get("bankOfferDay");
        List<Empsalarypay> allempSalaryPayList = (List<Empsalarypay>) exportBankIcbcArgsMap
                .get("allempSalaryPayList");
        // realpath is joined directly to the file name, so it must already end with a path
        // separator.
        String realpath = (String) exportBankIcbcArgsMap.get("realpath");
        String yearmonth = (String) exportBankIcbcArgsMap
                .get("yearmonth");
        // Pads the record count to five digits, for example 42 becomes "00042".
        DecimalFormat totalTransactionsCount = new DecimalFormat("00000");
        // The total and the per-employee amounts are printed with two decimals and the dot
        // removed, giving amounts in cents. For example, 1234.5 formats as "01234.50" and is
        // written as "0123450".
        DecimalFormat totalTransactions = new DecimalFormat("000000000.00");
        DecimalFormat bankToEmplyeeSalary = new DecimalFormat("00000.00");
        // FileWriter encodes with the platform default charset, which decides how the Chinese
        // names are written.
        FileWriter txtWriter = null;
        StringBuffer row = null;
        try {
            // Overwrites any earlier export.txt at the same path.
            txtWriter = new FileWriter(realpath + "export.txt");
            // 第一行
            row = new StringBuffer();
            // The header is written without a line end. The total written later continues the same
            // line, giving "F <bank> <day> <count> <total> 0" followed by CRLF.
            row.append("F ").append(companyBank.trim() + " ").append(
                    bankOfferDay.trim() + " ").append(
                    totalTransactionsCount.format(allempSalaryPayList.size()))
                    .append(" ");
            // Only the header goes out here; the detail rows wait in the buffer until the total is
            // known.
            txtWriter.write(row.toString());
            // 第二行到最后
            row = new StringBuffer();
            // 总账户金额统计
            BigDecimal bankToEmployeeTotal = new BigDecimal(0);
            // Each row is the account number, the amount in cents and the employee name, separated
            // by spaces and ended by CRLF.
            for (Empsalarypay eachEmpSalaryPay : allempSalaryPayList) {
                // getShowColumn19 must return a Number, otherwise DecimalFormat.format throws
                // IllegalArgumentException. Its rounding mode is HALF_EVEN, so 1234.565 prints as
                // 1234.56.
                row.append(eachEmpSalaryPay.getEspBankAccountNo() + " ")
                        .append(
                                bankToEmplyeeSalary.format(
                                        eachEmpSalaryPay.getShowColumn19())
                                        .replace(".", "")
                                        + " ").append(
                                eachEmpSalaryPay.getEspEmpconfig().getEmployee()
                                        .getEmpName()).append("\r\n");
                // 每个对象增加到bankToEmployeeTotal
                bankToEmployeeTotal = bankToEmployeeTotal.add(new BigDecimal(
                        bankToEmplyeeSalary.format(eachEmpSalaryPay
                                .getShowColumn19())));
            }
            // 添加最后一行文字
            txtWriter.write(totalTransactions.format(bankToEmployeeTotal)
                    .replace(".", "")
                    + " 0" + "\r\n");
            // 写入文件
            txtWriter.write(row.toString());
            // Flushes before download reads the file back by path.
            txtWriter.flush();
            // The downloaded file name is the yearmonth value prefixed to a fixed suffix.
            ue.setParamOut(ue.getThisClass().download(
                    realpath + "export.txt", yearmonth
                            + "银行报盘.txt"));
        } catch (IOException e) {
            // On a write failure the output parameter stays unset and the exit still returns
            // normally.
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file whether or not writing failed.
            if (null != txtWriter)
                try {
                    txtWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        // The returned ue carries the download result only when the try block completed.
        return ue;
    }

    /**
     * 中国银行导出bxt文本接口
     * 
     * @param ue 传入参数Map - exportBankIcbcArgsMap
     * @return ue 传出下载结果
     */
    @SuppressWarnings("unchecked")
    public Userexit userExit_CO_003(Userexit ue) {
        // Same input map as the text export, plus companyBankOfDeposit and companyNameOfBank. Null
        // strings here print as "null" because they are only concatenated.
        Map exportBankIcbcArgsMap = (Map) ue.getParamIn();
        String companyBankOfDeposit = (String) exportBankIcbcArgsMap
                .get("companyBankOfDeposit");
        String companyBank = (String) exportBankIcbcArgsMap
                .get("companyBank");
        String companyNameOfBank = (String) exportBankIcbcArgsMap
                .get("companyNameOfBank");
        String bankOfferDay = (String) exportBankIcbcArgsMap
                .get("bankOfferDay");
        List<Empsalarypay> allempSalaryPayList = (List<Empsalarypay>) exportBankIcbcArgsMap
                .get("allempSalaryPayList");
        String realpath = (String) exportBankIcbcArgsMap.get("realpath");
        String yearmonth = (String) exportBankIcbcArgsMap
                .get("yearmonth");
        // Uses the same count and cents formats as the text export.
        DecimalFormat totalTransactionsCount = new DecimalFormat("00000");
        DecimalFormat totalTransactions = new DecimalFormat("000000000.00");
        DecimalFormat bankToEmplyeeSalary = new DecimalFormat("00000.00");
        FileWriter txtWriter = null;
        StringBuffer row = null;
        try {
            // The file name is fixed, so an earlier export.bxt in realpath is replaced.
            txtWriter = new FileWriter(realpath + "export.bxt");
            row = new StringBuffer();
            // Lines starting with # are descriptive headers, and fields are separated and
            // terminated by "|".
            row.append("#总计信息\r\n");
            row.append("#注意：本文件中的金额均以分为单位！\r\n");
            row.append("#币种|日期|总计标志|总金额|总笔数|\r\n");
            // The summary line is left open, and the total amount and count are appended to it
            // after the loop.
            row.append("人民币|").append(bankOfferDay + "|").append("1|");
            txtWriter.write(row.toString());
            row = new StringBuffer();
            // 总账户金额统计
            BigDecimal bankToEmployeeTotal = new BigDecimal(0);
            // An index loop is used because the one-based sequence number written in each row
            // comes from i.
            for (int i = 0; i < allempSalaryPayList.size(); i++) {
                Empsalarypay eachEmpSalaryPay = allempSalaryPayList.get(i);
                // The payee bank name is split into three parts, which fill the bank, province and
                // city columns.
                String[] empBankInfo = splitEspBankName(eachEmpSalaryPay
                        .getEspBankName());
                // The area code comes from fixed positions inside the account number.
                String areaBank = substringBankAccountNo(eachEmpSalaryPay
                        .getEspBankAccountNo());
                // Each row has 20 fields matching the detail header written below: currency, date,
                // flag 2, sequence, two blanks, payer bank, payer account and payer name, then the
                // payee fields, amount, purpose and three blanks.
                row.append("人民币|");
                row.append(bankOfferDay + "|");
                row.append("2|");
                row.append((i + 1) + "|");
                row.append("|");
                row.append("|");
                row.append(companyBankOfDeposit + "|");
                row.append(companyBank + "|");
                row.append(companyNameOfBank + "|");
                row.append(empBankInfo[0] + "|");
                row.append(empBankInfo[1] + "|");
                row.append(empBankInfo[2] + "|");
                row.append(areaBank + "|");
                row.append(eachEmpSalaryPay.getEspBankAccountNo() + "|");
                // The payee name is taken from getEspEmpno(), whereas the text export reads it
                // through getEspEmpconfig().getEmployee().
                row.append(eachEmpSalaryPay.getEspEmpno().getEmpName() + "|");
                row.append(bankToEmplyeeSalary.format(
                        eachEmpSalaryPay.getShowColumn19()).replace(".", "")
                        + "|");
                row.append("工资" + "|");
                row.append("|");
                row.append("|");
                row.append("|\r\n");
                // 每个对象增加到bankToEmployeeTotal
                bankToEmployeeTotal = bankToEmployeeTotal.add(new BigDecimal(
                        bankToEmplyeeSalary.format(eachEmpSalaryPay
                                .getShowColumn19())));
            }
            // Completes the open summary line with the total in cents and the five-digit count.
            txtWriter.write(totalTransactions.format(bankToEmployeeTotal)
                    .replace(".", "")
                    + "|"
                    + totalTransactionsCount.format(allempSalaryPayList.size())
                    + "|\r\n");
            // The detail header and rows must follow the summary, which is why the rows were
            // buffered.
            txtWriter.write("#明细指令信息\r\n");
            txtWriter
                    .write("#币种|日期|明细标志|顺序号|报销号|单据张数|付款账号开户行|付款账号|付款账号名称|收款账号开户行|收款账号省份|收款账号地市|收款账号地区码|收款账号|收款账号名称|金额|汇款用途|备注信息|收款账户短信通知手机号码|自定义序号|\r\n");
            txtWriter.write(row.toString());
            // A final "*" with no line end closes the file.
            txtWriter.write("*");
            txtWriter.flush();
            ue.setParamOut(ue.getThisClass().download(
                    realpath + "export.bxt", yearmonth
                            + "银行报盘.bxt"));
        } catch (IOException e) {
            // As in the text export, a failure leaves the output unset.
            e.printStackTrace();
        } finally {
            if (null != txtWriter)
                try {
                    txtWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return ue;
    }

    /**
     * 格式化收款账户的地区码
     * @param espBankAccountNo
     * @return
     */
    private String substringBankAccountNo(String espBankAccountNo) {
        // Returns characters 7 to 10 of the account number, four characters, only when it has more
        // than 11 characters. For "6217001234567890" the result is "2345". Eleven characters or
        // fewer give "".
        String result = "";
        // Axis StringUtils.isEmpty treats both null and "" as empty.
        if (StringUtils.isEmpty(espBankAccountNo)) {
            return result;
        } else if (espBankAccountNo.length() > 11) {
            result = espBankAccountNo.substring(7, 11);
        }
        return result;
    }

    /**
     * 从ESPBANKNAME中获取需要展示的数据，以数组的形式返回
     * 
     * @param espBankName
     * @return
     */
    private String[] splitEspBankName(String espBankName) {
        // Always returns three elements, which CO_003 reads by index 0 to 2.
        String[] result = new String[3];
        String[] originalData;
        // 截取字符串
        if (StringUtils.isEmpty(espBankName)) {
            originalData = new String[] { "", "", "" };
        } else {
            // Parts are not trimmed, so "Bank, Prov" gives " Prov". String.split drops trailing
            // empty parts, so "Bank,," yields one part.
            originalData = espBankName.split(",");
        }
        if (originalData.length == 1) {
            result[0] = originalData[0];
            result[1] = "";
            result[2] = "";
        } else if (originalData.length == 2) {
            result[0] = originalData[0];
            result[1] = originalData[1];
            result[2] = "";
        } else if (originalData.length == 3) {
            // Three parts returns the split array itself.
            result = originalData;
        } else {
            // More than three parts keeps the first three and ignores the rest.
            result[0] = originalData[0];
            result[1] = originalData[1];
            result[2] = originalData[2];
        }
        return result;
    }

    /**
     * 工资分摊报表
     * 
     * @param ue 传入List<Empsalarypay>
     * @return ue 传出分摊后的List<Empsalarypay>
     */
    @SuppressWarnings("unchecked")
    public Userexit userExit_CO_002(Userexit ue) {
        // Records are expected in input order and are split according to their espComment.
        List<Empsalarypay> result = (List<Empsalarypay>) ue
                .getParamIn();
        List<Empsalarypay> lastResult = new ArrayList<Empsalarypay>();

        // A record with a null comment passes through unchanged as a single row.
        for (Empsalarypay pay : result) {
            if (null == pay.getEspComment()) {
                lastResult.add(pay);
                continue;
            }

            // The comment has the form "name:percent,name:percent". For example, "A:60, B:40"
            // gives two projects, and split drops a trailing comma, so "A:60," gives one.
            String[][] project = new String[pay.getEspComment().split(",").length][2];
            BigDecimal projectPercentSum = new BigDecimal("0");

            // 遍历所有project 获得对象的所有project
            for (int i = 0; i < project.length; i++) {
                // Each pair is trimmed as a whole before splitting on ":", so "A :60" keeps the
                // space inside the name.
                String[] eachprojectArray = pay.getEspComment().split(",")[i]
                        .trim().split(":");
                // On any error the exit stops at once, and rows built for earlier records are
                // discarded. The output becomes the string "success" rather than a list.
                if (eachprojectArray.length != 2) {
                    ue.getThisClass().addActionError(
                            "员工" + pay.getEspEmpno().getEmpName()
                                    + "的分摊报表项有错误！");
                    ue.setParamOut("success");
                    return ue;
                } else {
                    project[i][0] = eachprojectArray[0];
                    project[i][1] = eachprojectArray[1];
                    try {
                        // A non-numeric percent makes the BigDecimal constructor throw, and the
                        // exit then reports a ratio error.
                        projectPercentSum = projectPercentSum
                                .add(new BigDecimal(project[i][1]));
                    } catch (Exception e) {
                        ue.getThisClass().addActionError(
                                "员工" + pay.getEspEmpno().getEmpName()
                                        + "的分摊比例有误！");
                        ue.setParamOut("success");
                        return ue;
                    }
                }
            }

            // compareTo ignores scale, so "60.0" plus "40" passes. Any sum other than exactly 100,
            // such as 99.99, is rejected.
            if (projectPercentSum.compareTo(BigDecimal.valueOf(100)) != 0) {
                ue.getThisClass().addActionError(
                        "员工" + pay.getEspEmpno().getEmpName()
                                + "的分摊报表时百分比汇总不为100%！");
                ue.setParamOut("success");
                return ue;
            }
            // 将每种project对于的比例乘到每个值上
            for (int n = 0; n < project.length; n++) {
                Empsalarypay payProject = null;
                BigDecimal projectPercent;
                try {
                    // new BigDecimal(0.01) takes the exact binary value of the double, which is
                    // slightly above 0.01. Scaled columns therefore carry many decimal places.
                    projectPercent = new BigDecimal(project[n][1])
                            .multiply(new BigDecimal(0.01));
                    // Each project gets its own clone, so the original record is not changed and
                    // one row per project is added.
                    payProject = (Empsalarypay) pay.clone();
                } catch (Exception e) {
                    ue.getThisClass().addActionError(
                            "解析" + pay.getEspEmpno().getEmpName()
                                    + "的分摊报表时百分比出错！");
                    ue.setParamOut("success");
                    return ue;
                }
                String projectName = project[n][0];

                // The project name becomes the cost centre of that row.
                payProject.setEspCostCenter(projectName);

                // Columns espColumn1 upward are scaled until the first null, so columns after a
                // gap keep the values the clone copied. With "A:60, B:40", a column of 1000
                // becomes about 600 in row A and about 400 in row B.
                for (int i = 1; i <= Constants.EMPSALARY_ACCT_LIMIT; i++) {
                    try {
                        Object value = PropertyUtils.getProperty(pay,
                                "espColumn" + i);
                        if (value == null)
                            break;
                        PropertyUtils.setProperty(payProject, "espColumn" + i,
                                ((BigDecimal) value).multiply(projectPercent));
                    } catch (Exception e) {
                        // A failing column, for example one that is not a BigDecimal, is only
                        // printed, and the remaining columns are still processed.
                        e.printStackTrace();
                    }
                }

                lastResult.add(payProject);
            }

        }

        result = lastResult;
        // On success the output is the expanded list, not the input list.
        ue.setParamOut(result);
        return ue;

    }

    /**
     * Passes the Userexit back untouched, so its output parameter keeps whatever it already held.
     */
    public Userexit userExit_CO_004(Userexit ue) {
        return ue;
    }

    /**
     * 计算加班时间，加班满一个小时才计入，按30分钟向下取整
     * 
     * @param ue 传入List<AttendDailyMemory>
     * @return ue 传出重新计算后的List<AttendDailyMemory>
     * 
     */
    @SuppressWarnings("unchecked")
    public Userexit userExit_EX_005(Userexit ue) {
        // Records are updated in place, and the same list object is returned as the output.
        List<AttendDailyMemory> listAttendDailyMemory = (List<AttendDailyMemory>) ue
                .getParamIn();
        listAttendDailyMemory = computerOverTime(listAttendDailyMemory);
        ue.setParamOut(listAttendDailyMemory);
        return ue;
    }

    /**
     * 根据需求 计算实际加班小时
     * 
     * @param orHoursAgainMap 存储各种加班类型的加班时间
     * 
     * @return 加班总时间
     */
    @SuppressWarnings("unchecked")
    private BigDecimal resetOvertimeHours(Map<String, BigDecimal> orHoursAgainMap) {
        // Sums every non-null value in the map, including types not recalculated by
        // resetOrHoursAgain.
        BigDecimal result = new BigDecimal("0");
        Iterator iterator = orHoursAgainMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, BigDecimal> eachEntry = (Map.Entry<String, BigDecimal>) iterator
                    .next();
            if (null != eachEntry && null != eachEntry.getValue()) {
                result = result.add(eachEntry.getValue());
            }
        }
        return result;
    }

    /**
     * 根据需求整理各种类型的加班时间
     * 
     * @param orHoursMap
     *            各种加班类型的原始时间
     * @param overtimeWorkTime
     *            加班时间(分钟数)
     * @return orHoursMap 各种加班类型根据规则整理后的时间
     */
    private Map<String, BigDecimal> resetOrHoursAgain(
            Map<String, BigDecimal> orHoursMap, int overtimeWorkTime) {
        // Minutes reach this point as multiples of 30 of at least 60, so dividing by 60 always
        // terminates. For example, 90 gives 1.5, while a non-terminating quotient would make
        // divide throw.
        BigDecimal resultBigDecimal = new BigDecimal(overtimeWorkTime)
                .divide(new BigDecimal(60));
        // Only key "01" is replaced, and the map passed in is changed and returned.
        orHoursMap.put("01", resultBigDecimal);
        return orHoursMap;
    }

    /**
     * 从Empsalarydatadef对象中获取数据 封装到FieldOperate对象 返回需要动态展示在页面的List对象
     * 
     * @param datadefList
     *            工资模板项对象集合
     * @return resultList 封装了工资参数的集合数据
     */
    private List<FieldOperate> getFieldAddList(List<Empsalarydatadef> datadefList) {
        // Builds one decimal column of width 15 per template item, bound to "outPutList." plus the
        // item id and labelled with its name.
        List<FieldOperate> resultList = new ArrayList<FieldOperate>();

        for (int i = 0; i < datadefList.size(); i++) {
            Empsalarydatadef datadef = datadefList.get(i);
            FieldOperate operate = new FieldOperate();
            operate.setColWidth(15);
            operate.setDataType("decimal");
            operate.setFieldName("outPutList." + datadef.getEsddId());
            operate.setShowName(datadef.getEsddName());
            resultList.add(operate);
        }

        return resultList;
    }

    /**
     * 该方法计算加班
     * 
     * @param records 考勤记录
     * @return records 重新计算加班后的考勤记录
     */
    private List<AttendDailyMemory> computerOverTime(
            List<AttendDailyMemory> records) {
        // Records are changed in place; skipped records keep their original hours.
        for (AttendDailyMemory rec : records) {
            // 当员工当天不排班,排班信息为空，下班时间为空，不重新计算
            if ("".equals(rec.getShiftName()) || null == rec.getOffDutyTime()
                    || "".equals(rec.getOughtOffDutyTime())
                    || null == rec.getOughtOffDutyTime())
                continue;

            // Despite its name, oughtOffTime holds the actual clock-out time.
            String oughtOffTime = DateUtil.formatDateToS(rec.getOffDutyTime(),
                    "yyyy-MM-dd HH:mm:ss");

            // 得到排班工作计划下班时间和打卡下班时间
            String offTime = DateUtil.formatDateToS(rec.getOffDutyTime(),
                    "yyyy-MM-dd HH:mm:ss").substring(0, 11)
                    + rec.getOughtOffDutyTime() + ":00";

            // 得到员工的加班时间(分钟数)
            int overtimeWorkTime = DateUtil.dateDiff(offTime, oughtOffTime, 12);

            // 加班不满一个小时，不重新计算
            if (overtimeWorkTime < STARTING_MINUTES)
                continue;
            // 加班时间按30分钟向下取整
            if (overtimeWorkTime / LEVEL_MINUTES > 0)
                overtimeWorkTime = overtimeWorkTime / LEVEL_MINUTES
                        * LEVEL_MINUTES;
            // 根据要求计算员工加班时间
            Map<String, BigDecimal> orHoursAgainMap = resetOrHoursAgain(rec
                    .getOrHoursMap(), overtimeWorkTime);
            // 根据要求计算员工的加班总时间
            BigDecimal overtimeHoursAgain = resetOvertimeHours(orHoursAgainMap);

            // 将结果重新赋值
            rec.setOrHoursMap(orHoursAgainMap);
            // The total includes every overtime type in the map, not only the recalculated "01"
            // entry.
            rec.setOvertimeHours(overtimeHoursAgain);
        }

        // This is the input list itself, not a copy.
        return records;
    }

    /**
     * Minimum overtime in minutes before a record is recalculated.
     */
    public static final int STARTING_MINUTES = 60;
    /**
     * Step in minutes that overtime is rounded down to.
     */
    public static final int LEVEL_MINUTES = 30;

}
