/*
 * Zero-argument function that calls the stored one-argument callback with the stored int, boxed as
 * an Integer, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAdapter implements Function0 {
    public final byte type;
    public final Function1 callback;
    public final int value;

    public IntCallbackAdapter(
            final Function1 callback,
            final int value,
            final byte type
    ) {
        this.type = type;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical, so every type value, 0 or otherwise, makes the same call.
        switch(type) {
            case 0: {
                callback.invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                callback.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
