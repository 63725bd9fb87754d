/*
 * Two-argument function that makes one of two UI calls picked by type. Type 0, from the second
 * constructor, calls CommonUtils.RolloutVariantSelector with a rollout state, a callback and an
 * action. Type 1, from the first constructor, calls WorkoutShareUi.ShareIconButton with a share
 * state, an action and a modifier. The first invoke argument is passed through as e02, and the
 * second is ignored.
 */
package unnamed;

import com.velvadex.android.rollout.RolloutDisplayState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RolloutInvoker implements Function2 {

    public final byte type;
    /**
     * Typed as Object so both shapes share fields; invoke casts subject and argument back
     * according to type.
     */
    public final Object subject;
    public final Object argument;
    public final Function0 action;
    /**
     * Narrowed from the int passed in; invoke ORs in 1 before ChangedFlags.update, so bit 0 is
     * always set in what is passed.
     */
    public final short changedFlags;

    public RolloutInvoker(ShareReadyState readyState2, Function0 function0, Modifier2 modifier2, int i) {
        this.type = 1;
        this.subject = readyState2;
        this.action = function0;
        this.argument = modifier2;
        this.changedFlags = (short) i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                RolloutDisplayState rolloutDisplayState = (RolloutDisplayState) this.subject;
                Function1 function1 = (Function1) this.argument;
                Function0 function02 = this.action;
                CommonUtils.RolloutVariantSelector(rolloutDisplayState, function1, function02, (e02) obj, ChangedFlags.update(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                WorkoutShareUi.ShareIconButton((ShareReadyState) this.subject, this.action, (Modifier2) this.argument, (e02) obj, ChangedFlags.update(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    public RolloutInvoker(RolloutDisplayState rolloutDisplayState, Function1 function1, Function0 function0, int i) {
        this.type = 0;
        this.subject = rolloutDisplayState;
        this.argument = function1;
        this.action = function0;
        this.changedFlags = (short) i;
    }
}
