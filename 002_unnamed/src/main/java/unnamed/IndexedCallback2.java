/*
 * Adapts an IntPairHandler into a Kotlin Function2. It unboxes two Integer arguments, passes them
 * with the fixed HandlerContext to handle, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedCallback2 implements Function2 {
    public final byte type;
    public final IntPairHandler handler;
    public final HandlerContext context;

    public IndexedCallback2(IntPairHandler handler, HandlerContext context, byte type) {
        this.type = type;
        this.handler = handler;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte type = this.type;
        HandlerContext context = this.context;
        IntPairHandler handler = this.handler;
        // A null argument fails here with NullPointerException on unboxing, and a non-Integer one
        // fails with ClassCastException.
        int first = (Integer) obj;
        int second = (Integer) obj2;
        switch (type) {
            case 0:
                handler.handle(context, first, second);
                break;
            default:
                handler.handle(context, first, second);
                break;
        }
        return Unit.INSTANCE;
    }
}
