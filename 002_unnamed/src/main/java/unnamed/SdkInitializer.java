/*
 * Static precondition checks for callers of the SDK. They cover state flags, network connectivity,
 * HTTP response codes, the calling thread, and empty or null arguments.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;

public class SdkInitializer {
    public static void checkState(String errorMessage, boolean isValid) {
        if (!isValid) {
            Checks.k(errorMessage);
        }
    }

    /**
     * Throws when there is no active network or the active one is not connected.
     */
    public static void checkNetworkConnected(Context context) throws SyncNetworkException {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            throw new SyncNetworkException(ActivityTypeException.ErrorCode.NOT_CONNECTED);
        }
    }

    /**
     * A null response fails before any code is read. A code other than the expected one reads the
     * whole body as a string and throws it with the code.
     */
    public static void checkResponseCode(Response response, int expectedCode) throws IOException, ActivityTypeException {
        if (response == null) {
            throw new ActivityTypeException("response is null, cannot check response code.");
        }
        int responseCode = response.code();
        if (responseCode != expectedCode) {
            String body = response.body().string();
            throw new HttpResponseException(responseCode, body);
        }
    }

    /**
     * The SDK's managers are made by the app's Hilt graph when they are first injected, so nothing is
     * left to start before they are used.
     */
    public static void ensureInitialized() {
    }

    public static void checkNotOnMainThread() {
        // On a thread with no looper, myLooper returns null, so only the main thread fails this
        // check.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Checks.p("Cannot call on main thread.");
        }
    }

    /**
     * A null list throws NullPointerException on isEmpty rather than reaching the message.
     */
    public static void checkNotEmpty(String varName, List list) {
        if (!list.isEmpty()) {
            return;
        }
        String errorMessage = varName.concat(" is empty");
        BindingFailures.s(errorMessage);
    }

    public static void checkNotNull(Object obj, String varName) {
        if (obj != null) {
            return;
        }
        String errorMessage = varName.concat(" is null");
        BindingFailures.s(errorMessage);
    }

    public static void checkSuccessful(Response response) throws IOException, HttpResponseException {
        int code = response.code();
        // The 2xx range is inclusive at both ends. Example: 204 returns at once, while 304 reads
        // the body and throws with code 304.
        if (code >= 200 && code <= 299) {
            return;
        }
        String body = response.body().string();
        throw new HttpResponseException(code, body);
    }

}
