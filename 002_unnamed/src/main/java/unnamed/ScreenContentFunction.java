/*
 * A single Function3 type that carries one of three composable content blocks, chosen by the kind
 * byte that each constructor fixes. Each constructor stores its seven arguments in the generic
 * slots first to seventh under its own mapping, and invoke casts them back under that same mapping
 * before running the block with the three call arguments. Kind 0 forwards everything to the debug
 * screen content. Kinds 1 and 2 first test the composer's change bits, then either emit content or
 * skip the group.
 */
package unnamed;

import android.content.Context;

import com.velvadex.android.debug.ChallengeInterstitialDebugFragmentKt;
import com.velvadex.android.record.finish.ChallengeInterstitialManager;
import com.velvadex.android.rollout.RolloutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScreenContentFunction implements Function3 {
    /**
     * Set to 0, 1 or 2 by the constructors; invoke treats every value other than 0 and 1 as kind
     * 2.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Slots differ from the parameter order: fourth holds the Function3, sixth the Function1 and
     * seventh the Function0.
     */
    public ScreenContentFunction(RouteHistory first, FeedInteractionState second, ScrollState third, SubscriptionRegistry fifth, Function0 seventh, Function1 sixth, Function3 fourth) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.seventh = seventh;
        this.sixth = sixth;
        this.fourth = fourth;
    }

    public ScreenContentFunction(DebugFlagState first, ChallengeInterstitialManager second, ScrollStateHolder third, FocusManager fourth, ScrollStateHolder fifth, Function1 sixth, Function0 seventh) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * Slot mapping: second gets viewModelFactory, fourth gets owner, sixth gets activity, seventh
     * gets context, third gets scrollState and fifth gets viewModelOwner. The default branch of
     * invoke reads them back under this mapping.
     */
    public ScreenContentFunction(CoroutineScope coroutineScope, ScrollStateHolder scrollState, ScrollStateHolder viewModelOwner, SingleFlightFetcher context, UacfVariantSdk viewModelFactory, Context owner, RolloutManager activity) {
        this.kind = 2;
        this.first = coroutineScope;
        this.second = viewModelFactory;
        this.fourth = owner;
        this.sixth = activity;
        this.third = scrollState;
        this.seventh = context;
        this.fifth = viewModelOwner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        // Starts false and becomes true only through the change-bit test in kinds 1 and 2.
        boolean z = false;
        Object fifth = this.fifth;
        Object seventh = this.seventh;
        Object third = this.third;
        Object sixth = this.sixth;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                // Returns whatever ComposeDebugScreenContent returns, with the call arguments cast
                // to ContentPadding, ComposerBase and Integer.
                return ChallengeInterstitialDebugFragmentKt.ComposeDebugScreenContent((DebugFlagState) first,
                        (ChallengeInterstitialManager) second, (ScrollStateHolder) third, (FocusManager) fourth,
                        (ScrollStateHolder) fifth, (Function1) sixth, (Function0) seventh, (ContentPadding) obj,
                        (ComposerBase) obj2, (Integer) obj3);
            }
            case 1: {
                RouteHistory previousRoutes = (RouteHistory) first;
                FeedInteractionState state2 = (FeedInteractionState) second;
                ScrollState modifier = (ScrollState) third;
                SubscriptionRegistry it = (SubscriptionRegistry) fifth;
                Function0 function0 = (Function0) seventh;
                Function1 function1 = (Function1) sixth;
                Function3 function3 = (Function3) fourth;
                LazyScope BoxWithConstraints = (LazyScope) obj;
                ComposerImpl composer = (ComposerImpl) obj2;
                int changed = ((Integer) obj3).intValue();
                BoxWithConstraints.getClass();
                // Worked values: changed 16 gives 16 & 0x11 = 16, so z stays false, while 17 gives
                // 17 and 0 gives 0, both of which set z true. shouldExecute then receives bit 0 of
                // changed together with z.
                if ((changed & 0x11) != 16) {
                    z = true;
                }
                if (composer.shouldExecute(changed & 0x1, z)) {
                    ArrangementValues.arrangeContent((RouteHistoryState) previousRoutes, state2, modifier, it, function0, function1, function3, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) first;
                UacfVariantSdk viewModelFactory = (UacfVariantSdk) second;
                Context appContext = (Context) fourth;
                RolloutManager activity = (RolloutManager) sixth;
                ScrollStateHolder modifier = (ScrollStateHolder) third;
                SingleFlightFetcher context = (SingleFlightFetcher) seventh;
                ScrollStateHolder viewModelOwner = (ScrollStateHolder) fifth;
                RowScope rowScope = (RowScope) obj;
                ComposerImpl composer = (ComposerImpl) obj2;
                int changed = ((Integer) obj3).intValue();
                rowScope.getClass();
                if ((changed & 0x11) != 16) {
                    z = true;
                }
                if (composer.shouldExecute(changed & 0x1, z)) {
                    // The button is enabled only while the Boolean held in third is false; a true
                    // value disables it.
                    boolean buttonEnabled = !((Boolean) modifier.getValue()).booleanValue();
                    // The non-short-circuit | makes all four changed calls run every time, so none
                    // is skipped after an earlier one returns true.
                    boolean changed2 = composer.changed(coroutineScope) | composer.changed(viewModelFactory) | composer.changed(appContext) | composer.changed(activity);
                    Object it = composer.rememberedValue();
                    EmptySlot empty = ComposerSlots.EMPTY;
                    // The click lambda is rebuilt when any of the four keys changed or nothing has
                    // been remembered yet; otherwise the remembered lambda is reused.
                    if (changed2 || it == empty) {
                        DemoButtonClick newValue = new DemoButtonClick(coroutineScope, modifier, viewModelOwner, context, viewModelFactory, appContext, activity);
                        composer.updateRememberedValue(newValue);
                        it = newValue;
                    }
                    Function0 function0 = (Function0) it;
                    RolloutDebugSingletons.INSTANCE.getClass();
                    AppButtons.Button(function0, null, buttonEnabled, null, null, RolloutDebugSingletons.primaryButtonContent(), composer, 1572864, 58);
                    boolean changed3 = composer.changed(activity);
                    Object it2 = composer.rememberedValue();
                    // This second lambda is keyed only on activity; otherwise it comes from the
                    // remembered slot.
                    if (changed3 || it2 == empty) {
                        it2 = new DebugActionLambda(activity, viewModelOwner, (byte) 7);
                        composer.updateRememberedValue(it2);
                    }
                    EffectRunner.runEffect((Function0) it2, null, false, null, null, null, RolloutDebugSingletons.secondaryButtonContent(), composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
