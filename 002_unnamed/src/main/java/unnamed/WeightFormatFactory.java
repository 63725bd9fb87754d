/*
 * Dagger factory that asks its SdkModule for a WeightFormat on every get call and rejects a null
 * result through Preconditions.checkNotNullFromProvides. Nothing is cached, so each call reaches
 * provideWeightFormat again.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.uacf.gymworkouts.ui.internal.util.WeightFormat;

import io.uacf.gymworkouts.ui.common.SdkModule;

public final class WeightFormatFactory implements Factory<Object> {
    private final SdkModule module;

    /**
     * The constructor is private, so instances come only from create.
     */
    private WeightFormatFactory(SdkModule sdkModule) {
        this.module = sdkModule;
    }

    public static WeightFormatFactory create(SdkModule sdkModule) {
        return new WeightFormatFactory(sdkModule);
    }

    @Override
    public final Object get() {
        WeightFormat weightFormat = this.module.provideWeightFormat();
        Preconditions.checkNotNullFromProvides(weightFormat);
        return weightFormat;
    }
}
