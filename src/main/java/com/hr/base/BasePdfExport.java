/*
 * Renders an XHTML string to a PDF file with Flying Saucer's ITextRenderer, optionally
 * password-encrypted, and inserts <br/> tags into text by measured width. Both render methods
 * follow one sequence: open the output file, load the markup, point relative URLs at the resource
 * home, register a Chinese font, set encryption, then lay out and write. The font comes from the
 * resource directory or from a fallback that is searched for once across JDK and system font
 * folders and cached in a static field under a class lock. Caught file and document failures are
 * printed and returned as null.
 */
package com.hr.base;

import com.hr.configuration.bo.TemplateServiceFreeMarkerImpl;
import com.hr.util.Environment;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Font;
import java.awt.FontMetrics;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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

	/** 模板所用中文字体的文件名，在资源目录下 */
	private static final String CHINESE_FONT = "FZXBSJW.TTF";

	/** 代替 CHINESE_FONT 的字体文件，"" 表示没有可用的；找过之前为 null */
	private static String fallbackFont;
	
    /**
     * Writes to the file home as export_<UUID>.pdf and returns the full path, or null when writing
     * or rendering fails.
     */
    public static String pdfExport(String content, String... password) {
    	String pdfFileName = "export_" + UUID.randomUUID().toString() + ".pdf";
        String fileNameWithPath = Environment.getFileHome() + pdfFileName;
        try {
        	OutputStream os = new FileOutputStream(fileNameWithPath);
            ITextRenderer renderer = new ITextRenderer();
            renderer.setDocumentFromString(content);
            String resourceHome = Environment.getResourceHome();
            renderer.getSharedContext().setBaseURL("file:/" + resourceHome); // 设置被包含CSS的相对路径
            addChineseFont(renderer.getFontResolver(), resourceHome); // 报表等模板中的中文
            // An absent or empty first password leaves the PDF unencrypted. A single password
            // serves as both the user and the owner password; with two, the second becomes the
            // owner password. Either way, readers are allowed printing only, under 128-bit
            // standard encryption.
            if(password!=null&&password.length>0&& !StringUtils.isEmpty(password[0])){
            	if(password.length==1){
            		renderer.setPDFEncryption(new PDFEncryption(password[0].getBytes(), password[0].getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128));
            	}else{
            		renderer.setPDFEncryption(new PDFEncryption(password[0].getBytes(), password[1].getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128));
            	}
            }
            // Layout has to run before createPDF, which writes the laid-out pages to the stream.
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
        // Unlike pdfExport, the name has no export_ prefix and only this bare name is returned, so
        // the directory has to be known from the flag.
        String pdfFileName = UUID.randomUUID().toString() + ".pdf";
        String fileNameWithPath = "";
        // Only "offer" (the configured offer path under the file home) and "temp" (the JVM temp
        // directory) set a path, so flag must be one of them.
        if ("offer".equals(flag)) {
        	fileNameWithPath = FileOperate.getFileHomePath() + FileOperate.getProperty("sys.recruitment.applier.offer.path") + pdfFileName;
		} else if ("temp".equals(flag)) {
			fileNameWithPath = System.getProperty("java.io.tmpdir") + File.separator + pdfFileName;
		}
        try {
        	new File(fileNameWithPath).getParentFile().mkdirs(); // offer 目录在第一次生成前还不存在
        	OutputStream os = new FileOutputStream(fileNameWithPath);
            ITextRenderer renderer = new ITextRenderer();
            renderer.setDocumentFromString(content);
            String resourceHome = Environment.getResourceHome();
            renderer.getSharedContext().setBaseURL("file:/" + resourceHome); // 设置被包含CSS的相对路径
            /** 设置中文字体 */             
            addChineseFont(renderer.getFontResolver(), resourceHome);
            
            if(password!=null&&password.length>0&& !StringUtils.isEmpty(password[0])){
            	if(password.length==1){
            		renderer.setPDFEncryption(new PDFEncryption(password[0].getBytes(), password[0].getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128));
            	}else{
            		renderer.setPDFEncryption(new PDFEncryption(password[0].getBytes(), password[1].getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128));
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
    
    /**
     * 中文字体：资源目录下的 FZXBSJW.TTF。程序不带这个文件，它不在时改用运行时在 JDK 和系统的字体目录里
     * 找到的字体（优先含中文字形的）；都没有或加载失败时只记日志，PDF 照常生成（缺字形的字不显示）。
     * 模板按字体自己的名称（font-family）选用它。
     */
    private static void addChineseFont(ITextFontResolver fontResolver, String resourceHome) {
        // resourceHome is joined directly to the file name, so it must end with a separator. When
        // the file is missing, a warning is logged on every call, while the fallback search itself
        // runs only once.
        String fontPath = resourceHome + CHINESE_FONT;
        if (!new File(fontPath).isFile()) {
            fontPath = getFallbackFont();
            logger.warn(resourceHome + CHINESE_FONT + " 不存在，PDF 改用字体：" + fontPath);
        }
        if (fontPath == null) {
            return;
        }
        try {
            // IDENTITY_H maps characters by Unicode code point, so CJK glyphs in the font can be
            // addressed.
            fontResolver.addFont(fontPath, BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED);
        } catch (Exception e) {
            logger.warn("加载字体 " + fontPath + " 失败：" + e.getMessage());
        }
    }

    /**
     * 代替 FZXBSJW.TTF 的字体文件：JDK 与系统字体目录中第一个含“中”字字形的 TrueType 字体，没有时第一个能
     * 加载的；一个都没有时为 null。只找一次。
     */
    private static synchronized String getFallbackFont() {
        // The search runs only while fallbackFont is null. Both outcomes store a non-null value
        // ("" for none), so later calls return at once, and synchronized stops two first callers
        // from scanning together.
        if (fallbackFont == null) {
            List<File> files = new ArrayList<File>();
            // Folders are scanned in this order, JDK first. Missing folders are skipped by
            // collectFonts, including "null/Fonts" when WINDIR is unset.
            String[] dirs = { System.getProperty("java.home") + "/lib/fonts", "/usr/share/fonts",
                    "/usr/local/share/fonts", System.getProperty("user.home") + "/.fonts",
                    System.getenv("WINDIR") + "/Fonts", "/Library/Fonts", "/System/Library/Fonts" };
            for (String dir : dirs) {
                collectFonts(new File(dir), files, 4);
            }
            String firstLoadable = null;
            for (File file : files) {
                String path = file.getPath();
                try {
                    // A .ttc collection needs a face index after a comma, and ",0" picks the first
                    // face. Passing cached false keeps these probe fonts out of iText's font
                    // cache.
                    BaseFont font = BaseFont.createFont(path.toLowerCase().endsWith(".ttc") ? path + ",0" : path,
                            BaseFont.IDENTITY_H, BaseFont.NOT_EMBEDDED, false, null, null);
                    // Example: if the JDK folder holds only a Latin font and /usr/share/fonts
                    // holds a CJK font, the Latin font becomes firstLoadable but the CJK one is
                    // chosen. With no CJK font anywhere, the Latin font is used.
                    if (font.charExists('\u4e2d')) {
                        fallbackFont = path;
                        break;
                    }
                    if (firstLoadable == null) {
                        firstLoadable = path;
                    }
                } catch (Exception e) {
                    // iText 读不了的字体（如 CFF 轮廓的 OpenType）跳过
                }
            }
            if (fallbackFont == null) {
                fallbackFont = firstLoadable == null ? "" : firstLoadable;
            }
        }
        return fallbackFont.length() == 0 ? null : fallbackFont;
    }

    /** dir 及其下 depth 层子目录中的 .ttf/.ttc 文件，按路径排序 */
    private static void collectFonts(File dir, List<File> files, int depth) {
        // listFiles returns null for a missing path, a plain file or an unreadable folder, so
        // those branches end quietly.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // File sorts by pathname, which makes the scan order, and so the chosen fallback,
        // repeatable.
        Arrays.sort(children);
        for (File child : children) {
            String name = child.getName().toLowerCase();
            if (child.isDirectory() && depth > 0) {
                collectFonts(child, files, depth - 1);
            } else if (name.endsWith(".ttf") || name.endsWith(".ttc")) {
                files.add(child);
            }
        }
    }

    /* 自行换行 */
    public static String processWrap(String text, int width, int cellpadding,
            int fontSize) {
        if (text == null)
            return null;
        // Widths come from AWT font metrics for SIMSUN at fontSize, taken through a throwaway
        // JLabel; null text is returned as null.
        Font f = new Font("SIMSUN", Font.PLAIN, fontSize);
        JComponent t = new JLabel();
        FontMetrics fm = t.getFontMetrics(f);
        int currentRowWidth = 0;
        for (int j = 0; j < text.length(); j++) {
            String tempChar = text.substring(j, j + 1);
            int charWidth = fm.stringWidth(tempChar);
            currentRowWidth += charWidth;
            // The usable width is width minus padding on both sides. Example: width 100,
            // cellpadding 5, every character 12 wide: the eighth character (j=7) brings the row to
            // 96, which is over 90, so <br/> goes in before it and the row keeps 7 characters
            // (84).
            if (currentRowWidth > width - (2 * cellpadding)) {
                text = text.substring(0, j) + "<br/>" + text.substring(j);
                // Moves j past the five inserted characters of <br/> and starts the next row's
                // count at zero.
                j = j + 5;
                currentRowWidth = 0;
            }
        }
        return text;
    }
    
}
