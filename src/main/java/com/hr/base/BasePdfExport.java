package com.hr.base;

import com.hr.configuration.bo.TemplateServiceFreeMarkerImpl;
import com.hr.util.Environment;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Font;
import java.awt.FontMetrics;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

import javax.swing.JComponent;
import javax.swing.JLabel;

import org.apache.axis.utils.StringUtils;
import org.apache.log4j.Logger;
import org.xhtmlrenderer.pdf.ITextFontResolver;
import org.xhtmlrenderer.pdf.ITextRenderer;
import org.xhtmlrenderer.pdf.PDFEncryption;

public class BasePdfExport {
	
	private static final Logger logger = Logger.getLogger(TemplateServiceFreeMarkerImpl.class);
	
    public static String pdfExport(String content, String... password) {
    	String pdfFileName = "export_" + UUID.randomUUID().toString() + ".pdf";
        String fileNameWithPath = Environment.getFileHome() + pdfFileName;
        try {
        	OutputStream os = new FileOutputStream(fileNameWithPath);
            ITextRenderer renderer = new ITextRenderer();
            renderer.setDocumentFromString(content);
            String resourceHome = Environment.getResourceHome();
            renderer.getSharedContext().setBaseURL("file:/" + resourceHome); // 设置被包含CSS的相对路径
            if(password!=null&&password.length>0&& !StringUtils.isEmpty(password[0])){
            	if(password.length==1){
            		renderer.setPDFEncryption(new PDFEncryption(password[0].getBytes(), password[0].getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_RC4_128));
            	}else{
            		renderer.setPDFEncryption(new PDFEncryption(password[0].getBytes(), password[1].getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_RC4_128));
            	}
            }
            renderer.layout();
            renderer.createPDF(os);
            os.close();
            return fileNameWithPath;
        } catch (FileNotFoundException e) {
        	e.printStackTrace();
        } catch (DocumentException e) {
        	e.printStackTrace();
        } catch (IOException e) {
        	e.printStackTrace();
        }
        return null;
    }
    
    /**
     * 
     * 〈生成PDF文档，并返回生成的文件名〉
     * 
     * offer-入职通知书，temp-临时存放文件
     * @param flag
     * @param content
     * @param password
     * @return 
     */
    public static String pdfGeneration(String flag, String content, String... password) {
        String pdfFileName = UUID.randomUUID().toString() + ".pdf";
        String fileNameWithPath = "";
        if ("offer".equals(flag)) {
        	fileNameWithPath = FileOperate.getFileHomePath() + FileOperate.getProperty("sys.recruitment.applier.offer.path") + pdfFileName;
		} else if ("temp".equals(flag)) {
			fileNameWithPath = System.getProperty("java.io.tmpdir") + File.separator + pdfFileName;
		}
        try {
        	OutputStream os = new FileOutputStream(fileNameWithPath);
            ITextRenderer renderer = new ITextRenderer();
            renderer.setDocumentFromString(content);
            String resourceHome = Environment.getResourceHome();
            renderer.getSharedContext().setBaseURL("file:/" + resourceHome); // 设置被包含CSS的相对路径
            /** 设置中文字体 */             
            ITextFontResolver fontResolver = renderer.getFontResolver();  
            fontResolver.addFont(resourceHome+"FZXBSJW.TTF", "Identity-H", false);  
            
            if(password!=null&&password.length>0&& !StringUtils.isEmpty(password[0])){
            	if(password.length==1){
            		renderer.setPDFEncryption(new PDFEncryption(password[0].getBytes(), password[0].getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_RC4_128));
            	}else{
            		renderer.setPDFEncryption(new PDFEncryption(password[0].getBytes(), password[1].getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_RC4_128));
            	}
            }
            renderer.layout();
            renderer.createPDF(os);
            os.close();
            return pdfFileName;
        } catch (FileNotFoundException e) {
        	e.printStackTrace();
        } catch (DocumentException e) {
        	e.printStackTrace();
        } catch (IOException e) {
        	e.printStackTrace();
        }
        return null;
    }
    
    /* 自行换行 */
    public static String processWrap(String text, int width, int cellpadding,
            int fontSize) {
        if (text == null)
            return null;
        Font f = new Font("SIMSUN", Font.PLAIN, fontSize);
        JComponent t = new JLabel();
        FontMetrics fm = t.getFontMetrics(f);
        int currentRowWidth = 0;
        for (int j = 0; j < text.length(); j++) {
            String tempChar = text.substring(j, j + 1);
            int charWidth = fm.stringWidth(tempChar);
            currentRowWidth += charWidth;
            if (currentRowWidth > width - (2 * cellpadding)) {
                text = text.substring(0, j) + "<br/>" + text.substring(j);
                j = j + 5;
                currentRowWidth = 0;
            }
        }
        return text;
    }
    
}
