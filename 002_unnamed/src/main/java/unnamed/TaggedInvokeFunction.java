/*
 * A single two-argument function that picks one of five behaviours by its tag. Tag 0 recomposes a
 * scope's content. Tag 1 draws the workout share screen, or skips it when the composer allows.
 * Tags 2 and 3 align along one axis of a packed size and pack the offset into a long, and any
 * other tag aligns in both axes.
 */
package unnamed;

import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareV2ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaggedInvokeFunction implements Function2 {
    public final byte tag;
    public final Object target;

    @Override
    public final Object invoke(Object first, Object second) {
        switch (tag) {
            case 0:
                {
                    RecomposeScope scope = (RecomposeScope) target;
                    Composer composer = (Composer) first;
                    // The changed mask passed to Content is built from the constant 1.
                    ScopeComposables.Content(scope, composer, ComposeFlags.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    WorkoutShareV2ViewModel viewModel = (WorkoutShareV2ViewModel) target;
                    Composer composer = (Composer) first;
                    int changed = (Integer) second;
                    // The low two bits of changed equal to 2 mean nothing changed; for changed = 2
                    // this is false, and shouldExecute then decides whether to skip.
                    boolean parametersChanged = (changed & 3) != 2;
                    int flag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(flag, parametersChanged)) {
                        WorkoutShareScreen.ShareScreen(viewModel, null, composerImpl, 0, 2);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    HorizontalAlignment alignment = (HorizontalAlignment) target;
                    PackedSize size = (PackedSize) first;
                    LayoutDirection direction = (LayoutDirection) second;
                    // x goes into the upper 32 bits, y stays 0
                    long packed = (long) alignment.align(0, (int) (size.packedValue >> 32), direction) << 32;
                    return new LongValue(packed);
                }
            case 3:
                {
                    VerticalAlignment alignment = (VerticalAlignment) target;
                    PackedSize size = (PackedSize) first;
                    // y goes into the lower 32 bits, x stays 0
                    long packed = alignment.align(0, (int) (size.packedValue & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                    return new LongValue(packed);
                }
            default:
                {
                    // Reached for tag 4 and any other value not handled above.
                    BoxAlignment alignment = (BoxAlignment) target;
                    PackedSize size = (PackedSize) first;
                    LayoutDirection direction = (LayoutDirection) second;
                    long packed = alignment.align(0L, size.packedValue, direction);
                    return new LongValue(packed);
                }
        }
    }

    public TaggedInvokeFunction(byte tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Shortcut for tag 0 around a recompose scope; the int argument is ignored.
     */
    public TaggedInvokeFunction(RecomposeScope scope, int marker) {
        this((byte)0, scope);
    }
}
