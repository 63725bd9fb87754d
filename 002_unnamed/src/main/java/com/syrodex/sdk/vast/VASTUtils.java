/*
 * Static helpers for VAST playback. One picks the media file whose aspect ratio best fits the
 * view, with bitrate as the tie-breaker. The others hide, show or query the activity's action bar,
 * trying the framework bar on API 11 and above and then, by reflection, a support-library bar. The
 * result of the last successful hide or show is kept in one static flag shared by all callers.
 */
package com.syrodex.sdk.vast;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.syrodex.sdk.vast.elements.InLine;
import com.syrodex.sdk.vast.elements.MediaFile;
import com.syrodex.util.RFMLog;
import com.syrodex.util.RFMUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VASTUtils {
	/**
	 * Set only by hideActivityActionBar and showActivityActionBar, and shared by every activity;
	 * it reflects the last call that succeeded.
	 */
	private static boolean actionBarHidden = false;
	
	public static final String BOXING_ALLOWED = "1";
	
	public static final String DELIVERY_PROGRESSIVE = "progressive";
	
	public static final String VAST_PLAYBACK = "playback";

	public static final String VAST_SKIP = "skipEnabled";

	public static final String VAST_SKIP_OFFSET = "skipOffset";

	
	public static final int PLAYBACK_SOUNDON = 1;
	public static final int PLAYBACK_SOUNDOFF = 2;

	public static final int VAST_SKIP_ENABLED = 1;

	public static final int VAST_SKIP_DISABLED = 0;

	public static final int DEFAULT_MAXDURATION = 30;
	
	public static final int DEFAULT_SKIP_OFFSET = 0;


	
	/**
	 * Public, mutable, static lookup tables keyed by MIME type, protocol name and delivery mode.
	 */
	public static Map<String, String> supportedMIMES;
	static {
		supportedMIMES = new HashMap<String, String>();
		supportedMIMES.put("video/mp4", BOXING_ALLOWED);		// note - boxing that we can show
		supportedMIMES.put("video/webm", "2");
	}
	
	
	public static Map<String, String> supportedProtocols;
	static {
		supportedProtocols = new HashMap<String, String>();
		supportedProtocols.put("Vast 2.0", "2");
		supportedProtocols.put("VAST 2.0 Wrapper", "5");
	}

	public static Map<String, String> supportedDelivery;
	static {
		supportedDelivery = new HashMap<String, String>();
		supportedDelivery.put(DELIVERY_PROGRESSIVE, "2");
	}
	
	
	
	private static String logTag = "Vast";
	
	
	/**
	 * Returns null for a null inline item, when no file qualifies, or when URL validation or
	 * parsing throws.
	 */
	public static Uri getBestMatchedMediaFileUri(InLine inLineItem, int viewWidth, int viewHeight, Context context) {
		// Video is to be reproduced using a linear element of the VAST
		// response
		// Media Files
		if (inLineItem == null) {
			return null;
		}
		List<MediaFile> mediaFiles = inLineItem.getCreatives()
				.getLinearCreative().getLinear().getMediaFiles()
				.getMediaFileList();
		int maxStreamRate = RFMUtils.getMaxBitrateForVideo(context);

		MediaFile bestMFObj = null;
		if (mediaFiles != null) {

			// Non-progressive deliveries are skipped and a null delivery is accepted; only mp4 and
			// webm types are considered.
			for (MediaFile mFile : mediaFiles) {
				String delMode = mFile.getDelivery();
				if (delMode != null
						&& !delMode.equalsIgnoreCase(DELIVERY_PROGRESSIVE)) // Discard
																			// VAST
																			// Streaming
																			// response
				{
					if (RFMLog.canLogVerbose()) {
										RFMLog.v(logTag, "adRequestStatus",
						"Skipping Streaming type Media file from VAST response");
					}
					continue;
				}
				String mimeType = mFile.getType();
				if (mimeType.equals("video/mp4") || mimeType.equals("video/webm")) {
					if (bestMFObj == null) {
							// The first qualifying file is taken without checking its bitrate
							// against the maximum.
							bestMFObj = mFile;
					} else {// Apply Best Fit Algorithm

						// Example: a 1280x720 view gives 1.778. A 640x360 best (diff 0) keeps its
						// place against a 480x360 candidate (1.333, diff 0.444), but ties with a
						// 1920x1080 candidate.
						float viewRatio =  (float) viewWidth / (float) viewHeight;
						float bestFitRatio = (float) bestMFObj.getWidth()
								/ (float) bestMFObj.getHeight();
						float currentRatio = (float) mFile.getWidth()
								/ (float) mFile.getHeight();
						float prevDiff = Math.abs(bestFitRatio - viewRatio);
						float currentDiff = Math.abs(currentRatio - viewRatio);
						int bestBitrate = bestMFObj.getBitrateAsInt();
						if(currentDiff < prevDiff)
						{
							bestMFObj = mFile;
						}
						// equal fit: prefer the higher bitrate within the allowed maximum
						else if(currentDiff == prevDiff){
							int currentBitrate = mFile.getBitrateAsInt();

							try{
								if (RFMLog.canLogVerbose()) {
									RFMLog.v(logTag, "adRequestStatus", " C ="+ currentBitrate +" | best " + bestBitrate + " | max = "+ maxStreamRate);
								}

								// On a tie, with bitrates of 800 for the best and 2000 for the
								// candidate and a maximum of 1500, the best is kept; a 1200
								// candidate would replace it.
								if(currentBitrate > bestBitrate && currentBitrate <= maxStreamRate)
									bestMFObj = mFile;
							}catch(Exception e)
							{
								if (RFMLog.canLogVerbose()) {
									e.printStackTrace();
								}
							}


						}
					}

				}
			}
		}
		if (bestMFObj == null && RFMLog.canLogDebug()) {
			RFMLog.d(logTag, "adRequestStatus",
					"Failed to obtain a media file from VAST response");
		}
		try {
			// The chosen URL passes through RFMUtils.validateURL before it is parsed.
			return bestMFObj == null ? null :  Uri.parse(RFMUtils.validateURL(bestMFObj.getVideoUrl()));
		}catch (Exception ex){
			return null;
		}
	}
	
	
	public static void hideActivityActionBar(Activity activity) {
		// The framework bar is hidden first. The support bar is then tried as well, so an activity
		// with both has both hidden.
		if (Build.VERSION.SDK_INT >= 11) {
			ActionBar actionBar = activity.getActionBar();
			if (actionBar != null) {
				actionBar.hide();
				actionBarHidden = true;
			}
		}
		// support library action bar, looked up by reflection
		 try {
			 // Reflection failures, such as no getSupportActionBar method or a null bar, are
			 // swallowed, and the flag then stays as the framework step left it.
			 Object actionBar = activity.getClass()
				  .getMethod("getSupportActionBar")
				  .invoke(activity);
	
			  actionBar.getClass()
			  			.getMethod("hide")
			  			.invoke(actionBar);
	
			  actionBarHidden = true;
	
		 } catch (Exception ignored) {
	
		 }
	}

	

	public static boolean isActionBarHidden() {
			return actionBarHidden;
	}

	public static boolean isActivityActionBarShowing(Activity activity) {
		// Reports true if either the framework or the support bar is showing; a failed reflection
		// lookup leaves the framework result unchanged.
		boolean showing = false;
		
		 if (Build.VERSION.SDK_INT >= 11) {
			ActionBar actionBar = activity.getActionBar();
			if (actionBar != null) {
				if (actionBar.isShowing()) {
					showing = true;
				}
			}
		 }
		 
		 try {
			 Object actionBar = activity.getClass()
					  .getMethod("getSupportActionBar")
					  .invoke(activity);

			 if (((Boolean)actionBar.getClass()
						.getMethod("isShowing")
						.invoke(actionBar)).booleanValue() == true 
							) {
				 
				 showing = true;	 				 
			 }
			 
			 										// otherwise leave unchanged
		 		
		 }
		 catch (Exception ignored) {
			 
		 }

		
		return showing;
	}
	

	
	public static void showActivityActionBar(Activity activity) {
		// Mirrors hideActivityActionBar: it shows both bars where present and clears the shared
		// flag after each successful show.
		if (Build.VERSION.SDK_INT >= 11) {
			ActionBar actionBar = activity.getActionBar();
			if (actionBar != null) {
				actionBar.show();
				actionBarHidden = false;
			}
		}
		// support library action bar, looked up by reflection
		 try {
			 Object actionBar = activity.getClass()
				  .getMethod("getSupportActionBar")
				  .invoke(activity);
	
			  actionBar.getClass()
			  			.getMethod("show")
			  			.invoke(actionBar);
	
			  actionBarHidden = false;
	
		 } catch (Exception ignored) {
	
		 }
	}
	
}
