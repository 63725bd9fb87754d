/*
 * Captures every argument of a RoutesListScreen call and replays that call when invoked with a
 * composer and a change mask. The screen can therefore be run again with the same view model, tab,
 * screen, enabled flag and four callbacks.
 */
package unnamed;

import com.pelritor.routes.presentation.viewmodel.RoutesListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RoutesListScreenLambda implements Function2 {
    public final RoutesListViewModel viewModel;
    public final String tab;
    public final WorkoutScreen screen;
    public final boolean enabled;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final int changedFlags;

    public RoutesListScreenLambda(RoutesListViewModel routesListViewModel, String name, WorkoutScreen workoutScreen,
                                  boolean enabled, Function0 onPrimary, Function0 onSecondary,
                                  Function1 onSelect, Function1 onChange, int changedFlags) {
        this.viewModel = routesListViewModel;
        this.tab = name;
        this.screen = workoutScreen;
        this.enabled = enabled;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The incoming mask is only null-checked through getClass(). The call uses the captured
        // changedFlags with bit 0 forced on, passed through UiUtils.interleaveBits; for example,
        // changedFlags 6 becomes input 7.
        int i = UiUtils.interleaveBits(this.changedFlags | 1);
        EnumEntriesFactory.RoutesListScreen(this.viewModel, this.tab, this.screen, this.enabled,
                this.onPrimary, this.onSecondary, this.onSelect, this.onChange, composer2, i);
        return Unit.INSTANCE;
    }
}
