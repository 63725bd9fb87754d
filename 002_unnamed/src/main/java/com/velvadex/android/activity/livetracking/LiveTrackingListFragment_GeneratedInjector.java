/*
 * Hook the generated component implements to inject a LiveTrackingListFragment's fields.
 */
package com.velvadex.android.activity.livetracking;

public interface LiveTrackingListFragment_GeneratedInjector {
    void injectLiveTrackingListFragment(LiveTrackingListFragment liveTrackingListFragment);
}
