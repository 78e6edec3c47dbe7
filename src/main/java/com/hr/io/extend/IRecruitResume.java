/*
 * Imports job applicants from spreadsheet rows, then attaches uploaded resume files to the
 * matching applicants. insertTransmit first runs validate, which checks each row against stored
 * applicants and against earlier rows of the same sheet. Accepted new or refreshed records go into
 * newApplierList, which is saved in one call. When an attachment is present, extractFile builds
 * lookup maps from all stored applicants and passes each zip entry, or the single html/mht file,
 * to getResumeNo, which derives a key from the file name and picks the map to search. Matched
 * files are copied to storage and queued in shared instance lists and counters, which
 * upLoadAllResume persists and insertTransmit turns into a summary message.
 */
package com.hr.io.extend;

import com.hr.base.BaseAction;
import com.hr.base.FileOperate;
import com.hr.recruitment.bo.IRecruitapplierBo;
import com.hr.recruitment.bo.IRecruitapplierresumeBo;
import com.hr.recruitment.bo.IRecruitchannelBo;
import com.hr.recruitment.bo.IRecruitplanBo;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitapplierresume;
import com.hr.recruitment.domain.Recruitchannel;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.DateUtil;
import com.hr.util.PropertiesFileConfigManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.axis.utils.StringUtils;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

/**
 * Instance fields carry state from validate through the file steps to the summary message, so one
 * instance covers one import run; no method shown resets the lists or counters.
 */
public class IRecruitResume extends ICheckAndInsert {

    /**
     * Channel part of the template name that selects the standard layout, where each row names its
     * own channel instead of taking the template's channel.
     */
    private String FORMAT_STANDARD = "标准格式";
    /**
     * Message templates whose {0}, {1}, {2} placeholders are filled from the extra arguments
     * passed to addMessage or addErrorMessage.
     */
    private String msgNoNull = "{0}不能为空！";
    private String msgNoChannel = "招聘渠道不能为空！";
    private String mesDuplicateInSystem = "应聘者“{0} {1} {2}”的简历已存在！";
    private String mesWaring = "请先设置招聘渠道“{0}”！";
    private String mesDuplicateInExcel = "应聘者“{0} {1} ”的简历在EXCEL中重复！";

    /**
     * 简历编号索引值
     */
    private Map<String, Recruitapplier> applierResume = null;
    /**
     * 简历编号索引（每次查找的初始索引）
     */
    private Map<String, Recruitapplier> resumeNoIndex = null;
    /**
     * 姓名+电话索引值
     */
    private Map<String, Recruitapplier> nameAndTelResume = null;

    /**
     * 姓名+简历最后更新时间索引值
     */
    private Map<String, Recruitapplier> nameAndDateResume = null;

    /**
     * 配置路径
     */
    private String pathConfig = "sys.recruitment.applier.path";

    /**
     * 前程无忧简历文件名前缀
     */
    private String JOB_51 = "51job_";

    /**
     * 简历转换错误编号
     */
    private String errorResumeNumber = "";

    /**
     * 没有更新的简历
     */
    private String notUpdateResumeNo = "";
    /**
     * 更新的简历
     */
    private String updateResumeNo = "";

    /**
     * 错误简历个数
     */
    int tempCount = 0;

    /**
     * 没有更新记录个数
     */
    int tempResumeCount = 0;

    /**
     * 更新记录个数
     */
    int tempUpdateCount = 0;

    /**
     * 存储需要上传的简历
     */
    private List<Recruitapplier> needSaveApplier = new ArrayList<Recruitapplier>();

    /**
     * 新添加的简历信息
     */
    private List<Recruitapplierresume> addAppResumeList = new ArrayList<Recruitapplierresume>();

    /**
     * 要删除的简历附件
     */
    private List<String> delAppResumeList = new ArrayList<String>();
    /**
     * 提示信息
     */
    private String WARN_MESSAGE = "没有需要保存的简历！";

    /**
     * 组合需要上传的人员包含UPDATE预定数据
     */
    private List<Recruitapplier> newApplierList = new ArrayList<Recruitapplier>();

    /**
     * Returns {saved rows, 0}; the second slot is never set. If validation recorded an error
     * message, nothing is saved. The attachment step runs only after the rows are saved, so the
     * maps built in extractFile are loaded after that save.
     */
    @SuppressWarnings("deprecation")
    @Override
    public int[] insertTransmit(List insertList, CommonParameters commonParams) throws Exception {
        List<Recruitapplier> excelDataList = insertList;
        int[] result = { 0, 0 };
        // Empty input returns {0, 0} without loading any lookup data.
        if (insertList.isEmpty()) {
            return result;
        }
        // 验证数据
        validate(excelDataList, commonParams);
        // 如果有存储错误信息，直接return
        if (commonParams.getIoMessages().hasErrorMsg()) {
            return new int[] { 0, 0 };
        }

        IRecruitapplierBo lrBO = (IRecruitapplierBo) SpringBeanFactory.getBean("applierBo");
        // 及时入库
        if (!newApplierList.isEmpty()) {
            lrBO.saveOrUpdateApplier(newApplierList);
        }
        // The count covers both new rows and updated existing applicants, because validate puts
        // both into newApplierList.
        result[0] = newApplierList.size();
        // 如果需要上传简历
        if (null != commonParams.getAttachments()) {

            // Builds the lookup maps and queues matched attachments; files are copied to storage
            // here, but database rows are written only in upLoadAllResume.
            extractFile(commonParams);
            if (needSaveApplier == null) {
                commonParams.addErrorMessage(WARN_MESSAGE, null);
            }
            // 及时上传
            upLoadAllResume();

            // The success count is the number of applicants queued for a new attachment, and
            // tempCount counts file names that matched no applicant. With 3 queued and 1
            // unmatched, the message reads "成功上传3份简历附件！上传失败1份简历附件！" followed by the detail
            // strings, each of which starts with its own label.
            String message = "成功上传" + needSaveApplier.size() + "份简历附件！";
            if (tempCount != 0) {
                message += "上传失败" + tempCount + "份简历附件！";
            }
            if (!"".equals(errorResumeNumber)) {
                message += errorResumeNumber;
            }
            if (!"".equals(notUpdateResumeNo)) {
                message += notUpdateResumeNo;
            }
            if (!"".equals(updateResumeNo)) {
                message += updateResumeNo;
            }
            commonParams.addMessage(message, 1, null);
        }
        return result;
    }

    /**
     * 校验excel数据的合法性
     * 
     * @param excelDataList
     *            excel数据
     * @param commonParams
     *            封装参数信息
     */
    @SuppressWarnings("deprecation")
    private void validate(List<Recruitapplier> excelDataList, CommonParameters commonParams) {
        // Keys already accepted from earlier rows of this sheet (resume number, email,
        // name+phone), used to reject later duplicates; a row that is itself a duplicate adds no
        // keys.
        List<String> insertList = new ArrayList<String>();
        // 判断是否含有标题行
        int hasTitle = 1 - commonParams.getInmatchModel().getImmNoTitle();
        // immNoTitle is 1 when the sheet has no title row, so rowNum starts at 1 without a title
        // and at 2 with one, which is the sheet row of the first data line used in messages.
        int rowNum = hasTitle + 1;
        // 获得匹配模板的招聘渠道
        String channelName = null;
        // The channel is the text after '-' in the template name: "A-B" gives "B" and "A" gives
        // "A", but a name with two or more dashes, such as "A-B-C", falls back to the first part
        // "A".
        String[] tempStr = commonParams.getInmatchModel().getImmName().split("-");
        if (tempStr.length == 2) {
            channelName = tempStr[1];
        } else {
            channelName = tempStr[0];

        }
        // 导入数据的招聘渠道必须设为有效的渠道名
        IRecruitchannelBo channelBo = (IRecruitchannelBo) BaseAction.getBean("channelBo");
        Recruitchannel channel = channelBo.searchChannelByName(channelName);
        // Any template other than the standard one must name an existing channel; otherwise one
        // error is recorded and no row is checked.
        if (!FORMAT_STANDARD.equals(channelName) && channel == null) {
            commonParams.addErrorMessage(msgNoChannel, null);
            return;
        }
        // Filled only for the standard layout; channelMap is keyed by channel name so that each
        // row's own channel text can be resolved below.
        Map<String, Recruitplan> planMap = new HashMap<String, Recruitplan>();
        Map<String, Recruitchannel> channelMap = new HashMap<String, Recruitchannel>();
        if (FORMAT_STANDARD.equals(channelName)) {
            IRecruitplanBo planBo = (IRecruitplanBo) BaseAction.getBean("recruitplanBO");
            List<Recruitplan> tempPlan = planBo.getApprovedPlanList();
            for (Recruitplan recplan : tempPlan) {
                planMap.put(recplan.getRecpNo().toString(), recplan);
            }
            List<Recruitchannel> tempChannel = channelBo.loadAllChannel();
            for (Recruitchannel recchannel : tempChannel) {
                channelMap.put(recchannel.getRecchName(), recchannel);
            }
        }

        // 初始化
        IRecruitapplierBo applierBo = (IRecruitapplierBo) BaseAction.getBean("applierBo");
        // All stored applicants are loaded once and scanned linearly for every row, so the cost
        // grows with rows times stored applicants.
        List<Recruitapplier> applierDBList = applierBo.loadAllApplier();
        Recruitapplier resumeBean = null;
        for (int i = 0; !excelDataList.isEmpty() && i < excelDataList.size(); i++) {
            Boolean canInsert = true;
            boolean update = false;
            Recruitapplier recruitapplierUpdate = null;
            resumeBean = excelDataList.get(i);
            String channelNo = resumeBean.getRecaChannelId();
            String applierName = resumeBean.getRecaName().trim();
            // Phone is trimmed and a leading "086-" is removed before it is used in keys and
            // stored, so "086-123" and "123" compare equal.
            String applierPhone = checkContactNumber(resumeBean.getRecaPhone().trim());
            String nameAndPhone = applierName + applierPhone;
            String email = resumeBean.getRecaEmail();
            // 检查人员信息
            if (StringUtils.isEmpty(applierName)) {
                canInsert = false;
                commonParams.addMessage(msgNoNull, 1, rowNum, Recruitapplier.PROP_RECA_NAME);
            }

            // 姓名和手机号不能为空
            if (StringUtils.isEmpty(applierPhone)) {
                canInsert = false;
                commonParams.addMessage(msgNoNull, 1, rowNum, Recruitapplier.PROP_RECA_PHONE);
            }
            // 检查应聘者是否存在
            for (Recruitapplier recruitapplier : applierDBList) {
                // 检查应聘者是否存在,判断维度有三： 名字和电话， 简历编号，电子邮件
                if (!checkApplierExist(recruitapplier, channelNo, nameAndPhone, email)) {
                    continue;
                } else {
                    if (tempUpdateOrNotRa(recruitapplier.getRecaLastChangeTime())) {
                        update = true;
                        recruitapplierUpdate = recruitapplier;
                    } else {
                        canInsert = false;
                        commonParams.addMessage(mesDuplicateInSystem, 1, rowNum, applierName, applierPhone, email);
                    }
                    break;
                }
            }
            // 导入数据的策划名称、招聘渠道必须设为有效的项目名或渠道名
            if (FORMAT_STANDARD.equals(channelName)) {
                // 如果没找到存储错误信息
                if (resumeBean.getStrChannelName() != null && channelMap.containsKey(resumeBean.getStrChannelName())) {
                    resumeBean.setRecaChannelNo(channelMap.get(resumeBean.getStrChannelName().trim()));
                } else {
                    canInsert = false;
                    commonParams.addMessage(mesWaring, 1, rowNum, resumeBean.getStrChannelName());
                }
            }

            // 检查简历是否重复
            // 1.检查excel中是否存在简历编号重复
            // 2.检查excel中是否存在姓名、电话重复
            if (!StringUtils.isEmpty(channelNo) && insertList.contains(channelNo)) {
                canInsert = false;
                commonParams.addMessage(mesDuplicateInExcel, 1, rowNum, applierName, channelNo);
            } else if (!StringUtils.isEmpty(nameAndPhone) && insertList.contains(nameAndPhone)) {
                canInsert = false;
                commonParams.addMessage(mesDuplicateInExcel, 1, rowNum, applierName, applierPhone);
            } else if (!StringUtils.isEmpty(email) && insertList.contains(email)) {
                canInsert = false;
                commonParams.addMessage(mesDuplicateInExcel, 1, rowNum, applierName, email);
            } else {
                // 数据没有重复
                if (!StringUtils.isEmpty(channelNo)) {

                    insertList.add(channelNo);
                }
                if (!StringUtils.isEmpty(email)) {
                    insertList.add(email);
                }
                // name+phone is always recorded, even when empty, while resume number and email
                // are recorded only when present.
                insertList.add(nameAndPhone);
            }

            // rowNum advances for every row, accepted or not, so later messages keep pointing at
            // the right sheet row.
            rowNum++;
            // 将现居住地和户口所在地形成一个字段
            if (!StringUtils.isEmpty(resumeBean.getLiveProvince()) || !StringUtils.isEmpty(resumeBean.getLiveCity())) {
                // Province and city become "P-C" when either one is present; the other side is
                // concatenated exactly as its getter returns it.
                resumeBean.setRecaCurrLoc(resumeBean.getLiveProvince() + "-" + resumeBean.getLiveCity());
            }
            if (!StringUtils.isEmpty(resumeBean.getResidenceProvince()) || !StringUtils.isEmpty(resumeBean.getResidenceCity())) {
                resumeBean.setRecaResidenceLoc(resumeBean.getResidenceProvince() + "-" + resumeBean.getResidenceCity());
            }
            if (resumeBean.getRecaStatus() == null) {
                // Rows without a status get 2.
                resumeBean.setRecaStatus(new Integer(2));
            }
            // 将导入的简历的招聘渠道设为选择的渠道
            if (!FORMAT_STANDARD.equals(channelName)) {
                // For a named-channel template every row takes the template's channel, replacing
                // whatever the row held.
                resumeBean.setRecaChannelNo(channel);
            }
            resumeBean.setRecaPhone(applierPhone);
            resumeBean.setRecaLastChangeBy(commonParams.getCurrEmp());
            resumeBean.setRecaLastChangeTime(new Date());
            resumeBean.setRecaRecommendId(commonParams.getCurrEmp());
            // canInsert is cleared by any failed check of this row; such rows are left out here
            // because their messages are already recorded.
            if (canInsert) {
                // An update copies the imported fields onto the stored record, which keeps its id
                // and creation data, and queues that record instead of the row bean.
                if (update) {
                    recruitapplierUpdate.setRecaName(resumeBean.getRecaName());
                    recruitapplierUpdate.setRecaChannelId(resumeBean.getRecaChannelId());
                    recruitapplierUpdate.setRecaApplyDate(resumeBean.getRecaApplyDate());
                    recruitapplierUpdate.setRecaGender(resumeBean.getRecaGender());
                    recruitapplierUpdate.setRecaBirthDate(resumeBean.getRecaBirthDate());
                    recruitapplierUpdate.setRecaCurrLoc(resumeBean.getRecaCurrLoc());
                    recruitapplierUpdate.setRecaResidenceLoc(resumeBean.getRecaResidenceLoc());
                    recruitapplierUpdate.setRecaWorkYears(resumeBean.getRecaWorkYears());
                    recruitapplierUpdate.setRecaDiploma(resumeBean.getRecaDiploma());
                    recruitapplierUpdate.setRecaSchool(resumeBean.getRecaSchool());
                    recruitapplierUpdate.setRecaSpeciality(resumeBean.getRecaSpeciality());
                    recruitapplierUpdate.setRecaPhone(resumeBean.getRecaPhone());
                    recruitapplierUpdate.setRecaEmail(resumeBean.getRecaEmail());
                    recruitapplierUpdate.setRecaCurrAddr(resumeBean.getRecaCurrAddr());
                    recruitapplierUpdate.setRecaCurrZip(resumeBean.getRecaCurrZip());
                    recruitapplierUpdate.setRecaCurrCompany(resumeBean.getRecaCurrCompany());
                    recruitapplierUpdate.setRecaCurrPosition(resumeBean.getRecaCurrPosition());
                    recruitapplierUpdate.setRecaLastChangeBy(resumeBean.getRecaLastChangeBy());
                    recruitapplierUpdate.setRecaLastChangeTime(resumeBean.getRecaLastChangeTime());
                    recruitapplierUpdate.setRecaRecommendId(resumeBean.getRecaRecommendId());
                    newApplierList.add(recruitapplierUpdate);
                } else {
                    // Only new applicants get a creation user and time.
                    resumeBean.setRecaCreateBy(commonParams.getCurrEmp());
                    resumeBean.setRecaCreateTime(new Date());
                    newApplierList.add(resumeBean);
                }
            }
        }
    }

    /**
     * 判断更新或者插入简历
     * 
     * @param recaLastChangeTime
     *            最后更新时间
     * @return
     */
    private boolean tempUpdateOrNotRa(Date recaLastChangeTime) {
        // Compares at day precision: a record changed yesterday gives a different yyyy-MM-dd
        // string and returns true (update allowed), while one changed today returns false.
        String recaLastChangeTimeString = DateUtil.formatDateToS(recaLastChangeTime, "yyyy-MM-dd");
        if (!recaLastChangeTimeString.equals(DateUtil.formatTodayToS("yyyy-MM-dd"))) {
            return true;
        }
        return false;
    }

    /**
     * 检查应聘者是否存在,判断维度有三： 名字和电话， 简历编号，电子邮件
     * 
     * @param channelNo
     *            简历编号
     * @param nameAndPhone
     *            名字和电话
     * @param email
     *            电子邮件
     * @return 结果
     */
    private boolean checkApplierExist(Recruitapplier recruitapplier, String channelNo, String nameAndPhone, String email) {
        // Stored name and phone are trimmed, but the stored phone is not stripped of "086-", so it
        // must already be stored without that prefix to match. Resume number and email are
        // compared only when the row has them, exactly and case-sensitively.
        String compStr = recruitapplier.getRecaName().trim() + recruitapplier.getRecaPhone().trim();
        if (nameAndPhone.equals(compStr)) {
            return true;
        }
        if (!StringUtils.isEmpty(channelNo) && channelNo.equals(recruitapplier.getRecaChannelId())) {
            return true;
        }
        if (!StringUtils.isEmpty(email) && email.equals(recruitapplier.getRecaEmail())) {
            return true;
        }
        return false;
    }

    /**
     * 解压文件
     * 
     * @param commonParams
     * @throws IOException
     */
    @SuppressWarnings("deprecation")
    private void extractFile(CommonParameters commonParams) throws IOException {
        // 初始化
        IRecruitapplierBo applierBo = (IRecruitapplierBo) SpringBeanFactory.getBean("applierBo");
        // resumeNoIndex keeps a reference to the resume number map, so getResumeNo can point
        // applierResume at another map for one lookup and restore it on the next call.
        applierResume = new HashMap<String, Recruitapplier>();
        resumeNoIndex = applierResume;
        nameAndTelResume = new HashMap<String, Recruitapplier>();
        nameAndDateResume = new HashMap<String, Recruitapplier>();
        List<Recruitapplier> tempApplier = applierBo.loadAllApplier();
        // Keys are the resume number, "name(phone)" and "name(yyyyMMdd of last change)". When two
        // applicants share a key, the one loaded later replaces the earlier one in that map.
        for (Recruitapplier r : tempApplier) {
            // 用简历编号建立索引
            applierResume.put(r.getRecaChannelId(), r);
            nameAndTelResume.put(r.getRecaName() + "(" + r.getRecaPhone() + ")", r);
            nameAndDateResume.put(r.getRecaName() + "(" + DateUtil.formatDateToS(r.getRecaLastChangeTime(), "yyyyMMdd") + ")", r);
        }
        // 附件类型
        String attachmentsFileNameSuffix = commonParams.getAttachmentsFileName().substring(commonParams.getAttachmentsFileName().lastIndexOf(".") + 1);
        if (0 == attachmentsFileNameSuffix.compareTo("zip")) {
            doExtractZipFile(commonParams);
        } else if (0 == attachmentsFileNameSuffix.compareTo("html") || 0 == attachmentsFileNameSuffix.compareTo("mht")) {
            // mht or html 类型文件
            doHtmlOrMhtFile(commonParams);
        }

    }

    /**
     * zip类型文件处理
     * 
     * @param commonParams
     * @throws IOException
     */
    private void doExtractZipFile(CommonParameters commonParams) throws IOException {
        // Each entry is handled on its own, so an unmatched entry or a failed copy does not stop
        // the rest.
        ZipFile zip = new ZipFile(commonParams.getAttachments());
        Enumeration<ZipEntry> en = zip.getEntries();
        while (en.hasMoreElements()) {
            ZipEntry entry = en.nextElement();
            // Directories and entries whose full name starts with "index." are skipped; other
            // names, including any folder path, go to getResumeNo as they are.
            if (entry.isDirectory() || entry.getName().startsWith("index.")) {
                continue;
            }
            Recruitapplier recruitapplier = getResumeNo(entry.getName());
            if (recruitapplier != null) {
                String fileName = getFileNameZip(zip, entry);
                saveRecruitApplier(commonParams, recruitapplier, fileName);
            }
        }
        zip.close();
    }

    /**
     * zip类型文件上传
     * 
     * @param zip
     * @param entry
     * @return
     * @throws IOException
     */
    private String getFileNameZip(ZipFile zip, ZipEntry entry) throws IOException {
        String filePath = filePath();
        InputStream input = zip.getInputStream(entry);
        // Keeps the extension with its dot, such as ".mht", or nothing if the entry has no dot.
        // The stored name is a generated one plus this extension, so the original file name is not
        // kept.
        String postfix = entry.getName().lastIndexOf(".") >= 0 ? entry.getName().substring(entry.getName().lastIndexOf(".")) : "";
        String fileName = FileOperate.buildFileName() + postfix;
        String tempResult = FileOperate.buildFileByInputStream(input, fileName, filePath);
        // buildFileByInputStream reports failure by returning these strings; null then makes
        // saveRecruitApplier skip this applier.
        if ("FileNotFoundException".equals(tempResult) || "IOException".equals(tempResult)) {
            return null;
        }
        return fileName;
    }

    /**
     * 取值文件地址
     * 
     * @return
     */
    private String filePath() {
        PropertiesFileConfigManager configManager = PropertiesFileConfigManager.getInstance();
        String recruitPath = configManager.getProperty(pathConfig);
        // The storage directory is the file home path followed by the configured recruitment path,
        // joined without adding a separator.
        String filePath = FileOperate.getFileHomePath() + recruitPath;
        return filePath;
    }

    /**
     * 设置简历编号和简历路径
     * 
     * @param commonParams
     * @param recruitapplier
     * @param fileName
     * @throws IOException
     */
    private void saveRecruitApplier(CommonParameters commonParams, Recruitapplier recruitapplier, String fileName) throws IOException {
        // A null name means the copy failed, so nothing is queued for this applier.
        if (fileName == null) {
            return;
        }
        Recruitapplier tempApplier = recruitapplier;
        // 设置第一份简历,简历编号
        tempApplier.setRecaResume1(fileName);
        // 简历信息修改时间更新
        tempApplier.setRecaLastChangeBy(commonParams.getCurrEmp());
        tempApplier.setRecaLastChangeTime(new Date());
        // 创建新的简历信息
        Recruitapplierresume tempResume = new Recruitapplierresume();
        // The link row ties the applier id to the stored file name; both queues are written
        // together in upLoadAllResume.
        tempResume.setRecarRecaId(tempApplier.getId());
        tempResume.setRecarResumeId(fileName);
        tempResume.setRecarCreateTime(new Date());
        addAppResumeList.add(tempResume);
        needSaveApplier.add(tempApplier);
    }

    /**
     * 检查电话的合法性
     * 
     * @param recaPhone
     * @return
     */
    private String checkContactNumber(String recaPhone) {
        // Only a prefix at the very start is removed, and only once: "086-123" becomes "123",
        // while "123-086-4" is unchanged; null is returned as is.
        if (null != recaPhone) {
            if (recaPhone.startsWith("086-")) {
                recaPhone = recaPhone.replaceFirst("086-", "");
            }
        }
        return recaPhone;

    }

    /**
     * htm或者mht文件处理
     * 
     * @param commonParams
     * @throws IOException
     */
    private void doHtmlOrMhtFile(CommonParameters commonParams) throws IOException {
        // The uploaded file's own name is the source of the lookup key.
        Recruitapplier recruitapplier = getResumeNo(commonParams.getAttachmentsFileName());
        if (recruitapplier != null) {
            String fileName = getFileNameHtmlOrMht(commonParams);
            saveRecruitApplier(commonParams, recruitapplier, fileName);
        }
    }

    /**
     * mht或者html类型文件上传
     * 
     * @param commonParams
     * @return
     * @throws FileNotFoundException
     */
    private String getFileNameHtmlOrMht(CommonParameters commonParams) throws FileNotFoundException {
        String filePath = filePath();
        // The extension, including the dot, is taken from the upload name.
        String postfix = commonParams.getAttachmentsFileName().substring(commonParams.getAttachmentsFileName().lastIndexOf("."));
        String fileName = FileOperate.buildFileName() + postfix;
        InputStream input = new FileInputStream(commonParams.getAttachments());
        String tempResult = FileOperate.buildFileByInputStream(input, fileName, filePath);
        if ("FileNotFoundException".equals(tempResult) || "IOException".equals(tempResult)) {
            return null;
        }
        return fileName;
    }

    /**
     * 获得简历对应的应聘者
     * 
     * @param resumeName
     * @return
     * @throws IOException
     */
    private Recruitapplier getResumeNo(String resumeName) throws IOException {
        String resumeNo = null;
        // Each call starts from the resume number map; the branches below may switch to another
        // map for this lookup only.
        applierResume = resumeNoIndex;
        // 去掉后缀的文件名
        if (resumeName.lastIndexOf(".") >= 0) {
            resumeName = resumeName.substring(0, resumeName.lastIndexOf("."));
        }
        // 提取16位数字的简历号
        Pattern p = Pattern.compile("\\d{16}");
        Matcher m = p.matcher(resumeName);
        boolean rs = m.find();
        if (rs) {
            resumeNo = m.group();
            // 设置简历编号和更改后的名字
            return setRecruitapplierZip(resumeNo);
        } else if (resumeName.contains(JOB_51)) {
            // 找到"51job_"，找到在简历转换后拼接的括号中的简历编号
            if (!resumeName.startsWith(JOB_51)) {
                // 在JOB_51为开头的前面点开始去除
                int splitIndex = resumeName.indexOf(JOB_51);
                // Text before "51job_" is dropped so that the parentheses searched below are the
                // ones after it.
                resumeName = resumeName.substring(splitIndex);
            }
            // 把中文括号转换为英文括号
            resumeName = resumeName.replace('（', '(');
            resumeName = resumeName.replace('）', ')');
            int startIndex = resumeName.indexOf("(");
            int endIndex = resumeName.indexOf(")");
            // The number is the text between the first "(" and the first ")", after full-width
            // parentheses are converted. "51job_张三（1234）" gives "1234". Without both parentheses,
            // the name itself is looked up.
            if (startIndex < 0 || endIndex < startIndex) {
                return setRecruitapplierZip(resumeName);
            }
            resumeNo = resumeName.substring(startIndex + 1, endIndex);
            return setRecruitapplierZip(resumeNo);
        } else {
            String[] tempArray = resumeName.split("_");
            // A name with both markers that splits into 5 or 6 parts uses the second part as the
            // applicant name, keyed with today's date. "智联招聘_X_中文_a_b" gives "X(yyyyMMdd of
            // today)" in the name+date map, so it matches only an applicant whose last change
            // falls on today.
            if (resumeName.contains("智联招聘_") && resumeName.contains("_中文_") && (5 == tempArray.length || 6 == tempArray.length)) {
                // 名字加当前时间组成为当前简历编号
                resumeNo = tempArray[1] + "(" + DateUtil.formatDateToS(new Date(), "yyyyMMdd") + ")";
                // The index switched here is used for this lookup only; each call starts from
                // the resume number index.
                applierResume = nameAndDateResume;
                return setRecruitapplierZip(resumeNo);
            } else {
                // Without any underscore the whole name must equal a "name(phone)" key; a file
                // "X(123).html" matches an applicant named X with phone 123.
                if (tempArray.length == 1) {
                    resumeNo = resumeName;
                    applierResume = nameAndTelResume;
                    return setRecruitapplierZip(resumeNo);
                } else {
                    if (tempArray.length == 2) {
                        // 获得简历类型和最后一段分隔字符
                        String resumeType = tempArray[tempArray.length - 1];
                        String nameAndPhone = tempArray[0];
                        if (!StringUtils.isEmpty(resumeType) && resumeType.trim().length() == 2) {
                            resumeNo = nameAndPhone;
                            applierResume = nameAndTelResume;
                        } else {
                            resumeNo = tempArray[tempArray.length - 1];
                        }
                        return setRecruitapplierZip(resumeNo);
                    } else {
                        // With three or more parts outside the rule above, resumeNo is still null,
                        // and the lookup uses that null key in the resume number map.
                        return setRecruitapplierZip(resumeNo);
                    }
                }
            }
        }
    }

    /**
     * 根据简历编号获得应聘者
     * 
     * @param resumeNo
     * @return
     */
    private Recruitapplier setRecruitapplierZip(String resumeNo) {
        // 查询数据库是否存在和该简历名称对应的应聘者
        Map<String, Recruitapplier> mapResume = applierResume;
        // A miss is counted in tempCount and its key appended to errorResumeNumber, the first one
        // after a label and later ones after full-width commas.
        if (!mapResume.containsKey(resumeNo)) {
            // 该简历名称没有找到对应的应聘者
            tempCount += 1;
            if ("".equals(errorResumeNumber)) {
                errorResumeNumber = "数据库中没有与之对应的应聘者的简历编号：" + resumeNo;
            } else {
                errorResumeNumber += "，" + resumeNo;
            }
            return null;
        }
        Recruitapplier recruitapplier = mapResume.get(resumeNo);
        // 旧简历附件
        String delFileName = recruitapplier.getRecaResume1();
        if (!StringUtils.isEmpty(delFileName)) {
            // If the applicant's first resume record was created today, the earlier attachment is
            // reported as overwritten and its file name queued for deletion; otherwise it is
            // reported as not updated. The applicant is returned in both cases, so the new file is
            // still attached.
            if (tempUpdateOrNotRaresume(recruitapplier.getId())) {
                // 有更新记录
                tempUpdateCount += 1;
                if ("".equals(updateResumeNo)) {
                    updateResumeNo = "数据库中有与之对应的简历附件，覆盖更新的是：" + resumeNo;
                } else {
                    updateResumeNo += "，" + resumeNo;
                }
                if (!StringUtils.isEmpty(delFileName)) {
                    // 添加到delete list中
                    delAppResumeList.add(delFileName);
                }
            } else {
                // 如果没有更新的数据
                tempResumeCount += 1;
                if ("".equals(notUpdateResumeNo)) {
                    notUpdateResumeNo = "\n对应的简历编号：" + resumeNo;
                } else {
                    notUpdateResumeNo += "，" + resumeNo;
                }
            }
        }
        return recruitapplier;
    }

    /**
     * 判断更新或者插入简历
     * 
     * @param recruitId
     *            应聘者简历附件信息ID
     * @return
     */
    @SuppressWarnings("deprecation")
    private boolean tempUpdateOrNotRaresume(String recruitId) {
        IRecruitapplierresumeBo recarBo = (IRecruitapplierresumeBo) SpringBeanFactory.getBean("recarBo");
        // Only the first record returned is checked, and its creation date is compared with today
        // at day precision; no records gives false.
        List<Recruitapplierresume> recruitapplierresume = recarBo.searchByApplierId(recruitId);
        if (!recruitapplierresume.isEmpty()) {
            String recarCreateTime = DateUtil.formatDateToS(recruitapplierresume.get(0).getRecarCreateTime(), "yyyy-MM-dd");
            if (recarCreateTime.equals(DateUtil.formatTodayToS("yyyy-MM-dd"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 提交简历信息
     */
    private void upLoadAllResume() {
        IRecruitapplierBo applierBo = (IRecruitapplierBo) SpringBeanFactory.getBean("applierBo");
        // Applicants are saved only when some were queued, while the resume inserts and deletions
        // are always called, even with empty lists.
        if (!needSaveApplier.isEmpty()) {
            applierBo.saveOrUpdateApplier(needSaveApplier);
        }
        IRecruitapplierresumeBo recarBo = (IRecruitapplierresumeBo) SpringBeanFactory.getBean("recarBo");
        // New link rows are inserted before the queued old file names are passed to deleteByIds.
        recarBo.insertApplirresume(addAppResumeList);
        recarBo.deleteByIds(delAppResumeList);

    }
}
