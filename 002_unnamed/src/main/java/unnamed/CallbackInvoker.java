/*
 * Adapts a two-argument call into a render of ActivityFeedHeader with the stored title, click
 * action, shape, flags and mode, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CallbackInvoker implements Function2 {
    public final String title;
    public final Function0 onClick;
    public final Modifier2 shape;
    public final int flags;
    public final byte mode;

    public CallbackInvoker(String title, Function0 onClick, Modifier2 shape, int flags, int mode) {
        this.title = title;
        this.onClick = onClick;
        this.shape = shape;
        this.flags = flags;
        this.mode = (byte) mode;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The low bit of flags is always set before interleaveBits converts it, and mode is passed
        // as the narrowed byte.
        ViewHelper.ActivityFeedHeader(this.title, this.onClick, this.shape, (e02) composer, UiUtils.interleaveBits(this.flags | 1), this.mode);
        return Unit.a;
    }
}
