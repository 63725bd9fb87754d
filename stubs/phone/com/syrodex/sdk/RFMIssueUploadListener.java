// Stand-in for the ad SDK's issue-upload listener (com.syrodex.sdk.RFMIssueUploadListener), which no file holds:
// the members its classes call.
package com.syrodex.sdk;

/**
 * Hears the progress of an ad issue report's upload (written from
 * RFMIssueUploadProgressBroadcastReceiver and MraidImplementation).
 */
public interface RFMIssueUploadListener {
    void onIssueUploadStarted();

    void onIssueUploadSuccess();

    void onIssueUploadFailed();
}
