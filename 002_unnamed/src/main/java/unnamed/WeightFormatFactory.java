package unnamed;

import io.uacf.gymworkouts.ui.common.SdkModule;

/**
 * Supplies the module's weight format.
 */
public final class WeightFormatFactory implements ValueFactory {
    private final SdkModule module;

    private WeightFormatFactory(SdkModule sdkModule) {
        this.module = sdkModule;
    }

    public static WeightFormatFactory create(SdkModule sdkModule) {
        return new WeightFormatFactory(sdkModule);
    }

    @Override
    public final Object get() {
        // Calls the module on every get. Nothing is cached here.
        WeightFormat2 weightFormat = this.module.provideWeightFormat();
        SharedUtils.requireNonNullProvides(weightFormat);
        return weightFormat;
    }
}
