package com.ralrevio.common.io;

import android.os.Environment;

import com.ralrevio.common.log.Logger;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileHelper {
	private static final Logger fileLogger = new Logger("FileHelper");
	
	public enum Result {
		FILE_NOT_FOUND,
		IO_ERROR,
		SUCCESS,
	}
	
	/**
	 * Appends to the caller's list without clearing it, so lines read before a failure stay in it;
	 * line terminators are stripped.
	 */
	public static Result readLines(File file, List<String> list) {
		BufferedReader br = null;
		
		try {
			br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
			String line;
			while ((line = br.readLine()) != null) {
				list.add(line);
			} 
			
			return Result.SUCCESS;
			
		} catch (FileNotFoundException e) {
			fileLogger.e("readLines", e.getMessage());
			e.printStackTrace();
			return Result.FILE_NOT_FOUND;
			
		} catch (IOException e) {
			fileLogger.e("readLines", e.getMessage());
			e.printStackTrace();
			return Result.IO_ERROR;
			
		} finally {
			// br stays null when opening fails, so the close is skipped for a missing file.
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					fileLogger.w("readLines ignoring exception", e.getMessage());
					e.printStackTrace();
				}
			}
		}
	}
	
    /**
     * Reads the contents of a file into a byte array. 
     * @return The contents of the file, or null if the file could not be opened or read.
     */
    public static byte[] readBytes(File file) {
        // Stays null when the file cannot be opened, and is reset to null if reading fails.
        byte[] bytes = null;
        InputStream is=null;
        try {
            // open a stream to the file.
            is = new FileInputStream(file);
            // create a byte array to hold the whole file.
            bytes = new byte[(int) file.length()];
            // read the file in one go.  could be done in a loop instead.
            if (is.read(bytes)==-1) {
                throw new IOException("EOF reached while trying to read the whole file");
            }
            
        } catch (FileNotFoundException e) {
            fileLogger.e("readBytes", file, e.getMessage());
            e.printStackTrace();
            
        } catch (IOException e) {
            fileLogger.e("readBytes", file, e.getMessage());
            e.printStackTrace();
            bytes = null;
            
        } finally {
            // ensure that we close the stream.  
            if (is != null)
                try {
                    is.close();
                } catch (IOException e1) {
                }
        }
        
        return bytes;
    }
    
	/**
	 * Wraps one string as a single-element list, so the file gets that string plus one trailing
	 * newline.
	 */
	public static Result writeLinesToExternalStorageFile(String folderStr, String filenameStr, String lineStr) {
		fileLogger.i("writeLinesToExternalStorageFile", 
				folderStr, filenameStr, "string with length", lineStr.length());
		
		ArrayList<String> list = new ArrayList<String>();
		list.add(lineStr);
		return writeLinesToExternalStorageFile(folderStr, filenameStr, list);
	}
	
	public static Result writeLinesToExternalStorageFile(String folderStr, String filenameStr, List<String> list) {
		fileLogger.i("writeLinesToExternalStorageFile", 
				folderStr, filenameStr, "array with length", list.size());
		
		File file = getExternalStorageFile(folderStr, filenameStr);
		
		// A null file means storage was not mounted or the folder could not be created, reported
		// as FILE_NOT_FOUND.
		return file != null ? writeLines(file, list) : Result.FILE_NOT_FOUND;
	}
	
	/**
	 * Overwrites the file, writing each string followed by "\n" in the platform default charset.
	 */
	public static Result writeLines(File file, List<String> list) {
		fileLogger.i("writeLines", file, "array with length", list.size());
		
		OutputStream os = null;
		
		try {
			os = new BufferedOutputStream(new FileOutputStream(file));
			for (String string : list) {
				os.write((string + "\n").getBytes());
			}
			// The stream is closed here so that a flush failure on close is reported as IO_ERROR.
			os.close();
			os = null;
			return Result.SUCCESS;
			
		} catch (FileNotFoundException e) {
			fileLogger.e("writeLines", e.getMessage());
			e.printStackTrace();
			return Result.FILE_NOT_FOUND;
			
		} catch (IOException e) {
			fileLogger.e("writeLines", e.getMessage());
			e.printStackTrace();
			return Result.IO_ERROR;
			
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {
					fileLogger.w("writeLines ignoring exception", e.getMessage());
					e.printStackTrace();
				}
			}
		}
	}
	
	
	/**
	 * @return The folder or null
	 */
	public static File getExternalStorageFolder(String folderStr) {
		File folder = null;
		
		// Public storage can only be used while the state is MEDIA_MOUNTED.
		String state = Environment.getExternalStorageState();
		if (!Environment.MEDIA_MOUNTED.equals(state)) {
			fileLogger.e("getExternalStorageFolder external storage not available");
		} else {
			folder = Environment.getExternalStoragePublicDirectory(folderStr);
			// mkdirs returns false if the directory appears meanwhile, so this path would still
			// return null in that case.
			if (!folder.exists()) {
				if (!folder.mkdirs()) {
					fileLogger.e("getExternalStorageFolder folder.mkdirs() FAILED");
					folder = null;
				}
			}
		}
		
		return folder;
	}
	
	/**
	 * @return The file or null
	 */
	public static File getExternalStorageFile(String folderStr, String filenameStr) {
		File folder = getExternalStorageFolder(folderStr);
		
		return folder != null ? new File(folder, filenameStr) : null;
	}
}
