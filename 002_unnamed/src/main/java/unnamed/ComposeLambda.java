/*
 * Stores the captured values of one of two Compose lambdas and runs the chosen one when it is
 * invoked with a Composer and an int of change flags. The kind byte, fixed by the constructor that
 * was used, picks the branch. Kind 1 renders a list through AppBroadcastHandler.renderContent,
 * using a MapBoundsFitter kept in the composer's remembered slot and rebuilt only when its checked
 * inputs change. Every other kind passes the captured privacy-center values on to
 * RouteDetailNavHost. The branches share the same untyped fields and cast them back to the types
 * their constructor stored.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function8;

public final class ComposeLambda implements Function2 {

    /**
     * These are generic slots whose meaning depends on kind; each branch of invoke casts them back
     * to the matching constructor parameter types.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final byte kind;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final boolean flag;
    public final Function0 callback;

    /**
     * Builds a kind 1 lambda. Parameters map to fields out of order: btnTopScroll goes to arg4,
     * titlePaneScroll to arg5, is18 to arg6 and isAppExpanded to arg7.
     */
    public ComposeLambda(List entryVisitations, boolean showHeader, ScrollStateHolder topScrollState, StateSource filterPanelState, Function0 onFiltersClick, ScrollStateHolder btnTopScroll, ScrollStateHolder titlePaneScroll, ScrollStateHolder is18, ScrollStateHolder isAppExpanded) {
        this.kind = 1;
        this.arg1 = entryVisitations;
        this.flag = showHeader;
        this.arg2 = topScrollState;
        this.arg3 = filterPanelState;
        this.callback = onFiltersClick;
        this.arg4 = btnTopScroll;
        this.arg5 = titlePaneScroll;
        this.arg6 = is18;
        this.arg7 = isAppExpanded;
    }

    /**
     * Builds a kind 0 lambda; the trailing int parameter is not stored.
     */
    public ComposeLambda(PrivacyCenterPresenter presenter, String changedText, String nonEefaChangedText, WorkoutScreen connectedAppsLauncher, boolean notifyGoogleFit, Function1 sharingDeleteTracker, Function0 resetState, Function8 shareToDeviceLauncher, Function6 toggleFitLauncher, int unused) {
        this.kind = 0;
        this.arg1 = presenter;
        this.arg2 = changedText;
        this.arg3 = nonEefaChangedText;
        this.arg4 = connectedAppsLauncher;
        this.flag = notifyGoogleFit;
        this.arg5 = sharingDeleteTracker;
        this.callback = resetState;
        this.arg6 = shareToDeviceLauncher;
        this.arg7 = toggleFitLauncher;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 1: {
                final Composer composer1 = (Composer) p1;
                final int n2 = (Integer) p2;
                // When the low two flag bits equal 2, nothing changed. For example, flags 2 give
                // changed false and flags 3 give true. shouldExecute then decides between running
                // the body and skipping the group.
                final boolean changed = (n2 & 0x3) != 0x2;
                final ComposerRuntime runtime = (ComposerRuntime) composer1;
                if (runtime.shouldExecute(n2 & 0x1, changed)) {
                    final List list = (List) this.arg1;
                    final boolean b = this.flag;
                    final ScrollStateHolder scrollStateHolder = (ScrollStateHolder) this.arg2;
                    final StateSource stateSource = (StateSource) this.arg3;
                    final Function0 callback = this.callback;
                    final ScrollStateHolder scrollStateHolder2 = (ScrollStateHolder) this.arg4;
                    final ScrollStateHolder scrollStateHolder3 = (ScrollStateHolder) this.arg5;
                    final ScrollStateHolder scrollStateHolder4 = (ScrollStateHolder) this.arg6;
                    final ScrollStateHolder scrollStateHolder5 = (ScrollStateHolder) this.arg7;
                    // The value held by the arg6 holder is the dimension passed to renderContent.
                    final PackedDimension packedDimension = (PackedDimension) scrollStateHolder4.getValue();
                    final long packedSize = packedDimension.packedSize;
                    // Non-short-circuit | makes every changed and changedInstance call run, even
                    // after an earlier one has reported a change.
                    boolean b2 = runtime.changed((Object) scrollStateHolder) | runtime.changedInstance((Object) list) | runtime.changedInstance((Object) stateSource);
                    boolean b3 = runtime.changed((Object) callback) | runtime.changed((Object) scrollStateHolder2) | runtime.changed((Object) scrollStateHolder3);
                    Object o = runtime.rememberedValue();
                    // A new fitter is built and stored when any checked input changed or the slot
                    // is still EMPTY; otherwise the remembered fitter is reused as the Function3
                    // content.
                    if ((b2 | b3) || o == RememberSentinel.EMPTY) {
                        final MapBoundsFitter mapBoundsFitter = new MapBoundsFitter(scrollStateHolder5, scrollStateHolder4, scrollStateHolder, list, stateSource, callback, scrollStateHolder2, scrollStateHolder3, null);
                        runtime.updateRememberedValue(mapBoundsFitter);
                        o = mapBoundsFitter;
                    }
                    AppBroadcastHandler.renderContent(list, b, packedDimension, (Function3) o, runtime, 0);
                }
                else {
                    // Skipping keeps what this group composed before, without calling
                    // renderContent.
                    runtime.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final PrivacyCenterPresenter presenter = (PrivacyCenterPresenter) this.arg1;
                final String s = (String) this.arg2;
                final String s2 = (String) this.arg3;
                final WorkoutScreen workoutScreen = (WorkoutScreen) this.arg4;
                final Function1 function1 = (Function1) this.arg5;
                final Function8 function2 = (Function8) this.arg6;
                final Function6 function3 = (Function6) this.arg7;
                final Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                // The flags passed to the callee come from UiUtils.interleaveBits(1) rather than
                // from p2.
                final int changedFlags = UiUtils.interleaveBits(1);
                ObfuscatedUtils.RouteDetailNavHost(presenter, s, s2, workoutScreen, this.flag, function1, this.callback, function2, function3, composer2, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
