package com.velvadex.android.analytics;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The analytics debug tool's controller, injected into the host (its injector names it; no member of it is called in
 * the app's sources).
 */
@Singleton
public class AnalyticsToolController {
    @Inject
    public AnalyticsToolController() {
    }
}
