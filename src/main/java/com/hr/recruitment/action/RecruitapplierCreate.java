/*
 * Saves a recruitment applicant from a submitted form and answers duplicate-check calls made
 * through DWR remoting. execute first rejects the form if required fields are missing, then looks
 * up other applicants with the same name and phone or the same email. It refuses to save when it
 * finds one, uploads up to two resume files, and inserts or updates the applicant through the
 * applier BO. It then records a resume link and chooses a result from srcAction. The uploadMessage
 * and applier fields are shared: upload writes file names and error text into them, and execute
 * reads that text back afterwards.
 */
package com.hr.recruitment.action;

import com.hr.base.BaseAction;
import com.hr.base.DWRUtil;
import com.hr.base.FileOperate;
import com.hr.recruitment.bo.IRecruitapplierBo;
import com.hr.recruitment.bo.IRecruitapplierresumeBo;
import com.hr.recruitment.bo.IRecruitchannelBo;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitapplierresume;
import com.hr.recruitment.domain.Recruitchannel;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.directwebremoting.WebContextFactory;
import org.hibernate.criterion.DetachedCriteria;

public class RecruitapplierCreate extends BaseAction
{

    private Recruitplan plan;
    private List errors;
    File resume1;
    File resume2;
    private String resume1FileName;
    private String resume2FileName;
    private String planID;
    /**
     * Reused by every duplicate lookup as the paging argument to loadApplierByDc.
     */
    private Pager page = new Pager();
    /**
     * Type tags that upload compares with equalsIgnoreCase to decide which file-name field and
     * resume slot it works on.
     */
    private String CHINESE_RESUME = "中文";
    private String ENGLISH_RESUME = "外文";

    private String srcAction;
    /**
     * Starts empty and holds upload error text. Both the later early return in upload and the
     * success message in execute read it.
     */
    private String uploadMessage = "";
    private Recruitapplier applier = new Recruitapplier();
    private String appId;
    private String status;
    private String recpEndDate;
    private String backAction;

    /**
     * Returns "error" for missing required fields and srcAction when a duplicate is found. It
     * returns INPUT when the BO reports an error or no known source matches, and otherwise
     * "filterResume", "resumeManageHR" or "findApplan".
     */
    public String execute() throws Exception
    {
        // Name, phone, status and a channel with a non-empty id are all required. The empty branch
        // simply lets execution continue.
        if (null != applier
                && !StringUtils.isEmpty(applier.getRecaName())
                && !StringUtils.isEmpty(applier.getRecaPhone())
                && null != applier.getRecaStatus()
                && null != applier.getRecaChannelNo()
                && !StringUtils.isEmpty(applier.getRecaChannelNo().getId()))
        {

        }
        else
        {
            return "error";
        }

        List<Recruitapplier> appInfoList = null;
        // 判断申请人姓名和联系电话有没有重复的
        if (!StringUtils.isEmpty(applier.getRecaName())
                && !StringUtils.isEmpty(applier.getRecaPhone()))
        {
            appInfoList = getApplierByInfo(applier.getRecaName(), applier
                    .getRecaPhone());
        }
        // Only the first match is compared. If it is the applicant being edited, the whole
        // name/phone result is dropped. For a new applicant the id is null, equalsIgnoreCase(null)
        // is false, and any match stays.
        if ((appInfoList != null)
                && appInfoList.get(0).getId().equalsIgnoreCase(applier.getId()))
        {
            appInfoList = null;
        }
        // 判断申请人邮箱有没有重复的
        List<Recruitapplier> appEmailList = null;
        if (!StringUtils.isEmpty(applier.getRecaEmail()))
        {
            appEmailList = getApplierByInfo(applier.getRecaEmail());
        }
        if ((appEmailList != null)
                && appEmailList.get(0).getId().equalsIgnoreCase(applier.getId()))
        {
            appEmailList = null;
        }

        StringBuilder message = new StringBuilder();
        message.append(geneBackMessage(appInfoList, applier.getRecaName(),
                applier.getRecaPhone(), null));
        message.append(geneBackMessage(appEmailList, null, null, applier
                .getRecaEmail()));

        // Both messages are empty only when neither lookup left a conflicting applicant.
        if (!StringUtils.isEmpty(message.toString()))
        {
            // 申请人信息或申请人邮箱在系统里有重复的，则不保存，返回相关信息
            addActionError(message.toString());
            return srcAction;
        }

        IRecruitapplierBo applierBo = (IRecruitapplierBo) getBean("applierBo");

        // Files are uploaded before the save so the new file names set on applier are persisted
        // with it.
        if (resume1 != null)
        {
            upload(resume1, CHINESE_RESUME);
        }
        if (resume2 != null)
        {
            upload(resume2, ENGLISH_RESUME);
        }

        // A nested reference whose id is empty is set to null so it is not saved as a link to a
        // blank id. The same applies to plan and label below.
        if ((applier.getRecaRelationEmpNo() != null)
                && StringUtils.isEmpty(applier.getRecaRelationEmpNo().getId()))
        {
            applier.setRecaRelationEmpNo(null);
        }
        if ((applier.getRecaPlan() != null)
                && StringUtils.isEmpty(applier.getRecaPlan().getId()))
        {
            applier.setRecaPlan(null);
        }
        boolean isNewAdd = true;
        // An empty id is normalised to null so the insert path handles it as a new record.
        if (StringUtils.isEmpty(applier.getId()))
        {
            applier.setId(null);
        }
        else
        {
            isNewAdd = false;
        }

        String error = null;
        if (applier.getRecaLabel() != null
                && StringUtils.isEmpty(applier.getRecaLabel().getId()))
        {
            applier.setRecaLabel(null);
        }
        if (isNewAdd)
        {
            error = applierBo.insertApplier(applier, getCurrentEmp());
        }
        else
        {
            error = applierBo.updateApplier(applier, getCurrentEmp());
        }
        if (!StringUtils.isEmpty(error))
        {
            addErrorInfo(error);
            return INPUT;
        }

        // Runs after insert or update and links the resume by applier.getId().
        addResume();

        // Any upload error text left in uploadMessage ends up after the success text.
        uploadMessage = applier.getRecaName() + "的简历成功。" + uploadMessage;

        if (isNewAdd)
        {
            addSuccessInfo("添加" + uploadMessage);
        }
        else
        {
            addSuccessInfo("修改" + uploadMessage);
        }

        // 来源为filterResume时，返回filterResume
        if ("filterResume".equals(srcAction))
        {
            return "filterResume";
        }
        // 来源为resumeManageHR时，返回resumeManageHR
        if ("resumeManageHR".equals(srcAction))
        {
            return "resumeManageHR";
        }
        // srcAction is expected to hold appId=, &status= and &recpEndDate= in that order. For
        // "findApplan?appId=A1&status=2&recpEndDate=X" this yields appId "A1", status "2" and
        // recpEndDate "X".
        if (srcAction.indexOf("findApplan") >= 0)
        {
            // 从来源地址中解析appId、status和recpEndDate
            appId = srcAction.substring(srcAction.indexOf("appId=") + 6,
                    srcAction.indexOf("&status="));
            status = srcAction.substring(srcAction.indexOf("status=") + 7,
                    srcAction.indexOf("&recpEndDate="));
            recpEndDate = srcAction.substring(srcAction.indexOf("recpEndDate=")
                    + 12);
            return "findApplan";
        }

        return INPUT;
    }

    /**
     * Builds a resume row only for resume1, using the file name upload stored in recaResume1, and
     * inserts the list in one call. Returns early when no file was sent.
     */
    private void addResume()
    {
        if (null == resume1 && null == resume2)
        {
            return;
        }
        List<Recruitapplierresume> resumeList = new ArrayList<Recruitapplierresume>();
        IRecruitapplierresumeBo recarBo = (IRecruitapplierresumeBo) getBean("recarBo");

        Recruitapplierresume appliersume = null;
        if (null != resume1)
        {
            appliersume = new Recruitapplierresume();
            appliersume.setRecarRecaId(applier.getId());
            appliersume.setRecarResumeId(applier.getRecaResume1());
            appliersume.setRecarCreateTime(new Date());
            resumeList.add(appliersume);
        }
        recarBo.insertApplirresume(resumeList);
    }

    /**
     * 保存简历之前，先判断申请人姓名和联系电话/申请人邮箱，在系统中有无重复
     */
    public String checkApplierInfo(String applierName, String applierPhone,
            String applierEmail, HttpSession session)
    {
        // Returns null when called without a DWR web context or session, and "noauth" when the
        // user's authority is neither HR nor HRM.
        if ((session == null)
                || (WebContextFactory.get() == null)
                || (WebContextFactory.get().getSession() == null))
        {
            return null;
        }

        String auth = DWRUtil.checkAuth("recruitapplierCreateInit", "execute");
        if (!"HR".equals(auth) && !"HRM".equals(auth))
        {
            return "noauth";
        }

        List<Recruitapplier> appInfoList = null;
        // 判断申请人姓名和联系电话有没有重复的,当输入申请人姓名和联系电话是，才有值返回
        if (!StringUtils.isEmpty(applierName)
                && !StringUtils.isEmpty(applierPhone))
        {
            appInfoList = getApplierByInfo(applierName, applierPhone);
        }
        // 判断申请人邮箱有没有重复的,当输入申请人邮箱是，才有值返回
        List<Recruitapplier> appEmailList = null;
        if (!StringUtils.isEmpty(applierEmail))
        {
            appEmailList = getApplierByInfo(applierEmail);
        }

        StringBuilder message = new StringBuilder();
        message.append(geneBackMessage(appInfoList, applierName, applierPhone,
                null));
        message.append(geneBackMessage(appEmailList, null, null, applierEmail));
        // An empty string means no duplicate was found. Otherwise the text lists each conflicting
        // applicant with its id, in the format built by geneBackMessage.
        return message.toString();
    }

    /**
     * Passing a name checks name and phone, and passing an email checks email. Each match adds
     * "value，在系统中已存在！,id", joined by ";". With two name/phone matches with ids a1 and a2 the
     * result is "N-P，在系统中已存在！,a1;N-P，在系统中已存在！,a2".
     */
    private String geneBackMessage(List<Recruitapplier> appList,
            String applierName, String applierPhone, String applierEmail)
    {
        if (appList == null)
        {
            return "";
        }

        StringBuilder returnMessage = new StringBuilder();
        for (int j = 0; j < appList.size(); j++)
        {
            // Rows are checked again with exact equals, so a row is only reported when it matches
            // the value as passed.
            if (applierName != null
                    && appList.get(j).getRecaName().equals(applierName)
                    && appList.get(j).getRecaPhone().equals(applierPhone))
            {
                if (returnMessage.length() > 0)
                {
                    returnMessage.append(";");
                }
                returnMessage
                        .append(applierName + "-" + applierPhone)
                        .append("，在系统中已存在！")
                        .append("," + appList.get(j).getId());
            }
            if (applierEmail != null
                    && appList.get(j).getRecaEmail().equals(applierEmail))
            {
                if (returnMessage.length() > 0)
                {
                    returnMessage.append(";");
                }
                returnMessage.append(applierEmail).append("，在系统中已存在！").append(
                        "," + appList.get(j).getId());
            }
        }

        if (returnMessage.length() > 0)
        {
            return returnMessage.toString();
        }
        else
        {
            return "";
        }
    }

    /**
     * 通过申请人姓名和联系电话，获取申请人列表
     */
    private List<Recruitapplier> getApplierByInfo(String applierName,
            String applierPhone)
    {
        DetachedCriteria dc1 = DetachedCriteria
                .forClass(Recruitapplier.class);
        // Values are trimmed before the eq criteria are added, so surrounding spaces do not
        // prevent a match.
        BaseCrit.addDC(dc1, Recruitapplier.PROP_RECA_NAME, "eq",
                new String[] { applierName.trim() });
        BaseCrit.addDC(dc1, Recruitapplier.PROP_RECA_PHONE, "eq",
                new String[] { applierPhone.trim() });

        IRecruitapplierBo appBo = (IRecruitapplierBo) getBean("applierBo");

        List<Recruitapplier> appList = appBo.loadApplierByDc(dc1, page);
        // An empty result becomes null so callers treat null as "no duplicate". A non-empty list,
        // or null from the BO, is passed through unchanged.
        if (appList != null && appList.size() == 0)
        {
            return null;
        }
        else
        {
            return appList;
        }
    }

    /**
     * 通过申请人邮箱，获取申请人列表
     */
    private List<Recruitapplier> getApplierByInfo(String applierEmail)
    {
        DetachedCriteria dc1 = DetachedCriteria
                .forClass(Recruitapplier.class);
        BaseCrit.addDC(dc1, Recruitapplier.PROP_RECA_EMAIL, "eq",
                new String[] { applierEmail.trim() });

        IRecruitapplierBo appBo = (IRecruitapplierBo) getBean("applierBo");

        List<Recruitapplier> appList = appBo.loadApplierByDc(dc1, page);
        if (appList != null && appList.size() == 0)
        {
            return null;
        }
        else
        {
            return appList;
        }
    }

    /**
     * Same check as checkApplierInfo but without the session test. It returns null instead of
     * "noauth" when the authority is neither HR nor HRM.
     */
    public String hasApplier(String applierName, String applierPhone,
            String applierEmail)
    {
        String auth = DWRUtil.checkAuth("recruitapplierCreateInit", "execute");
        if (!"HR".equals(auth) && !"HRM".equals(auth))
        {
            return null;
        }

        List<Recruitapplier> appInfoList = null;
        // 判断申请人姓名和联系电话有没有重复的,当输入申请人姓名和联系电话是，才有值返回
        if (!StringUtils.isEmpty(applierName)
                && !StringUtils.isEmpty(applierPhone))
        {
            appInfoList = getApplierByInfo(applierName, applierPhone);
        }
        // 判断申请人邮箱有没有重复的,当输入申请人邮箱是，才有值返回
        List<Recruitapplier> appEmailList = null;
        if (!StringUtils.isEmpty(applierEmail))
        {
            appEmailList = getApplierByInfo(applierEmail);
        }

        StringBuilder message = new StringBuilder();
        message.append(geneBackMessage(appInfoList, applierName, applierPhone,
                null));
        message.append(geneBackMessage(appEmailList, null, null, applierEmail));
        return message.toString();
    }

    /**
     * 上传简历文件，成功后把新文件名记录到申请人上
     */
    public void upload(File tempfile, String resumeType) throws Exception
    {
        if (tempfile == null)
        {
            return;
        }

        String type = "";
        String oldFile = "";
        if (CHINESE_RESUME.equalsIgnoreCase(resumeType))
        {
            // The matching *FileName must contain a dot. Otherwise lastIndexOf returns -1 and
            // substring(-1) throws.
            type = resume1FileName.substring(resume1FileName.lastIndexOf("."));
        }
        else
        {
            type = resume2FileName.substring(resume2FileName.lastIndexOf("."));
            // The current second resume name is passed to buildFile as oldFile. For the first
            // resume it stays empty.
            oldFile = applier.getRecaResume2();
        }

        String newFileName = FileOperate.buildFileName() + type;
        String mes = FileOperate.buildFile(tempfile, "sys.recruitment.applier.path",
                "sys.recruitment.applier.type",
                "sys.recruitment.applier.length", newFileName, oldFile);
        if ("fileExtendNameError".equals(mes))
        {
            uploadMessage = "上传文件的类型不符合系统中规定的类型！";
        }
        else if ("fileTooLength".equals(mes))
        {
            uploadMessage = "上传文件的大小不符合系统中规定的大小！";
        }
        else if ("property".equals(mes))
        {
            uploadMessage = "上传文件出错！";
        }
        // Because uploadMessage is a field, an error from the first upload also makes the second
        // upload return here without recording its name.
        if (!StringUtils.isEmpty(uploadMessage))
        {
            return;
        }
        if (CHINESE_RESUME.equalsIgnoreCase(resumeType))
        {
            applier.setRecaResume1(newFileName);
        }
        else
        {
            applier.setRecaResume2(newFileName);
        }
    }

    /**
     * Looks the channel up by id and returns its recchHasRef value as stored.
     */
    public Integer checkRecchHasRef(String id)
    {
        IRecruitchannelBo bo = (IRecruitchannelBo) getBean("channelBo");
        Recruitchannel channel = bo.loadChannelById(id);
        return channel.getRecchHasRef();
    }

    public List<Recruitapplierresume> findByApplierId(String applierId)
    {
        // Returns null for an empty id instead of querying.
        if (StringUtils.isEmpty(applierId))
        {
            return null;
        }
        IRecruitapplierresumeBo recarBo = (IRecruitapplierresumeBo) getBean("recarBo");

        List<Recruitapplierresume> applierresumeList = recarBo
                .searchByApplierId(applierId);
        return applierresumeList;
    }

    public File getResume1()
    {
        return resume1;
    }

    public void setResume1(File resume1)
    {
        this.resume1 = resume1;
    }

    public File getResume2()
    {
        return resume2;
    }

    public void setResume2(File resume2)
    {
        this.resume2 = resume2;
    }

    public Recruitplan getPlan()
    {
        return plan;
    }

    public void setPlan(Recruitplan plan)
    {
        this.plan = plan;
    }

    public String getPlanID()
    {
        return planID;
    }

    public void setPlanID(String planID)
    {
        this.planID = planID;
    }

    public Pager getPage()
    {
        return page;
    }

    public void setPage(Pager page)
    {
        this.page = page;
    }

    public String getResume1FileName()
    {
        return resume1FileName;
    }

    public void setResume1FileName(String resume1FileName)
    {
        this.resume1FileName = resume1FileName;
    }

    public String getResume2FileName()
    {
        return resume2FileName;
    }

    public void setResume2FileName(String resume2FileName)
    {
        this.resume2FileName = resume2FileName;
    }

    public String getSrcAction()
    {
        return srcAction;
    }

    public void setSrcAction(String srcAction)
    {
        this.srcAction = srcAction;
    }

    public String getUploadMessage()
    {
        return uploadMessage;
    }

    public void setUploadMessage(String uploadMessage)
    {
        this.uploadMessage = uploadMessage;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getRecpEndDate()
    {
        return recpEndDate;
    }

    public void setRecpEndDate(String recpEndDate)
    {
        this.recpEndDate = recpEndDate;
    }

    public String getAppId()
    {
        return appId;
    }

    public void setAppId(String appId)
    {
        this.appId = appId;
    }

    public Recruitapplier getApplier()
    {
        return applier;
    }

    public void setApplier(Recruitapplier applier)
    {
        this.applier = applier;
    }

    public String getBackAction()
    {
        return backAction;
    }

    public void setBackAction(String backAction)
    {
        this.backAction = backAction;
    }

}
