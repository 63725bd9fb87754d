/*
 * Stand-in for Firebase Performance Monitoring's trace (com.google.firebase:firebase-perf, not served
 * here): it times the span between start and stop on the device clock and logs it; see FirebasePerformance.
 */
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {
    private final String name;
    private long startMillis = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startMillis = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startMillis >= 0) {
            Log.d("FirebasePerformance", name + " took " + (SystemClock.elapsedRealtime() - startMillis) + " ms");
            startMillis = -1;
        }
    }
}
