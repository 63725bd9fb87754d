/*
 * A Dagger factory that asks the module for a new distance format on each get call.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.uacf.gymworkouts.ui.common.SdkModule;

public final class DistanceFormatFactory implements Factory<Object> {

    private final SdkModule module;

    private DistanceFormatFactory(SdkModule module) {
        this.module = module;
    }

    public static DistanceFormatFactory create(SdkModule module) {
        return new DistanceFormatFactory(module);
    }

    @Override
    public final Object get() {
        GymWorkoutsDistanceFormat format = module.provideDistanceFormat();
        // Throws if the provides method returned null, so get never returns null.
        Preconditions.checkNotNullFromProvides(format);
        return format;
    }
}
