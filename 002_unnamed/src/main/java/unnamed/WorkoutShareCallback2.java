/*
 * A Kotlin no-argument callback that sends one of two share events to a WorkoutShareViewModel,
 * chosen by the byte given at construction, and returns Unit.
 */
package unnamed;

import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WorkoutShareCallback2 implements Function0 {
    public final byte kind;
    public final WorkoutShareViewModel viewModel;

    public WorkoutShareCallback2(WorkoutShareViewModel model, byte switchCase) {
        kind = switchCase;
        viewModel = model;
    }

    @Override
    public Object invoke() {
        WorkoutShareViewModel model;
        // Kind 0 sends the primary event; every other value, not just 1, sends the secondary one,
        // and both reuse singleton event instances so no event object is created per call.
        switch (kind) {
            case 0:
                model = this.viewModel;
                PrimaryShareEvent viewEvent = PrimaryShareEvent.INSTANCE;

                model.handleEvent(viewEvent);
                break;
            default:
                model = this.viewModel;
                model.handleEvent(SecondaryShareEvent.INSTANCE);
                break;

        }

        return Unit.INSTANCE;
    }

}
