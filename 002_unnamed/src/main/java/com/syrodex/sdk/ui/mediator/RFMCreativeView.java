/*
 * Shows an HTML ad creative in a WebView and moves that view between three places: its inline
 * spot, an expanded overlay in the activity content view, and a full-screen interstitial
 * container. Every step is reported to an RFMCreativeViewListener. Navigation from the creative
 * goes through the web view client, which sends tel, sms, app, video, rfmjs-command and http URLs
 * to intents, to HTMLBrowserView or to layout changes. A URL is blocked and reported as an
 * auto-redirect unless shouldAllowUrlLoading sees a user touch or a landing view. Requests
 * containing sdk_js.adserver.example are given to RFMJSSDKBridge instead of the network, and this
 * view is the bridge's command handler. Moving the view stores the original parent and index in
 * static fields and leaves a placeholder, which the dismiss methods use to put it back;
 * releaseResources undoes the receiver registration made during setup and destroys the view.
 */
package com.syrodex.sdk.ui.mediator;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewDatabase;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.syrodex.sdk.AdResponse;
import com.syrodex.sdk.AdState;
import com.syrodex.sdk.HTMLBrowserView;
import com.syrodex.sdk.RFMPvtUtils;
import com.syrodex.util.GooglePlayServiceHandler;
import com.syrodex.util.GooglePlayServicesTask;
import com.syrodex.util.RFMJSSDKBridge;
import com.syrodex.util.RFMLog;

import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A WebView subclass that is also the command handler passed to RFMJSSDKBridge and the handler
 * passed to the advertising-info task. Each instance owns its clients, receiver, bridge and
 * custom-view container. parentRef, childIndex and browserOpen are static, so all instances in the
 * process share them and the latest writer wins.
 */
class RFMCreativeView extends BaseWebView implements
		GooglePlayServiceHandler, RFMJSSDKBridge.RFMJSCommandHandler {

	/**
	 * Listener for the events of the creative view
	 */
	public static interface RFMCreativeViewListener {

		/**
		 * Fired by processAdRequestSuccess when a page finishes outside the banner, landing and
		 * init states with no error. For an interstitial it comes after the view has already been
		 * moved into its full-screen container.
		 */
		public abstract void onAdLoaded();

		/**
		 * Callback for ad load failed.
		 * 
		 * @param msg
		 *            failure msg
		 */
		public abstract void onAdLoadFailed(String msg);

		/**
		 * Callback for Blocked JS execution triggered auto redirect
		 * 
		 * @param msg
		 *            failure msg from JS
		 */
		public abstract void onAutoRedirectBlocked(String msg);

		/**
		 * Reported from setHasDetectedUserTouch.
		 */
		public void onAdTouched();

		/**
		 * called once the full screen ad view or the browser is displayed
		 * 
		 * @param isBrowser
		 *            flag to indicate called from Browser or not
		 */
		public void onFullScreenAdDisplayed(boolean isBrowser);

		/**
		 * called before the full screen ad view or the browser is displayed
		 * 
		 * @param isBrowser
		 *            flag to indicate called from Browser or not
		 */
		public void onFullScreenAdWillDisplay(boolean isBrowser);

		/**
		 * called once full screen adview is dismissed
		 * 
		 * 
		 * @param isBrowser
		 *            flag to indicate called from Browser or not
		 */
		public void onFullScreenAdDismissed(boolean isBrowser);

		/**
		 * called once full screen adview is going to be dismissed
		 * 
		 * @param isBrowser
		 *            flag to indicate called from Browser or not
		 */
		public void onFullScreenAdWillDismiss(boolean isBrowser);

		/**
		 * called when the browser is launched from a landing or
		 * interstitial view
		 */
		public void onBrowserIntentDisplay();

		/**
		 * called when browser intent is dismissed
		 */
		public void onBrowserIntentDismissed();

		/**
		 * For Interstitial, when complete flow is dismissed
		 * 
		 */
		public void onInterstitialAdDismissed();

		/**
		 * For interstitial, before complete ad flow is dismissed
		 * 
		 */
		public void onInterstitialAdWillDismiss();

		/**
		 * called when the creative reports an ad issue
		 */
		public void onGestureDetected();

	}

	// static
	private static SoftReference<ViewGroup> parentRef;
	/**
	 * Process-wide gate for HTMLBrowserView. It is set when a browser intent is started and
	 * cleared only when the dismissal broadcast arrives. While it is true, custom URL opens from
	 * any instance start no activity.
	 */
	private static boolean browserOpen = false;

	/**
	 * Index the view held in its original parent before an expand or interstitial move. The
	 * dismiss methods insert the view back at this index and then remove the placeholder that held
	 * its place.
	 */
	private static int childIndex = 0;

	/**
	 * Offsets in density-independent units, multiplied by density before expandToFullScreen is
	 * called. There the left and top values become the wrapper's padding. Example: landscapeTop 5
	 * at density 2.0 becomes 10 pixels of top padding.
	 */
	private static int landscapeLeft = 0;
	private static int landscapeTop = 5;
	private static int landscapeRight = 320;
	private static int landscapeBottom = 267;

	/**
	 * Portrait counterparts of the landscape offsets, chosen when the live orientation is not
	 * landscape. Example: portraitTop 5 at density 3.0 gives 15 pixels.
	 */
	private static int portraitLeft = 0;
	private static int portraitTop = 5;
	private static int portraitRight = 320;
	private static int portraitBottom = 427;

	static final FrameLayout.LayoutParams fillParams = new FrameLayout.LayoutParams(
			RFMPvtUtils.getFillParentLP(), RFMPvtUtils.getFillParentLP(),
			Gravity.CENTER);

	/**
	 * Set by processGetDeviceInfo when the creative asks for device information, and closed in
	 * releaseResources; null until then.
	 */
	protected GooglePlayServicesTask advertisingTask = null;

	// variables
	private boolean ignoreNextPageFinished = false;
	/**
	 * Display density read once in initWebView. It scales the 50-unit close button and the expand
	 * offsets.
	 */
	private float density;
	private RFMCreativeViewListener listener;
	/**
	 * Layout params the view had in its original parent, saved when it is moved. The dismiss
	 * methods restore the view with them, so it returns to its original size.
	 */
	private ViewGroup.LayoutParams originalLayoutParams;
	/**
	 * Read-only ad state. Every decision here reads it: whether URLs are blocked, which listener
	 * callback fires, and whether a finished page counts as a loaded ad.
	 */
	private AdState.AdStateRO adState;
	private int orientation;
	/**
	 * Created in initWebView with this view as handler; it stays null if the constructor skipped
	 * web view setup.
	 */
	private RFMJSSDKBridge jsBridge;

	/**
	 * The HTML5 custom view currently shown in customViewContainer. While it is non-null, back
	 * closes it (onKeyDown), and a second show request is ended at once.
	 */
	private View customView;
	/**
	 * Black container with id 1003, hidden until a custom view is shown. It is created on the
	 * first interstitial show or expand: attached to the original parent for interstitials and to
	 * the activity content view for expand. onShowCustomView refuses custom views until it exists.
	 */
	private FrameLayout customViewContainer;
	/**
	 * Callback from the latest onShowCustomView. It is invoked when the video completes or back is
	 * pressed, so the WebView learns the custom view is gone.
	 */
	private WebChromeClient.CustomViewCallback customViewCallback;
	private BrowserDismissReceiver dismissReceiver;
	private ImageButton closeButton;
	/**
	 * Set when the custom view's focused child is a VideoView, and cleared when playback
	 * completes.
	 */
	private VideoView videoView;
	private CreativeWebViewClient viewClient;
	private CreativeWebChromeClient chromeClient;

	/**
	 * RFMMediatorUtils is initialised, and the listener and state are stored before any WebView
	 * setup, because the clients read both. If WebViewDatabase.getInstance returns null, no
	 * settings, clients, bridge or receiver are set up and the view stays a bare WebView. On
	 * Honeycomb and later, rendering is forced to a software layer when RFMPvtUtils does not allow
	 * hardware acceleration.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public RFMCreativeView(Context context, AttributeSet attrs,
			RFMCreativeViewListener listener,
			AdState.AdStateRO adStateRO, RFMAdViewTouchListener touchListener) {
		super(context, attrs, touchListener);

		RFMMediatorUtils.init(context);

		this.setListener(listener);
		this.adState = adStateRO;

		if (null == WebViewDatabase.getInstance(context)) {
			if (RFMLog.canLogErr()) {
				RFMLog.e("RFMCreativeView",
						"adinitialization",
						"Disabling ad webview because local cache file is inaccessbile.see bug : http://code.google.com/p/android/issues/detail?id=10789");
			}
		} else {
			this.initWebView(context, attrs);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				if (!RFMPvtUtils.isHwAccelerationAllowed()) {
					this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				}
			}
		}

	}

	/**
	 * set user gesture on ad
	 */
	@Override
	protected void setHasDetectedUserTouch(boolean val) {
		// Stores the flag read by shouldAllowUrlLoading, then notifies the listener whether the
		// value passed is true or false.
		this.hasDetectedUserTouch = val;

		//notify listener of user touch
		if (this.listener != null) {
			this.listener.onAdTouched();
		}

	};

	/**
	 * Enables DOM storage, geolocation and JavaScript so the creative can run script and issue the
	 * rfmjs and sdk_js requests handled below. It then attaches the clients (each created once and
	 * reused), caches density and orientation, creates the bridge, and registers the dismissal
	 * receiver last.
	 */
	@SuppressLint({ "SetJavaScriptEnabled" })
	private void initWebView(Context context, AttributeSet attrs) {
		// set transparent background by default
		this.setBackgroundColor(0x00000000);

		WebSettings settings = this.getSettings();

		settings.setDomStorageEnabled(true);

		// enable geolocation
		settings.setGeolocationEnabled(true);

		// enable javascript
		settings.setJavaScriptEnabled(true);

		// CookieManager is a process-wide singleton, so accepting cookies here affects every
		// WebView in the app, not only this one.
		CookieManager cm = CookieManager.getInstance();

		// enable cookies
		cm.setAcceptCookie(true);

		// scroll bar settings
		this.setScrollbarFadingEnabled(true);
		// Scrollbars overlay the content and take no layout space; setScrollBarsEnabled turns the
		// vertical one on when the view expands and off when it is dismissed.
		this.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

		// set the client
		if (null == viewClient) {
			this.viewClient = new CreativeWebViewClient();
		}

		this.setWebViewClient(this.viewClient);

		this.initWebViewClient();
		// set browser chrome
		if (null == chromeClient) {
			this.chromeClient = new CreativeWebChromeClient();
		}

		this.setWebChromeClient(this.chromeClient);

		this.density = this.getResources().getDisplayMetrics().density;

		this.orientation = context.getResources().getConfiguration().orientation;

		// js bridge that handles rfm_js commands
		this.jsBridge = new RFMJSSDKBridge(this);

		this.setFocusable(true);

		this.registerDismissReceiver();

	}

	/**
	 * Registers for the same action string that processOpenCustomUrl passes to HTMLBrowserView as
	 * close_intent, so a broadcast with that action reaches BrowserDismissReceiver. The receiver
	 * object is reused, and initWebView is the only caller, so it is registered once per view.
	 */
	private void registerDismissReceiver() {

		if (null == this.dismissReceiver) {
			this.dismissReceiver = new BrowserDismissReceiver();
		}

		// register receiver for this ad to know when a browser is dismissed
		getContext().registerReceiver(
				this.dismissReceiver,
				new IntentFilter("com.syrodex.sdk.rfmad.rfmbrowser.dismissed"));
	}

	/**
	 * Loads the creative markup as an HTML string with a null base URL. Success or failure is
	 * reported later by the web view client's page callbacks, not here. A null response or null
	 * creative code only produces a debug log and no listener callback.
	 */
	protected void loadAdResponse(AdResponse response, String creative) {

		if (null != response) {
			String adContent = response.getCreativeCode().toString();

			if (RFMLog.canLogVerbose()) {
				RFMLog.v("RFMCreativeView", "adRequestStatus",
						"content " + adContent);
			}

			if (null != adContent) {
				this.loadDataWithBaseURL(null, adContent, "text/html", "utf-8", null);
			} else {
				if (RFMLog.canLogDebug()) {
					Map<String, String> logData = new WeakHashMap<String, String>();
					logData.put("desc", "no creative info available");
					logData.put("type", "ad load failed");
					RFMLog.formatLog("RFMCreativeView", "adRequestStatus", logData, 4);
				}
			}

		} else {
			if (RFMLog.canLogDebug()) {
				Map<String, String> logData = new WeakHashMap<String, String>();
				logData.put("desc", "invalid response from RFM Server");
				logData.put("type", "ad load failed");
				RFMLog.formatLog("RFMCreativeView", "adRequestStatus", logData, 4);
			}
		}
	}

	/**
	 * Tears the view down in order: unregister the receiver, clear the caches and history, load
	 * about:blank, destroy the WebView, then close any advertising task. Unregister failures, such
	 * as a receiver that was never registered, are logged and ignored. The view must not be used
	 * after this call.
	 */
	protected void releaseResources() {

		if (null != this.dismissReceiver) {
			try {
				if (RFMLog.canLogVerbose()) {
					Map<String, String> logData = new WeakHashMap<String, String>();
					logData.put("desc", "Unregister Broadcast Receiver");
					logData.put("type", "unregister receiver");
					RFMLog.formatLog("RFMCreativeView", "cleanUp", logData, 5);
				}
				this.getContext().unregisterReceiver(this.dismissReceiver);
			} catch (Exception ex) {

				if (RFMLog.canLogDebug()) {
					Map<String, String> logData = new WeakHashMap<String, String>();
					logData.put("error", ex.toString());
					logData.put("desc", "Unregister Broadcast Receiver");
					logData.put("type", "unregister receiver");
					RFMLog.formatLog("RFMCreativeView", "error", logData, 4);
				}

			}
		} else {

			if (RFMLog.canLogVerbose()) {
				Map<String, String> logData = new WeakHashMap<String, String>();
				logData.put("desc", "Failed to unregister, receiver missing");
				logData.put("type", "unregister receiver");
				RFMLog.formatLog("RFMCreativeView", "cleanUp", logData, 5);
			}

		}

		// Cache-clearing errors are swallowed so teardown still reaches destroy and the task
		// close.
		try {
			RFMMediatorUtils.clearWebViewCache();
		} catch (Exception ex) {
		}

		if (null != this) {
			try {
				this.clearHistory();
				// the following blank page load must not be reported as an
				// ad load in onPageFinished
				ignoreNextPageFinished = true;
				this.clearCache(true);

				// destroy follows at once. If the blank page still finishes, onPageFinished
				// consumes ignoreNextPageFinished and skips the success path.
				this.loadUrl("about:blank");
				this.destroy();

			} catch (Exception ex) {

			}
		}

		if (advertisingTask != null) {
			advertisingTask.close();
		}

	}

	/**
	 * Decides whether the creative may navigate or show JS dialogs. In BANNER_REQ or
	 * INTERSTITIAL_REQ (state names compared ignoring case) it returns false even after a touch.
	 * Otherwise it returns true after a detected user touch or while the ad is in its landing
	 * view. Example: a tap in banner view allows a click-through, but the same tap during
	 * BANNER_REQ does not.
	 */
	@Override
	protected boolean shouldAllowUrlLoading() {

		if (this.adState.getCurrentState().name().equalsIgnoreCase(
				AdState.AdViewState.BANNER_REQ.name())
				|| this.adState.getCurrentState().name().equalsIgnoreCase(
						AdState.AdViewState.INTERSTITIAL_REQ.name())) {
			return false;
		}

		return hasDetectedUserTouch || adState.isAdInLandingView();
	}

	/**
	 * blocked autoredirect informer
	 * 
	 * @param msg
	 */
	void informAutoRedirectBlock(String msg) {
		// Single outlet for blocked navigation and dialogs. The message is the blocked URL itself,
		// or the dialog text prefixed with jsconfirm: or jsprompt:.
		if (null != this.listener) {
			this.listener.onAutoRedirectBlocked(msg);
		}
	}

	/**
	 * key down handler used for interstitial and full screen
	 * 
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Check if the key event was the Back button and if there was a custom
		// view visible
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (customView != null)) {
			// Back closes a showing custom view first and consumes the key, so the activity sees
			// back only when no custom view is up.
			this.chromeClient.onHideCustomView();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * returns the current orientation of the app.
	 * 
	 * @return current orientation
	 */
	public int getCurrentOrientation() {
		// Read live on each call, unlike the orientation cached in initWebView, so a rotation
		// after setup still picks the right expand offsets.
		return getResources().getConfiguration().orientation;
	}

	// no-op
	private void initWebViewClient() {

	}

	/**
	 * Moves this view out of its parent into a FrameLayout with id 1001 that consumes every touch,
	 * leaving a placeholder with id 1002 and the same layout params at the original index.
	 * Example: parent children [A, this, B] give index 1; after the placeholder is added and the
	 * view removed, the parent holds [A, placeholder, B], and the custom view container and the
	 * wrapper are appended after B. With no parent nothing moves, but true is still returned.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private boolean showInterstitialAd() {
		FrameLayout contentView = new FrameLayout(getContext());

		ViewGroup parent = (ViewGroup) this.getParent();

		if ((null != parent) && (null != contentView)) {

			FrameLayout containerLayout = contentView;

			containerLayout.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// don't allow touch-outs in interstitial mode

					return true;
				}

			});

			containerLayout.setBackgroundColor(0x00000000 /* Transparent */);

			// marks this as a fullscreen interstitial
			containerLayout.setId(1001);

			// add the web view to a relative layout
			RelativeLayout.LayoutParams rvLayoutParams = null;

			// position of this web view in its parent
			int totalChildren = parent.getChildCount();
			// Defaults to the child count, so if the view is not found among the children the
			// placeholder is appended at the end.
			int index = totalChildren;
			for (int i = 0; i < totalChildren; i++) {
				View view = parent.getChildAt(i);
				if (view == this) {
					// found it
					index = i;
					break;
				}
			}

			// Stored statically for the dismiss methods, so a later move by any instance
			// overwrites it.
			RFMCreativeView.childIndex = index;

			// first create a dummy layout occupy the place of web view in parent

			FrameLayout dummyLayout = new FrameLayout(getContext());
			dummyLayout.setId(1002);

			ViewGroup.LayoutParams layoutparams = this.getLayoutParams();

			// The placeholder is added before the view is removed, so siblings keep their
			// positions and the space stays the same size.
			parent.addView(dummyLayout, index, layoutparams);

			this.originalLayoutParams = layoutparams;

			// now detach webview from its parent

			parent.removeView(this);

			// keep the parent to restore this web view into it later

			parentRef = new SoftReference<ViewGroup>(parent);

			rvLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);

			containerLayout.addView(this, rvLayoutParams);

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					RFMPvtUtils.getFillParentLP(), RFMPvtUtils.getFillParentLP());

			// add close button
			addCloseButton(containerLayout);

			// Created once per view. Here it is attached to the original parent, behind the
			// wrapper that is added next.
			if (null == customViewContainer) {
				customViewContainer = new FrameLayout(this.getContext());

				if ((null != customViewContainer) && (null != parent)) {
					customViewContainer.setBackgroundColor(0xFF000000);
					customViewContainer.setId(1003); // special id
					customViewContainer.setVisibility(GONE);
					parent.addView(customViewContainer, params); // by default let the
																	// custom view be
																	// gone
				}
			}

			// Added last so it draws above the placeholder and the hidden custom view container,
			// filling the parent.
			parent.addView(containerLayout, params);

			// Focus on the view lets key events such as back reach onKeyDown.
			this.requestFocus(View.FOCUS_DOWN);

			this.setScrollBarsEnabled(true);
		}

		return true;
	}

	// adds close button
	private synchronized void addCloseButton(ViewGroup layout) {

		// One button per view is reused. Before being added it is detached from any earlier
		// parent, because a view can have only one parent and addView would otherwise throw.
		if (null == this.closeButton) {
			this.closeButton = new ImageButton(this.getContext());

		}

		loadCloseButtonImage();

		closeButton.setBackgroundColor(0x00000000 /* Transparent */);
		// The button side is 50 density-independent units: density 1.5 gives 75 pixels, density
		// 3.0 gives 150.
		int iconWidth = (int) (50 * density);
		int iconHeight = (int) (50 * density);

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(iconWidth,
				iconHeight);

		// Pinned to the wrapper's top right. The id 1004 lets dismissInterstitial find it from the
		// root view.
		layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;

		closeButton.setLayoutParams(layoutParams);
		closeButton.setId(1004);
		closeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// closeAd chooses interstitial or landing dismissal from the ad state at the
				// moment of the click.
				closeAd();

			}
		});

		try {
			ViewParent buttonParent = closeButton.getParent();

			if (null != buttonParent) {
				((android.view.ViewGroup) buttonParent).removeView(closeButton);
			}

		} catch (Exception ex) {
			if (RFMLog.canLogVerbose()) {
				ex.printStackTrace();
			}
		}

		try {
			layout.addView(closeButton);
		} catch (Exception ex) {
			if (RFMLog.canLogVerbose()) {
				ex.printStackTrace();
			}
		}

	}

	// loads the close button image for the screen density
	private void loadCloseButtonImage() {

		try {

			if (null != this.closeButton) {

				String path;

				// Picks the image by density: above 2.0 the 3x file, exactly 2.0 the 2x file,
				// anything lower (1.5, say) the base file. The image is loaded as a class-loader
				// resource rather than an Android asset; any failure leaves the button with no
				// image but still clickable.
				if (density > 2.0F) {
					path = "bitmaps/close_indicator3x.png";
				} else if (density == 2.0F) {
					path = "bitmaps/close_indicator2x.png";
				} else {
					path = "bitmaps/close_indicator.png";
				}

				URL assetURL = RFMCreativeView.class.getClassLoader()
						.getResource(path);
				this.closeButton.setImageBitmap(RFMMediatorUtils.loadBitmap(path, assetURL,
						"RFMCreativeView"));
			}

		} catch (Exception ex) {

			if (RFMLog.canLogVerbose()) {
				ex.printStackTrace();
			}
		}

	}

	/**
	 * Expands the inline ad into the activity content view. It uses the same placeholder,
	 * childIndex and parentRef steps as showInterstitialAd, but wraps the view centred in a
	 * transparent layout (id 1001) padded by l and t. The will-display and displayed callbacks
	 * fire only in banner view. After attaching, it sends event 0 to the creative's
	 * platHandleEvent. It returns true even when the parent or content view is missing and nothing
	 * moves.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private boolean expandToFullScreen(int l, int t, int r, int b,
			boolean isPortrait) {

		// The content view is found through the root view; if it cannot be found, nothing moves.
		FrameLayout contentView = (FrameLayout) this.getRootView()
				.findViewById(android.R.id.content);

		FrameLayout paddingLayout = new FrameLayout(getContext());

		ViewGroup parent = (ViewGroup) this.getParent();

		if ((null != parent) && (null != contentView)
				&& (null != paddingLayout)) {

			if (this.adState.isAdInBannerView()) {
				if (null != this.listener) {
					this.listener.onFullScreenAdWillDisplay(false);
				}
			}

			paddingLayout.setBackgroundColor(0x00000000 /* Transparent */);
			// Only left and top padding are set; they push the ad away from the top-left edge,
			// e.g. 10 pixels down at density 2.0 in landscape.
			paddingLayout.setPadding(l, t, 0, 0);

			paddingLayout.setId(1001);

			// add the web view to a relative layout
			RelativeLayout.LayoutParams lp = null;

			// position of this web view in its parent
			int totalChildren = parent.getChildCount();
			int index = totalChildren;
			for (int i = 0; i < totalChildren; i++) {
				View view = parent.getChildAt(i);
				if (view == this) {
					// found it
					index = i;
					break;
				}
			}

			RFMCreativeView.childIndex = index;

			// first create a dummy layout occupy the place of web view in parent

			FrameLayout dummyLayout = new FrameLayout(getContext());

			dummyLayout.setId(1002);

			ViewGroup.LayoutParams layoutparams = this.getLayoutParams();

			parent.addView(dummyLayout, index, layoutparams);

			this.originalLayoutParams = layoutparams;

			// now detach webview from its parent

			parent.removeView(this);

			// keep the parent to restore this web view into it later

			parentRef = new SoftReference<ViewGroup>(parent);

			lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);

			lp.addRule(RelativeLayout.CENTER_IN_PARENT);

			paddingLayout.addView(this, lp);

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					RFMPvtUtils.getFillParentLP(), RFMPvtUtils.getFillParentLP());

			if (null == customViewContainer) // custom view container is added
												// to the content view
			{
				// On expand the container is attached to the activity content view, not the ad's
				// original parent, so it fills the content area.
				customViewContainer = new FrameLayout(this.getContext());

				if ((null != customViewContainer) && (null != contentView)) {
					customViewContainer.setBackgroundColor(0xFF000000);
					customViewContainer.setId(1003); // special id
					customViewContainer.setVisibility(GONE);
					contentView.addView(customViewContainer, params); // by default let
																		// the custom
																		// view be gone
				}
			}

			if (null != contentView) {
				contentView.addView(paddingLayout, params);
			}

			// Event 0 goes to the creative only after the view is attached in its expanded place;
			// dismissLanding sends event 2 after restoring it.
			this.loadUrl("javascript:platHandleEvent(0);");
			this.requestFocus(View.FOCUS_DOWN);

			if (this.adState.isAdInBannerView()) {
				if (null != this.listener) {
					this.listener.onFullScreenAdDisplayed(false);
				}
			}

			this.setScrollBarsEnabled(true);
		}

		return true;
	}

	/**
	 * Clears the touch flag first, so after closing, further navigation outside the landing view
	 * needs a fresh user touch. Interstitial state goes to dismissInterstitial; every other state
	 * goes to dismissLanding.
	 */
	private boolean closeAd() {
		this.hasDetectedUserTouch = false;

		if (adState.isAdInterstitial()) {
			return dismissInterstitial();
		} else {
			return dismissLanding();
		}
	}

	// remove only when we have this interstitial using #1001 and #1004
	// otherwise ignore
	private boolean dismissInterstitial() {
		// Undoes showInterstitialAd. Without a 1001 wrapper under the root view it does nothing
		// but still returns true. Re-insertion example: the parent holds [A, placeholder, B] and
		// childIndex is 1. Adding the view gives [A, this, placeholder, B], and removing the
		// placeholder restores [A, this, B].
		FrameLayout contentView = (FrameLayout) this.getRootView()
				.findViewById(1001);

		if (null != contentView) {
			// then this is a fullscreen interstitial
			// get the webview out of here
			ImageButton closeButton = (ImageButton) this.getRootView()
					.findViewById(1004);

			if (null != closeButton) {
				try {
					contentView.removeView(closeButton);
				} catch (Exception ex) {
					RFMLog.e("RFMCreativeView",
							"error",
							"Failed to close Interstitial, could not remove Close Button "
									+ ex.getMessage());
				}
			}

			try {

				// The view leaves the wrapper before being re-added to the parent, since it may
				// only have one parent.
				contentView.removeView(this);

				/**
				 * re-attach this webview in place of the dummy layout, with
				 * the saved layout parameters.
				 */

				ViewGroup parent = parentRef.get();

				if (null != parent) {
					// The placeholder is searched for only inside the stored parent, by its id
					// 1002.
					FrameLayout dummyFrameLayout = (FrameLayout) parent
							.findViewById(1002);

					// The wrapper is removed from the parent before the view is re-inserted at
					// childIndex, so the stored index lines up with the placeholder again.
					parent.removeView(contentView);
					this.requestLayout();

					parent.addView(this, childIndex, this.originalLayoutParams);

					parent.removeView(dummyFrameLayout);
					parent.invalidate();

				}

				// Clearing the soft reference means a later dismiss gets null and skips
				// re-insertion.
				parentRef.clear();

			} catch (Exception ex) {

				if (RFMLog.canLogErr()) {
					RFMLog.e("RFMCreativeView",
							"error",
							"Errors while clearing Interstitial Ad "
									+ ex.toString());
				}
			}

			this.setScrollBarsEnabled(false);

			// Will-dismiss and then dismissed fire after the view is back in place, one right
			// after the other. They fire even if re-attachment threw and was logged.
			if (null != listener) {
				this.listener.onInterstitialAdWillDismiss();
			}

			if (null != listener) {
				this.listener.onInterstitialAdDismissed();
			}

		}

		return true;
	}

	/**
	 * Undoes expandToFullScreen. The 1001 wrapper is removed from the activity content view, and
	 * the view goes back to the stored parent at childIndex in place of placeholder 1002. The
	 * full-screen will-dismiss and dismissed callbacks bracket the move only in landing view.
	 * Afterwards event 2 is sent to the creative's platHandleEvent. With no 1001 wrapper nothing
	 * happens.
	 */
	private boolean dismissLanding() {

		FrameLayout contentView = (FrameLayout) this.getRootView()
				.findViewById(android.R.id.content);

		FrameLayout childView = (FrameLayout) this.getRootView().findViewById(
				1001);

		if (null != childView) {

			if (this.adState.isAdInLandingView()) {
				if (null != this.listener) {
					this.listener.onFullScreenAdWillDismiss(false);
				}
			}

			childView.removeView(this);

			/**
			 * re-attach this webview in place of the dummy layout, with the
			 * saved layout parameters.
			 */

			ViewGroup parent = parentRef.get();

			// The wrapper leaves the content view before the view re-enters its original parent.
			contentView.removeView(childView);
			this.requestLayout();

			if (null != parent) {
				FrameLayout dummyFrameLayout = (FrameLayout) parent
						.findViewById(1002);

				parent.addView(this, childIndex, this.originalLayoutParams);

				parent.removeView(dummyFrameLayout);
				parent.invalidate();
			}

			parentRef.clear();

			if (this.adState.isAdInLandingView()) {
				if (null != this.listener) {
					this.listener.onFullScreenAdDismissed(false);
				}
			}

			this.setScrollBarsEnabled(false);

			this.loadUrl("javascript:platHandleEvent(2);");

		}

		return true;
	}

	/**
	 * set listener web view
	 * 
	 * @param listener
	 */
	public void setListener(RFMCreativeViewListener listener) {
		this.listener = listener;
	}

	/**
	 * The flag applies to the vertical scrollbar only; the horizontal one is turned off on every
	 * call.
	 */
	private void setScrollBarsEnabled(boolean flag) {
		this.setVerticalScrollBarEnabled(flag);
		this.setHorizontalScrollBarEnabled(false);
	}

	// true if the advertising info task was started
	@Override
	public boolean processGetDeviceInfo(HashMap<String, String> requestParams) {

		// Starts the advertising-info task through GooglePlayServicesTask with this view as its
		// handler and keeps it so releaseResources can close it. The return value tells the caller
		// whether a task was created.
		this.advertisingTask = GooglePlayServicesTask.fetchAdvertisingInfoAsTask(this,
				this.getContext(), "RFMCreativeView");

		return (null != this.advertisingTask);

	}

	/**
	 * Callback to JS with the Advertising data
	 * 
	 * @param requestParams
	 *            , context, tag
	 */
	@Override
	public void sendAdvertisingInfo(HashMap<String, String> requestParams,
			Context context, String tag) {
		// Builds the callback script from the parameters through the bridge and runs it in this
		// view with loadUrl, so the creative receives the device data. Failures are logged and not
		// rethrown.
		String callbackScriptToJS = jsBridge.getDeviceInfoScript(requestParams,
				"");
		try {
			this.loadUrl(callbackScriptToJS);
		} catch (Exception ex) {

			if (RFMLog.canLogVerbose()) {
				ex.printStackTrace();
			}
			if (RFMLog.canLogErr()) {
				Map<String, String> logData = new WeakHashMap<String, String>();
				logData.put("type", "rfmJS");
				logData.put("desc", "failed tos send device information to Webkit");
				logData.put("error", ex.toString());
				RFMLog.formatLog("RFMCreativeView", "error", logData, 1);
			}

		}
	}

	@Override
	public void sendAdIssueData() {

		// Forwarded to the listener as onGestureDetected; nothing else is done here.
		if (null != this.listener) {
			this.listener.onGestureDetected();
		}

	}

	// asks the user whether the web origin may use the device location
	private void promptGeolocationPermission(final String origin,
			final GeolocationPermissions.Callback callback) {
		// Each outcome answers the callback with retain set to false: OK grants, Cancel or
		// cancelling the dialog (for example with back) denies, and if the dialog cannot be built
		// or shown the request is denied at once. Because nothing is retained, the origin is asked
		// again on its next request.
		try {
			new AlertDialog.Builder(getContext())
					.setMessage(origin + " would like to use your location.")
					.setPositiveButton(android.R.string.ok,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									callback.invoke(origin, true, false);
								}
							})
					.setNegativeButton(android.R.string.cancel,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									callback.invoke(origin, false, false);
								}
							})
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							callback.invoke(origin, false, false);
						}
					})
					.show();
		} catch (Exception ex) {
			callback.invoke(origin, false, false);
		}
	}

	/**
	 * Routes the creative's navigations, intercepts sdk_js requests, and turns page-load outcomes
	 * into listener calls. loadFailed spans the callbacks of one load: reset in onPageStarted, set
	 * in onReceivedError, read in onPageFinished.
	 */
	private class CreativeWebViewClient extends WebViewClient {

		private boolean loadFailed = false;

		/**
		 * override the load of html response click URL and open the URL with
		 * telephony if the gesture exists else return
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true keeps the WebView from loading the URL itself. The default is true,
			// so blocked and handled URLs never load, while about: URLs return false and load
			// normally. Branch order matters: tel, sms, app links and video links are tested
			// before rfmjs commands, then sdk_js URLs, then plain http or https, then rtb.
			boolean returnFlag = true;

			if (URLUtil.isAboutUrl(url)) {
				returnFlag = false;
			} else {

				// check if banner ad is clicked
				boolean flag = shouldAllowUrlLoading();

				// Each launching branch checks the same flag. When loading is not allowed, the URL
				// goes to the listener as an auto-redirect and nothing is launched.
				if (url.startsWith("tel:")) {

					if (!flag) {
						informAutoRedirectBlock(url);
					} else {

						Intent i = new Intent("android.intent.action.DIAL",
								Uri.parse(url));

						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						try {
							getContext().startActivity(i);
						} catch (Exception ex) {
							if (RFMLog.canLogErr()) {
								Map<String, String> logData = new WeakHashMap<String, String>();
								logData.put("error", ex.toString());
								logData.put("desc", "Failed to launch phone activity");
								logData.put("type", "open telephony");
								RFMLog.formatLog("RFMCreativeView", "error", logData, 1);
							}
							if (RFMLog.canLogVerbose()) {
								ex.printStackTrace();
							}
						}
					}

				} else if (url.startsWith("sms")) {

					if (!flag) {
						informAutoRedirectBlock(url);
					} else {
						try {
							RFMMediatorUtils.openSMSConversation(getContext(), url);
						} catch (Exception e) {
							if (RFMLog.canLogErr()) {
								RFMLog.v("RFMCreativeView", "error",
										"Device does not support Sms");
							}
							if (RFMLog.canLogVerbose()) {
								e.printStackTrace();
							}
						}
					}

				} else if (RFMMediatorUtils.isRequestSpecialAppLink(url)) {

					if (!flag) {
						informAutoRedirectBlock(url);
					} else {
						launchActionViewIntent(url);
					}
				} else if (RFMMediatorUtils.isRequestVideoLink(url)) {

					if (!flag) {
						informAutoRedirectBlock(url);
					} else {

						launchActionViewIntent(url);
					}
				} else if (url.startsWith("mbsjs")
						|| url.startsWith("rfmjs")) {

					if (!flag) {
						informAutoRedirectBlock(url);
					} else {
						// Set to false before dispatch. Unknown event names or missing arguments
						// leave it false, so the WebView then tries to load the rfmjs URL itself.
						returnFlag = false;
						// handle internal js commands
						// rfmjs::event::bannerclick
						// rfmjs::event::closelanding
						// rfmjs::event::opencusturl::customurl
						// rfmjs::event::browser::browserurl
						// rfmjs::event::map::maps:latlong

						String[] components = url.split("::");

						if (RFMLog.canLogVerbose()) {
							RFMLog.v("RFMCreativeView",
									"rfmjsevent", url);
						}

						if ((components.length > 2)
								&& ("event".equals(components[1]))) {

							String eventName = components[2];

							if ("bannerclick".equals(eventName)) {

								// expand button action

								if (getCurrentOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
									// Orientation is read live, and each offset is scaled by
									// density before the call.
									returnFlag = expandToFullScreen(
											(int) (landscapeLeft * density),
											(int) (landscapeTop * density),
											(int) (landscapeRight * density),
											(int) (landscapeBottom * density), false);
								} else {
									// portrait orientation
									returnFlag = expandToFullScreen(
											(int) (portraitLeft * density),
											(int) (portraitTop * density),
											(int) (portraitRight * density),
											(int) (portraitBottom * density), true);

								}

							} else if ("closelanding".equals(eventName)) {

								// close landing action
								returnFlag = closeAd();

							} else if ("opencusturl".equals(eventName)) {
								if (components.length > 3) {
									returnFlag = processOpenCustomUrl(components[3]);
								}
							} else if ("browser".equals(eventName)) {
								// launch default browser
								if (components.length > 3) {
									returnFlag = processOpenBrowserUrl(components[3]);
								}
							} else if ("map".equals(eventName)) {
								// map link

								if (components.length > 3) {
									returnFlag = processOpenMapUrl(components[3]);
								}

							}
						}

					}

				} else if (url.contains("sdk_js.adserver.example")) {
					// rfm_js request, nothing to load
				} else if (isExternalUrl(url)) {

					// http and https links from the creative open in HTMLBrowserView rather than
					// in this view, and only when loading is allowed.
					if (!flag) {
						informAutoRedirectBlock(url);
					} else {
						returnFlag = processOpenCustomUrl(url);
					}
				} else if (url.startsWith("rtb")) {
					// do nothing
				} else {
					// any other url is loaded in this view
					returnFlag = true;
					// Other schemes load into this same view; returning true stops the WebView
					// from loading them a second time.
					view.loadUrl(url);
				}
			}
			return returnFlag;
		}

		/**
		 * shouldInterceptRequest does not exist before Honeycomb, so there sdk_js requests are
		 * processed here as resources load. On newer platforms this does nothing, and each command
		 * runs once, in shouldInterceptRequest.
		 */
		@Override
		public void onLoadResource(WebView view, String url) {
			// check if rfm_js and process, before honeycomb
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				if (url.contains("sdk_js.adserver.example")) {

					if (RFMLog.canLogVerbose()) {
						RFMLog.v("RFMCreativeView",
								"rfmJS",
								"Intercepting RFM JS request from onLoadResource, " + url);
					}
					if (jsBridge.processRFMJSRequest(url)) {
						if (RFMLog.canLogVerbose()) {
							RFMLog.v("RFMCreativeView",
									"rfmJS",
									"RFM_JS command executed");
						}
					}
				}
			}

		}

		/**
		 * Runs sdk_js commands on the bridge and answers with the bridge's response, so no network
		 * request is made for them; every other URL falls through to the default behaviour.
		 * WebView calls this off the UI thread, so work done here must not touch views.
		 */
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view,
				String url) {
			/**
			 * do not make any network call here. just process the rfm_js and
			 * return
			 */

			WebResourceResponse response;

			if ((null != url) && (url.contains("sdk_js.adserver.example"))) {

				if (RFMLog.canLogVerbose()) {
					RFMLog.v("RFMCreativeView",
							"rfmJS",
							"Intercepting RFM JS request  " + url);
				}

				if (jsBridge.processRFMJSRequest(url)) {
					if (RFMLog.canLogVerbose()) {
						RFMLog.v("RFMCreativeView",
								"rfmJS",
								"RFM_JS command executed");
					}
				}

				response = RFMJSSDKBridge.getWebResourceResponseForRFMJS(url);

			} else {
				response = super.shouldInterceptRequest(view, url);

			}

			return response;

		}

		/**
		 * Only http and https count as external; other schemes fall through to the rtb and
		 * load-in-view branches.
		 */
		private boolean isExternalUrl(String url) {
			return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url);
		}

		private boolean processOpenMapUrl(String url) {
			if (RFMLog.canLogDebug()) {
				RFMLog.d("RFMCreativeView", "openmap", url);
			}
			// The argument, e.g. maps:latlong from the rfmjs command, goes to ACTION_VIEW
			// unchanged, so whichever app claims that scheme opens it.
			launchActionViewIntent(url);

			return true;
		}

		private boolean processOpenBrowserUrl(String url) {
			if (RFMLog.canLogDebug()) {
				RFMLog.d("RFMCreativeView", "openurl", url);
			}
			launchActionViewIntent(url);

			return true;
		}

		/**
		 * FLAG_ACTIVITY_NEW_TASK is needed when the context is not an activity. If no app handles
		 * the URL, the failure is logged and swallowed.
		 */
		private void launchActionViewIntent(String url) {
			Intent intent = new Intent("android.intent.action.VIEW",
					Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // start activity
															// with a new task

			if (RFMLog.canLogDebug()) {
				RFMLog.d("RFMCreativeView", "opentask", url);
			}

			try {
				getContext().startActivity(intent);
			} catch (Exception ex) {
				RFMLog.e("RFMCreativeView", "error",
						"Failed to launch url " + url + ex.getLocalizedMessage());
			}
		}

		/**
		 * Opens the URL in the SDK's HTMLBrowserView. The banner will-display callback fires
		 * before the browserOpen check, so it fires even when no browser is started. The method
		 * returns true whether or not the launch succeeds.
		 */
		private boolean processOpenCustomUrl(String url) {
			try {

				if (adState.isAdInBannerView()) {
					if (null != listener) {
						listener.onFullScreenAdWillDisplay(true);
					}
				}

				// A check-then-set on the static flag. While a browser opened by any instance is
				// showing, this starts nothing.
				if (RFMCreativeView.browserOpen == false) {
					RFMCreativeView.browserOpen = true;

					Intent intent = new Intent(getContext(),
							HTMLBrowserView.class);
					// SINGLE_TOP reuses an HTMLBrowserView already at the top of its task instead
					// of stacking another.
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); // start
																		// activity
																		// at
																		// top
					intent.putExtra("cust_url", url);
					// The action is passed so the browser can broadcast it on close;
					// BrowserDismissReceiver is registered for the same string and resets
					// browserOpen.
					intent.putExtra("close_intent",
							"com.syrodex.sdk.rfmad.rfmbrowser.dismissed");

					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // start
																	// activity
																	// with a
																	// new task

					getContext().startActivity(intent);

					if (null != listener) {

						// In landing or interstitial state the browser is reported as an extra
						// layer. From a banner, the browser itself counts as the full-screen
						// display.
						if (adState.isAdInLandingView()
								|| adState.isAdInterstitial()) {
							listener.onBrowserIntentDisplay();

						} else {
							listener.onFullScreenAdDisplayed(true);
						}
					}

				}

			} catch (Exception e) {
				if (RFMLog.canLogErr()) {
					RFMLog.e("RFMCreativeView", "error",
							"Error while launching url  " + url
									+ ", message =" + e.getLocalizedMessage());
				}
			}
			return true;
		}

		/**
		 * The message comes from onReceivedError as the description followed by the numeric code:
		 * for example, Host lookup failed with code -2 gives Host lookup failed-2.
		 */
		private void processAdRequestFailed(String msg) {
			if (RFMLog.canLogDebug()) {
				Map<String, String> logData = new WeakHashMap<String, String>();
				logData.put("src", "RFMCreativeView");
				logData.put("desc", "Failed to load creative content");
				logData.put("error", msg);
				RFMLog.formatLog("RFMCreativeView", "error", logData, 4);
			}

			if (null != listener) {
				listener.onAdLoadFailed(msg);
			}
		}

		/**
		 * For interstitials the view is moved into its full-screen container before onAdLoaded
		 * fires, so the listener is told only after it is on screen.
		 */
		private void processAdRequestSuccess(String pageTitle) {

			if (RFMLog.canLogDebug()) {
				Map<String, String> logData = new WeakHashMap<String, String>();
				logData.put("desc", "Loaded Ad");
				logData.put("type", "adload");
				RFMLog.formatLog("RFMCreativeView", "adRequestStatus", logData, 4);
			}

			if (adState.isAdInterstitial()) {
				showInterstitialAd();

			}

			if (null != listener) {
				listener.onAdLoaded();
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			// Reset for each page, so an error on an earlier load does not suppress the success of
			// a later one.
			loadFailed = false;
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {

			if (RFMLog.canLogDebug()) {
				Map<String, String> logData = new WeakHashMap<String, String>();
				logData.put("error", description);
				logData.put("code", Integer.toString(errorCode));
				logData.put("falingURL", failingUrl);
				logData.put("type", "adload");
				RFMLog.formatLog("RFMCreativeView", "error", logData, 4);
			}

			// for rfm_js urls, a failure is not reported
			if ((null == failingUrl)
					|| !failingUrl.contains("sdk_js.adserver.example")) {
				// Marks this load as failed, so the following onPageFinished does not also report
				// success.
				loadFailed = true;
				processAdRequestFailed(description + errorCode);
				super.onReceivedError(view, errorCode, description,
						failingUrl);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {

			// The WebView cache is cleared after every finished page, including blank and failed
			// loads.
			String title = view.getTitle();

			// clear the cache
			RFMMediatorUtils.clearWebViewCache();

			// Consumes the flag set by releaseResources, so only the next finished page is
			// skipped.
			if (ignoreNextPageFinished) {
				// the view is being released
				ignoreNextPageFinished = false;
			} else {

				// notify the ad load when not in banner, landing or init state,
				// and not after a load failure
				if (!loadFailed && !adState.isAdInBannerView() && !adState.isAdInLandingView()
						&& !adState.isAdInInit()) {
					// Example: an interstitial load with no error reaches here and shows the ad,
					// while the same page finishing in banner view produces no callback.
					processAdRequestSuccess(title);

				}

				super.onPageFinished(view, url);
			}

		}
	}

	/**
	 * html based creative webview chrome client
	 */
	private class CreativeWebChromeClient extends WebChromeClient {

		// set when the video put the host activity in full screen mode
		private boolean leaveFullScreenOnHide = false;

		/**
		 * Returning true marks console messages as handled, so they appear only in this debug
		 * logging.
		 */
		@Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

			try {

				if (RFMLog.canLogDebug()) {
					RFMLog.d("RFMCreativeView",
							"jsconsole",
							"JS onConsoleMessage:"
									+ consoleMessage.message()
									+ " "
									+ consoleMessage
											.sourceId());
				}

			} catch (Exception ex) {

			}

			return true;
		}

		/**
		 * When loading is not allowed, the alert is confirmed without being shown and reported as
		 * a blocked auto-redirect. When allowed, it returns false so the WebView shows its default
		 * dialog.
		 */
		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				JsResult result) {

			try {

				if (RFMLog.canLogVerbose()) {
					Map<String, String> logData = new WeakHashMap<String, String>();
					logData.put("desc", message);
					logData.put("type", "jsalert");
					RFMLog.formatLog("RFMCreativeView", "rfmJS", logData, 4);
				}

				// confirm the dialog without showing it if loading is not
				// allowed
				boolean flag = shouldAllowUrlLoading();

				if (!flag) {
					if (null != result) {
						result.confirm();
					}

					if (null != listener) {
						listener.onAutoRedirectBlocked("jsalert: " + message);
					}

				} else {
					return false;
				}

			} catch (Exception ex) {
				if (RFMLog.canLogDebug()) {
					RFMLog.d("RFMCreativeView", "error",
							"Exception on JsPrompt, " + ex.toString());
				}
			}

			return true;

		}

		/**
		 * 
		 * the client may block alert, prompt or confirm which may be used for
		 * auto-redirect, informing to registered listener.
		 * 
		 */
		@Override
		public boolean onJsConfirm(WebView view, String url, String message,
				JsResult result) {

			// Same rule as onJsAlert. confirm() answers as accepted, so a blocked confirm()
			// returns true to the page's script, and the text is reported with a jsconfirm:
			// prefix.
			try {

				if ((null != message) && (RFMLog.canLogDebug())) {
					Map<String, String> logData = new WeakHashMap<String, String>();
					logData.put("desc", message);
					logData.put("type", "jsconform");
					RFMLog.formatLog("RFMCreativeView", "rfmJS", logData, 4);
				}

				boolean flag = shouldAllowUrlLoading();
				if (!flag) {
					if (null != result) {
						result.confirm();
					}
					informAutoRedirectBlock("jsconfirm:" + message);
				} else {
					return false;
				}

			} catch (Exception ex) {
				if (RFMLog.canLogDebug()) {
					RFMLog.d("RFMCreativeView", "error", "Exception on JsConfirm, "
							+ ex.toString());
				}
			}
			return true;

		}

		@Override
		public boolean onJsPrompt(WebView view, String url, String message,
				String defaultValue, JsPromptResult result) {

			// Blocked prompts are confirmed without being shown and reported with a jsprompt:
			// prefix; allowed ones go to the WebView's default dialog.
			try {

				if ((null != message) && (RFMLog.canLogDebug())) {
					Map<String, String> logData = new WeakHashMap<String, String>();
					logData.put("desc", message);
					logData.put("type", "jsprompt");
					RFMLog.formatLog("RFMCreativeView", "rfmJS", logData, 4);
				}

				boolean flag = shouldAllowUrlLoading();
				if (!flag) {
					if (null != result) {
						result.confirm();
					}
					informAutoRedirectBlock("jsprompt:" + message);
				} else {
					return false;
				}

			} catch (Exception ex) {

				if (RFMLog.canLogDebug()) {
					RFMLog.v("RFMCreativeView", "error", "Exception on JsPrompt, "
							+ ex.toString());
				}
			}
			return true;
		}

		@Override
		public View getVideoLoadingProgressView() {

			// A plain spinner the WebView shows while video content is loading.
			ProgressBar spinner = new ProgressBar(getContext());

			return spinner;

		}

		/**
		 * Shows an HTML5 full-screen view in customViewContainer. Without a container (the view
		 * was never expanded or shown as an interstitial), the request is ended at once. Otherwise
		 * this view and the 1001 wrapper are hidden. A second request while one is showing is
		 * ended immediately, but it still replaces customViewCallback.
		 */
		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {

			try {
				if (null == customViewContainer) {
					callback.onCustomViewHidden();
					return;
				}

				// hide the web view while the custom view is shown
				setVisibility(View.GONE);

				// The wrapper is made invisible rather than gone, so it keeps its layout size
				// while the container covers the screen.
				View bgView = getRootView().findViewById(1001);
				if (null != bgView) {
					bgView.setVisibility(View.INVISIBLE);
				}

				customViewCallback = callback;

				// if a view already exists then immediately terminate the new
				// one
				if (customView != null) {
					callback.onCustomViewHidden();
				} else {

					customViewContainer.addView(view);
					customView = view;
					customViewContainer.setVisibility(View.VISIBLE);

					// Playback is managed here only when the custom view is a FrameLayout whose
					// focused child is a VideoView; any other custom view is just displayed.
					if (view instanceof FrameLayout) {
						FrameLayout fl = (FrameLayout) view;

						if (fl.getFocusedChild() instanceof VideoView) {
							videoView = (VideoView) fl.getFocusedChild();

							MediaController controller = new MediaController(
									getContext());
							videoView.setMediaController(controller);
							// full screen mode, left on hide unless the host was in it already
							leaveFullScreenOnHide = (((Activity) videoView.getContext()).getWindow()
									.getAttributes().flags & 1024) == 0;
							((Activity) videoView.getContext()).getWindow()
									.setFlags(1024, 1024);
							// Example for the test above: host flags without bit 1024 give true,
							// so onHideCustomView clears the bit later. A host already full screen
							// gives false, and the bit is left set.
							videoView
									.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
										@Override
										public void onCompletion(MediaPlayer mp) {

											try {

												// On completion, playback stops, the WebView is told
												// the custom view is gone, the player is released
												// and the container hidden, in that order. Each
												// stage has its own catch so one failure does not
												// skip the rest.
												if (null != videoView) {
													videoView.stopPlayback();
													videoView = null;
												}

												// revert presentation mode

												customViewCallback
														.onCustomViewHidden();

											} catch (Exception ex) {
												if (RFMLog.canLogErr()) {
													RFMLog.e("RFMCreativeView",
															"error",
															"Error while stopping media player"
																	+ ex.getLocalizedMessage());
												}
											}

											try {
												mp.stop();
												mp.release();

											} catch (Exception ex) {
												if (RFMLog.canLogErr()) {
													RFMLog.e("RFMCreativeView",
															"error",
															"Error while stopping media player"
																	+ ex.getLocalizedMessage());
												}
											}

											onHideCustomView();

										}
									});

							videoView
									.setOnErrorListener(new MediaPlayer.OnErrorListener() {

										@Override
										public boolean onError(MediaPlayer mp,
												int what, int extra) {
											// Logs what and extra in hex, releases the player and
											// returns false, leaving any further handling to
											// VideoView.
											RFMLog.e(
													"RFMCreativeView",
													"error",
													String.format(
															"MP onError err:%x,xtra=%x",
															what, extra));

											try {
												mp.stop();
												mp.reset();
												mp.release();
											} catch (Exception ex) {
												RFMLog.e("RFMCreativeView",
														"error",
														"Error while ending media player "
																+ ex.getMessage());
											}

											return false;
										}
									});

							videoView.setOnKeyListener(new OnKeyListener() {

								@Override
								public boolean onKey(View v, int keyCode,
										KeyEvent event) {

									if (RFMLog.canLogVerbose()) {
										RFMLog.v(
												"RFMCreativeView",
												"adEvent",
												"Custom view container key event:"
														+ keyCode);
									}

									// Back stops playback, tells the WebView the custom view is
									// gone, and hides the container; the key is consumed so the
									// activity does not also act on it.
									if ((keyCode == KeyEvent.KEYCODE_BACK)) {
										try {
											if (v instanceof VideoView) {
												((VideoView) v).stopPlayback();
											}
										} catch (Exception ex) {
											if (RFMLog.canLogErr()) {
												RFMLog.e("RFMCreativeView",
														"error",
														"Error on key event while playing MP "
																+ ex.getMessage());
											}
										}

										customViewCallback
										.onCustomViewHidden();
										// chromeClient is the outer view's
										// CreativeWebChromeClient, which is this same instance.
										chromeClient.onHideCustomView();

										return true;

									} else {
										return false;
									}
								}
							});

							// Focus goes to the video so its key listener receives back presses.
							videoView.requestFocus(View.FOCUS_DOWN);
							videoView.start();

						}
					}

				}

			} catch (Exception ex) {
				if (RFMLog.canLogErr()) {
					RFMLog.e("RFMCreativeView",
							"error",
							"Problems while displaying custom view, e.g. playing MP "
									+ ex.getMessage());
				}
			}

		}

		/**
		 * Reverses onShowCustomView: removes the view, hides the container, shows the 1001 wrapper
		 * and this view again, and clears the full-screen bit only if onShowCustomView set it. If
		 * no custom view is showing, for example after completion has already hidden it, the call
		 * returns at once.
		 */
		@Override
		public void onHideCustomView() {

			// get rid of custom view if this is not null
			if (customView != null) {
				try {
					customView.setVisibility(View.GONE);
					customViewContainer.removeView(customView);
				} catch (Exception ex) {
					if (RFMLog.canLogErr()) {
						RFMLog.e("RFMCreativeView", "error",
								"Problems while hiding custom view for embedded video ");
						ex.printStackTrace();
					}
				}
				customView = null;

				customViewContainer.setVisibility(View.GONE);

				View bgView = getRootView().findViewById(1001);
				if (null != bgView) {
					bgView.setVisibility(View.VISIBLE);
				}

				// leave the full screen mode the video entered
				if (leaveFullScreenOnHide && getContext() instanceof Activity) {
					((Activity) getContext()).getWindow().clearFlags(1024);
				}
				// Reset so a later custom view that is not a video does not clear the bit.
				leaveFullScreenOnHide = false;

				// revert
				setVisibility(View.VISIBLE);
			}

		}

		@Override
		public void onGeolocationPermissionsShowPrompt(String origin,
				GeolocationPermissions.Callback callback) {
			// The answer is left to promptGeolocationPermission, which answers the callback once
			// the user chooses.
			super.onGeolocationPermissionsShowPrompt(origin, callback);
			// ask the user before allowing geolocation access for this web origin, not retained

			promptGeolocationPermission(origin, callback);
		}
	}

	/**
	 * receives the browser dismissed broadcast
	 */
	private class BrowserDismissReceiver extends BroadcastReceiver {

		/**
		 * Transitions from the browser back to landing or interstitial get
		 * onBrowserIntentDismissed. Otherwise, in landing or interstitial state, the browser
		 * counted as the full-screen view, so will-dismiss and dismissed fire with true. In banner
		 * state no callback fires. browserOpen is reset on every matching broadcast.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {

			if ("com.syrodex.sdk.rfmad.rfmbrowser.dismissed".equals(intent
					.getAction())) {

				if (adState.isTransitionFromBrowserToLanding()
						|| adState.isTransitionFromBrowserToInterstitial()) {
					if (null != listener) {
						// notify client of the fact that a browser is dismiss
						listener.onBrowserIntentDismissed();

					}
				} else if (adState.isAdInLandingView()
						|| adState.isAdInterstitial()) {
					if (null != listener) {
						// notify client of the fact that the landing page will
						// be
						// dismissed
						listener.onFullScreenAdWillDismiss(true);

						// notify client of the fact that the landing page was
						// dismissed
						listener.onFullScreenAdDismissed(true);
					}
				}

				browserOpen = false;
			}

		}
	}

	/**
	 * Handles the browser-dismissed action with the same state checks and callbacks as
	 * BrowserDismissReceiver, and also resets browserOpen.
	 */
	private class RFMBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if ("com.syrodex.sdk.rfmad.rfmbrowser.dismissed".equals(intent
					.getAction())) {

				if (adState.isTransitionFromBrowserToLanding()
						|| adState.isTransitionFromBrowserToInterstitial()) {
					if (null != listener) {
						listener.onBrowserIntentDismissed();
					}
				} else if (adState.isAdInLandingView()
						|| adState.isAdInterstitial()) {
					if (null != listener) {
						listener.onFullScreenAdWillDismiss(true);
						listener.onFullScreenAdDismissed(true);
					}
				}

				browserOpen = false;
			}

		}
	}

	/**
	 * 
	 * chrome client for JS dialogs and custom views
	 * 
	 */
	private class RFMAdWebChromeClient extends WebChromeClient {

		/**
		 * Console messages are logged only at verbose level and marked as handled.
		 */
		@Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

			try {

				if (RFMLog.canLogVerbose()) {
					RFMLog.v("RFMCreativeView",
							"consolemessage",
							"JS onConsoleMessage:"
									+ consoleMessage.message()
									+ " "
									+ consoleMessage
											.sourceId());
				}

			} catch (Exception ex) {

			}

			return true;
		}

		/**
		 * Blocked alerts are confirmed unseen and reported to the listener with a jsalert: prefix.
		 */
		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				JsResult result) {

			try {

				if (RFMLog.canLogVerbose()) {
					RFMLog.v("RFMCreativeView", "jsalert", message);
				}

				// confirm the dialog without showing it if loading is not
				// allowed
				boolean flag = shouldAllowUrlLoading();

				if (!flag) {
					if (null != result) {
						result.confirm();
					}

					if (null != listener) {
						listener.onAutoRedirectBlocked("jsalert: " + message);
					}

				}

			} catch (Exception ex) {
				if (RFMLog.canLogDebug()) {
					RFMLog.v("RFMCreativeView", "error",
							"Exception on JsPrompt, " + ex.toString());
				}
			}

			return true;

		}

		/**
		 * 
		 * the client may block alert, prompt or confirm which may be used for
		 * auto-redirect, informing to registered listener.
		 * 
		 */
		@Override
		public boolean onJsConfirm(WebView view, String url, String message,
				JsResult result) {

			try {

				if ((null != message) && (RFMLog.canLogDebug())) {
					RFMLog.d("RFMCreativeView", "jsconfirm", message);
				}

				// Confirm and prompt follow the alert variant but report through
				// informAutoRedirectBlock with their own prefixes.
				boolean flag = shouldAllowUrlLoading();
				if (!flag) {
					if (null != result) {
						result.confirm();
					}
					informAutoRedirectBlock("jsconfirm:" + message);
				}

			} catch (Exception ex) {
				if (RFMLog.canLogDebug()) {
					RFMLog.v("RFMCreativeView", "error", "Exception on JsConfirm, "
							+ ex.toString());
				}
			}
			return true;

		}

		@Override
		public boolean onJsPrompt(WebView view, String url, String message,
				String defaultValue, JsPromptResult result) {

			try {

				if ((null != message) && (RFMLog.canLogDebug())) {
					RFMLog.d("RFMCreativeView", "jsprompt", message);
				}

				boolean flag = shouldAllowUrlLoading();
				if (!flag) {
					if (null != result) {
						result.confirm();
					}
					informAutoRedirectBlock("jsprompt:" + message);
				}

			} catch (Exception ex) {

				if (RFMLog.canLogDebug()) {
					RFMLog.v("RFMCreativeView", "error", "Exception on JsPrompt, "
							+ ex.toString());
				}
			}
			return true;
		}

		@Override
		public View getVideoLoadingProgressView() {

			ProgressBar spinner = new ProgressBar(getContext());

			return spinner;

		}

		/**
		 * Precondition: the 1001 wrapper and customViewContainer must already exist, meaning the
		 * view is expanded or shown as an interstitial. Otherwise the exception is logged by the
		 * catch at the end. Playback handling matches the other chrome client.
		 */
		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {

			try {
				// hide the web view while the custom view is shown
				setVisibility(View.GONE);

				getRootView().findViewById(1001).setVisibility(View.INVISIBLE);

				customViewCallback = callback;

				// if a view already exists then immediately terminate the new
				// one
				if (customView != null) {
					callback.onCustomViewHidden();
				} else {

					customViewContainer.addView(view);
					customView = view;
					customViewContainer.setVisibility(View.VISIBLE);

					if (view instanceof FrameLayout) {
						FrameLayout fl = (FrameLayout) view;

						if (fl.getFocusedChild() instanceof VideoView) {
							videoView = (VideoView) fl.getFocusedChild();

							MediaController controller = new MediaController(
									getContext());
							videoView.setMediaController(controller);
							// full screen mode
							((Activity) videoView.getContext()).getWindow()
									.setFlags(1024, 1024);
							videoView
									.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
										@Override
										public void onCompletion(MediaPlayer mp) {

											try {

												if (null != videoView) {
													videoView.stopPlayback();
													videoView = null;
												}

												// revert presentation mode

												customViewCallback
														.onCustomViewHidden();

											} catch (Exception ex) {
												if (RFMLog.canLogErr()) {
													RFMLog.e("RFMCreativeView",
															"error",
															"Error while stopping media player"
																	+ ex.getLocalizedMessage());
												}
											}

											try {
												mp.stop();
												mp.release();

											} catch (Exception ex) {
												if (RFMLog.canLogErr()) {
													RFMLog.e("RFMCreativeView",
															"error",
															"Error while stopping media player"
																	+ ex.getLocalizedMessage());
												}
											}

											onHideCustomView();

										}
									});

							videoView
									.setOnErrorListener(new MediaPlayer.OnErrorListener() {

										@Override
										public boolean onError(MediaPlayer mp,
												int what, int extra) {
											RFMLog.e(
													"RFMCreativeView",
													"error",
													String.format(
															"MP onError err:%x,xtra=%x",
															what, extra));

											try {
												mp.stop();
												mp.reset();
												mp.release();
											} catch (Exception ex) {
												RFMLog.e("RFMCreativeView",
														"error",
														"Error while ending media player "
																+ ex.getMessage());
											}

											return false;
										}
									});

							videoView.setOnKeyListener(new OnKeyListener() {

								@Override
								public boolean onKey(View v, int keyCode,
										KeyEvent event) {

									if (RFMLog.canLogVerbose()) {
										RFMLog.v(
												"RFMCreativeView",
												"videoview",
												"Custom view container key event:"
														+ keyCode);
									}

									if ((keyCode == KeyEvent.KEYCODE_BACK)) {
										try {
											if (v instanceof VideoView) {
												((VideoView) v).stopPlayback();
											}
										} catch (Exception ex) {
											if (RFMLog.canLogErr()) {
												RFMLog.e("RFMCreativeView",
														"error",
														"Error on key event while playing MP "
																+ ex.getMessage());
											}
										}

										customViewCallback
										.onCustomViewHidden();
										// Hides through the outer view's chromeClient, which is a
										// CreativeWebChromeClient instance.
										chromeClient.onHideCustomView();

										return true;

									} else {
										return false;
									}
								}
							});

							videoView.requestFocus(View.FOCUS_DOWN);
							videoView.start();

						}
					}

				}

			} catch (Exception ex) {
				if (RFMLog.canLogErr()) {
					RFMLog.e("RFMCreativeView",
							"error",
							"Problems while displaying custom view, e.g. playing MP "
									+ ex.getMessage());
				}
			}

		}

		/**
		 * Restores the wrapper and this view like the other chrome client, but leaves the window
		 * flags as they are.
		 */
		@Override
		public void onHideCustomView() {

			// get rid of custom view if this is not null
			if (customView != null) {
				try {
					customView.setVisibility(View.GONE);
					customViewContainer.removeView(customView);
				} catch (Exception ex) {
					if (RFMLog.canLogErr()) {
						RFMLog.e("RFMCreativeView", "error",
								"Problems while hiding custom view for embedded video ");
						ex.printStackTrace();
					}
				}
				customView = null;

				customViewContainer.setVisibility(View.GONE);

				View bgView = getRootView().findViewById(1001);
				bgView.setVisibility(View.VISIBLE);

				// revert
				setVisibility(View.VISIBLE);
			}

		}

		@Override
		public void onGeolocationPermissionsShowPrompt(String origin,
				GeolocationPermissions.Callback callback) {
			super.onGeolocationPermissionsShowPrompt(origin, callback);
			// ask the user before allowing geolocation access for this web origin, not retained

			promptGeolocationPermission(origin, callback);
		}
	}

	/**
	 * Routes URLs like CreativeWebViewClient with the defaults inverted: returnFlag starts false
	 * and each handled branch sets it to true. Page loads carry no failure flag into
	 * onPageFinished.
	 */
	private class RFMAdWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// about: URLs, unknown rfmjs events and the final load-in-view branch leave it false.
			boolean returnFlag = false;

			if (URLUtil.isAboutUrl(url) == false) {

				// check if banner ad is clicked
				boolean flag = shouldAllowUrlLoading();

				if (url.startsWith("tel:")) {

					if (!flag) {
						informAutoRedirectBlock(url);
						returnFlag = true;
					} else {

						Intent i = new Intent("android.intent.action.DIAL",
								Uri.parse(url));

						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						returnFlag = true;
						try {
							getContext().startActivity(i);
						} catch (Exception ex) {
							RFMLog.e("RFMCreativeView",
									"error",
									"Error while launching phone activity "
											+ ex.getLocalizedMessage());
						}
					}

				} else if (url.startsWith("sms")) {

					if (!flag) {
						informAutoRedirectBlock(url);
						returnFlag = true;
					} else {
						if (RFMLog.canLogVerbose()) {
							Log.v("RFMCreativeView", "Open SMS for Uri = "
									+ url + " Uri.parse " + Uri.parse(url));
						}
						try {
							// openSMSConversation reports whether a conversation could be opened;
							// both outcomes are only logged.
							if (RFMMediatorUtils.openSMSConversation(getContext(), url)) {
								if (RFMLog.canLogVerbose()) {
									Log.v("RFMCreativeView", "Sent SMS");
								}
							} else {
								if (RFMLog.canLogVerbose()) {
									Log.v("RFMCreativeView",
											"Device does not support Sms");
								}
							}
						} catch (Exception e) {
							if (RFMLog.canLogErr()) {
								Log.v("RFMCreativeView",
										"Device does not support Sms");
								e.printStackTrace();
							}
						}
						returnFlag = true;
					}

				} else if (RFMMediatorUtils.isRequestSpecialAppLink(url)) {

					if (!flag) {
						informAutoRedirectBlock(url);
						returnFlag = true;
					} else {
						launchActionViewForExitingAppWithUrl(url);
						returnFlag = true;
					}
				} else if (RFMMediatorUtils.isRequestVideoLink(url)) {

					if (!flag) {
						informAutoRedirectBlock(url);
						returnFlag = true;
					} else {
						launchActionViewForExitingAppWithUrl(url);
						returnFlag = true;
					}
				} else if (url.startsWith("mbsjs")
						|| url.startsWith("rfmjs")) {

					if (!flag) {
						informAutoRedirectBlock(url);
						returnFlag = true;
					} else {
						// handle internal js commands
						// rfmjs::event::bannerclick
						// rfmjs::event::closelanding
						// rfmjs::event::opencusturl::customurl
						// rfmjs::event::browser::browserurl
						// rfmjs::event::map::maps:latlong

						String[] components = url.split("::");

						if (RFMLog.canLogVerbose()) {
							RFMLog.v("RFMCreativeView",
									"rfmjsevent", url);
						}

						if ((components.length > 2)
								&& ("event".equals(components[1]))) {

							String eventName = components[2];

							if ("bannerclick".equals(eventName)) {

								// expand button action

								if (getCurrentOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
									returnFlag = expandToFullScreen(
											(int) (landscapeLeft * density),
											(int) (landscapeTop * density),
											(int) (landscapeRight * density),
											(int) (landscapeBottom * density), false);
								} else {
									// portrait orientation
									returnFlag = expandToFullScreen(
											(int) (portraitLeft * density),
											(int) (portraitTop * density),
											(int) (portraitRight * density),
											(int) (portraitBottom * density), true);

								}

							} else if ("closelanding".equals(eventName)) {

								// close landing action
								returnFlag = closeAd();

							} else if ("opencusturl".equals(eventName)) {
								if (components.length > 3) {
									returnFlag = processOpenCustURL(components[3]);
								}
							} else if ("browser".equals(eventName)) {
								// launch default browser
								if (components.length > 3) {
									returnFlag = processOpenBrowserURL(components[3]);
								}
							} else if ("map".equals(eventName)) {
								// map link

								if (components.length > 3) {
									returnFlag = processOpenMapURL(components[3]);
								}

							}
						}

					}

				} else if (url.contains("sdk_js.adserver.example")) {

					// rfm_js request, nothing to load
					returnFlag = true;

				} else {

					// http and https links open in HTMLBrowserView when allowed; rtb-prefixed URLs
					// are consumed without action.
					if (isUrlRequestBannerClickForExternalUrl(url)) {
						if (!flag) {
							returnFlag = true;
							informAutoRedirectBlock(url);
						} else {
							returnFlag = processOpenCustURL(url);
						}
					} else if (url.startsWith("rtb")) {
						returnFlag = true;
					} else {

						// any other url is loaded in this view
						view.loadUrl(url);

					}
				}
			}

			return returnFlag;
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			// check if rfm_js and process, before honeycomb
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				if (url.contains("sdk_js.adserver.example")) {

					if (RFMLog.canLogVerbose()) {
						RFMLog.v("RFMCreativeView",
								"adload",
								"Intercepting RFM JS request from onLoadResource, " + url);
					}
					if (jsBridge.processRFMJSRequest(url)) {
						if (RFMLog.canLogVerbose()) {
							RFMLog.v("RFMCreativeView",
									"rfmjs",
									"RFM_JS command executed");
						}
					}
				}
			}

		}

		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view,
				String url) {
			/**
			 * do not make any network call here. just process the rfm_js and
			 * return
			 */

			WebResourceResponse response;

			if ((null != url) && (url.contains("sdk_js.adserver.example"))) {

				if (RFMLog.canLogVerbose()) {
					RFMLog.v("RFMCreativeView",
							"adload",
							"Intercepting RFM JS request  " + url);
				}

				if (jsBridge.processRFMJSRequest(url)) {
					if (RFMLog.canLogVerbose()) {
						RFMLog.v("RFMCreativeView",
								"rfmjs",
								"RFM_JS command executed");
					}
				}

				response = RFMJSSDKBridge.getWebResourceResponseForRFMJS(url);

			} else {
				response = super.shouldInterceptRequest(view, url);

			}

			return response;

		}

		private boolean isUrlRequestBannerClickForExternalUrl(String url) {

			boolean flag = false;

			// check for an external url request

			if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
				flag = true;
			}

			return flag;
		}

		private boolean processOpenMapURL(String url) {
			if (RFMLog.canLogDebug()) {
				RFMLog.d("RFMCreativeView", "openmap", url);
			}
			launchActionViewForExitingAppWithUrl(url);

			return true;
		}

		private boolean processOpenBrowserURL(String url) {
			if (RFMLog.canLogDebug()) {
				RFMLog.d("RFMCreativeView", "openurl", url);
			}
			launchActionViewForExitingAppWithUrl(url);

			return true;
		}

		private void launchActionViewForExitingAppWithUrl(String url) {
			Intent intent = new Intent("android.intent.action.VIEW",
					Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // start activity
															// with a new task

			if (RFMLog.canLogDebug()) {
				RFMLog.d("RFMCreativeView", "opentask", url);
			}

			try {
				getContext().startActivity(intent);
			} catch (Exception ex) {
				RFMLog.e("RFMCreativeView", "error",
						"Error while launching url " + url
								+ ex.getLocalizedMessage());
			}
		}

		/**
		 * Same browser launch and listener callbacks as processOpenCustomUrl, including the static
		 * browserOpen gate; it returns true whether or not the launch succeeded.
		 */
		private boolean processOpenCustURL(String url) {
			try {

				if (adState.isAdInBannerView()) {
					if (null != listener) {
						listener.onFullScreenAdWillDisplay(true);
					}
				}

				if (RFMCreativeView.browserOpen == false) {
					RFMCreativeView.browserOpen = true;

					Intent intent = new Intent(getContext(),
							HTMLBrowserView.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); // start
																		// activity
																		// at
																		// top
					intent.putExtra("cust_url", url);
					intent.putExtra("close_intent",
							"com.syrodex.sdk.rfmad.rfmbrowser.dismissed");

					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // start
																	// activity
																	// with a
																	// new task

					getContext().startActivity(intent);

					if (null != listener) {
						if (adState.isAdInLandingView()
								|| adState.isAdInterstitial()) {
							listener.onBrowserIntentDisplay();

						} else {
							listener.onFullScreenAdDisplayed(true);
						}
					}

				}
				return true;
			} catch (Exception e) {
				if (RFMLog.canLogErr()) {
					RFMLog.e("RFMCreativeView", "error",
							"Error while launching url  " + url
									+ ", message =" + e.getLocalizedMessage());
				}
			}
			return true;
		}

		/**
		 * Logs the message together with the current ad state before notifying onAdLoadFailed.
		 */
		private void processAdRequestFailed(String msg) {
			if (RFMLog.canLogDebug()) {
				RFMLog.d("RFMCreativeView", "error",
						"Ad load failed:" + msg + ":state:"
								+ adState.getCurrentState());
			}

			if (null != listener) {
				listener.onAdLoadFailed(msg);
			}
		}

		private void processAdRequestSuccess(String pageTitle) {

			if (RFMLog.canLogDebug()) {
				RFMLog.d("RFMCreativeView", "adload",
						"Loaded Ad");
			}

			if (adState.isAdInterstitial()) {
				showInterstitialAd();

			}

			if (null != listener) {
				listener.onAdLoaded();
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			super.onPageStarted(view, url, favicon);
		}

		/**
		 * Failures for sdk_js URLs are not reported; others go to processAdRequestFailed with the
		 * description and code joined.
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {

			if (RFMLog.canLogDebug()) {
				Map<String, String> logData = new WeakHashMap<String, String>();
				logData.put("error", description);
				logData.put("code", Integer.toString(errorCode));
				logData.put("falingURL", failingUrl);
				RFMLog.formatLog("RFMCreativeView", "error", logData, RFMLog.DEBUG);
			}

			// for rfm_js urls, a failure is not reported
			if ((null == failingUrl)
					|| !failingUrl.contains("sdk_js.adserver.example")) {
				processAdRequestFailed(description + errorCode);
				super.onReceivedError(view, errorCode, description,
						failingUrl);
			}
		}

		/**
		 * Clears WebView memory through clearWebViewMem rather than the cache. It then applies the
		 * same ignore flag and state test as CreativeWebViewClient before reporting success.
		 */
		@Override
		public void onPageFinished(WebView view, String url) {

			String pageTitle = view.getTitle();

			// clear cache from third party js
			RFMMediatorUtils.clearWebViewMem(getContext());

			if (ignoreNextPageFinished == true) {
				// the view is being released
				ignoreNextPageFinished = false;
			} else {

				// notify the ad load when not in banner, landing or init state
				if (!adState.isAdInBannerView() && !adState.isAdInLandingView()
						&& !adState.isAdInInit()) {
					processAdRequestSuccess(pageTitle);

				}

				super.onPageFinished(view, url);
			}

		}
	}

}
