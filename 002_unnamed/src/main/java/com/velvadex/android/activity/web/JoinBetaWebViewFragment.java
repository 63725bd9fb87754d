/*
 * Shows one web page in a WebView inside a fragment, and gives up on a load that stops making
 * progress. When the view is created, the WebView gets the MyWebViewClient and MyWebChromeClient
 * built in the constructor, and then the page is requested. While a page loads, MyWebViewClient
 * runs the inline spinner and schedules message 0 on MyMsgHandler every 30 seconds. If the load
 * fails or stalls, it swaps in a blank page and shows a toast. A bitmask in loadingWindowKey
 * tracks requests for a separate modal ProgressDialog, which onResumeSafe redisplays and
 * onDestroySafe clears.
 */
package com.velvadex.android.activity.web;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velvadex.android.R;
import com.velvadex.android.common.MmfLogger;

import java.lang.ref.WeakReference;

import com.velvadex.android.config.BaseFragment;

public class JoinBetaWebViewFragment extends BaseFragment {
	/**
	 * Modal dialog created by showLoadingDialog; null when none has been shown or after
	 * hideLoadingDialog dismissed it.
	 */
	protected ProgressDialog progressDialog = null;
	protected WebView webView = null;
	private Handler msgHandler;
	protected RelativeLayout loadingModal = null;
	/**
	 * Bitmask of requests for the modal dialog: showLoadingDialog ORs bits in, hideLoadingDialog
	 * clears them, and the dialog is dismissed only when the mask reaches 0.
	 */
	protected int loadingWindowKey = 0;
	/**
	 * True from onPageStarted until onPageFinished or onReceivedError; MyOnKeyListener reads it to
	 * decide whether back should stop a load.
	 */
	protected boolean webViewLoading = false;
	private MyWebViewClient webViewClient;
	private WebChromeClient webChromeClient;

	@Override
	public String getAnalyticsKey() {
		return "Join Beta";
	}

	/**
	 * Both clients are built here, before any view exists, so MyMsgHandler can reach webViewClient
	 * through the fragment as soon as a message arrives.
	 */
	public JoinBetaWebViewFragment() {
		webViewClient = new MyWebViewClient();
		webChromeClient = new MyWebChromeClient();
	}

	@Override
	protected void inject() {
		getFragmentComponent().injectJoinBetaWebViewFragment(this);
	}

	public static Bundle createArgs() {
		return new Bundle();
	}

	/**
	 * Reports the back press as handled every time after calling finish.
	 */
	@Override
	public boolean onBackPressed() {
		finish();

		return true;
	}

	@Override
	public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.webviewwindow, container, false);
		setHasOptionsMenu(true);

		getHostActivity().setContentTitle(getString(R.string.join_beta));
		// The handler must exist before loadUrl below, because onPageStarted schedules a timeout
		// message on it straight away.
		msgHandler = new MyMsgHandler(this);

		webView = (WebView) view.findViewById(R.id.wvWebView);
		setWebViewConfiguration(webView, webViewClient, webChromeClient);

		loadingModal = (RelativeLayout) view.findViewById(R.id.loadingModal);

		String url = "https://help.fitnessapp.example/hc/en-us/articles/36269368090519";

		loadUrl(url);

		return view;
	}

	private void setWebViewConfiguration(WebView view, WebViewClient client, WebChromeClient chromeClient) {
		view.setWebViewClient(client);
		view.setWebChromeClient(chromeClient);

		WebSettings webSettings = view.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true); // html 5 localStorage

	}

	@Override
	public void onDestroySafe()
	{
		// Stopping the load and detaching both clients keeps late page callbacks from driving the
		// spinners or views of a destroyed fragment.
		if(webView != null) {
			webView.stopLoading();
			webView.setWebViewClient(null);
			webView.setWebChromeClient(null);
		}

		// cancel outstanding modal display, if any
		hideLoadingDialog(5);

	}

	@Override
	public void onResumeSafe() {
		// A nonzero mask means a dialog was requested while the fragment was not visible; key 0
		// adds no bits, so this only shows a request that is still pending.
		if (loadingWindowKey != 0) {
			showLoadingDialog(0);
		}
	}

	//
	// URL
	//

	private void loadUrl(String url) {
		MmfLogger.info("JoinBetaWebViewFragment" + "webView.loadUrl(" + url + ")");

		webView.loadUrl(url);
	}

	//
	// MODAL LOADING DISPLAY
	//

	private void showError(int errorCode) {

		// When detached there is no context for a toast, so only the error code is logged and the
		// current page is left as it is.
		if (getActivity() == null) {
			MmfLogger.info("JoinBetaWebViewFragment" + "Activity is currently detached from fragment.  Cannot show user error (Error " + errorCode + ").");
			return;
		}

		// Replaces whatever partial or error page was showing with an empty document.
		webView.loadDataWithBaseURL("https://www.fitnessapp.example", "<html></html>",
				"text/html", "utf-8", null);

		// The toast is skipped while the fragment is hidden, but the blank page is still loaded.
		if (isVisible()) {
			Toast.makeText(getContext(),
					R.string.webViewGenericError,
					Toast.LENGTH_LONG).show();
		}
	}

	private void showLoadingDialog(int key) {

		// Bits stay set even if the dialog can't be shown yet, so onResumeSafe can show it later;
		// for example, mask 0 with key 4 becomes 4.
		loadingWindowKey = loadingWindowKey | key;

		// only show dialogs while the fragment is visible
		if (!isVisible()) {
			return;
		}

		// nothing requested a loading dialog
		if (loadingWindowKey == 0) {
			return;
		}

		// dialog previously created, so avoid creating another one
		if (progressDialog != null && progressDialog.isShowing()) {
			return;
		}

		Activity activity = getActivity();
		// Indeterminate dialog with the loading title and an empty message; its key listener takes
		// over the back key.
		progressDialog = ProgressDialog.show(activity, getString(R.string.loading), "", true);
		progressDialog.setOnKeyListener(new MyOnKeyListener());
	}

	private void showLoadingInline() {

		// show the loading modal depending on the action bar state
		if (!getHostActivity().getSupportActionBar().isShowing()) {
			loadingModal.setVisibility(View.VISIBLE);
		}

		// always show the progress spinner
		progressController.beginProgress("inline");
	}

	private void hideLoadingDialog(int key) {

		// Clears only the caller's bits: with mask 7 and key 5 the mask becomes 2, so the dialog
		// stays up for the remaining request; only a mask of 0 goes on to dismiss.
		loadingWindowKey = loadingWindowKey & (~key);

		if (loadingWindowKey != 0)
		{
			return;
		}

		if (progressDialog == null || !progressDialog.isShowing())
		{
			return;
		}

		progressDialog.dismiss();
		// Reset to null so a later showLoadingDialog builds a new dialog.
		progressDialog = null;
	}

	private void hideLoadingInline() {
		loadingModal.setVisibility(View.GONE);

		progressController.endProgress("inline");
	}

	//
	// INNER CLASSES
	//

	public class MyWebViewClient extends WebViewClient {
		/**
		 * WebView watched by the stall timer; null means no load is tracked, and handleTimeout
		 * then does nothing.
		 */
		private WebView myWebView = null;
		/**
		 * Progress seen at the previous 30-second check, starting at 0 for each new page.
		 */
		private int myReadAmount = 0;

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			// show progress on start
			showLoadingInline();
			webViewLoading = true;

			// start a timer that will capture the progress of the loading
			myWebView = view;
			myReadAmount = 0;
			// Dropping any earlier timeout first makes a redirect or new page restart the
			// 30-second window rather than add a second timer.
			msgHandler.removeMessages(0);
			msgHandler.sendEmptyMessageDelayed(0, 30000L);
		}

		/**
		 * Runs every 30 seconds through MyMsgHandler while a load is tracked. Example: progress 40
		 * at the first check is stored and the timer is rearmed; if progress is still 40 thirty
		 * seconds later, the load is stopped and the timeout error is shown. A page stuck at 0
		 * times out at the first check, because it matches the initial 0.
		 */
		private void handleTimeout() {
			// exit if not loading anything
			if (myWebView == null) {
				return;
			}

			// stop tracking once loading is complete
			int progress = myWebView.getProgress();
			// A completed load stops being tracked and the timer is not rearmed.
			if (progress == 100) {
				myReadAmount = 0;
				myWebView = null;
				return;
			}

			// if amount of progress is the same as 30 seconds ago,
			// cancel the read
			if (progress == myReadAmount) {
				myWebView.stopLoading();
				hideLoadingInline();
				showError(WebViewClient.ERROR_TIMEOUT);

				myReadAmount = 0;
				myWebView = null;
				return;
			}

			myReadAmount = progress;
			// The timer is rearmed only when progress was made, so each load has at most one
			// pending check.
			msgHandler.sendEmptyMessageDelayed(0, 30000L);

		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Cancels the stall timer so it can't report a second error for the same load.
			msgHandler.removeMessages(0);
			webViewLoading = false;
			myReadAmount = 0;
			myWebView = null;

			hideLoadingInline();
			showError(errorCode);
		}

		@Override
		public void onPageFinished(WebView view, String url) {

			// Clears tracking the same way as an error does, but shows no blank page or toast.
			msgHandler.removeMessages(0);
			webViewLoading = false;
			myReadAmount = 0;
			myWebView = null;

			hideLoadingInline();
		}
	}

	public class MyWebChromeClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView webview, int progress) {
			// The toolbar spinner stays on for every progress value below 100 and turns off at
			// 100.
			getHostActivity().showToolbarLoadingSpinner((progress < 100));
		}
	}

	public static class MyMsgHandler extends Handler {
		/**
		 * Held weakly so that a delayed timeout message does not keep a closed fragment reachable;
		 * if the fragment has been collected, the message is dropped.
		 */
		private WeakReference<JoinBetaWebViewFragment> parent;

		public MyMsgHandler(JoinBetaWebViewFragment parent) {
			this.parent = new WeakReference<JoinBetaWebViewFragment>(parent);
		}

		@Override
		public void handleMessage(Message msg) {

			// can't service it if it is no longer active
			JoinBetaWebViewFragment fragment = parent.get();
			if (fragment == null) {
				return;
			}

			// Message 0 is the only one sent, by MyWebViewClient's stall timer.
			switch (msg.what) {
			case 0:
				fragment.webViewClient.handleTimeout();
				break;

			default:
				MmfLogger.warn("JoinBetaWebViewFragment" + "WebViewWindow unknown handler msg.");
			}
		}
	}

	public class MyOnKeyListener implements DialogInterface.OnKeyListener {

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

			// support use back button to stop loading
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

				// While loading, back stops the load and leaves through onBackPressed when there
				// is no page history. The press is consumed in every case, so back never reaches
				// the dialog's own handling.
				if (webViewLoading) {
					webView.stopLoading();

					if (!webView.canGoBack()) {
						onBackPressed();
					}
				}

				return true;
			}
			return false;
		}
	}
}
