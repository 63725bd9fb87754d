/*
 * Provider whose index picks one dependency from the held module. Index 0 gives the application
 * context, 1 the component data, 2 the main coroutine scope, and any other index the process
 * lifecycle observer. Each value goes through requireNonNullProvides before it is returned.
 */
package unnamed;

import android.content.Context;

import zendesk.android.internal.di.ZendeskModule;
import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver;

public final class ZendeskModuleProvider implements Factory {
    public final byte index;
    public final ZendeskModule module;

    public ZendeskModuleProvider(ZendeskModule zendeskModule, byte index) {
        this.index = index;
        this.module = zendeskModule;
    }

    @Override
    public final Object get() {
        byte index = this.index;
        ZendeskModule zendeskModule = this.module;
        // Every get call asks the module again, so whether callers share one instance depends on
        // the module's methods.
        switch (index) {
            case 0:
                Context context = zendeskModule.applicationContext$zendesk_zendesk_android();
                SharedUtils.requireNonNullProvides(context);
                return context;
            case 1:
                ComponentData componentData = zendeskModule.componentData$zendesk_zendesk_android();
                SharedUtils.requireNonNullProvides(componentData);
                return componentData;
            case 2:
                CoroutineScope scope = zendeskModule.mainScope$zendesk_zendesk_android();
                SharedUtils.requireNonNullProvides(scope);
                return scope;
            // Any index other than 0 to 2, including negative bytes, selects the observer.
            default:
                ProcessLifecycleEventObserver observer = zendeskModule.provideProcessLifecycleEventObserver$zendesk_zendesk_android();
                SharedUtils.requireNonNullProvides(observer);
                return observer;
        }
    }
}
