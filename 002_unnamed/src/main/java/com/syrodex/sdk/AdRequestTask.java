package com.syrodex.sdk;

import android.content.Context;
import android.os.AsyncTask;

import com.syrodex.network.RFMNetworkConnector;
import com.syrodex.network.RFMUrlConnection;
import com.syrodex.util.GooglePlayServicesTask;
import com.syrodex.util.RFMLog;

import java.lang.ref.WeakReference;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HttpContext;

/**
 * 
 * Advertisement request task. This will make use of {@link RFMNetworkConnector} to make http post call and
 *   call AdResponseHandler back when response is received.
 *
 */
public class AdRequestTask extends AsyncTask<Object, Integer, String> {
	
	private AdResponseHandler responseHandler;
	private RFMNetworkConnector connector = null;
	private String userAgent;
	private WeakReference<Context> contextRef;
	private long taskId;
	
	/**
	 * Set true when the request starts and cleared on delivery or close. Once cleared, no response
	 * is delivered, so a closed task never calls its handler.
	 */
	private Boolean active = false;
	String errorMessage = null;


    //____________________________________
    //      Constructor Methods
    //************************************
    public AdRequestTask(AdResponseHandler aResponseHandler, String aUserAgent, WeakReference<Context> aContext, long aTaskId) {
        responseHandler = aResponseHandler;
        userAgent = aUserAgent;
        contextRef = aContext;
        taskId = aTaskId;
    }


    //____________________________________
    //      Public Methods
    //************************************

	@Override
	protected String doInBackground(Object... params) {
		// Expects params[0] to be the ad URL string and params[1] a mutable List of NameValuePair
		// that gets extra fields appended.
		return requestAd(params);
	}

	@Override
	protected void onPostExecute(String result) {
		deliverResponse(result);
	}

	/**
	 * This will make Ad request. It will use URL passed to create HTTPPost and send data from list(second parameter).
	 * @param params
	 * @return String, response string read from the URL server.
	 */
	protected String requestAd(Object... params) {
		// Stays an empty string when the URL is missing. It becomes null when the network call
		// throws.
		String responseHtml = new String();
		active = true;
		
		//Enable cookie management, to save Cookies across Ad requests, and render.
		// Installs a default CookieManager for the whole process only when none is set yet, and the
		// shared Apache cookie store keeps cookies across requests.
		if (CookieHandler.getDefault() == null) {
			CookieManager cookieManager = new CookieManager();
			CookieHandler.setDefault(cookieManager);
		}
		CookieStore cookieStore = RFMPvtUtils.getCookieStoreInstance();
		HttpContext httpContext = RFMPvtUtils.getHttpContextInstance();
		httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
		
		String url = (String) params[0];
		// An empty or null URL ends the request at once with "INVALID_REQUEST", and no network
		// call is made.
		if(url == null || url.length() == 0) {
			errorMessage = "INVALID_REQUEST";
			return responseHtml;
		}
		String decodedUrl = null;
		List<NameValuePair> nameValuePairs = (List<NameValuePair>) params[1];
		
		connector  = null;		
		String response;
		
		List<NameValuePair> infoList = null;

		try {
			// Advertising info is added first. The device id below is sent only when this yields
			// nothing or throws.
			infoList = RFMAdRequest.getAdvertisingInfoAsParams(GooglePlayServicesTask.fetchAdvertisingInfo(contextRef.get()));
			if(infoList != null && infoList.size() > 0) {
				nameValuePairs.addAll(infoList);
				if(RFMLog.canLogDebug()) {
					RFMLog.d("AdRequestTask","adRequestStatus","Advertizing Info will be sent with Ad request");
				}
			}
		}
		catch (Exception e) {
			RFMLog.e("AdRequestTask","error","Error while trying to get google advertisizing info," + e.getMessage());
		}
		

		try {
			// infoList is still null here if the lookup above threw, so the fallback also covers
			// that failure.
			if(infoList == null || infoList.size() == 0) {
				if(RFMLog.canLogInfo()) {
					RFMLog.i("AdRequestTask","googleplayservices","Google Advertizing Id not found, adding Device Id to AdRequest");
				}
				String DeviceId = RFMPvtUtils.fetchDeviceId(contextRef.get());
				nameValuePairs.add(new BasicNameValuePair("udid", DeviceId));

			}

		} catch (Exception e) {
			RFMLog.e("AdRequestTask","error","Error occurred while trying to get deviceId info, " + e.getMessage() + e.getCause());
		}

		try {		
			connector = new RFMUrlConnection(userAgent);

			// The URL is decoded repeatedly before posting, so an encoded URL passed in is sent in
			// plain form.
			decodedUrl = RFMPvtUtils.decodeUrl(url);
			response = connector.getHttpResponseForURL(decodedUrl, RFMNetworkConnector.HTTPMETHOD.POST, nameValuePairs, userAgent);
			return response;
		} catch (Exception e) {
			if(RFMLog.canLogVerbose()) {
				e.printStackTrace();
			}
			RFMLog.e("AdRequestTask","error","Failed to request ad, could not establish network connection: " + e.getMessage());
			errorMessage = e.getLocalizedMessage();
			responseHtml = null;
		} finally {				
			//take care of connections and streams:
			if(connector != null) {
				// Runs on both the success return and the failure path, so the connection is
				// always released.
				connector.close();
			}
			connector = null;
		}
		
		return responseHtml;
	}

	
	/**
	 * Ad is loaded, will pass the result, html string, to ad response handler.
	 * @param result - html string from the server
	 */
	protected void deliverResponse(String result) {
		// Delivers only once per start. The handler is dropped afterwards so a second call does
		// nothing.
		if(active) {
			if(responseHandler != null) {
				responseHandler.processAdResponse(result, taskId, errorMessage);
			} 
			else if (RFMLog.canLogDebug()){
				RFMLog.d("AdRequestTask", "adRequest", "Failed to read response from RFM Server");
			}
			responseHandler = null;
			active = false;
		}
	}


	public void close() {
		// Locks on this task instance, which stays the same however active is reassigned.
		synchronized(this)	{
			active = false;
			responseHandler = null;
			try {
				// cancel(false) lets a running request finish, but active is already false, so its
				// result is discarded.
				if (!isCancelled()) cancel(false); 
			} catch (Exception e) {
				RFMLog.e("AdRequestTask", "error", "Failed to clean up Ad request tasks");
			}
		}
	}


	public long getTaskId() {
		return taskId;
	}


	public void setTaskId(long taskId) {
		this.taskId = taskId;
	}
	public String getUserAgent() {
		return userAgent;
	}
}
