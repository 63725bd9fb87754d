/*
 * A two-argument lambda that calls one of two composables with captured arguments, choosing by
 * kind. Kind 0 shows a challenge card and any other kind shows a notification.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchingFunction2 implements Function2 {
    public final byte kind;

    /**
     * unused is ignored. target must be a Challenge when kind is 0 and a NotificationEntry
     * otherwise, or invoke throws ClassCastException.
     */
    public DispatchingFunction2(Object target, boolean flag, Function0 callback, int unused, byte kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.callback = callback;
    }
    public final Object target;
    public final boolean flag;
    public final Function0 callback;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // Only the first argument, the Composer, is used and the second is ignored. The
                // changed-flags value is always updateChangedFlags(1).
                ChallengeCards.showChallengeCard((Challenge) this.target, this.flag, this.callback, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }

            // Any kind other than 0, including negative bytes, lands here.
            default: {
                Composer composer = (Composer) obj;
                DiffCalculator.showNotification((NotificationEntry) this.target, this.flag, this.callback, composer, RecomposeFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
