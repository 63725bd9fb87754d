/*
 * Parses a VAST XML string in the background by building a VAST from the first parameter, then
 * hands the outcome back on the UI thread. A parse exception is caught in the background, its
 * message kept in errorMessage, and null returned. handleResult then sends a non-null VAST to the
 * listener's onSuccess and null to onError with that message, or only logs when no listener was
 * given.
 */
package com.syrodex.sdk.vast;

import android.os.AsyncTask;

import com.syrodex.sdk.vast.elements.VAST;
import com.syrodex.util.RFMLog;

public class VASTXMLParsingTask extends AsyncTask<String, Void, VAST> {
	
	private final String logTag = "VASTXMLParsingTask";
	
	private String errorMessage = null;
	private VASTXMLHandler.VASTXMLParserListener listener;
	
	public VASTXMLParsingTask(VASTXMLHandler.VASTXMLParserListener listener) {
		this.listener = listener;
	}
	
	@Override
	protected VAST doInBackground(String... params) {
		return parseInBackground(params);
	}
	
	@Override
	protected void onPostExecute(VAST result) {
		handleResult(result);
	}
	
	protected VAST parseInBackground(String... params) {
		VAST vastData = null;
		try {
			String xmlString = params[0];
			vastData = new VAST(xmlString);
		} catch(Exception e) {
			if(RFMLog.canLogVerbose()) {
				e.printStackTrace();
			}
			errorMessage = e.getLocalizedMessage();
		}
		return vastData;
	}
	
	protected void handleResult(VAST result) {
		if(result != null) {
			if(listener != null) {
				listener.onSuccess(result);
			} else {
				if(RFMLog.canLogDebug()) {
					RFMLog.d(logTag, "cache", "Successfully parsed VAST data");
				}
			}
		} else {
			if(listener != null) {
				// errorMessage can still be null here when the exception had no localized message.
				listener.onError(errorMessage);
			} else {
				if(RFMLog.canLogDebug()) {
					RFMLog.d(logTag, "cache", "Failed to parse VAST xml, error: " +
							errorMessage);
				}
			}
		}
	}
}
