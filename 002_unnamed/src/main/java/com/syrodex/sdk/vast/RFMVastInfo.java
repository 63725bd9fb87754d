/*
 * A Serializable carrier for one VAST ad, passed through a Bundle under VAST_CONFIG. It holds the
 * parsed XML, the size, caching details, server parameters and display flags. Defaults are full
 * screen on, rewarded off, an empty parameter map and a size of 0 by 0. Setters store the given
 * values as they are.
 */
package com.syrodex.sdk.vast;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RFMVastInfo implements Serializable{

	private VASTXMLInfo vastXmlInfo;
	private boolean isCacheableAd;
	private int adWidth;
	private int adHeight;
	private String cachedVideoUri;
	/**
	 * setServerParams replaces this map outright, so it holds whatever the caller passes, null
	 * included.
	 */
	private Map<String, Object> serverParams = new HashMap<String, Object>();
	private boolean isRewardeVideo = false;
	private boolean isfullScreen = true;

	/**
	 * The Bundle key that VastImplementation reads when it recovers this object.
	 */
	public static final String VAST_CONFIG = "RFMVastInfo";

	public Map<String, Object> getServerParams() {
		return serverParams;
	}

	public void setServerParams(Map<String, Object> serverParams) {
		this.serverParams = serverParams;
	}

	public int getAdWidth() {
		return adWidth;
	}

	public int getAdHeight() {
		return adHeight;
	}


	public void setAdWidth(int width) {
		this.adWidth = width;
	}

	public void setAdHeight(int height) {
		this.adHeight = height;
	}

	public VASTXMLInfo getVASTXMLInfo() {
		return vastXmlInfo;
	}

	public void setVASTXMLInfo(VASTXMLInfo vastXMLInfo) {
		this.vastXmlInfo = vastXMLInfo;
	}

	public void setCacheableAd(boolean isCacheableAdValue) {
		this.isCacheableAd = isCacheableAdValue;
	}

	public boolean isCacheableAd() {
		return isCacheableAd;
	}

	public void setCachedVideoURI(String videoUri) {
		this.cachedVideoUri = videoUri;
	}

	public String getCachedVideoURI() {
		return cachedVideoUri;
	}

	public boolean isRewardedVideo() { return isRewardeVideo; }

	public boolean isfullScreen() { return isfullScreen; }

	public void setIsRewardedVideo(boolean value) { isRewardeVideo = value; }

	public void setIsfullScreen(boolean value) { isfullScreen = value; }
}
