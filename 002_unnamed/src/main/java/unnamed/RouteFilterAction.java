/*
 * Adapts a slider callback to RouteFiltersViewModel. Invoking it with an Integer sends a
 * MinSliderChangedEvent when action is 0 and a MaxSliderChangedEvent for any other action value,
 * then returns Unit.
 */
package unnamed;

import com.pelritor.routes.presentation.viewmodel.RouteFiltersViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RouteFilterAction implements Function1 {
    public final byte action;
    public final RouteFiltersViewModel viewModel;

    public RouteFilterAction(RouteFiltersViewModel viewModel, byte action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null or non-Integer argument throws during the unboxing cast.
        int value = (Integer) obj;
        switch (this.action) {
            case 0:
                this.viewModel.onEvent(new MinSliderChangedEvent(value));
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(new MaxSliderChangedEvent(value));
                return Unit.INSTANCE;
        }
    }
}
