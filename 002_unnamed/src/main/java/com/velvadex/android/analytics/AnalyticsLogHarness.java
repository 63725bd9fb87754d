package com.velvadex.android.analytics;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The analytics debug log, injected into the host and the debug settings screen (their injectors name it; no member
 * of it is called in the app's sources).
 */
@Singleton
public class AnalyticsLogHarness {
    @Inject
    public AnalyticsLogHarness() {
    }
}
