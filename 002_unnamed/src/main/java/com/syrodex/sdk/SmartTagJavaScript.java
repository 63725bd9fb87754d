package com.syrodex.sdk;

import android.webkit.JavascriptInterface;

import com.syrodex.util.RFMLog;

/**
 * 
 * SmartTagJavaScript class will have methods marked with @JavascriptInterface 
 * annotation and called using the object associated by use of "addJavascriptInterface" in 
 * SmartTagHandler
 * 
 */
public class SmartTagJavaScript {

	private SmartTagJSCallback callback = null;
	
	public SmartTagJavaScript(SmartTagJSCallback pcallback){
		this.callback = pcallback;
	}

	/**
	 * This method logs a message coming from the smarttag html content
	 */
	@JavascriptInterface
	public void logMessage(String logMsgStr) {
		if (RFMLog.canLogVerbose() && logMsgStr != null) {
			//Present log message in the form of verbose log.
			RFMLog.v("SmartTagJavascriptInterface", "jsinterfacelog", logMsgStr);
		}
	}

	/**
	 * Passes the smarttag html content, api type and content type on to the callback
	 */
	@JavascriptInterface
	public void getSmartTagContent(String adContent,final String apiType, String contentType) {
		
		if(callback != null){
			callback.processJavaScript(adContent, apiType, contentType);
		}

	}
}
