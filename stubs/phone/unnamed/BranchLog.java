package unnamed;

import android.util.Log;

/** Part of the Branch SDK stand-in (io/branch/referral/Branch.java): the SDK's log, written to android.util.Log. */
public final class BranchLog {

    private static final String TAG = "BranchSDK";

    private BranchLog() {
    }

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
