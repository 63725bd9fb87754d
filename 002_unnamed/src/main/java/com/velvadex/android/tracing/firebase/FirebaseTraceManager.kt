/*
 * Keeps at most one running Firebase Performance trace per key, named by the key's lowercase name.
 * startTrace ignores a key that is already running. stopTrace stops the trace and forgets it, and
 * does nothing for a key that was never started.
 */
package com.velvadex.android.tracing.firebase

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

object FirebaseTraceManager {

    private val activeTraces = mutableMapOf<String, Trace>()

    @JvmStatic
    fun startTrace(firebaseTraceKey: FirebaseTraceKey) {
        val traceName = firebaseTraceKey.name.lowercase()
        if (activeTraces.containsKey(traceName).not()) {
            val trace = FirebasePerformance.getInstance().newTrace(
                traceName
            )
            trace.start()
            activeTraces[traceName] = trace
        }
    }

    @JvmStatic
    fun stopTrace(firebaseTraceKey: FirebaseTraceKey) {
        val traceName = firebaseTraceKey.name.lowercase()
        activeTraces.remove(traceName)?.stop()
    }
}
