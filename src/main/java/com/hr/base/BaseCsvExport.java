/*
 * Writes a two-dimensional string array to a new comma-separated file under the file home and
 * returns that file's full path. Each inner array becomes one line, and a random UUID in the name
 * gives each export its own file. An IO failure prints a stack trace and yields null.
 */
package com.hr.base;

import au.com.bytecode.opencsv.CSVWriter;

import com.hr.configuration.bo.TemplateServiceFreeMarkerImpl;
import com.hr.util.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

import org.apache.log4j.Logger;

public class BaseCsvExport {
	
	private static final Logger logger = Logger.getLogger(TemplateServiceFreeMarkerImpl.class);
	
    public static String csvExportWithArray(String[][] contentArr) {
    	String csvFileName = "export_" + UUID.randomUUID().toString() + ".csv";
        String fileNameWithPath = Environment.getFileHome() + csvFileName;
        try {
            File tempFile = new File(fileNameWithPath);
            // Fields go out unquoted, so row {"a","b"} is written as a,b.
            CSVWriter writer = new CSVWriter(new FileWriter(tempFile), ',', CSVWriter.NO_QUOTE_CHARACTER);
            for(int i = 0; i < contentArr.length; i++) {
                writer.writeNext(contentArr[i]);
            }
            writer.flush();
            writer.close();
            return fileNameWithPath;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
