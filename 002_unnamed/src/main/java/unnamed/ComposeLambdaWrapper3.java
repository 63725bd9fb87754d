/*
 * Adapts a ContentLambda to a four-argument Function4 whose body is picked by a mode byte fixed at
 * construction. Mode 0 forwards an item scope, while mode 1 and any other mode forward two Integer
 * arguments behind a leading false or true flag. Each branch first fills in change bits the caller
 * left at zero by asking the UiComposerImpl through changedValue or changedInt. It then calls
 * shouldExecute and either invokes content or calls skipToGroupEnd. The third argument must be a
 * UiComposerImpl, since every branch casts to it, and every path returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ComposeLambdaWrapper3 implements Function4 {
    /**
     * Chooses the branch of invoke: 0, 1, or any other value, which falls to the default branch.
     */
    public final byte mode;

    public final ContentLambda content;

    public ComposeLambdaWrapper3(ContentLambda contentLambda, byte b) {
        this.mode = b;
        this.content = contentLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.mode) {
            case 0: {
                ItemScope itemScope = (ItemScope) p1;
                UiComposer composer = (UiComposer) p3;
                int intValue4 = (Integer) p4;
                // The bits under mask 6 are filled only when both are zero: 4 if changedValue
                // reports true, else 2. For example, p4 = 0 with a changed scope becomes 4.
                if ((intValue4 & 6) == 0) {
                    intValue4 |= ((UiComposerImpl) composer).changedValue(itemScope) ? 4 : 2;
                }
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // The second argument is false only when the bits under mask 131 are exactly 130,
                // as with flags 130 or 134. Content then receives only the bits under mask 14.
                if (composerImpl.shouldExecute(intValue4 & 1, (intValue4 & 131) != 130)) {
                    this.content.invoke(itemScope, composerImpl, Integer.valueOf(intValue4 & 14));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Integer num = (Integer) p1;
                int model = num.intValue();
                Integer num2 = (Integer) p2;
                int intValue = num2.intValue();
                UiComposer composer = (UiComposer) p3;
                int changed = (Integer) p4;
                int flags = changed;
                // The bits under masks 6 and 48 are each queried only when the caller left them
                // zero, so a caller-supplied value wins over changedInt.
                if ((changed & 6) == 0) {
                    flags = (((UiComposerImpl) composer).changedInt(model) ? 4 : 2) | changed;
                }
                if ((changed & 48) == 0) {
                    flags |= ((UiComposerImpl) composer).changedInt(intValue) ? 32 : 16;
                }
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, (flags & 147) != 146)) {
                    // Shifting by 3 moves flag bits 2, 4 and 8 under mask 112 and bits 16, 32 and
                    // 64 under mask 896, then 6 is set. For example, flags 36 gives shifted 288
                    // and a passed value of 256|32|6 = 294.
                    int shifted = flags << 3;
                    this.content.invoke(Boolean.FALSE, num, num2, composerImpl, Integer.valueOf((shifted & 896) | ((shifted & 112) | 6)));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Runs the same steps as mode 1, except that content receives Boolean.TRUE as its
            // first argument.
            default: {
                Integer num3 = (Integer) p1;
                int intValue5 = num3.intValue();
                Integer num4 = (Integer) p2;
                int intValue6 = num4.intValue();
                UiComposer composer2 = (UiComposer) p3;
                int intValue7 = (Integer) p4;
                int flags = intValue7;
                if ((intValue7 & 6) == 0) {
                    flags = intValue7 | (((UiComposerImpl) composer2).changedInt(intValue5) ? 4 : 2);
                }
                if ((intValue7 & 48) == 0) {
                    flags |= ((UiComposerImpl) composer2).changedInt(intValue6) ? 32 : 16;
                }
                UiComposerImpl composerImpl = (UiComposerImpl) composer2;
                if (composerImpl.shouldExecute(flags & 1, (flags & 147) != 146)) {
                    int shifted = flags << 3;
                    this.content.invoke(Boolean.TRUE, num3, num4, composerImpl, Integer.valueOf((shifted & 896) | ((shifted & 112) | 6)));
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
