/*
 * Stand-in for the MyFitnessPal Android SDK's entry (com.myfitnesspal.android.sdk.MyFitnessPal), which no registry here
 * serves; account linking is a sign-in service and is not rebuilt. authorize() hands the request to the MyFitnessPal app
 * when one is installed and reports its answer through authorizeCallback(); without the app it reports a web error.
 */
package com.myfitnesspal.android.sdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

public class MyFitnessPal {
    static final String MFP_PACKAGE = "com.myfitnesspal.android";
    static final String ACTION_AUTHORIZE = MFP_PACKAGE + ".AUTHORIZE";

    private final String clientId;
    private int pendingRequestCode = -1;
    private MfpAuthListener pendingListener;

    public MyFitnessPal(String clientId) {
        this.clientId = clientId;
    }

    public void authorize(Activity activity, int requestCode, Scope scope, ResponseType responseType, MfpAuthListener listener) {
        Intent intent = new Intent(ACTION_AUTHORIZE)
                .setPackage(MFP_PACKAGE)
                .putExtra("client_id", clientId)
                .putExtra("scope", scope.getValue())
                .putExtra("response_type", responseType.getValue());
        try {
            // A phone without the app resolves no activity for the intent (Robolectric's start would not refuse it).
            if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
                throw new ActivityNotFoundException(ACTION_AUTHORIZE);
            }
            activity.startActivityForResult(intent, requestCode);
            pendingRequestCode = requestCode;
            pendingListener = listener;
        } catch (ActivityNotFoundException e) {
            listener.onError(new MfpWebError("The MyFitnessPal app is not installed", e));
        }
    }

    /** The answer of the MyFitnessPal app to authorize(): its extras on success, a cancel otherwise. */
    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
        if (requestCode != pendingRequestCode || pendingListener == null) {
            return;
        }
        MfpAuthListener listener = pendingListener;
        pendingListener = null;
        pendingRequestCode = -1;
        Bundle extras = data != null && data.getExtras() != null ? data.getExtras() : new Bundle();
        if (resultCode == Activity.RESULT_OK) {
            if (extras.containsKey("error")) {
                listener.onMfpError(new MfpAuthError(extras.getString("error")));
            } else {
                listener.onComplete(extras);
            }
        } else {
            listener.onCancel(extras);
        }
    }
}
