/*
 * A two-argument function that writes its first float into one holder of an ImageDrawableHolder,
 * chosen by the type byte: 0 is primary, 1 is secondary and any other value is tertiary. It always
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderValueCallback implements Function2 {
    public final byte type;
    public final ImageDrawableHolder holder;

    public SliderValueCallback(ImageDrawableHolder imageDrawableHolder, byte b) {
        this.type = b;
        this.holder = imageDrawableHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageDrawableHolder imageDrawableHolder = this.holder;
        // Both arguments must be non-null Floats; otherwise the cast, the unboxing or the getClass
        // call throws.
        float fFloatValue = (Float) obj;
        ((Float) obj2).getClass();
        switch (this.type) {
            case 0:
                imageDrawableHolder.primary.setFloatValue(fFloatValue);
                return Unit.INSTANCE;
            case 1:
                imageDrawableHolder.secondary.setFloatValue(fFloatValue);
                return Unit.INSTANCE;
            default:
                imageDrawableHolder.tertiary.setFloatValue(fFloatValue);
                return Unit.INSTANCE;
        }
    }
}
