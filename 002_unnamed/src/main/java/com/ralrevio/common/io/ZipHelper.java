/*
 * Writes a set of files into one new zip archive, each as a top-level entry named after the file,
 * and reports success as a boolean rather than throwing.
 */
package com.ralrevio.common.io;

import com.ralrevio.common.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipHelper {
	private final static Logger zipLogger = new Logger("ZipHelper");
	
	public static boolean zipFiles(Collection<File> inFiles, File outZipFile) {
		// The collection is copied to an array so both overloads share one implementation.
		return zipFiles(inFiles.toArray(new File[inFiles.size()]), outZipFile);
	}
	
	public static boolean zipFiles(File[] inFiles, File outZipFile) {
		boolean success = true;
		
		FileOutputStream fos = null;
    	ZipOutputStream zos = null;
    	FileInputStream fis = null;
    	
    	try {
			fos = new FileOutputStream(outZipFile);
			zos = new ZipOutputStream(fos);
			byte[] buffer = new byte[1024];
			int len;
			for (File inFile : inFiles) {
				fis = new FileInputStream(inFile);
				// Only the file name is used, so folder paths are dropped; two inputs with the
				// same name make putNextEntry throw, which is caught below and yields false.
				ZipEntry ze = new ZipEntry(inFile.getName());
				zos.putNextEntry(ze);
				while ((len = fis.read(buffer)) > 0) {
					zos.write(buffer, 0, len);
				}
				zos.closeEntry();
				fis.close();
			}
    	} catch (IOException e) {
    		zipLogger.e("zipFiles IOException zipping", e.getMessage());
			e.printStackTrace();
			success = false;
    	} finally {
    		// After an error partway through a file, fis still refers to the open input, so it is
    		// closed here.
    		if (fis != null) {
    			try {
					fis.close();
				} catch (IOException e) {
					zipLogger.e("zipFiles IOException closing fis", e.getMessage());
					e.printStackTrace();
				}
    		}
    		
    		if (zos != null) {
	    		try {
					zos.close();
				} catch (IOException e) {
					zipLogger.e("zipFiles IOException closing zos", e.getMessage());
					e.printStackTrace();
				}
    		}
    	}
    	
    	return success;
	}
	
}
