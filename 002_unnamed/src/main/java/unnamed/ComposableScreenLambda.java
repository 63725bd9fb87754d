/*
 * Wraps one of two composable bodies as a Compose lambda that takes a Composer and an Integer of
 * change flags. Each constructor fixes mode and fills the same seven Object slots with different
 * types. invoke casts the slots back according to mode, so a slot's type is only meaningful
 * together with mode. Mode 0 renders the privacy center screen from a view model, a content lambda
 * and six callbacks. Mode 1 builds a top app bar around remembered child lambdas, fed by a
 * coroutine scope, an SDK object, a context, a rollout manager, two scroll state holders and a
 * fetcher.
 */
package unnamed;

import android.content.Context;

import com.velvadex.android.rollout.RolloutManager;
import com.pelritor.privacy.presentation.viewmodel.PrivacyCenterMainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableScreenLambda implements Function2 {
    /**
     * Picks the branch in invoke: 0 when set by the first constructor, 1 when set by the second.
     * No other value is ever stored.
     */
    public final byte mode;
    public final Object scopeOrViewModel;
    public final Object sdkOrContent;
    /**
     * Used in both modes. Mode 0 passes it straight to PrivacyCenterScreen; mode 1 wraps it in a
     * DialogComposableLambda for the bar.
     */
    public final Function0 callback;
    public final Object contextOrCallback;
    public final Object managerOrCallback;
    public final Object stateOrCallback;
    public final Object fetcherOrCallback;
    public final Object secondStateOrCallback;

    public ComposableScreenLambda(PrivacyCenterMainViewModel privacyCenterViewModel, Function3 content, Function0 callback, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, int changed) {
        this.mode = 0;
        this.scopeOrViewModel = privacyCenterViewModel;
        this.sdkOrContent = content;
        this.callback = callback;
        this.contextOrCallback = firstAction;
        this.managerOrCallback = secondAction;
        this.stateOrCallback = thirdAction;
        this.fetcherOrCallback = fourthAction;
        this.secondStateOrCallback = fifthAction;
    }

    /**
     * The casts must mirror the constructor that set mode. Storing a different type in a slot
     * fails here with ClassCastException, not at construction.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        Object secondStateOrCallback = this.secondStateOrCallback;
        Object fetcherOrCallback = this.fetcherOrCallback;
        Object stateOrCallback = this.stateOrCallback;
        Object managerOrCallback = this.managerOrCallback;
        Object contextOrCallback = this.contextOrCallback;
        Object sdkOrContent = this.sdkOrContent;
        Object scopeOrViewModel = this.scopeOrViewModel;
        switch (mode) {
            case 0:
                PrivacyCenterMainViewModel privacyCenterMainViewModel = (PrivacyCenterMainViewModel) scopeOrViewModel;
                Function3 content = (Function3) sdkOrContent;
                Function0 firstAction = (Function0) contextOrCallback;
                Function0 secondAction = (Function0) managerOrCallback;
                Function0 thirdAction = (Function0) stateOrCallback;
                Function0 fourthAction = (Function0) fetcherOrCallback;
                Function0 fifthAction = (Function0) secondStateOrCallback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = UiUtils.updateChangedFlags(1);
                AppHelpers.PrivacyCenterScreen(privacyCenterMainViewModel, content, this.callback, firstAction, secondAction, thirdAction, fourthAction, fifthAction, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                CoroutineScope coroutineScope = (CoroutineScope) scopeOrViewModel;
                UacfVariantSdk uacfVariantSdk = (UacfVariantSdk) sdkOrContent;
                Context context = (Context) contextOrCallback;
                RolloutManager rolloutManager = (RolloutManager) managerOrCallback;
                ScrollStateHolder scrollStateHolder = (ScrollStateHolder) stateOrCallback;
                SingleFlightFetcher singleFlightFetcher = (SingleFlightFetcher) fetcherOrCallback;
                ScrollStateHolder scrollStateHolder2 = (ScrollStateHolder) secondStateOrCallback;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Example: flags 2 give (2 & 3) == 2, so changed is false and changedBit is 0.
                // Flags 3 give changed true and changedBit 1.
                boolean changed = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                // When the composer reports nothing to run, skipToGroupEnd moves past this group
                // so the composer's group position stays in step.
                if (composerImpl.shouldExecute(changedBit, changed)) {
                    ComposableLambdaHolder.INSTANCE.getClass();
                    TopAppBarComposables.TopAppBarDefaults(ComposableLambdaHolder.getLambdaTwoArgC(), null, AppHelpers.rememberLambda(-2116663986, new DialogComposableLambda(this.callback, (byte) 7), composerImpl), AppHelpers.rememberLambda(-802200201, new ScreenContentFunction(coroutineScope, scrollStateHolder, scrollStateHolder2, singleFlightFetcher, uacfVariantSdk, context, rolloutManager), composerImpl), 0.0f, null, null, composerImpl, 3462, 242);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The argument order differs from the field order: callback comes first here and lands in the
     * callback field that both modes share.
     */
    public ComposableScreenLambda(Function0 callback, CoroutineScope coroutineScope, UacfVariantSdk uacfVariantSdk, Context context, RolloutManager rolloutManager, ScrollStateHolder scrollStateHolder, SingleFlightFetcher singleFlightFetcher, ScrollStateHolder scrollStateHolder2) {
        this.mode = 1;
        this.callback = callback;
        this.scopeOrViewModel = coroutineScope;
        this.sdkOrContent = uacfVariantSdk;
        this.contextOrCallback = context;
        this.managerOrCallback = rolloutManager;
        this.stateOrCallback = scrollStateHolder;
        this.fetcherOrCallback = singleFlightFetcher;
        this.secondStateOrCallback = scrollStateHolder2;
    }
}
