/*
 * Handles clicks on a routine details screen. A single listener class serves several views, and
 * the action byte chosen at construction picks the behaviour. Every branch reaches the fragment's
 * view model, its analytics or its navigation. Actions 0 and 3 follow the same pattern. When
 * StringsKt.L holds for the routine id, a ConfirmJoinDialog opens, and its listener carries action
 * 1 or action 4. Otherwise the event is tracked in analytics and then the view model acts.
 */
package unnamed;

import android.view.View;

import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel;

import kotlin.text.StringsKt;

public final class RoutineDetailsClickListener implements View.OnClickListener {
    public final byte action;
    public final RoutineDetailsFragment fragment;

    public RoutineDetailsClickListener(RoutineDetailsFragment fragment, byte action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The action selects which view of the fragment this listener was attached to.
        switch (this.action) {
            case 0: {
                if (StringsKt.L(((RoutineDetailsViewModel) fragment.getViewModel()).getRoutineId())) {
                    // The dialog is shown through the parent fragment manager, which is only
                    // reachable while the fragment is added; otherwise the click does nothing.
                    if (fragment.isAdded()) {
                        new ConfirmJoinDialog(fragment.getDialogContext(), new RoutineDetailsDialogListener(fragment, (byte) 1))
                                .show(fragment.getParentFragmentManager(), "ConfirmJoinDialog");
                    }
                } else {
                    RoutineDetailsViewModel viewModel = (RoutineDetailsViewModel) fragment.getViewModel();
                    viewModel.getAnalytics().trackRoutineSelected(viewModel.getAnalyticsData());
                    viewModel.selectRoutine();
                }
                return;
            }
            // Actions 1 and 2 both do nothing but navigate back.
            case 1:
                fragment.navigateBack();
                return;
            case 2:
                fragment.navigateBack();
                return;
            case 3: {
                if (StringsKt.L(((RoutineDetailsViewModel) fragment.getViewModel()).getRoutineId())) {
                    if (fragment.isAdded()) {
                        new ConfirmJoinDialog(fragment.getDialogContext(), new RoutineDetailsDialogListener(fragment, (byte) 4))
                                .show(fragment.getParentFragmentManager(), "ConfirmJoinDialog");
                    }
                } else {
                    RoutineDetailsViewModel viewModel = (RoutineDetailsViewModel) fragment.getViewModel();
                    viewModel.getAnalytics().trackStartWorkout((RoutineDetailsMode) viewModel.getRoutineDetailsMode().getValue(), viewModel.getAnalyticsData());
                    viewModel.showStartWorkoutMode();
                }
                return;
            }
            case 4:
                ((RoutineDetailsViewModel) fragment.getViewModel()).getAnalytics().trackCancelClicked();
                // Cancel tracks the click first and then takes the fragment out of edit mode.
                fragment.setEditMode(false);
                return;
            case 5:
                ((RoutineDetailsViewModel) fragment.getViewModel()).getAnalytics().trackDeleteClicked();
                if (fragment.isAdded()) {
                    // The delete dialog is shown under the tag RoutineDetailsFragment, with a
                    // DeleteRoutineConfirmListener that holds this fragment.
                    new DeleteRoutineDialog(fragment.getDialogContext(), new DeleteRoutineConfirmListener(fragment))
                            .show(fragment.getParentFragmentManager(), "RoutineDetailsFragment");
                }
                return;
            // Any action byte outside 0 to 5 opens the activity search.
            default:
                RoutineDetailsFragment.openActivitySearch(fragment);
                return;
        }
    }
}
