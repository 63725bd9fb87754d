package com.ua.zenvenix.internal;

/**
 * Argument checks of the SDK.
 */
public final class Precondition {

    private Precondition() {
    }

    /**
     * Returns the value, or throws IllegalArgumentException naming it when it is null.
     */
    public static <T> T isNotNull(T value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
        return value;
    }

    /**
     * Throws when called on the main thread, for work that blocks.
     */
    public static void isInBackground() {
        unnamed.ThreadUtils.assertNotMainThread();
    }

    /**
     * Throws NOT_CONNECTED when the device has no connected network.
     */
    public static void isConnected(android.content.Context context) throws unnamed.ActivityTypeException {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            throw new unnamed.ActivityTypeException(unnamed.ActivityTypeException.ErrorCode.NOT_CONNECTED, "The network is not connected");
        }
    }
}
