/*
 * Hook the generated component implements to inject a LiveTrackingFragment's fields.
 */
package com.velvadex.android.activity.livetracking;

public interface LiveTrackingFragment_GeneratedInjector {
    void injectLiveTrackingFragment(LiveTrackingFragment liveTrackingFragment);
}
