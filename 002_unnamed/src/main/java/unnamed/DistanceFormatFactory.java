package unnamed;

import io.uacf.gymworkouts.ui.common.SdkModule;

public final class DistanceFormatFactory implements Factory {

    private final SdkModule module;

    private DistanceFormatFactory(SdkModule module) {
        this.module = module;
    }

    public static DistanceFormatFactory create(SdkModule module) {
        return new DistanceFormatFactory(module);
    }

    @Override
    public final Object get() {
        DistanceFormat format = module.provideDistanceFormat();
        SharedUtils.requireNonNullProvides(format);
        return format;
    }
}
