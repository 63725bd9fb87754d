/*
 * Runs a queue of URLs one after another in an off-screen WebView and reports the outcome to the
 * listener taken from the request map. A subclass calls initializeMprRequest to create and
 * configure the view, then startMprRequests with its URL list. Each page finish pulls the next URL
 * from the queue, and an empty queue reports completion and tears everything down. A load error
 * reports FAILURE and also tears down; destroy nulls the queue, listener, view and activity, so
 * the object cannot be reused.
 */
package com.velvadex.android.commands;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvadex.android.activity.WebViewFragment;
import com.velvadex.android.common.MmfLogger;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Template class for multiple MPR calls to be used via a MmfCommand object.
 * 
 */
public abstract class MmfMprCommand extends MmfCommand {

	/**
	 * Key in the request map whose non-empty value turns the final SUCCESS into a REQUEST_URL
	 * report.
	 */
	public static String RETURN_URL = "ret_url";

	protected MmfCommandListener listener = null;

	/**
	 * Pending URLs in load order; null before startMprRequests and after destroy.
	 */
	List<String> mprList = null;
	// ----------------------------------------------------------------------------------------------------
	private WebViewClient webViewClient = new WebViewClient() {
		@Override
		public void onPageFinished(WebView view, String url) {
			// Once destroy has run, late page-finished callbacks find a null queue and do nothing.
			if (mprList != null) {
				nextMpr();
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String desc, String url) {
			notifyListenerError(errorCode, desc, url);
			destroy();
		}
	};

	// ----------------------------------------------------------------------------------------------------
	private Activity activity = null;
	private WebView webView = null;
	private String command = null;

	private WebChromeClient webChromeClient = new WebChromeClient() {};

	// ----------------------------------------------------------------------------------------------------
	protected MmfMprCommand(Map<String, Object> data) {
		super(data);
		// An absent entry leaves the listener null, and the notify methods that check for null
		// then report nothing.
		listener = (MmfCommandListener)data.get(COMMAND_LISTENER);
	}

	// ----------------------------------------------------------------------------------------------------
	protected void initializeMprRequest(Activity activity, String command) {
		this.activity = activity;
		this.command = command;

		webView = new WebView(this.activity);
		// The view is created only here, so this has to run before startMprRequests, whose nextMpr
		// loads into it.
		WebViewFragment.setWebViewConfiguration(this.activity, webView, webViewClient, webChromeClient, false, false);
	}

	// ----------------------------------------------------------------------------------------------------
	protected void startMprRequests(List<String> setMpr, boolean blockCommands) {
		if (blockCommands) {
			notifyAsynchCalls();
		}

		// Copies the caller's list, so removing loaded entries leaves the caller's list untouched.
		this.mprList = new LinkedList<String>();
		mprList.addAll(setMpr);

		nextMpr();
	}

	// ----------------------------------------------------------------------------------------------------
	protected void nextMpr() {
		if (mprList != null && mprList.size() > 0) {
			// Removing the head keeps the list as the remaining work. For a list [a, b], the first
			// call loads a, the finish of a loads b, and the finish of b finds the list empty and
			// reports completion.
			String mpr = mprList.get(0);
			mprList.remove(0);

			MmfLogger.debug("MmfMprCommand.nextMpr(" + mpr + ")");
			webView.loadUrl(mpr);

		} else {
			// An empty starting list reports completion at once without loading anything.
			notifyListenerComplete(true);
			destroy();
		}
	}

	// ----------------------------------------------------------------------------------------------------
	protected void destroy() {
		if (mprList != null) {
			mprList.clear();
		}

		mprList = null;
		listener = null;
		if (webView != null) {
			webView.stopLoading();
			webView.destroy();
		}
		webView = null;
		activity = null;
	}

	// ----------------------------------------------------------------------------------------------------
	protected void notifyAsynchCalls() {
		listener.updateStatus(command, UpdateAction.ASYNCH_REQUEST, new TreeMap<String, Object>());
	}

	// ----------------------------------------------------------------------------------------------------
	protected void notifyListenerComplete(boolean checkForRedirect) {
		if (listener != null) {
			Map<String, Object> statusData = new TreeMap<String, Object>();
			String redirectUrl = (String)data.get(RETURN_URL);

			// With checkForRedirect true and ret_url set to a non-empty string, the listener
			// receives REQUEST_URL with that string under REQUEST; otherwise it receives SUCCESS
			// with an empty map.
			if ((checkForRedirect) && (redirectUrl != null) && (redirectUrl.length() > 0)) {
				statusData.put(REQUEST, redirectUrl);
				listener.updateStatus(command, UpdateAction.REQUEST_URL, statusData);

			} else {
				listener.updateStatus(command, UpdateAction.SUCCESS, statusData);
			}
		}
	}

	// ----------------------------------------------------------------------------------------------------
	protected void notifyListenerError(int errorCode, String desc, String url) {
		if (listener != null) {
			Map<String, Object> statusData = new TreeMap<String, Object>();
			statusData.put(ERROR_CODE, errorCode);
			statusData.put(ERROR_MSG, desc);

			listener.updateStatus(command, UpdateAction.FAILURE, statusData);
		}
	}

	// ----------------------------------------------------------------------------------------------------
	@Override
	public abstract boolean execute(Activity activity);
}
