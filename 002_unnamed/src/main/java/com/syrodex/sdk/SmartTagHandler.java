/*
 * Loads an ad response's creative markup into an offscreen, JavaScript-enabled WebView and hands
 * the extracted ad content back to a SmartTagResponseHandler. processRevvSmartTag sets up the
 * WebView, registers a SmartTagJavaScript bridge as SMT_TAG_IFC, loads the markup and arms a 3000
 * ms timeout. When the page finishes, SmartTagPageClient injects a script that reads the rtbcapi
 * and cTyp meta content and the rtbad or jsonContent element, then calls the bridge, which reaches
 * processJavaScript and then handleSmartTag. handleSmartTag posts to the handler's thread, strips
 * CDATA markers, delivers the result, cancels the timer and destroys the WebView. The timeout and
 * script-failure paths call handleSmartTag with nulls, so the response handler receives null
 * content.
 */
package com.syrodex.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syrodex.util.RFMLog;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SmartTagHandler is responsible to parse ad response if it returns smarttag.
 * 
 */
public class SmartTagHandler implements SmartTagJSCallback {
	/**
	 * Created on the first load and reused by later loads.
	 */
	SmartTagPageClient webViewClient;
	/**
	 * Cleaned body of the last delivered result; reset to "" for each load and set to null when no
	 * body arrives.
	 */
	private String htmlContent = "";
	private SmartTagResponseHandler responseHandler = null;

	/**
	 * Bound to the looper of the thread that constructs this object, so handleSmartTag's posted
	 * work (delivery and WebView destroy) runs there and not on the JavaScript bridge thread.
	 */
	Handler handler = new Handler();

	private Handler timeoutHandler;

	private Runnable timeoutRunnable;

	/**
	 * WebView of the current load; handleSmartTag destroys it and clears the field, so a second
	 * delivery skips the destroy.
	 */
	private WebView smartTagWebView;

	// timeout period in which smart tag should respond otherwise timeout should
	// be reported
	private final long timeoutMillis = 3000;

	public SmartTagHandler(SmartTagResponseHandler handler) {
		this.responseHandler = handler;
	}

	/**
	 * This method provides webview to load html content which is response from
	 * the server
	 */
	@SuppressLint("SetJavaScriptEnabled")
	protected void processRevvSmartTag(AdResponse adResponse, Context context) {

		// A null response does nothing: no WebView, no timer, so the response handler is never
		// called.
		if (adResponse != null) {
			// initializing the webview object
			final WebView webView = new WebView(context);
			smartTagWebView = webView;
			// Cleared so a result from an earlier load is not reused if cleaning fails.
			htmlContent = "";
			webView.getSettings().setDomStorageEnabled(true);
			webView.getSettings().setGeolocationEnabled(true);
			// JavaScript must be on for the injected extraction script and the SMT_TAG_IFC bridge
			// to run.
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			webView.getSettings().setDatabaseEnabled(true);
			CookieManager.getInstance().setAcceptCookie(true);

			if (RFMLog.canLogVerbose()
					&& adResponse.getCreativeCode() != null) {
				if (RFMLog.canLogVerbose()) {
					Map<String, String> data = new WeakHashMap<String, String>();
					data.put("type", "load smarttag");
					data.put("desc", adResponse.getCreativeCode().toString());
					RFMLog.formatLog("SmartTagHandler", "adRequestStatus", data,
							5);
				}
			}

			adResponse.setCreativeApi("rfm");
			// The name must match the window.SMT_TAG_IFC references in the script injected from
			// onPageFinished.
			webView.addJavascriptInterface(new SmartTagJavaScript(this),
					"SMT_TAG_IFC");

			if (webViewClient == null) {
				webViewClient = new SmartTagPageClient();
			}
			webView.setWebViewClient(webViewClient);

			// Returning true marks alerts and console messages as handled, so the offscreen
			// WebView shows no dialog and logs nothing for them.
			webView.setWebChromeClient(new WebChromeClient() {
				@Override
				public boolean onJsAlert(WebView view, String url,
						String message, JsResult result) {
					return true;
				}

				@Override
				public boolean onConsoleMessage(ConsoleMessage cmsg) {
					return true;
				}
			});

			webView.loadDataWithBaseURL(null, adResponse.getCreativeCode().toString(),
					"text/html", "utf-8", null);

			// start timer for 3 seconds
			timeoutHandler = new Handler();
			// Fires only if the timer is not cancelled first by handleSmartTag.
			timeoutRunnable = new Runnable() {
				@Override
				public void run() {
					if (RFMLog.canLogVerbose()) {
						Map<String, String> data = new WeakHashMap<String, String>();
						data.put("type", "load smarttag");
						data.put("desc",
								"timedout, no response within "+timeoutMillis+" milliseconds");
						RFMLog.formatLog("SmartTagHandler", "adRequestStatus",
								data, 5);
					}
					// timed out: stop loading the smart tag and report no content
					webView.stopLoading();
					// Reports the same way as a page with no ad content, so the response handler
					// gets null.
					handleSmartTag(null, null, null);
					
				}
			};

			// Delivery cancels this timer, so the timeout runs only when no result arrives within
			// timeoutMillis.
			timeoutHandler.postDelayed(timeoutRunnable, timeoutMillis);

		}
	}

	/**
	 * This method should be used to signal timeout timer for 3 seconds that
	 * smart tag has responded
	 */
	private void cancelTimeout() {
		// Relies on processRevvSmartTag having assigned timeoutHandler and timeoutRunnable.
		timeoutHandler.removeCallbacks(timeoutRunnable);
	}

	/**
	 * Filters navigation and, once a page finishes, injects the script that pulls the ad content
	 * out of the DOM.
	 */
	private class SmartTagPageClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String s) {
			try {
				Uri pageData = Uri.parse(s);
				// Navigations with the rtb scheme are swallowed; returning true stops the WebView
				// from loading them, and every other URL loads normally.
				if ("rtb".equals(pageData.getScheme()))
					return true;
			} catch (NullPointerException e) {
				if(RFMLog.canLogErr()){
					Map<String, String> data = new WeakHashMap<String, String>();
					data.put("type", "load smarttag");
					data.put("error", e.toString());
					RFMLog.formatLog("SmartTagHandler", "error",
							data, 1);
				}
			}
			return false;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// Load errors are only logged; no result is delivered here, so the timeout ends such a
			// load.
			if(RFMLog.canLogErr()){
				Map<String, String> data = new WeakHashMap<String, String>();
				data.put("type", "load smarttag");
				data.put("error", description);
				RFMLog.formatLog("SmartTagHandler", "error",
						data, 1);
			}
			}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Without a view or URL the script is not injected, leaving the timeout to report.
			if (view == null || url == null) {
				return;
			}
			try {
				StringBuilder jsToCheckRTB = new StringBuilder();
				// If rtbcapi meta content exists, rtbAd takes the outerHTML of #rtbad, else the
				// innerHTML of #jsonContent; getSmartTagContent is called whenever the bridge
				// exists, even with all three values null.
				jsToCheckRTB.append("javascript:")
						.append("if(window['SMT_TAG_IFC'] != undefined )")
						.append("{  var rtbcapi = null;")
						.append("\tvar rtbAd = null;var cType = null;")
						.append("if( document.getElementsByName('rtbcapi')[0])")
						.append("{")
						.append("rtbcapi=document.getElementsByName('rtbcapi')[0].getAttribute('content');")
						.append("window.SMT_TAG_IFC.logMessage('printing rtbcapi '+rtbcapi);")
						.append("if(document.getElementsByName('cTyp')[0])"
								+ "{cType =document.getElementsByName('cTyp')[0].getAttribute('content');}")
						.append("if(document.getElementById('rtbad'))"
								+ "{rtbAd = document.getElementById('rtbad').outerHTML;"
								+ "window.SMT_TAG_IFC.logMessage('case 1=');")
						.append("}else if (document.getElementById('jsonContent'))"
								+ "{rtbAd = document.getElementById('jsonContent').innerHTML;"
								+ "window.SMT_TAG_IFC.logMessage('case 2='+rtbAd);}")
						.append("}")
						.append("window.SMT_TAG_IFC.logMessage(rtbAd);")
						.append("window.SMT_TAG_IFC.logMessage('end of content');")
						.append("window.SMT_TAG_IFC.getSmartTagContent(rtbAd,rtbcapi,cType);")
						.append("}");
				// A javascript: URL runs the script inside the already loaded page instead of
				// navigating away.
				view.loadUrl(jsToCheckRTB.toString());
				view.removeAllViews();

			} catch (Exception ex) {
				if (RFMLog.canLogVerbose()) {
					ex.printStackTrace();
				}
				// Any failure while injecting reports null content at once instead of waiting for
				// the timeout.
				handleSmartTag(null, null, null);
			}
		}
	}

	/**
	 * Same URL filtering and extraction script as SmartTagPageClient, with shorter error logs.
	 */
	private class SmartTagWebChromeClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String s) {
			try {
				Uri pageData = Uri.parse(s);
				if ("rtb".equals(pageData.getScheme()))
					return true;
			} catch (NullPointerException e) {
				if (RFMLog.canLogErr()) {
					RFMLog.e("SmartTagHandler", "error", "Error while loading " + s);
				}

			}
			return false;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			if (RFMLog.canLogErr()) {
				RFMLog.e("SmartTagHandler", "error", "Error while loading backfill load ");
			}

		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

		}

		@Override
		public void onPageFinished(WebView view, String url) {
			if (view == null || url == null) {
				return;
			}
			try {
				StringBuilder jsToCheckRTB = new StringBuilder();
				jsToCheckRTB.append("javascript:")
						.append("if(window['SMT_TAG_IFC'] != undefined )")
						.append("{  var rtbcapi = null;")
						.append("\tvar rtbAd = null;var cType = null;")
						.append("if( document.getElementsByName('rtbcapi')[0])")
						.append("{")
						.append("rtbcapi=document.getElementsByName('rtbcapi')[0].getAttribute('content');")
						.append("window.SMT_TAG_IFC.logMessage('printing rtbcapi '+rtbcapi);")
						.append("if(document.getElementsByName('cTyp')[0])"
								+ "{cType =document.getElementsByName('cTyp')[0].getAttribute('content');}")
						.append("if(document.getElementById('rtbad'))"
								+ "{rtbAd = document.getElementById('rtbad').outerHTML;"
								+ "window.SMT_TAG_IFC.logMessage('case 1=');")
						.append("}else if (document.getElementById('jsonContent'))"
								+ "{rtbAd = document.getElementById('jsonContent').innerHTML;"
								+ "window.SMT_TAG_IFC.logMessage('case 2='+rtbAd);}")
						.append("}")
						.append("window.SMT_TAG_IFC.logMessage(rtbAd);")
						.append("window.SMT_TAG_IFC.logMessage('end of content');")
						.append("window.SMT_TAG_IFC.getSmartTagContent(rtbAd,rtbcapi,cType);")
						.append("}");
				view.loadUrl(jsToCheckRTB.toString());
				view.removeAllViews();

			} catch (Exception ex) {
				if (RFMLog.canLogVerbose()) {
					ex.printStackTrace();
				}
				handleSmartTag(null, null, null);
			}
		}
	}

	/**
	 * Reached from the bridge via processJavaScript, from the timeout runnable, and from a failed
	 * script injection; the log runs on the caller's thread and the rest is posted to handler.
	 */
	@JavascriptInterface
	private void handleSmartTag(final String htmlBody, final String apiType,
			final String contentType) {
		if (RFMLog.canLogVerbose()) {
			Map<String, String> data = new WeakHashMap<String, String>();
			data.put("type", "load smarttag");
			data.put("api", apiType);
			data.put("cType", contentType);
			data.put("htmlBody", htmlBody);
			RFMLog.formatLog("SmartTagHandler", "adRequestStatus", data,
					5);
		}
		handler.post(new Runnable() {

			@Override
			public void run() {
				if (htmlBody != null) {
					try {
						Pattern pattern = Pattern
								.compile("(/\\*<!\\[(CDATA)\\[)|(/\\*<!--\\[(CDATA)\\[)|(<!\\[(CDATA)\\[)|"
										+ "(<!--\\[(CDATA)\\[)|"
										+ "(\\]\\]>\\*/)|(\\]\\]-->\\*/)|(\\]\\]>)|(\\]\\]-->)");
						Matcher matcher = pattern.matcher(htmlBody);
						htmlContent = matcher.replaceAll("");

					} catch (Exception e) {
						if(RFMLog.canLogErr()){
							Map<String, String> data = new WeakHashMap<String, String>();
							data.put("type", "process smarttag");
							data.put("error", e.toString());
							RFMLog.formatLog("SmartTagHandler", "error", data, 1);
						}
					}
				} else {
					htmlContent = null;
				}

				if (responseHandler != null) {
					responseHandler.processSmartTag(htmlContent, apiType,
							contentType);
				}

				// Cancelling after delivery stops the timer from reporting a second, null result.
				cancelTimeout();
				if (smartTagWebView != null) {
					smartTagWebView.destroy();
					smartTagWebView = null;
				}
			}
		});

	}

	/**
	 * Entry point for SmartTagJavaScript.getSmartTagContent, called on the WebView's JavaScript
	 * bridge thread.
	 */
	@Override
	public void processJavaScript(String html, String apitype,
			String contenttype) {

		handleSmartTag(html, apitype, contenttype);

	}
}
