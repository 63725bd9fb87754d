/*
 * A WebView that renders an HTML ad creative and sorts the URLs the creative navigates to. tel:
 * links open the dialer, and rfm_js bridge URLs go to RFMJSSDKBridge. Special app and video links
 * go to external apps, and http(s) links open the in-app HTMLBrowserView activity. Load, failure
 * and full-screen events reach an HTMLAdWebViewListener. The constructor configures settings,
 * installs RFMWebViewClient and SilentChromeClient, and registers a broadcast receiver for the
 * browser-dismissed action. Callers must later call cleanup to unregister that receiver and close
 * any advertising task started by processGetDeviceInfo.
 */
package com.syrodex.sdk.ui.mediator;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewDatabase;

import com.syrodex.sdk.AdResponse;
import com.syrodex.sdk.AdState;
import com.syrodex.sdk.HTMLBrowserView;
import com.syrodex.sdk.RFMPvtUtils;
import com.syrodex.util.GooglePlayServiceHandler;
import com.syrodex.util.GooglePlayServicesTask;
import com.syrodex.util.RFMJSSDKBridge;
import com.syrodex.util.RFMLog;

import java.util.HashMap;

/**
 * {@link HTMLAdWebview} is responsible for displaying HTML ad. It has nested classes to respond to certain useful
 * events in the view. 
 */
public class HTMLAdWebview extends WebView implements GooglePlayServiceHandler, RFMJSSDKBridge.RFMJSCommandHandler{

	/** Receiver that takes care of informing HTMLBrowserActivity dismiss */
	private HTMLAdWebview.DismissReceiver dismissReceiver;
	/**
	 * Read-only ad state, read when events fire to decide whether full-screen callbacks apply:
	 * banner view when opening the browser, landing view when it is dismissed.
	 */
	private AdState.AdStateRO adState;
	/** Listener which wants to listen to the events from this WebView. */
	private HTMLAdWebViewListener listener;
	/**
	 * Created in configureWebView and installed on the WebView there; the setter below changes
	 * only this field, not the installed client.
	 */
	private RFMWebViewClient viewClient;
	private SilentChromeClient chromeClient;
	/**
	 * Null until processGetDeviceInfo starts a task; kept so cleanup can close it.
	 */
	protected GooglePlayServicesTask advertisingTask = null;
	/**
	 * Created at the end of configureWebView; the client callbacks call it for every bridge URL.
	 */
	private RFMJSSDKBridge jsBridge;

	/**
	 * Interface to accept events from the HTML Ad View. 
	 */
	public static interface HTMLAdWebViewListener {

		/**
		 * With the installed RFMWebViewClient, this fires from onPageFinished only if no error was
		 * reported since the last onPageStarted.
		 */
		public void onAdLoaded();

		/**
		 * This method is called when ads are failed to load
		 */
		public void onAdLoadFailed(String errorMessage);

		/**
		 * This method is called when ads are willing to expand the view
		 */
		public void onFullScreenAdWillDisplay(boolean modal);

		/**
		 * This method is called when ads are expanded
		 */
		public void onFullScreenAdDisplayed(boolean modal);

		/**
		 * This method is called before ads being collapsed
		 */
		public void onFullScreenAdWillDismiss(boolean modal);

		/**
		 * This method is called after ads are collapsed.
		 */
		public void onFullScreenAdDismissed(boolean modal);

	}

	/** Broadcast receiver to receive intents from HTMLBrowswerView */

	private class DismissReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			
				// The broadcast is ignored unless its action matches and the ad is in its landing
				// view; then both dismiss callbacks fire back to back with modal true.
				if ("com.syrodex.sdk.rfmad.htmlbrowser.dismissed".equals((intent.getAction())) && adState.isAdInLandingView()) {
						if(listener!=null){
							
							listener.onFullScreenAdWillDismiss(true);
							
							listener.onFullScreenAdDismissed(true);
							
						}
				}
		
		}

	}
	/**
	 * Creates an instance of {@link HTMLAdWebview}. This constructor should not be called directly. Use {@link HTMLAdMediator}
	 * instead.
	 * 
	 * @param context the application context which can be used to access  activity and application resources.
	 * @param adState the adstate which is currently associated with Adview.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public HTMLAdWebview(Context context,AttributeSet attrs,AdState.AdStateRO adState) 
	{
		super(context,attrs);
		// Paired with RFMMediatorUtils.release in cleanup.
		RFMMediatorUtils.init(context);
		
		// adState is assigned before configureWebView registers the dismiss receiver, whose
		// onReceive reads it.
		this.adState=adState;
		
		this.configureWebView(context, attrs);
		
		// setLayerType exists only from API 11, hence the version check; below that the default
		// layer is kept.
		if (Build.VERSION.SDK_INT >=11 && (!RFMPvtUtils.isHwAccelerationAllowed())) {
			this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		
		// This only logs; construction and loading go on as usual.
		if(WebViewDatabase.getInstance(context)==null){
			if (RFMLog.canLogErr()) {
				RFMLog.e("HTMLAdWebview", "adinitialization","Disabling ad webview because local cache file is " + "inaccessbile.see bug : " + "http://code.google.com/p/android/issues/detail?id=10789");
			}
		}
		
		// On finger lift the view takes focus if it lacks it. Returning false lets the WebView
		// still handle the touch itself.
		this.setOnTouchListener(new OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					if (!v.hasFocus()) {
						v.requestFocus();
					}
					break;
				}
				return false;
			}
		});
	}

	/**
	 * Convenience constructor for code-created views, passing no XML attributes.
	 */
	public HTMLAdWebview(Context context,AdState.AdStateRO adState) {
		this(context,null, adState);

	}

	@SuppressLint("SetJavaScriptEnabled")
	protected void configureWebView(Context context,AttributeSet attrs){
		this.setBackgroundColor(Color.TRANSPARENT);
		WebSettings viewSettings = this.getSettings();
		viewSettings.setDomStorageEnabled(true);
		viewSettings.setGeolocationEnabled(true);
		viewSettings.setJavaScriptEnabled(true);
		// CookieManager.getInstance is process-wide, so this enables cookies for every WebView in
		// the app, not just this one.
		CookieManager.getInstance().setAcceptCookie(true);
		this.setScrollbarFadingEnabled(true);
		this.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		

		if(viewClient==null){
			viewClient = new RFMWebViewClient();
		}

		this.setWebViewClient(viewClient);

		if(chromeClient==null){
			chromeClient = new SilentChromeClient();
		}

		this.setWebChromeClient(chromeClient);
		this.setFocusable(true);
		// Registration happens on every configureWebView call and must be balanced by cleanup, or
		// the receiver stays registered with the context.
		this.registerDismissReceiver();
		jsBridge = new RFMJSSDKBridge(HTMLAdWebview.this);
	}

	private void registerDismissReceiver() {
		if (dismissReceiver == null) {
			dismissReceiver = new HTMLAdWebview.DismissReceiver();
		}
		// Only broadcasts with the browser-dismissed action reach the receiver.
		this.getContext().registerReceiver(dismissReceiver, new IntentFilter("com.syrodex.sdk.rfmad.htmlbrowser.dismissed"));
	}


	/**
	 * The creative markup is loaded as UTF-8 HTML with no base URL; nothing is loaded when
	 * adResponse is null.
	 */
	protected void loadCreative(AdResponse adResponse, String serverResponseString) {
		if (adResponse != null) {
			String creative = adResponse.getCreativeCode().toString();
			if (creative != null) {
				loadDataWithBaseURL(null, creative, "text/html", "utf-8", null);
			}
		}
	}

	/**
	 * Each step is guarded so a failure does not stop the later ones. If cleanup runs twice, for
	 * example through resetMediatorAdView and then resetMediator, the second unregisterReceiver
	 * throws and the exception is caught and logged. Release errors are swallowed.
	 */
	protected void cleanup() {
		
		if (dismissReceiver != null) {
			try {
				this.getContext().unregisterReceiver(dismissReceiver);
			} catch (Exception e) {
				RFMLog.e("HTMLAdWebview","error","exception in unregisterReceiver:"+e.getLocalizedMessage());
			}
		}
		
		try {
			RFMMediatorUtils.release();
		} catch (Exception e) {

		}
		if (advertisingTask != null) {
			advertisingTask.close();
		}
	}

	public HTMLAdWebViewListener getmHTMLAdWebViewListener() 
	{
		return listener;
	}

	public void setmHTMLAdWebViewListener(HTMLAdWebViewListener mHTMLAdWebViewListener) 
	{
		this.listener = mHTMLAdWebViewListener;
	}

	public SilentChromeClient getmHTMLAdWebChromeClient() 
	{

		return chromeClient;
	}

	public void setmHTMLAdWebChromeClient(
			SilentChromeClient mHTMLAdWebChromeClient) 
	{
		this.chromeClient = mHTMLAdWebChromeClient;
	}

	public RFMWebViewClient getmHTMLAdWebViewClient() 
	{
		return viewClient;
	}

	/**
	 * Changing this after construction does not reinstall a client on the WebView.
	 */
	public void setmHTMLAdWebViewClient(RFMWebViewClient mHTMLAdWebViewClient) 
	{
		this.viewClient = mHTMLAdWebViewClient;
	}
	private class HTMLAdWebViewClient extends WebViewClient {


		@Override
		public boolean shouldOverrideUrlLoading(WebView view , String url){

			boolean ret = true;

			if(URLUtil.isAboutUrl(url)){
				ret = false;
			}else if (url.startsWith("tel:")) {
				Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try{HTMLAdWebview.this.getContext().startActivity(i);}catch(Exception e){
					RFMLog.e("HTMLAdWebview", "error", "exception in launching phone activity " + e.getLocalizedMessage());
				}
			} else if(url.contains("rfm_js.rfm.rubiconproject")){
				jsBridge.processRFMJSRequest(url);
			}else if(RFMMediatorUtils.isRequestSpecialAppLink(url) ||  RFMMediatorUtils.isRequestVideoLink(url)){
				// special app links and video links are handed to an external app
				launchActionViewForExitingAppWithUrl(url);
			}else if(RFMMediatorUtils.isRequestVideoLink(url)){
				launchActionViewForExitingAppWithUrl(url);
			}else if(isUrlRequestBannerClickForExternalUrl(url))
			{
				ret = processOpenCustURL(url);
			}else{
				//url is not to be ovverridden let webview load it.
				ret = false;
				view.loadUrl(url);
			}

			return ret;
		}

		//pre honeycomb support
		@Override
		public void onLoadResource(WebView view , String url){
			if (Build.VERSION.SDK_INT <Build.VERSION_CODES.HONEYCOMB && url.contains("rfm_js.rfm.rubiconproject")) {
				boolean isRFMJSExecutionSucess = jsBridge.processRFMJSRequest(url);
				if (isRFMJSExecutionSucess && RFMLog.canLogVerbose()) {
					RFMLog.v("HTMLAdWebview", "rfmjs", "RFM_JS command executed");
				}
			}
		}

		// honeycomb to higher version
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public WebResourceResponse shouldInterceptRequest (WebView view, String url){
			WebResourceResponse response = null;
			if (url != null && (url.contains("rfm_js.rfm.rubiconproject"))) {
				boolean isRFMJSExecutionSucess = jsBridge.processRFMJSRequest(url);
				if (isRFMJSExecutionSucess && RFMLog.canLogVerbose()) {
					RFMLog.v("HTMLAdWebview", "rfmjs", "RFM_JS command executed");
				}
				response = RFMJSSDKBridge.getWebResourceResponseForRFMJS(url);
			} else {
				response = super.shouldInterceptRequest(view, url);
			}
			return response;
		}

		private boolean isUrlRequestBannerClickForExternalUrl(String url){

			boolean ret = false;


			if(URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url))
			{
				ret = true;
			}

			return ret;
		}

		private boolean processOpenCustURL(String custUrl){
			/*
			 * If the custom url is http/https link we are opening
			 * an internal web-view view.
			 */

			try {

				if(adState.isAdInBannerView()){
					if(listener!=null)
					{

						listener.onFullScreenAdWillDisplay(true);
					}
				}
				Intent i = new Intent(getContext(), HTMLBrowserView.class);
				i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				i.putExtra("cust_url", custUrl);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				HTMLAdWebview.this.getContext().startActivity(i);
				if(adState.isAdInBannerView())
				{
					if(listener!=null)
					{
						listener.onFullScreenAdDisplayed(true);
					}
				}
				
			} catch (Exception e) {
				if(RFMLog.canLogErr()){
					if (RFMLog.canLogErr()) {
						RFMLog.e("HTMLAdWebview", "error","error in launching activity " + e.getLocalizedMessage());
					}	
				}
			}

			return true;
		}

		/**
		 * Launch an action view for intent supported by existing app.
		 */
		private void launchActionViewForExitingAppWithUrl(String url){
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				HTMLAdWebview.this.getContext().startActivity(i);
			} catch (Exception e) {
				RFMLog.e("HTMLAdWebview", "error","activity launch failed with exception " + e.getLocalizedMessage());
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description,
				String failingUrl) {
			//errors of RFM_JS requests are not treated as ad load failures

			if (!failingUrl.contains("rfm_js.rfm.rubiconproject")) {

				if(listener!=null){
					listener.onAdLoadFailed(description);
				}
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {


			if(listener!=null){
				listener.onAdLoaded();
			}
			super.onPageFinished(view, url);
		}
	}

	private class SilentChromeClient extends WebChromeClient {

		/**
		 * Returning true marks each console message as handled, so none is logged by default.
		 */
		@Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
			return true; // disable console
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				JsResult result) {
			return true; // disable alerts
		}

		/**
		 * Location requests from the page are answered through a dialog rather than granted
		 * silently.
		 */
		@Override
		public void onGeolocationPermissionsShowPrompt(String origin,GeolocationPermissions.Callback callback) {
			promptGeolocationPermission(origin, callback);
		}

	}

	/**
	 * Class that acts as WebClient for {@link HTMLAdWebview}. We need to override certain actions
	 * like loading links and errors.
	 */

	private class RFMWebViewClient extends WebViewClient {

		/**
		 * Reset in onPageStarted and set by any error on a non-bridge URL. Example: start, then
		 * error, then finish gives onAdLoadFailed only, never onAdLoaded.
		 */
		private boolean loadFailed = false;

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// false lets the WebView load about: URLs itself; every other branch sets its own
			// value.
			boolean ret = false;

			if (!URLUtil.isAboutUrl(url)) {
				if (url.startsWith("tel:")) {
					// ACTION_DIAL only fills in the dialer and places no call. NEW_TASK is needed
					// because the context may not be an Activity; a launch failure is logged and
					// the URL is still consumed.
					Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					try {
						HTMLAdWebview.this.getContext().startActivity(i);
					} catch (Exception e) {
						RFMLog.e("HTMLAdWebview", "error", "exception in launching phone activity "+ e.getLocalizedMessage());
					}
					ret = true;
				} else if (url.contains("rfm_js.rfm.rubiconproject")) {
					jsBridge.processRFMJSRequest(url);
					ret = true;
				} else if (RFMMediatorUtils.isRequestSpecialAppLink(url)
						|| RFMMediatorUtils.isRequestVideoLink(url)) {
					// special app links and video links are handed to an external app
					launchExternalView(url);
					ret = true;
				} else if(RFMMediatorUtils.isRequestVideoLink(url)) {
					launchExternalView(url);
					ret = true;
				}else if(isHttpLink(url)){
					// http/https links open in the in-app browser view

					ret = openBrowserActivity(url);

				}
				else {
					// any other url is loaded in this view, once: by the loadUrl below.
					ret = true;
					view.loadUrl(url);
				}
			}

			return ret;
		}

		// pre Honeycomb support
		@Override
		public void onLoadResource(WebView view, String url) {
			// shouldInterceptRequest(WebView, String) arrives in API 11, so older devices spot
			// bridge URLs here instead, without sending a response back.
			if (Build.VERSION.SDK_INT < 11 && url.contains("rfm_js.rfm.rubiconproject")) {
				boolean isRFMJSExecutionSucess = jsBridge.processRFMJSRequest(url);
				if (isRFMJSExecutionSucess && RFMLog.canLogVerbose()) {
					RFMLog.v("HTMLAdWebview", "rfmjs", "RFM_JS command executed");
				}
			}
		}

		// honeycomb to higher version
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			WebResourceResponse response = null;
			// On API 11 and up, bridge requests are answered with the bridge's own response and
			// never reach the network; all other URLs get the default handling.
			if (url != null && (url.contains("rfm_js.rfm.rubiconproject"))) {
				boolean isRFMJSExecutionSucess = jsBridge.processRFMJSRequest(url);
				if (isRFMJSExecutionSucess && RFMLog.canLogVerbose()) {
					RFMLog.v("HTMLAdWebview", "rfmjs","RFM_JS command executed");
				}
				response = RFMJSSDKBridge.getWebResourceResponseForRFMJS(url);
			} else {
				response = super.shouldInterceptRequest(view, url);
			}
			return response;
		}

		private boolean isHttpLink(String url){
			return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url);
		}	

		private boolean openBrowserActivity(String custUrl) {

			/*
			 * If the custom url is http/https link we are opening an internal
			 * web-view view.
			 */

			try {

				// Both full-screen callbacks fire only while the ad is in banner view with a
				// listener set. If startActivity throws, will-display may already have fired but
				// displayed never does.
				if (adState.isAdInBannerView() && listener != null) {

					listener.onFullScreenAdWillDisplay(true);
				}

				Intent i = new Intent(getContext(), HTMLBrowserView.class);
				// SINGLE_TOP reuses the browser activity if it is already on top; the URL travels
				// in the "cust_url" extra.
				i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				i.putExtra("cust_url", custUrl);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				HTMLAdWebview.this.getContext().startActivity(i);
				if (adState.isAdInBannerView() && listener != null) {
					listener.onFullScreenAdDisplayed(true);
				}
			} catch (Exception e) {
				if (RFMLog.canLogErr()) {
					if (RFMLog.canLogErr()) {
						RFMLog.e("HTMLAdWebview", "error","error in launching activity "+ e.getLocalizedMessage());
					}
				}
			}

			return true;
		}

		/**
		 * Launch an action view. 
		 */
		private void launchExternalView(String url) {
			// Failures such as no installed app for the URL are caught and logged and never reach
			// the caller.
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				HTMLAdWebview.this.getContext().startActivity(i);
			} catch (Exception e) {
				RFMLog.e("HTMLAdWebview", "error","activity launch failed with exception "+ e.getLocalizedMessage());
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Each new page load starts with a clean error state.
			loadFailed = false;
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
			// errors of RFM_JS requests are not treated as ad load failures

			if (!failingUrl.contains("rfm_js.rfm.rubiconproject")) {

				// Suppresses onAdLoaded for the page now loading.
				loadFailed = true;
				if (listener != null) {
					listener.onAdLoadFailed(description);
				}
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		}
		  
		@Override
		public void onPageFinished(WebView view, String url) {
			// With an error since onPageStarted, onPageFinished still runs but reports nothing.
			if (listener != null && !loadFailed) {
				listener.onAdLoaded();
			}
			super.onPageFinished(view, url);
		}
	}

	/**
	 * Broadcast receiver to receive intents from HTMLBrowswerActivity
	 */
	private class HTMLAdBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			
			if ("com.syrodex.sdk.rfmad.htmlbrowser.dismissed".equals((intent.getAction())))
			{
				if(adState.isAdInLandingView() && listener!=null)
				{
					listener.onFullScreenAdWillDismiss(true);
					
					listener.onFullScreenAdDismissed(true);
				}
			}

		}

	}

	private class HTMLAdWebChromeClient extends WebChromeClient {

		@Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
			return true; // disable console
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				JsResult result) {
			return true; // disable alerts
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(String origin,
				GeolocationPermissions.Callback callback) {
			promptGeolocationPermission(origin, callback);
		}

	}

	/**
	 * The dialog cannot be cancelled, so the callback always gets an answer. Either button passes
	 * retain false, so the choice is not remembered and the next request prompts again.
	 */
	private void promptGeolocationPermission(final String origin, final GeolocationPermissions.Callback callback) {
		try {
			new AlertDialog.Builder(getContext())
					.setMessage(origin + " would like to use your current location.")
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							callback.invoke(origin, true, false);
						}
					})
					.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							callback.invoke(origin, false, false);
						}
					})
					.setCancelable(false)
					.show();
		} catch (Exception e) {
			RFMLog.e("HTMLAdWebview", "error", "unable to show location prompt " + e.getLocalizedMessage());
			// If the dialog cannot be shown, for example when the context cannot host a window,
			// access is denied so the page is not left waiting.
			callback.invoke(origin, false, false);
		}
	}

	@Override
	public boolean processGetDeviceInfo(HashMap<String, String> hashMap) {
		 // This view is passed as the task's handler. The hashMap argument is not read here, and
		 // the return value tells the bridge whether a task was started.
		 advertisingTask = GooglePlayServicesTask.fetchAdvertisingInfoAsTask(this, getContext(), "HTMLAdWebview");
		return advertisingTask != null;
	}

	@Override
	public void sendAdvertisingInfo(HashMap<String, String> hashMap,Context context, String string) {
		// The bridge turns the map into a script string handed to loadUrl. A failure is printed
		// and logged only when verbose logging is on; otherwise it is silent.
		String javascriptDeviceInfo = this.jsBridge.getDeviceInfoScript(hashMap, "");
		try{
			this.loadUrl(javascriptDeviceInfo);
		}catch(Exception e){
		      if (RFMLog.canLogVerbose()) {
		    	  e.printStackTrace();
	    		  RFMLog.v("HTMLAdWebview", "googleplayservices", "Errors while sendind device information to Webkit ");
	    	  }
		}

	}
	
}
