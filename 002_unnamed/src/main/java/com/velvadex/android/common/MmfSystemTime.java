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
}
