package unnamed;

import io.uacf.gymworkouts.ui.common.SdkModule;

public final class AnalyticsEventsFactory implements Factory {
    private final SdkModule module;

    private AnalyticsEventsFactory(SdkModule sdkModule) {
        module = sdkModule;
    }

    /**
     * The provided events are checked for null before being returned.
     */
    public static AnalyticsBridge provideClientEvents(SdkModule sdkModule) {
        AnalyticsBridge events = sdkModule.provideClientEvents();
        ProvisionChecks.checkNotNull(events);
        return events;
    }

    @Override
    public final Object get() {
        return provideClientEvents(module);
    }
}
