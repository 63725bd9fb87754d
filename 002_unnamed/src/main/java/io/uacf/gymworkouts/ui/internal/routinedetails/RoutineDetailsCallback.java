/*
 * Packs two no-argument actions into one Function0, chosen by $callbackType. Type 0 treats the
 * receiver as a RoutineDetailsActivityViewModel: it reads the current RoutineDetailsCache result,
 * starts FetchServerVersionOfTemplateCoroutine in that view model's scope, and returns the cached
 * result. Any other type treats the receiver as a RoutineDetailsFragment: it logs the make-public
 * tap and sets the template visibility to PUBLIC. When a template is loaded, it also starts
 * LoadTemplateSuspendFunction on the main dispatcher, then returns Unit.
 */
package io.uacf.gymworkouts.ui.internal.routinedetails;

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate;
import io.uacf.gymworkouts.ui.internal.base.ViewModelAppBarFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.CacheResult;
import unnamed.ColorConverter;
import unnamed.ComposeUtils;
import unnamed.CoroutineDispatcher4;
import unnamed.Dispatchers2;
import unnamed.MainDispatchers;
import unnamed.PrivacyLevel;
import unnamed.ViewModelScope;

public final class RoutineDetailsCallback implements Function0 {
    // 0 runs the activity view model action; any other value runs the fragment action.
    public final byte $callbackType;
    /**
     * Typed as Object, so a receiver that does not match the chosen case fails with
     * ClassCastException only when invoke runs.
     */
    public final Object receiver;

    public RoutineDetailsCallback(byte callbackType, Object receiver) {
        this.$callbackType = callbackType;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch ($callbackType) {
            case 0: {
                RoutineDetailsActivityViewModel $this$getOnExitCallback = (RoutineDetailsActivityViewModel) receiver;
                // The cache is read before the fetch is launched, so the caller gets the value
                // held at that moment, not whatever the fetch later does.
                CacheResult result = RoutineDetailsCache.get();
                ComposeUtils.launch(ColorConverter.getViewModelScope($this$getOnExitCallback), null, null, new FetchServerVersionOfTemplateCoroutine($this$getOnExitCallback, null), 3);
                return result;
            }
            default: {
                ViewModelAppBarFragment $this$onAppBarRightButtonPressed = (RoutineDetailsFragment) receiver;
                RoutineDetailsFragment.Companion companion = RoutineDetailsFragment.Companion;
                ((RoutineDetailsFragmentViewModel) $this$onAppBarRightButtonPressed.getViewModel()).getAnalytics().logMakePublicTapped();
                ((RoutineDetailsFragmentViewModel) $this$onAppBarRightButtonPressed.getViewModel()).setTemplateVisibility(PrivacyLevel.PUBLIC);
                RoutineDetailsFragmentViewModel $this$mapTemplateToState = (RoutineDetailsFragmentViewModel) $this$onAppBarRightButtonPressed.getViewModel();
                UacfFitnessSessionTemplate currentTemplate = $this$mapTemplateToState.getTemplate();
                // With no template loaded, only the analytics event and the visibility change
                // happen, and nothing is launched.
                if (currentTemplate != null) {
                    ViewModelScope scope = ColorConverter.getViewModelScope($this$mapTemplateToState);
                    CoroutineDispatcher4 dispatcher = Dispatchers2.dispatcher;
                    ComposeUtils.launch(scope, MainDispatchers.dispatcher, null, new LoadTemplateSuspendFunction($this$mapTemplateToState, currentTemplate, null), 2);
                }
                // This case returns Unit while case 0 returns the cache result, so a caller cannot
                // rely on one result type.
                return Unit.INSTANCE;
            }
        }
    }
}
