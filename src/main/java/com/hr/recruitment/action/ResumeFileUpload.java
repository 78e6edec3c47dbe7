/*
 * Imports a zip of resume attachments and links each file to an applicant already stored in the
 * database. execute runs extractFile, which loads every applicant into two maps (one by channel
 * id, one by "name(phone)"). doExtractZipFile then walks the entries, uses getResumeNo to pull
 * identifiers from each entry name, writes matched files to the configured folder, and fills
 * instance lists and report strings. upLoadAllResume persists those lists, and execute builds one
 * summary message from the counters. extractFile must finish first, because the later steps only
 * read the state it leaves behind.
 */
package com.hr.recruitment.action;

import com.hr.base.BaseAction;
import com.hr.base.FileOperate;
import com.hr.recruitment.action.beans.RecruitResumeBean;
import com.hr.recruitment.bo.IRecruitapplierBo;
import com.hr.recruitment.bo.IRecruitapplierresumeBo;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitapplierresume;
import com.hr.util.PropertiesFileConfigManager;

import java.io.File;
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
 * 简历上传
 */
public class ResumeFileUpload extends BaseAction {

	private static final long serialVersionUID = 1L;

	// 用于上传的简历
	private File resume;

	// 用于获取文件名+后缀
	private String resumeFileName;

	/**
	 * Compared case-sensitively with the text from the last dot of the uploaded name, so ".ZIP"
	 * takes the unsupported path and nothing is imported.
	 */
	private String ZIP_TYPE = ".zip";
	private String RAR_TYPE = ".rar";

	// 简历附件保存路径的配置项
	private String pathConfig = "sys.recruitment.applier.path";

	// 数据库中已经存在的 key为recarChannelId, value为 Recruitapplier对象,
	private Map<String, Recruitapplier> applierResume = null;

	// 数据库中已经存在的,名字与电话为 key的 Recruitapplier对象,
	private Map<String, Recruitapplier> nameAndTelResume = null;

	// 需要保存和更新的 Recruitapplier 的集合
	private List<Recruitapplier> needSaveApplier = new ArrayList<Recruitapplier>();

	// 没有需要保存的简历的 提示信息
	private String WARN_MESSAGE = "没有需要保存的简历！";
	/**
	 * A matched entry is extracted and attached unless coverUpdateConf is "0", which only adds it
	 * to the not-updated list. Only "1" deletes and replaces the old attachment. Any other value
	 * attaches silently.
	 */
	private String COVER_UPDATE = "1";// 覆盖更新标记
	private String NOT_UPDATE = "0";

	/**
	 * Report fragments built up during extraction; each starts empty, gets a line break and header
	 * on first use, and execute appends the non-empty ones to the summary message.
	 */
	private String errorResumeNumber = "";
	private String notUpdateResumeNo = "";
	private String updateResumeNo = "";
	/**
	 * tempCount counts entries that match no applicant; execute shows it as the failure count, and
	 * it drives the line breaks in errorResumeNumber.
	 */
	int tempCount = 0;
	int tempResumeCount = 0; // 没有更新的简历统计
	int tempUpdateCount = 0; // 更新简历统计

	private RecruitResumeBean rrb;

	private String CN = "cn";
	private String JOB_51 = "51job_";

	//需要新增和删除的 简历附件列表
	private List<Recruitapplierresume> addAppResumeList = new ArrayList<Recruitapplierresume>();
	/**
	 * Previous recaResume1 values of overwritten applicants, passed to deleteByIds after the new
	 * attachment rows are inserted; empty names are never added.
	 */
	private List<String> delAppResumeList = new ArrayList<String>();
	
	private String coverUpdateConf;
	
	// 解析简历内容
	public String execute() {
		// Any exception here returns "error" before upLoadAllResume runs, so nothing is written
		// to the database.
		try {
			extractFile();
		} catch (Exception e) {
			e.printStackTrace();

			return "error";
		}

		if (needSaveApplier == null) {
			this.addActionError(WARN_MESSAGE);
			return SUCCESS;
		}

		// 1.上传全部简历
		upLoadAllResume();

		// 2.提示上传成功上传和错误的简历个数
		String message = "成功上传" + needSaveApplier.size() + "份简历附件！";
		// 没有成功上传的简历信息
		if (tempCount != 0) {
			// The success count is the size of needSaveApplier, which gains one element per
			// extracted entry, so two entries matched to the same applicant count twice.
			message = message + "上传失败" + tempCount + "份简历附件！";
		}

		if (!"".equals(errorResumeNumber)) {
			message = message + errorResumeNumber;
		}

		if (!"".equals(notUpdateResumeNo)) {
			message = message + notUpdateResumeNo;
		}
		
		if (!"".equals(updateResumeNo)) {
			message = message + updateResumeNo;
		}

		this.addActionMessage(message);
		return SUCCESS;
	}

	/**
	 * Persists in this order: changed applicants, then new attachment rows, then removal of the
	 * replaced attachments by their old names; the two attachment calls run even when their lists
	 * are empty.
	 */
	private void upLoadAllResume() {
		// 1.保存更新已存在的简历
		IRecruitapplierBo applierBo = (IRecruitapplierBo) getBean("applierBo");
		if (!needSaveApplier.isEmpty()) {
			applierBo.saveOrUpdateApplier(needSaveApplier);
		}

		IRecruitapplierresumeBo recarBo = (IRecruitapplierresumeBo) getBean("recarBo");
		recarBo.insertApplirresume(addAppResumeList);
		recarBo.deleteByIds(delAppResumeList);
	}

	private void extractFile() throws IOException {
		// With no upload no state is built, so execute goes on with empty lists and reports zero
		// uploaded attachments.
		if (resume == null) {
			return;
		}
		IRecruitapplierBo applierBo = (IRecruitapplierBo) getBean("applierBo");
		applierResume = new HashMap<String, Recruitapplier>();
		nameAndTelResume = new HashMap<String, Recruitapplier>();
		List<Recruitapplier> tempApplier = applierBo.loadAllApplier();
		// Later applicants overwrite earlier ones that share a channel id or name-and-phone key,
		// so duplicates resolve to the last loaded record. The second key is name + "(" + phone +
		// ")", e.g. "Name(13800000000)", the same form getResumeNo yields for names without a
		// resume number.
		for (Recruitapplier r : tempApplier) {
			applierResume.put(r.getRecaChannelId(), r);
			nameAndTelResume.put((r.getRecaName() + "(" + r.getRecaPhone() + ")"), r);
		}

		// 1.获取后缀名 比较
		String type = resumeFileName.substring(resumeFileName.lastIndexOf("."));
		// type runs from the last dot, so "batch.v2.zip" gives ".zip"; a name with no dot makes
		// substring(-1) throw, which execute turns into "error".
		if (ZIP_TYPE.equals(type)) {
			// 压缩文件类型解析
			doExtractZipFile();
		} else if (RAR_TYPE.equals(type)) {
			// 压缩文件类型解析
			doExtractRarFile();
		} else {
			// 不支持的 文件格式
			return;
		}

	}

	/**
	 * 解析zip文件为单个文件,并通过输入流保存到服务器指定位置
	 */
	private void doExtractZipFile() throws IOException {
		ZipFile zip = null;
		// 1.从上传文件中获得 ZipFile对象 每一个entry对应一个文件
		zip = new ZipFile(resume);
		Enumeration<ZipEntry> en = zip.getEntries();// entries这里是所有压缩实体的集合，得到每一个文件
		ZipEntry entry = null;
		InputStream input = null;
		// 2.获取系统文件保存配置
		PropertiesFileConfigManager configManager = PropertiesFileConfigManager
				.getInstance();
		// Every extracted file goes straight into filePath (file home plus the configured folder)
		// under a generated name, so folders inside the archive are not reproduced.
		String recruitPath = configManager.getProperty(pathConfig);
		// 3.获取简历保存文件路径
		String filePath = FileOperate.getFileHomePath() + recruitPath;

		// 4.对组成的每一个文件进行处理
		while (en.hasMoreElements()) {
			entry = en.nextElement();
			// Folders are skipped, and so are entries whose full name starts with "index.";
			// because the whole entry path is checked, "sub/index.html" is still processed.
			if (entry.isDirectory()) {
				continue;
			}
			// 以index.开头的文件 不做处理
			if (entry.getName().startsWith("index.")) {
				continue;
			}

			// 5.截取文件中的相关信息 (简历编号, 或者姓名加电话)
			String[] tempResumeNo = getResumeNo(entry.getName());


			// 6.数据库中现在存在
			if (!StringUtils.isEmpty(tempResumeNo[0])
					&& applierResume.containsKey(tempResumeNo[0])) {
				// Channel-id matches take precedence; the name-and-phone lookup below is tried
				// only when slot 0 is empty or unknown.
				if (NOT_UPDATE.equals(coverUpdateConf)) {
					//4.1 没有开启覆盖更新选项， 简历没有更新统计
					tempResumeCount++;
					if ("".equals(notUpdateResumeNo)) {
						notUpdateResumeNo = "\n对应的简历编号：" + tempResumeNo[0];
					} else {
						if (tempUpdateCount % 5 != 0) {
							notUpdateResumeNo = notUpdateResumeNo + "，" + tempResumeNo[0];
						} else {
							notUpdateResumeNo = notUpdateResumeNo + "，" + tempResumeNo[0] + "\n";
						}
					}
					// 不覆盖时该简历不解压、不保存
					continue;
				} else if (COVER_UPDATE.equals(coverUpdateConf)){
					// The old file name is read before the applicant gets the new one, then
					// deleted from disk and queued for row removal.
					String delFileName = applierResume.get(tempResumeNo[0]).getRecaResume1();
					//开启更新选项
					//0.删除原有的简历文件
					FileOperate.deleteFile(pathConfig, delFileName);
					
					// 4.2 覆盖更新简历统计
					
					tempResumeCount++;
					if ("".equals(updateResumeNo)) {
						updateResumeNo = "\n数据库中有与之对应的简历附件，覆盖更新的是：" + tempResumeNo[0];
					} else {
						if (tempUpdateCount % 5 != 0) {
							updateResumeNo = updateResumeNo + "，" + tempResumeNo[0];
						} else {
							updateResumeNo = updateResumeNo + "，" + tempResumeNo[0] + "\n";
						}
					}
					if (!StringUtils.isEmpty(delFileName)) {
						delAppResumeList.add(delFileName);
					}
				}
				
				// 6.1 截取后缀
				String postfix = entry.getName().lastIndexOf(".") >= 0 ? entry.getName().substring(entry.getName().lastIndexOf(".")) : "";
				// 6.2 创建文件名
				String fileName = FileOperate.buildFileName() + postfix;
				// 6.3 拿到实体文件的输入流
				input = zip.getInputStream(entry);
				String tempResult = FileOperate.buildFileByInputStream(input, fileName, filePath);

				// buildFileByInputStream reports failure through these return strings; such an
				// entry is skipped without touching any counter, list or applicant.
				if ("FileNotFoundException".equals(tempResult)
						|| "IOException".equals(tempResult)) {
					continue;
				}

				// 6.4 更新应聘者简历
				Recruitapplier tempApplier = applierResume.get(tempResumeNo[0]);
				// 6.5 设置简历文件名
				tempApplier.setRecaResume1(fileName);
				// 最后更新人和时间
				tempApplier.setRecaLastChangeBy(this.getCurrentEmp());
				tempApplier.setRecaLastChangeTime(new Date());
				
				//创建应聘者简历附件信息
				Recruitapplierresume tempResume = new Recruitapplierresume();
				tempResume.setRecarRecaId(tempApplier.getId());
				tempResume.setRecarResumeId(fileName);
				tempResume.setRecarCreateTime(new Date());
				
				// 7 将需要更新的应聘者简历 存放到集合中
				addAppResumeList.add(tempResume);
				needSaveApplier.add(tempApplier);
			} else { // 没有根据唯一标识找到 则判断 名字和电话
				// 8. 没有一致的recaChannelId的应聘者

				// 8.1判断名字和电话是否唯一
				if (!StringUtils.isEmpty(tempResumeNo[1])
						&& nameAndTelResume.containsKey(tempResumeNo[1])) {
					//数据库中有相同名字和电话的应聘者
					// 覆盖更新判断
					if (NOT_UPDATE.equals(coverUpdateConf)) {
						// 简历没有更新统计
						tempResumeCount++;
						if ("".equals(notUpdateResumeNo)) {
							notUpdateResumeNo = "\n对应的简历编号：" + tempResumeNo[0];
						} else {
							if (tempUpdateCount % 5 != 0) {
								notUpdateResumeNo = notUpdateResumeNo + "，" + tempResumeNo[0];
							} else {
								notUpdateResumeNo = notUpdateResumeNo + "，" + tempResumeNo[0] + "\n";
							}
						}
						continue;
					} else if (COVER_UPDATE.equals(coverUpdateConf)){
						// Same flow as the channel-id branch, but keyed by slot 1, and the update
						// report lists the name-and-phone key instead of a number.
						String delFileName = nameAndTelResume.get(tempResumeNo[1]).getRecaResume1();
						//开启更新选项
						//0.删除原有的简历文件
						FileOperate.deleteFile(pathConfig, delFileName);
						
						
						// 更新简历统计
						tempUpdateCount++;
						if ("".equals(updateResumeNo)) {
							updateResumeNo = "\n数据库中有与之对应的简历附件，覆盖更新的是：" + tempResumeNo[1];
						} else {
							if (tempUpdateCount % 5 != 0) {
								updateResumeNo = updateResumeNo + "，" + tempResumeNo[1];
							} else {
								updateResumeNo = updateResumeNo + "，" + tempResumeNo[1] + "\n";
							}
						}
						if (!StringUtils.isEmpty(delFileName)) {
							delAppResumeList.add(delFileName);
						}
					}
					
					
					String postfix = entry.getName().lastIndexOf(".") >= 0 ? entry.getName().substring(entry.getName().lastIndexOf(".")) : "";
					// 6.2 创建文件名
					String fileName = FileOperate.buildFileName() + postfix;
					// 6.3 拿到实体文件的输入流
					input = zip.getInputStream(entry);
					String tempResult = FileOperate.buildFileByInputStream(input, fileName, filePath);

					if ("FileNotFoundException".equals(tempResult)
							|| "IOException".equals(tempResult)) {
						continue;
					}

					// 6.4 更新应聘者简历
					Recruitapplier tempApplier = nameAndTelResume.get(tempResumeNo[1]);
					// 6.5 设置简历文件名
					tempApplier.setRecaResume1(fileName);
					// 最后更新人和时间
					tempApplier.setRecaLastChangeBy(this.getCurrentEmp());
					tempApplier.setRecaLastChangeTime(new Date());
					//创建应聘者简历附件信息
					Recruitapplierresume tempResume = new Recruitapplierresume();
					tempResume.setRecarRecaId(tempApplier.getId());
					tempResume.setRecarResumeId(fileName);
					tempResume.setRecarCreateTime(new Date());
					// 7 将需要更新的应聘者简历 存放到集合中
					addAppResumeList.add(tempResume);
					needSaveApplier.add(tempApplier);
				} else {
					// 9.数据库中没有与之唯一对应的记录
					// 10.没有上传成功的简历个数统计
					tempCount++;
					// Entries that match neither map end here; nothing is written for them, and
					// the value from slot 0 is reported.
					if ("".equals(errorResumeNumber)) {
						errorResumeNumber = "\n数据库中没有与之对应的应聘者的简历编号：" 
						+ tempResumeNo[0];
					} else {
						// tempCount is already incremented here: failure 1 sets the header,
						// failures 2 to 4 add a comma and number, and failure 5 also ends the
						// line, so each later line holds five numbers.
						if (tempCount % 5 != 0) {
							errorResumeNumber = errorResumeNumber + "，" + tempResumeNo[0];
						} else {
							errorResumeNumber = errorResumeNumber + "，" + tempResumeNo[0] + "\n";
						}
					}
				}
			}

		}
		zip.close();
	}

	/**
	 * 根据文件名获取简历编号和姓名加电话构成的“姓名(电话号码)”
	 */
	private String[] getResumeNo(String resumeName) {
		// Slot 0 holds a resume number matched against recaChannelId, slot 1 a "name(phone)" key
		// matched against nameAndTelResume, and slot 2 a two-letter language code defaulting to
		// "cn". doExtractZipFile does not read slot 2, and any slot left unset is null.
		String[] tempBack = new String[3];
		String tempResume = "";
		// 1.去除后缀
		if (resumeName.lastIndexOf(".") >= 0) {
			resumeName = resumeName.substring(0, resumeName.lastIndexOf("."));
		}

		// A run of 16 digits anywhere in the name wins over the other rules, e.g.
		// "1234567890123456_en.doc" gives slot 0 "1234567890123456" and slot 2 "en", while
		// "1234567890123456_cn_x" splits into three parts and keeps "cn".
		Pattern p = Pattern.compile("\\d{16}");// 正则表达式
		Matcher m = p.matcher(resumeName);
		boolean rs = m.find();
		if (rs) {
			// 1.拿到resumNo 查找简历附件
			tempResume = m.group();
			// 2.查看是否有_cn或_tw或_en等
			String[] resumeType = resumeName.split("_");

			if (resumeType.length == 2 && !StringUtils.isEmpty(resumeType[1])
					&& !CN.equals(resumeType[1])
					&& resumeType[1].trim().length() == 2) {
				tempBack[2] = resumeType[1].trim().toLowerCase();
			} else {
				tempBack[2] = CN;
			}
			tempBack[0] = tempResume;
			return tempBack;
		} else {
			// 1.查找“51job_”
			if (resumeName.contains(JOB_51)) {
				// Text before "51job_" is dropped, then full-width parentheses are normalised so
				// the text between "(" and ")" becomes slot 0, e.g. "x51job_Name（12345）" gives
				// "12345".
				if (!resumeName.startsWith(JOB_51)) {
					int splitIndex = resumeName.indexOf(JOB_51);
					resumeName = resumeName.substring(splitIndex);
				}
				
				// 2.查找括号中的编号
				resumeName = resumeName.replace('（', '(');
				resumeName = resumeName.replace('）', ')');
				int startIndex = resumeName.indexOf("(");
				int endIndex = resumeName.indexOf(")");
				if (startIndex < 0 || endIndex < startIndex) {
					// 没有括号中的编号：整个名字当作编号，作为未匹配报告
					endIndex = resumeName.length();
				}
				// When ")" comes before "(", slot 0 becomes everything after the "(".
				tempResume = resumeName.substring(startIndex + 1, endIndex);
				tempBack[0] = tempResume;
				tempBack[2] = CN;
				return tempBack;
			}
			// 2.按“_”下划线拆分 资源库编号判断 或者根据名字和电话的组合
			String[] tempArray = resumeName.split("_");

			// Without underscores the whole name is the name-and-phone key. With two parts, a
			// two-character second part is read as a language suffix and the first part becomes
			// the key; otherwise the second part is taken as a resume number. Three or more parts
			// leave every slot null, so the entry is reported as unmatched.
			if (tempArray.length == 1) {
				// 根据姓名和电话的组合取
				tempResume = resumeName;
				tempBack[1] = tempResume;
				tempBack[2] = CN;
			} else if (tempArray.length == 2) {
				// 3.判断是根据 资源库编号+姓名或者 姓名+电话 两种方式
				String resumeType = tempArray[tempArray.length - 1];

				String nameAndPhone = tempArray[0];

				if (!StringUtils.isEmpty(resumeType)
						&& resumeType.trim().length() == 2) {
					tempBack[1] = nameAndPhone;
				} else {
					tempResume = tempArray[tempArray.length - 1];
					tempBack[0] = tempResume;
				}
				tempBack[2] = CN;
			}

			return tempBack;
		}
	}

	/**
	 * Rar archives are not extracted; only an action error is added, and execute then persists
	 * empty lists and reports zero uploads.
	 */
	private void doExtractRarFile() {
		this.addActionError("对不起，目前不支持对rar文件的处理！");
	}



	public File getResume() {
		return resume;
	}

	public void setResume(File resume) {
		this.resume = resume;
	}

	public String getResumeFileName() {
		return resumeFileName;
	}

	public void setResumeFileName(String resumeFileName) {
		this.resumeFileName = resumeFileName;
	}

	public RecruitResumeBean getRrb() {
		return rrb;
	}

	public void setRrb(RecruitResumeBean rrb) {
		this.rrb = rrb;
	}

	public List<Recruitapplierresume> getAddAppResumeList() {
		return addAppResumeList;
	}

	public void setAddAppResumeList(List<Recruitapplierresume> addAppResumeList) {
		this.addAppResumeList = addAppResumeList;
	}

	public List<String> getDelAppResumeList() {
		return delAppResumeList;
	}

	public void setDelAppResumeList(List<String> delAppResumeList) {
		this.delAppResumeList = delAppResumeList;
	}

	public String getCoverUpdateConf() {
		return coverUpdateConf;
	}

	public void setCoverUpdateConf(String coverUpdateConf) {
		this.coverUpdateConf = coverUpdateConf;
	}
}
