/*
 * Packs four small three-argument callbacks into one class, chosen by classId. Each call takes a
 * value, a composition context and an int of change flags, then either draws something from the
 * bound receiver or skips its group, and it always returns Unit.
 */
package unnamed;

import android.app.RemoteAction;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BoundComposableLambda implements Function3 {
    public final byte classId;
    /**
     * The receiver's type must match classId: a TextContextMenuItem for 0, a Function2 for 1, a
     * Drawable for 2 and a RemoteAction for any other value. A mismatch fails with
     * ClassCastException when invoked.
     */
    public final Object receiver;

    public BoundComposableLambda(byte b, Object obj) {
        this.classId = b;
        this.receiver = obj;
    }

    // classId selects which composable body runs with the bound receiver
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0: {
                // Case 0 is the only one that reads the first argument, a packed color value.
                long color = ((ColorValues) obj).value;
                ComposeContext composeContext = (ComposeContext) obj2;
                int intValue = ((Number) obj3).intValue();
                // If the caller left the color's change bits (mask 6) unset, the composer is asked
                // whether the color changed, and 4 (changed) or 2 (unchanged) is recorded.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerEngine) composeContext).changed(color) ? 4 : 2;
                }
                ComposerEngine composer = (ComposerEngine) composeContext;
                // Passes the force bit (bit 0) and whether the masked flags differ from the
                // all-unchanged pattern 18. When shouldCompose returns false, the group is skipped
                // instead of drawn.
                if (composer.shouldCompose(intValue & 1, (intValue & 19) != 18)) {
                    // Shifting by 3 and masking with 112 moves the color's change bits into the
                    // slot for the call's second argument. For example, flag 4 becomes 32.
                    ComposeHelpers.ThemedBackground(((TextContextMenuItem) this.receiver).leadingIcon, color, composer, (intValue << 3) & 112);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposeContext composeContext2 = (ComposeContext) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // Cases 1, 2 and default use mask 17 and pattern 16, because they track no
                // argument of their own beyond the bound receiver.
                boolean z3 = (intValue2 & 17) != 16;
                ComposerEngine composer2 = (ComposerEngine) composeContext2;
                if (composer2.shouldCompose(intValue2 & 1, z3)) {
                    ((Function2) this.receiver).invoke(composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ComposeContext composeContext3 = (ComposeContext) obj2;
                int intValue3 = ((Number) obj3).intValue();
                boolean z4 = (intValue3 & 17) != 16;
                ComposerEngine composer3 = (ComposerEngine) composeContext3;
                if (composer3.shouldCompose(intValue3 & 1, z4)) {
                    CompatHelper.DEFAULT.drawDrawable((Drawable) this.receiver, composer3, 48);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposeContext composeContext4 = (ComposeContext) obj2;
                int intValue4 = ((Number) obj3).intValue();
                boolean z5 = (intValue4 & 17) != 16;
                ComposerEngine composer4 = (ComposerEngine) composeContext4;
                if (composer4.shouldCompose(intValue4 & 1, z5)) {
                    CompatHelper.DEFAULT.drawIcon(((RemoteAction) this.receiver).getIcon(), composer4, 48);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
