/*
 * Dagger factory that supplies the plans routine details configuration by delegating to SdkModule
 * on every get call. Nothing is cached, so each call asks the module again.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.uacf.gymworkouts.ui.common.SdkModule;
import io.uacf.gymworkouts.ui.config.screen.PlansRoutineDetailsConfig;

public final class PlansRoutineDetailsConfigFactory implements Factory<Object> {
    private final SdkModule module;

    private PlansRoutineDetailsConfigFactory(SdkModule sdkModule) {
        this.module = sdkModule;
    }

    @Override
    public final Object get() {
        SdkModule sdkModule = this.module;
        PlansRoutineDetailsConfig providePlansRoutineDetailsConfig = sdkModule.providePlansRoutineDetailsConfig();
        // Throws if the module returned null, since a provides method must not yield null.
        Preconditions.checkNotNullFromProvides(providePlansRoutineDetailsConfig);
        return providePlansRoutineDetailsConfig;
    }

    /**
     * The constructor is private, so instances come only through create.
     */
    public static PlansRoutineDetailsConfigFactory create(SdkModule sdkModule) {
        return new PlansRoutineDetailsConfigFactory(sdkModule);
    }
}
