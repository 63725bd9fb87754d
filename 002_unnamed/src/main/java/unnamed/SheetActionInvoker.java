/*
 * Calls one composable function chosen by the byte type, passing the stored Modifier2 and the
 * Composer from the first argument. Type 0 calls primaryContent, 1 secondaryContent, 2
 * Dispatchers.content, and any other type shareBackgroundGrid. Types 0 to 2 pass interleaveBits(1)
 * as the changed mask and the default branch passes interleaveBits(7). The second argument is
 * ignored and Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetActionInvoker implements Function2 {
    public final Modifier2 target;
    public final byte type;

    public SheetActionInvoker(Modifier2 modifier2, int flags, byte b) {
        this.type = b;
        this.target = modifier2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.type) {
            case 0: {
                int changed = UiUtils.interleaveBits(1);
                ComposeLayoutNode.primaryContent(this.target, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = UiUtils.interleaveBits(1);
                ComposeLayoutNode.secondaryContent(this.target, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = UiUtils.interleaveBits(1);
                Dispatchers.content(this.target, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = UiUtils.interleaveBits(7);
                ShareComposablesKt.shareBackgroundGrid(this.target, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
