/*
 * Loads and saves a file under the class root path, named by the PropFile's file name. Loading
 * reads it as GBK, applies MyTools.unicode2gbk and stores the text on the PropFile; saving applies
 * MyTools.gbk2unicode, writes the text as GBK, then reinitializes ComonBeans or
 * SystemPropertiesReader according to the file index. Both paths first reject any file whose
 * canonical path lies outside the class root.
 */
package com.hr.configuration.bo;

import com.hr.base.ComonBeans;
import com.hr.configuration.domain.PropFile;
import com.hr.util.Environment;
import com.hr.util.MyTools;
import com.hr.util.SystemPropertiesReader;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * 修改模板；
 * 1.初始化配置文件
 * 2.修改内容
 */
public class PropEditBOImpl implements IPropEditBO {

	
	private static final Logger logger = Logger.getLogger(TemplateServiceFreeMarkerImpl.class);
	private Properties       propSettings;
	
	public PropFile loadPropContents(PropFile propFile)
    {
		
		 // No separator is inserted between the class root and the file name, so the name must
		 // supply one if the root path has no trailing separator.
		 File file = new File(Environment.getClassRootPath()+propFile.getFileName());
		 String fileContent=null;
        try
        {
            // A rejected path and a read failure both return null, so callers can tell them apart
            // only from the log.
            if (!isInsideClassRoot(file))
            {
                logger.warn("读取properties文件"+propFile.getFileName()+"时发生错误:文件不在类路径目录内");
                return null;
            }
            //将文件内容编码为gbk形式的字符串
        	 fileContent  = FileUtils.readFileToString(file,"GBK");
         	 fileContent  = MyTools.unicode2gbk( fileContent);
        }
        catch (IOException e)
        {
            logger.warn("读取properties文件"+propFile.getFileName()+"时发生错误:"+e.getMessage());
            e.printStackTrace();
            return null;
        }

        propFile.setFileContent(fileContent);
        return propFile;
    }

    public String modifyTemplateContent(PropFile propFile)
    {
    
        File file = new File(Environment.getClassRootPath()+propFile.getFileName());
        try
        {
            if (!isInsideClassRoot(file))
            {
                String error="写模板文件"+propFile.getFileName()+"时发生错误:文件不在类路径目录内";
                logger.warn(error);
                return error;
            }
            String fileContent = propFile.getFileContent();
            fileContent =  MyTools.gbk2unicode(fileContent);
            FileUtils.writeStringToFile(file, fileContent,"GBK");
            
        }
        catch (IOException e)
        {
        	String error="写模板文件"+propFile.getFileName()+"时发生错误:"+e.getMessage();
            logger.warn(error);
            return error;
        }    
        
        //刷新缓存
        refreshCache(propFile);
        return null;
    }
    
    /**
     * Canonical paths drop . and .. segments, and getCanonicalPath may throw IOException, which
     * each caller's catch turns into its failure result. The separator is appended so a sibling
     * folder does not match: with root /app/classes the prefix is /app/classes/, so
     * /app/classes2/a.properties fails; the root directory itself fails too.
     */
    private static boolean isInsideClassRoot(File file) throws IOException
    {
        String base = new File(Environment.getClassRootPath()).getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    /**
     * 刷新缓存数据；
     * @param propFile
     */
    private void refreshCache(PropFile propFile)
    {

        // Index 1 reinitializes ComonBeans and index 2 SystemPropertiesReader; any other index is
        // written without a refresh.
        if(propFile.getFileIndex()==1)
        {
            ComonBeans.reInit();
        }
        if(propFile.getFileIndex()==2)
        {
            SystemPropertiesReader.reInit();
        }
    }



	public Properties getPropSettings() {
		return propSettings;
	}

	public void setPropSettings(Properties propSettings) {
		this.propSettings = propSettings;
	}	
}
