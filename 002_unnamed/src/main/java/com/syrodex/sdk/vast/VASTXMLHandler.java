package com.syrodex.sdk.vast;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.syrodex.network.RFMNetworkConnector;
import com.syrodex.network.RFMUrlConnection;
import com.syrodex.sdk.vast.elements.Impression;
import com.syrodex.sdk.vast.elements.InLine;
import com.syrodex.sdk.vast.elements.TrackingEvents;
import com.syrodex.sdk.vast.elements.VAST;
import com.syrodex.sdk.vast.elements.VideoClicks;
import com.syrodex.sdk.vast.elements.Wrapper;
import com.syrodex.util.RFMAsyncTask;
import com.syrodex.util.RFMLog;
import com.syrodex.util.RFMUtils;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Resolves a VAST document into one VASTXMLInfo, following wrapper redirects until an inline ad is
 * reached; impressions, clicks and tracking events from every level accumulate in the same info
 * object.
 */
public class VASTXMLHandler {

	/**
	 * Maximum number of Wrapper redirects supported.
	 */
	public static final int WRAPPER_REDIRECT_THRESHOLD = 5;

	public interface VASTXMLParserListener {
		public void onSuccess(VAST data);
		public void onError(String errorMessage);
	}

	/**
	 * Interface to provide details about the parsing process for the vast xml.
	 */
	public interface VASTXMLHandlerListener {
		public void onSuccess(VASTXMLInfo info);
		public void onError(String errorMessage);
	}

	private String logTag = "VASTXMLHandler";

	private VASTXMLInfo info;
	private VASTXMLHandlerListener listener;
	private WrapperRedirectTask wrapperRedirectTask;
	/**
	 * Counts wrapper fetches started by this handler; it is never reset, so one handler serves a
	 * single ad chain.
	 */
	private int wrapperRedirectCount;

	public VASTXMLHandler(@NonNull VASTXMLHandlerListener listener){
		this.listener = listener;
		info = new VASTXMLInfo();
		wrapperRedirectCount = 0;
	}

	/**
	 * This method is responsible for iterating and processing of XML tags and adding to info object.
	 * @param vast VAST data that has been parsed already.
	 */
	private void handleVast(VAST vast,String userAgent) {

		// A document without an ad ends the chain with an error and no success callback.
		if(vast.getAd() == null) {
			notifyError("No Ad available from VAST XML");
			return;
		}

		List<Impression> impressions = null;
		VideoClicks vastVideoClicks = null;
		TrackingEvents trackingEvents = null;
		boolean isWrapper = false;

		// A wrapper points to another VAST document, which is fetched in the background
		if(vast.getAd().isWrapper()) {
			isWrapper = true;
			Wrapper wrapper = vast.getAd().getWrapper();
			impressions = wrapper.getImpressions();
			vastVideoClicks = wrapper.getLinearCreativeVideoClicks();
			trackingEvents = wrapper.getLinearCreativeTrackingEvents();
			String adTagUri = wrapper.getVASTAdTagUri();
			// The task is stored in a field, so each new wrapper level replaces the reference to
			// the previous task.
			wrapperRedirectTask = new WrapperRedirectTask();
			// The wrapper's own trackers are still added below, before the redirected document
			// arrives, so outer-level events precede inner ones in the info lists.
			RFMAsyncTask.executeOnExecutor(wrapperRedirectTask,adTagUri,userAgent);

		}
		else {
			InLine inline = vast.getAd().getInLine();
			// Set even when null; an ad that is neither a wrapper nor has an inline element still
			// reports success, with empty lists.
			info.setInLine(inline);
			if(inline != null) {
				impressions = inline.getImpressions();
				vastVideoClicks = inline.getLinearCreativeVideoClicks();
				trackingEvents = inline.getLinearCreativeTrackingEvents();
			}
		}

		// Add impressions to collection
		if(impressions != null) {
			info.addImpressions(impressions);
		}

		// Add VideoClicks to collection
		if(vastVideoClicks != null) {
			info.addVideoClicks(vastVideoClicks);
		}

		// Add tracking events to collection
		if(trackingEvents != null) {
			info.addTrackingEvents(trackingEvents);
		}

		// Only notify once the inline ad has been reached
		if(!isWrapper && listener != null){
			info.setWrapperRedirectCount(wrapperRedirectCount);
			listener.onSuccess(info);
		}
	}

	private void notifyError(String errorMessage) {
		if(listener != null) {
			listener.onError(errorMessage);
		}
	}

	/**
	 * Runs on the thread that calls it; from handleResult this is the main thread, so the
	 * redirected document is parsed there rather than in the background.
	 */
	private void parseVast(String vastXml,String userAgent) {
		VAST vast = new VAST(vastXml);
		handleVast(vast,userAgent);
	}

	/**
	 * This method triggers the utility to parse the VAST xml in the background
	 * @param xmlString string containing vast xml
	 */
	public void extractVastInBackground(@NonNull String xmlString,
										final String userAgent) {
		VASTXMLParsingTask parseTask = new VASTXMLParsingTask(new VASTXMLParserListener() {

			@Override
			public void onSuccess(VAST data) {
				if(data != null) {
					handleVast(data,userAgent);
				}
			}

			@Override
			public void onError(String errorMessage) {
				if(listener != null) {
					listener.onError(errorMessage);
				}
			}
		});
		RFMAsyncTask.executeOnExecutor(parseTask,xmlString);
	}

	/** Fetches the VAST document referenced by a wrapper's ad tag URI and hands it back for parsing.
	 * Requests beyond WRAPPER_REDIRECT_THRESHOLD redirects are cancelled. */
	public class WrapperRedirectTask extends AsyncTask<String, Void, String> {

		private RFMNetworkConnector connection = null;
		private String errorMessage = null;
		/**
		 * Assigned in fetchWrapper from the task parameters, so handleResult passes the same user
		 * agent to the next parse.
		 */
		String userAgent = null;
		@Override
		protected String doInBackground(String... params) {
			return fetchWrapper(params);
		}

		@Override
		protected void onPreExecute() {
			// Runs on the main thread before the fetch; with a threshold of 5 the sixth wrapper is
			// cancelled, so a cancelled task never reaches onPostExecute.
			wrapperRedirectCount++;
			if (wrapperRedirectCount > WRAPPER_REDIRECT_THRESHOLD){
				this.cancel(true);
				notifyError("Canceling VAST Video Ad request because of too many redirects.");
			}
		}

		@Override
		protected void onPostExecute(String result) {
			handleResult(result);
		}

		protected String fetchWrapper(String... params) {
			// Installs a process-wide cookie manager only when none is set yet, so the cookies of
			// earlier requests are kept.
			if (CookieHandler.getDefault() == null) {
				CookieHandler.setDefault(new CookieManager());
			}

			String results = null;

			try {
				String url = params[0];
				if (RFMLog.canLogVerbose()) {
					RFMLog.v(logTag, "adRequestStatus", "Vast Wrapper URL before decoding " + url);
				}
				url = RFMUtils.decodeUrl(url);
				if (RFMLog.canLogVerbose()) {
					RFMLog.v(logTag, "adRequestStatus", "Vast Wrapper URL after decoding " + url);
				}
				userAgent = params[1];
				connection = new RFMUrlConnection(userAgent);
				results = connection.getHttpResponseForURL(url, RFMNetworkConnector.HTTPMETHOD.GET, null,userAgent);
				if (RFMLog.canLogVerbose()) {
					RFMLog.v(logTag, "adRequestStatus", "Vast Wrapper Response " + results);
				}
			} catch (Exception e) {
				if (RFMLog.canLogVerbose()) {
					e.printStackTrace();
				}
				// A failed request leaves results null, which handleResult reports as a fetch
				// error.
				errorMessage = e.getLocalizedMessage();
			} finally {
				if(connection != null){
					connection.close();
				}
				connection = null;
			}
			return results;
		}

		protected void handleResult(String result) {
			// Null means either an exception or a null response from the connector; both give the
			// same error to the listener.
			if (result == null) {
				if (RFMLog.canLogErr()) {
					Map<String,String> errorMap = new WeakHashMap<String, String>(2);
					errorMap.put("desc","Failed to fetch a video ad ");
					if(errorMessage != null)
					{
						errorMap.put("error",errorMessage);
					}
					RFMLog.formatLog(logTag, "adRequestStatus", errorMap,1);
				}
				notifyError("An error occurred while trying to fetch a video ad.");
			} else {
				try {
					// Parse errors from the redirected document are caught here and reported
					// through the listener instead of escaping the callback.
					parseVast(result,userAgent);
				} catch (Exception e) {

					if (RFMLog.canLogErr()) {
						Map<String,String> errorMap = new WeakHashMap<String, String>(2);
						errorMap.put("desc","Failed to parse a video ad in vast xml format ");
						errorMap.put("error",e.toString());
						errorMap.put("type","load vast ad");
						RFMLog.formatLog(logTag, "error", errorMap,1);
					}
					if (RFMLog.canLogVerbose()) {
						e.printStackTrace();
					}

					notifyError("An error occurred while trying to parse VAST xml");
				}
			}
		}
	}

	/**
	 * Fires a tracking URL with GET and ignores the response body; failures are only logged.
	 */
	public class TriggerTrackingTask extends AsyncTask<String, Void, String> {

		private RFMNetworkConnector connection = null;
		private String errorMessage = null;
		@Override
		protected String doInBackground(String... params) {
			return fetchInBackground(params);
		}

		@Override
		protected void onPostExecute(String result) {
			handleResult(result);
		}

		protected String fetchInBackground(String... params) {
			// Same process-wide cookie manager set-up as in the wrapper fetch.
			if (CookieHandler.getDefault() == null) {
				CookieHandler.setDefault(new CookieManager());
			}

			String results = null;
			try {
				String url = params[0];
				url = RFMUtils.decodeUrl(url);
				String userAgent = params[1];
				connection = new RFMUrlConnection(userAgent);
				results = connection.getHttpResponseForURL(url, RFMNetworkConnector.HTTPMETHOD.GET, null,userAgent);
			} catch (Exception e) {
				if (RFMLog.canLogVerbose()) {
					e.printStackTrace();
				}
				errorMessage = e.getLocalizedMessage();
			} finally {
				if(connection!= null){
					connection.close();
				}
				connection = null;
			}

			return results;
		}

		protected void handleResult(String result) {
			if(RFMLog.canLogErr() && errorMessage != null) {
				RFMLog.e(logTag, "error", errorMessage);
			}
		}

		/**
		 * Cancels without interrupting, so a request already in flight runs to completion, but
		 * onPostExecute is skipped.
		 */
		public void clean()
		{
			try
			{
				if(!this.isCancelled())
				{
					this.cancel(false);
				}
			}
			catch(Exception e)
			{
				if(RFMLog.canLogErr())
				{
					RFMLog.e(logTag, "error", "Failed while cleaning up trigger tracking task "+e.toString());
				}
			}
		}
	}
}
