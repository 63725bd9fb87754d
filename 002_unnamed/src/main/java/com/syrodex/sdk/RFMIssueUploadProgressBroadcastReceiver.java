/*
 * Broadcast receiver that turns three ad-issue upload actions into calls on an
 * RFMIssueUploadListener. All instances share one IntentFilter, built lazily with those three
 * actions. onReceive ignores an intent when there is no listener, when acceptsIntent rejects it,
 * or when its action matches none of the three.
 */
package com.syrodex.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class RFMIssueUploadProgressBroadcastReceiver extends BaseBroadcastReceiver {

	public static final String ON_AD_ISSUE_UPLOAD_STARTED	= "on_ad_issue_upload_started";
	public static final String ON_AD_ISSUE_UPLOAD_SUCCESS	= "on_ad_issue_upload_success";
	public static final String ON_AD_ISSUE_UPLOAD_FAILURE	= "on_ad_issue_upload_failure";

	private final RFMIssueUploadListener listener;
	/**
	 * Static, so it is built once and shared by every instance.
	 */
	private static IntentFilter intentFilter;

	public RFMIssueUploadProgressBroadcastReceiver(RFMIssueUploadListener listener,
			long broadcastId) {
		super(broadcastId);
		this.listener = listener;

		// Called only to build the shared filter; the return value is unused.
		getIntentFilter();
	}

	@Override
	public IntentFilter getIntentFilter() {
		if (intentFilter == null) {
			intentFilter = new IntentFilter();
			intentFilter.addAction(ON_AD_ISSUE_UPLOAD_STARTED);
			intentFilter.addAction(ON_AD_ISSUE_UPLOAD_SUCCESS);
			intentFilter.addAction(ON_AD_ISSUE_UPLOAD_FAILURE);
		}
		return intentFilter;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		if (listener == null)
			return;

		if (!acceptsIntent(intent))
			return;

		String action = intent.getAction();
		if (ON_AD_ISSUE_UPLOAD_STARTED.equals(action)) {
			listener.onIssueUploadStarted();
		}
		else if (ON_AD_ISSUE_UPLOAD_SUCCESS.equals(action)) {
			listener.onIssueUploadSuccess();
		}
		else if (ON_AD_ISSUE_UPLOAD_FAILURE.equals(action)) {
			listener.onIssueUploadFailed();
		}
	}
}
