/*
 * Function0 whose mode byte picks what invoke does on the shared MagnifierController: 0 refreshes
 * its center, 1 wraps the current center, and any other value derives an offset from
 * positionState.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClockSupplier implements Function0 {
    public final byte mode;
    public final MagnifierController owner;

    public ClockSupplier(MagnifierController magnifierController, byte mode) {
        this.mode = mode;
        this.owner = magnifierController;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.owner.updateCenter();
                return Unit.INSTANCE;
            case 1:
                return new PackedOffset(this.owner.currentCenter);
            default: {
                ConfigKey configKey = (ConfigKey) this.owner.positionState.getValue();
                // When no ConfigKey is present, a fixed packed constant is returned instead of
                // converting offset 0L to root coordinates.
                return new PackedOffset(configKey != null ? configKey.toRootOffset(0L) : 9205357640488583168L);
            }
        }
    }
}
