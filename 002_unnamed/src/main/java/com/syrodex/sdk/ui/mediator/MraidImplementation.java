/*
 * Mediator for MRAID creatives. It builds an MRDCreativeView from the html, request URL and size
 * read from a Bundle, and turns the view's callbacks into broadcasts tagged with broadcastId.
 * createAdView must run before load and show, since both use the view it creates without a null
 * check. A detected gesture registers a receiver for issue-upload progress on adIssueBroadcastId,
 * which drives a progress dialog, and destroy resets the view and unregisters that receiver. The
 * context is cast to Activity in several places, and those paths need it to be one.
 */
package com.syrodex.sdk.ui.mediator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.syrodex.sdk.AdState;
import com.syrodex.sdk.BaseBroadcastReceiver;
import com.syrodex.sdk.RFMIssueUploadListener;
import com.syrodex.sdk.RFMIssueUploadProgressBroadcastReceiver;
import com.syrodex.sdk.adissue.AdIssueReportProgressDialog;
import com.syrodex.util.RFMLog;

public class MraidImplementation implements AdImplementation, MRDCreativeView.CreativeViewListener {

	private Context context;
	private MRDCreativeView creativeView;
	
	/**
	 * Defaults to -1 when the bundle lacks the key; every broadcast from this class carries this
	 * id.
	 */
	private long broadcastId = -1;
	/**
	 * Id passed to the issue-upload receiver; it is kept separate from broadcastId.
	 */
	private long adIssueBroadcastId = -1;
	
	private AdIssueReportProgressDialog issueReportDialog;
	
	private RFMIssueUploadProgressBroadcastReceiver issueUploadReceiver;

	private String html;
	private String requestUrl;
	private int width;
	private int height;
	private AdState.AdStateRO adState;
	private boolean isInterstitial = false;
	private RFMAdForensicsTouchGesture touchGesture;

	public MraidImplementation(@NonNull Context context, @NonNull AdState.AdStateRO adState, @NonNull RFMAdForensicsTouchGesture touchGesture, boolean isInterstitial, @NonNull Bundle arguments) {
		this.context = context;
		this.adState = adState;
		this.touchGesture = touchGesture;
		this.isInterstitial = isInterstitial;
		this.readArguments(arguments);
	}

	private void createCreativeView() {
		// Creates a fresh view on each call; any earlier view is not reset here.
		creativeView = new MRDCreativeView(context, null, this, adState, this.touchGesture, isInterstitial);
	}
	
	private void readArguments(@NonNull Bundle arguments) {
		broadcastId		= arguments.getLong("broadcastid", -1);
		adIssueBroadcastId	= arguments.getLong("adissuebroadcastid", -1);
		html			= arguments.getString("html");
		requestUrl		= arguments.getString("requrl");
		// A missing size falls back to 320 by 480.
		width			= arguments.getInt("width", 320);
		height			= arguments.getInt("height", 480);
	}

	private void resetCreativeView() {
		if(creativeView != null) {
			creativeView.resetAdView();
		}
	}
	
	private void registerIssueUploadReceiver() {
		// onIssueUploadStarted must come first, because it creates the issueReportDialog that the
		// success and failure callbacks update. Each callback does nothing once the activity is
		// finishing.
		RFMIssueUploadListener listener = new RFMIssueUploadListener() {
			@Override
			public void onIssueUploadSuccess() {
				if (((Activity)context).isFinishing())
					return;
				
				issueReportDialog.setCancelable(true);
				issueReportDialog.setCanceledOnTouchOutside(true);
				// Makes the dialog dismissable and switches its title and alert type to show the
				// outcome.
				issueReportDialog.setTitleText("Report Sent").changeAlertType(2);
			}
			
			@Override
			public void onIssueUploadStarted() {
				if (((Activity)context).isFinishing())
					return;
				
				issueReportDialog = new AdIssueReportProgressDialog(context, 5);
				issueReportDialog.setTitleText("Reporting Creative");
				issueReportDialog.show();
			}
			
			@Override
			public void onIssueUploadFailed() {
				if (((Activity)context).isFinishing())
					return;
				
				issueReportDialog.setCancelable(true);
				issueReportDialog.setCanceledOnTouchOutside(true);
				issueReportDialog.setTitleText("Report Failed").changeAlertType(1);
			}
		};
		
		// Unregisters the receiver left from an earlier gesture, so only one is registered at a
		// time.
		if (issueUploadReceiver != null) {
			issueUploadReceiver.unregister(issueUploadReceiver);
		}
		issueUploadReceiver = new RFMIssueUploadProgressBroadcastReceiver(listener, adIssueBroadcastId);
		issueUploadReceiver.register(issueUploadReceiver, context);
	}
	
	@Override
	public boolean allowBackPress() {
		return true;
	}

	@Override
	public View createAdView() {
		createCreativeView();
		return creativeView;
	}

	@Override
	public void destroy() {
		// Resets the view before dropping the reference, then unregisters the upload receiver so
		// its dialog callbacks stop after teardown.
		resetCreativeView();
		creativeView = null;
		
		if (issueUploadReceiver != null) {
			issueUploadReceiver.unregister(issueUploadReceiver);
			issueUploadReceiver = null;
		}
	}

	@Override
	public void load() {
		// Needs the view from createAdView; otherwise creativeView is null here.
		creativeView.loadAdContent(html, requestUrl, width, height);
	}


    // CreativeViewListener section


    public void onAdLoadFailed(String message) {
        BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_did_fail_to_load_ad");
    }

    @Override
    public void onAdLoaded() {
        // An interstitial reports a finished load as displayed; a banner reports it as finished
        // loading.
        if (isInterstitial) {
            BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_did_displayed_ad");
        } else {
            BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_did_finish_loading_ad");
        }
    }

	@Override
	public void onAdResizeFailed(String message) {
		// The failure message, like the new size in onAdResized, is not included in the broadcast.
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_resized_ad_failed");
	}
	
	@Override
	public void onAdResized(int width, int height) {
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_did_resized");
	}

	@Override
	public void onAdTouched() {
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_ad_touched");
	}

	@Override
	public void onAutoRedirectBlocked(String message) {
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_auto_redirect_blocked");
	}

	@Override
	public void onBrowserIntentDismissed() {
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_browser_dismissed");
	}

	@Override
	public void onBrowserIntentDisplay() {
		// Sends the same action as onFullScreenAdDisplayed.
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_did_present_full_screen_ad");
	}

	@Override
	public void onFullScreenAdDismissed(boolean isTransitionNeeded) {
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_did_dismiss_full_screen_ad");
	}

	@Override
	public void onFullScreenAdDisplayed(boolean isTransitionNeeded) {
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_did_present_full_screen_ad");
	}

	/**
	 * Neither this nor onInterstitialAdWillDismiss sends any broadcast.
	 */
	@Override
	public void onFullScreenAdWillDisplay(boolean isTransitionNeeded) {
	}

	@Override
	public void onFullScreenAdWillDismiss(boolean isTransitionNeeded) {
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_will_dismiss_full_screen_ad");
	}

	@Override
	public void onInterstitialAdDismissed() {
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_did_dismiss_interstitial_ad");
		// Closes the hosting activity after the broadcast. If that fails, for example because the
		// context is not an Activity, the exception is caught and printed only at verbose level.
		try {
			((Activity)context).finish();
		} catch (Exception e) {
			if(RFMLog.canLogVerbose()) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onInterstitialAdWillDismiss() {
	}

	@Override
	public void onResizedAdDismissed() {
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_resized_ad_dismissed");
	}

	@Override
	public void show() {
		creativeView.setVisibility(View.VISIBLE);	
	}

	@Override
	public void onGestureDetected() {
		// Registers a fresh upload receiver before the gesture broadcast goes out, so it is
		// already listening for any progress that follows.
		registerIssueUploadReceiver();
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_gesture_detected");
	}

	@Override
	public void storeImageToGalleryStatus(boolean reply, String message) {
		// The reply flag and message are not included in the broadcast.
		BaseBroadcastReceiver.broadcastAction(context, broadcastId, "on_mediator_response_message");
	}
}
