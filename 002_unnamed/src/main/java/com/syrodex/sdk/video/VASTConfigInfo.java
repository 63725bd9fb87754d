/*
 * Holds video ad settings (a skip flag, a skip offset, a playback method and a maximum duration)
 * and builds them from a JSON config. createObject reads each of the four keys as a string and
 * parses it to a number in its own try block. A missing or unparsable key therefore keeps its
 * default while the other keys still apply.
 */
package com.syrodex.sdk.video;

import com.syrodex.util.RFMLog;

import org.json.JSONObject;

public class VASTConfigInfo {
	
	public static final String LOG_TAG = "VASTConfigInfo";
	
	/**
	 * These defaults (0, 0, 1, 30) match the ones in createObject, so the no-arg constructor and
	 * an empty JSON object give the same values.
	 */
	private int skipEnabled = 0;
	private long skipOffset = 0;
	private int playBack = 1;
	private long maxDuration = 30;
	
	public VASTConfigInfo() {
		
	}
	
	public VASTConfigInfo(int skipEnabled, long skipOffset, int playbackMethod, long maxDuration) {
		this.skipEnabled = skipEnabled;
		this.skipOffset = skipOffset;
		this.maxDuration = maxDuration;
		this.playBack = playbackMethod;
	}
	
	public long getMaxDuration() {
		return maxDuration;
	}
	
	public int getPlayBack() {
		return playBack;
	}
	
	public int getSkipEnabled() {
		return skipEnabled;
	}
	
	public long getSkipOffset() {
		return skipOffset;
	}
	
	public static VASTConfigInfo createObject(JSONObject config) {
		// A null config yields null rather than a default object, while an empty config yields all
		// defaults.
		if(config == null) return null;
		try {
			int skipEnabled = 0;
			long skipOffset = 0;
			int playbackMethod = 1;
			long maxduration = 30;
			
			try {
				if(config.has("skipEnabled")){
					String value = config.getString("skipEnabled");
					// For example, {"skipEnabled":"x"} throws NumberFormatException here; it is
					// caught below, and skipEnabled stays 0.
					skipEnabled = Integer.parseInt(value);
				}
			}catch(Exception e){
				if(RFMLog.canLogVerbose()){
					e.printStackTrace();
				}
			}
			try {
				if(config.has("skipOffset")){
					String value = config.getString("skipOffset");
					skipOffset = Long.parseLong(value);
				}
			}catch(Exception e){
				if(RFMLog.canLogVerbose()){
					e.printStackTrace();
				}
			}
			
			try {
				if(config.has("playback")){
					String value = config.getString("playback");
					playbackMethod = Integer.parseInt(value);
				}
			}catch(Exception e){
				if(RFMLog.canLogVerbose()){
					e.printStackTrace();
				}
			}
			
			try {
				if(config.has("maxduration")){
					String value = config.getString("maxduration");
					maxduration = Long.parseLong(value);
				}
			}catch(Exception e){
				if(RFMLog.canLogVerbose()){
					e.printStackTrace();
				}
			}
			
			// The constructor takes the playback method third, before maxduration, not in the
			// order the fields are declared.
			VASTConfigInfo configInfo = new VASTConfigInfo(skipEnabled, skipOffset, playbackMethod, maxduration);
			return configInfo;
		}catch(Exception e){
			if(RFMLog.canLogVerbose()){
				e.printStackTrace();
			}
		}
		return null;
	}
}
