/*
 * Runs one of two composable bodies, chosen by a mode byte that the constructor sets. Mode 0 reads
 * the current text style and provides it, with key, around a nested composable built from the
 * content holder and a three-argument block. Mode 1 renders a notification row, passing it key and
 * a remembered callback that combines the item with a one-argument function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableContentLambda implements Function2 {
    /**
     * The ContentHolder constructor sets 0 and the NotificationItem constructor sets 1; the switch
     * treats any non-zero value as mode 1.
     */
    public final byte mode;
    public final long key;
    public final Object content;
    public final FunctionBase block;

    public ComposableContentLambda(long key, ContentHolder content, Function3 block) {
        this.mode = (byte) 0;
        this.key = key;
        this.content = content;
        this.block = (FunctionBase) block;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        FunctionBase function = this.block;
        Object target = this.content;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                ComposerSession session = (ComposerSession) composer;
                // The second argument is false only when the low two bits of the flags equal 2.
                // Flags 2 gives (0, false) and flags 3 gives (1, true). When shouldExecute returns
                // false, the group is skipped rather than run.
                if (session.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    TextStyle textStyle = ((ThemeTypography) session.consume(LocalTextStyles.local)).textStyle;
                    ComposableContent body = ComposableLambdas.create(417635459, new ComposeContentLambda3((ContentHolder) target, (Function3) function, (byte) 0), session);
                    ComposeStateFactory.provideTextStyle(this.key, textStyle, body, session, 384);
                } else {
                    session.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                NotificationItem notificationItem = (NotificationItem) this.content;
                Function1 function1 = (Function1) function;
                ComposerSession session2 = (ComposerSession) composer2;
                if (session2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    NotificationItem notificationItem2 = (NotificationItem) target;
                    // The callback is rebuilt only when the function instance or the item has
                    // changed, or when nothing is remembered yet. An unchanged pair reuses the
                    // same TaggedCallback across recompositions.
                    boolean changed = session2.changedInstance(function1) | session2.changed(notificationItem);
                    Object cached = session2.rememberedValue();
                    if (changed || cached == ComposerDefaults.EMPTY) {
                        cached = new TaggedCallback(function1, notificationItem, (byte) 7);
                        session2.updateRememberedValue(cached);
                    }
                    NotificationRows.render(notificationItem2, this.key, (Function1) cached, null, session2, 0);
                } else {
                    session2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public ComposableContentLambda(NotificationItem notificationItem, long key, Function1 function1) {
        this.mode = (byte) 1;
        this.content = notificationItem;
        this.key = key;
        this.block = (FunctionBase) function1;
    }
}
