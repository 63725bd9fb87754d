/*
 * Composable body for a routes list. It takes text, a flag, two actions and two callbacks, plus
 * the composer and a change mask, and works out which arguments changed. It then either skips or
 * fetches a RoutesListViewModel from the current ViewModelStoreOwner and renders with it.
 * navigator is fixed at construction and passed through unchanged.
 */
package unnamed;

import com.pelritor.routes.presentation.viewmodel.RoutesListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function8;

public final class RoutesListContent implements Function8 {
    public final WorkoutScreen navigator;

    public RoutesListContent(WorkoutScreen navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(
            Object textArg, Object flagArg, Object firstActionArg, Object secondActionArg,
            Object firstCallbackArg, Object secondCallbackArg, Object composerArg, Object changedArg) {
        String text = (String) textArg;
        boolean flag = (Boolean) flagArg;
        Function0 firstAction = (Function0) firstActionArg;
        Function0 secondAction = (Function0) secondActionArg;
        Function1 firstCallback = (Function1) firstCallbackArg;
        Function1 secondCallback = (Function1) secondCallbackArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;

        // Each argument owns a group of change bits; fill in the groups the caller left unknown
        int dirty;
        // Text uses bits 0x6: when the caller gave no state, 4 marks it changed and 2 unchanged,
        // so an unchanged text gives dirty = changed | 2.
        if ((changed & 6) == 0) {
            dirty = (((ComposerImpl) composer).changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // Groups are three bits wide, so after text come 0x30 for flag, then 0x180, 0xC00, 0x6000
        // and 0x30000 for the actions and callbacks, which are compared by instance.
        if ((changed & 0x30) == 0) {
            dirty |= ((ComposerImpl) composer).changed(flag) ? 32 : 16;
        }

        if ((changed & 0x180) == 0) {
            dirty |= ((ComposerImpl) composer).changedInstance(firstAction) ? 256 : 128;
        }

        if ((changed & 0xC00) == 0) {
            dirty |= ((ComposerImpl) composer).changedInstance(secondAction) ? 2048 : 1024;
        }

        if ((changed & 0x6000) == 0) {
            dirty |= ((ComposerImpl) composer).changedInstance(firstCallback) ? 16384 : 8192;
        }

        if ((changed & 0x30000) == 0) {
            dirty |= ((ComposerImpl) composer).changedInstance(secondCallback) ? 131072 : 65536;
        }

        // mayExecute is false only when bit 0 is clear and bits 1, 4, 7, 10, 13, 16 and 19 are all
        // set, which is the pattern where every group reads unchanged.
        boolean mayExecute = (0x92493 & dirty) != 599186;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(dirty & 1, mayExecute)) {

            // Group keys must match on every recomposition; the two start calls are closed by the
            // two endGroup calls after the view model lookup.
            composerImpl.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = RecomposerProvider.currentRecomposer(composerImpl);
            // With no owner, the failure is reported through Checks.fail and the method returns
            // null instead of Unit.
            if (owner == null) {
                Checks.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return null;
            } else {
                DefaultViewModelFactory factory = DispatcherUtils.resolveFactory(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // Owners with a default factory supply their own creation extras; any other owner
                // gets ShareStateHolder.EMPTY.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : ShareStateHolder.EMPTY;

                ViewModel viewModelVar = LayoutSolver.resolve(
                        RoutesListViewModel.class,
                        owner,
                        factory,
                        extras,
                        composerImpl
                );
                composerImpl.endGroup(false);
                composerImpl.endGroup(false);
                RoutesListViewModel viewModel = (RoutesListViewModel) viewModelVar;

                // Moves each group into render's parameter slots. Text's 0x6 shifts by 3 into
                // 0x70, flag's 0x30 shifts by 6 into 0x1C00, and the actions and callbacks follow
                // in the next slots. The view model and navigator slots stay 0.
                int shifted = dirty << 6;
                EnumEntriesFactory.render(
                        viewModel,
                        text,
                        this.navigator,
                        flag,
                        firstAction,
                        secondAction,
                        firstCallback,
                        secondCallback,
                        composerImpl,
                        dirty << 3 & 0x70 |
                                shifted & 0x1C00 |
                                shifted & 0xE000 |
                                shifted & 0x70000 |
                                shifted & 0x380000 |
                                shifted & 0x1C00000
                );
            }
        } else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
