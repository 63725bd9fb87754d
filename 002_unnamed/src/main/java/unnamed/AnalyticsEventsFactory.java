/*
 * Dagger factory for the analytics bridge. get() delegates to the static provider, which takes the
 * bridge from the module and uses Preconditions to reject a null result before returning it.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.uacf.gymworkouts.ui.common.SdkModule;

public final class AnalyticsEventsFactory implements Factory<Object> {
    private final SdkModule module;

    private AnalyticsEventsFactory(SdkModule sdkModule) {
        module = sdkModule;
    }

    public static AnalyticsBridge provideClientEvents(SdkModule sdkModule) {
        AnalyticsBridge events = sdkModule.provideClientEvents();
        Preconditions.checkNotNullFromProvides(events);
        return events;
    }

    @Override
    public final Object get() {
        return provideClientEvents(module);
    }
}
