/*
 * Keeps ad issue snapshots in an adissueimages folder under the app's cache directory.
 * setImageCacheDir sets the shared static folder, and every other method depends on it being
 * called first. The path getters give fixed file names in that folder, which AdIssueReporter
 * checks before uploading. captureSnapshot renders a ViewGroup's drawing cache to a bitmap and
 * writes it there as JPEG, and cleanSnapshotDir deletes the folder and its contents.
 */
package com.syrodex.sdk.adissue;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.syrodex.util.RFMLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 
 * AdIssueUtil helper class.
 * Contains methods to capture snapshot and image path getters. 
 *
 */
public class AdIssueUtil {

	/**
	 * Null until setImageCacheDir runs; the getters, captureSnapshot and cleanSnapshotDir all
	 * dereference it.
	 */
	private static File imageCacheDir=null;
	private static String logTag = "AdIssueUtil";
	private static String imageCacheDirName = "adissueimages";
	public static final String BANNER_IMG = "banner.png";
	public static final String INTERSTITIAL_IMG = "interstitial.png";
	public static final String FULLSCREEN_IMG = "fullscreen.png";

	
	public static void setImageCacheDir(Context context){
		// Gives <cache dir>/adissueimages; the folder itself is created lazily by captureSnapshot.
		imageCacheDir = new File (context.getCacheDir().getAbsolutePath(),imageCacheDirName);
	}
	
	public static String getBannerSnapshotPath(){
		// For example <cache dir>/adissueimages/banner.png, the same path captureSnapshot writes
		// when given BANNER_IMG.
		return imageCacheDir.getAbsolutePath()+File.separator+BANNER_IMG;
	}
	
	public static String getInterstitialSnapshotPath(){
		return imageCacheDir.getAbsolutePath()+File.separator+INTERSTITIAL_IMG;
	}
	
	public static String getFullscreenSnapshotPath(){
		return imageCacheDir.getAbsolutePath()+File.separator+FULLSCREEN_IMG;
	}
	
	/**
	 * Synchronized on the class so concurrent captures do not interleave drawing-cache use or file
	 * writes; returns false for a null view, a failed bitmap or an unopenable file.
	 */
	synchronized public static boolean captureSnapshot(ViewGroup view, String fileNameStr) {
		Bitmap bitmap = null;
		if (RFMLog.canLogVerbose()) {
			RFMLog.v(logTag, "adQuality", "Into captureSnapshot for image Id  = "+fileNameStr); 
		}
		if (view == null){
			if (RFMLog.canLogVerbose()) {
				RFMLog.v(logTag, "adQuality", "No view available for a snapshot"); 
			}
			return false;
		}
			
		view.setDrawingCacheEnabled(true);
		try{
			// A null drawing cache makes createBitmap throw; the catch turns that into a null
			// bitmap and a false result.
			Bitmap _cacheBitmap = view.getDrawingCache(true);
			bitmap = Bitmap.createBitmap(_cacheBitmap);
		}catch (Exception e) {
			e.printStackTrace();
			bitmap = null;
		}
		if (bitmap == null){
			if (RFMLog.canLogVerbose()) {
			RFMLog.v(logTag, "adQuality", "Bitmap is null, running low in memory"); 
			}
		}
		// Drawing cache is switched off again before any return, so the view is left as it was.
		view.setDrawingCacheEnabled(false);
		if (bitmap == null){
			return false;
		}
		 
		if(imageCacheDir.exists()){
			if (RFMLog.canLogVerbose()) {
				RFMLog.v(logTag, "adQuality", "Into captureSnapshot Image Dir exists"); 
			}
		}
		else{
			if (RFMLog.canLogVerbose()) {
				RFMLog.v(logTag, "adQuality", "Into captureSnapshot Image Dir does not exists"); 
			}
			// A failed mkdir is only logged; the FileOutputStream below then fails with
			// FileNotFoundException and the method returns false.
			if(imageCacheDir.mkdir()) {
				//directory is created;
				if (RFMLog.canLogVerbose()) {
					RFMLog.v(logTag, "adQuality", "Into captureSnapshot Image Dir created successfully"); 
				}
			} else {
				if (RFMLog.canLogVerbose()) {
					RFMLog.v(logTag, "adQuality", "Into captureSnapshot Image Dir creation failed!"); 
				}
			}
		}
		
		// fileNameStr is appended as given, so passing one of the *_IMG constants lands on the
		// matching getter's path.
		String fileFullPathStr = imageCacheDir +File.separator+fileNameStr;
		File file = new File(fileFullPathStr);
		if (RFMLog.canLogVerbose()) {
			RFMLog.v(logTag, "adQuality", "Saving file to fileNameStr = "+fileFullPathStr); 
		}
		OutputStream fOut;
		try {
			fOut = new FileOutputStream(file);
			//dumping Image 
			if(null != bitmap)
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} 
		catch (Exception e) {
			e.printStackTrace();
			// Unknown Exception occur : do not proceed
			return false;
		}
		// a failure while flushing or closing is only logged; the snapshot still counts as captured
		try {
			fOut.flush();
			fOut.close();
			if (RFMLog.canLogVerbose()) {
				RFMLog.v(logTag, "adQuality", "SUCCESS: Saving file to fileNameStr = "+fileFullPathStr); 
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return true;
	}
	
	public static void cleanSnapshotDir(){
		deleteRecursively(imageCacheDir);	
	}
	
	/**
	 * Children are removed first because File.delete fails on a non-empty directory; a missing
	 * target is not a directory and its delete call simply returns false.
	 */
	private static void deleteRecursively(File fileOrDirectory) {
	    if (fileOrDirectory.isDirectory())
	        for (File child : fileOrDirectory.listFiles())
	        	deleteRecursively(child);
	 
	    fileOrDirectory.delete();
	}


	
}
