package io.branch.referral;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONObject;

import unnamed.BranchInitError;
import unnamed.RequestQueue;

/**
 * Stand-in for the Branch deep-linking and attribution SDK (io.branch.sdk.android:library), which no
 * registry here serves. Only the members the app calls. Branch's servers cannot be reached from the
 * host: a session never initialises (its callback hears an error, so the app goes on without a deep
 * link) and the events the app logs stay in the SDK's in-memory request queue; nothing is sent.
 */
public class Branch {

    /** Session states as the app reads them: initialised, initialising, uninitialised. */
    public static final int STATE_INITIALISED = 1;
    public static final int STATE_INITIALISING = 2;
    public static final int STATE_UNINITIALISED = 3;

    /** The web view's user agent, which requests carry; the host has none. */
    public static String userAgentString = "";

    private static Branch instance;

    public int initState = STATE_UNINITIALISED;

    public final RequestQueue requestQueue = new RequestQueue();

    private boolean trackingDisabled;

    public static synchronized Branch getInstance() {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder();
    }

    public boolean isTrackingDisabled() {
        return trackingDisabled;
    }

    public void disableTracking(boolean disableTracking) {
        trackingDisabled = disableTracking;
    }

    /** Told how a session's start ended: the link's parameters, or the error. */
    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchInitError error);
    }

    public static final class InitSessionBuilder {
        private BranchReferralInitListener callback;

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri data) {
            return this;
        }

        /** No Branch server answers here: the session stays uninitialised and the callback hears so. */
        public void init() {
            getInstance().initState = STATE_UNINITIALISED;
            if (callback != null) {
                callback.onInitFinished(null, new BranchInitError(
                        "Trouble initializing Branch. The Branch server cannot be reached.", BranchInitError.ERR_BRANCH_NO_CONNECTIVITY));
            }
        }
    }
}
