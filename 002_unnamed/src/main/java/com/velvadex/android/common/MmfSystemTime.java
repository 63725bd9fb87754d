package com.velvadex.android.common;

import android.os.SystemClock;

/**
 * The app's clock: wall time as the app keeps it (NtpSystemTime corrects the device clock by the
 * network time), and the device's monotonic time since boot.
 */
public interface MmfSystemTime {
    long currentTimeMillis();

    default long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Forces the wall time that currentTimeMillis() answers (a recording's offline mode); null
     * unforces it. No clock of the app forces a time, so there is nothing to clear.
     */
    default void currentTimeMillis(Long forcedTimeMillis) {
    }
}
