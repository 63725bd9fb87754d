/*
 * Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no registry
 * here serves: the app's named traces are timed on this device and written to the log; nothing is sent.
 */
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
