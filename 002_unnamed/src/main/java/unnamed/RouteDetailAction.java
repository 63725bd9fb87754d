/*
 * Turns a view model and a kind byte into a no-argument action that sends one of three singleton
 * events to the view model. Kind 0 sends the primary event, kind 1 the secondary, and any other
 * value the tertiary. Each invocation returns Unit.
 */
package unnamed;

import com.pelritor.routes.presentation.viewmodel.RouteDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteDetailAction implements Function0 {
    public final byte kind;
    public final RouteDetailViewModel viewModel;

    public RouteDetailAction(RouteDetailViewModel routeDetailViewModel, byte b) {
        this.kind = b;
        this.viewModel = routeDetailViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.onEvent(RouteDetailPrimaryEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onEvent(RouteDetailSecondaryEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.onEvent(RouteDetailTertiaryEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
