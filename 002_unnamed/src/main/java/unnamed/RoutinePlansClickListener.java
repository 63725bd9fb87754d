package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import io.uacf.gymworkouts.ui.internal.gymworkouts.GymWorkoutsTabsActivity;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel;
import io.uacf.gymworkouts.ui.internal.routinedetails.plans.PlanRoutineDetailsFragment;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

/**
 * One click listener for several buttons of a PlanRoutineDetailsFragment, chosen by the kind byte.
 * Kind 0 reports the plan as completed. Kind 1 reports a browse and opens the gym workouts tabs
 * screen. Kinds 2 and 3 both call handleActionClick. Kind 4 joins the routine and other values
 * save it. When StringsKt.L returns true for the view model's active plan id, kind 4 and other
 * values show ConfirmJoinDialog instead.
 */
public final class RoutinePlansClickListener implements View.OnClickListener {
    public final PlanRoutineDetailsFragment fragment;
    public final byte kind;

    public RoutinePlansClickListener(PlanRoutineDetailsFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        Boolean bool = null;
        PlanRoutineDetailsFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                PlanRoutineDetailsFragment.Companion companion = PlanRoutineDetailsFragment.Companion;
                ((RoutineDetailsActivityViewModel)fragment.getViewModel()).reportWorkoutPlanCompleted();

                return;
            }
            case 1: {
                PlanRoutineDetailsFragment.Companion companion = PlanRoutineDetailsFragment.Companion;
                ((RoutineDetailsActivityViewModel)fragment.getViewModel())
                        .getAnalytics()
                        .reportBrowse();
                // The browse event is already reported before this check. A fragment with no
                // context ends the click without opening the screen.
                Context context = fragment.getContext();
                if (context == null) {
                    return;
                }

                GymWorkoutsTabsActivity.Companion.getClass();
                Intent intent = GymWorkoutsTabsActivity.Launcher.createIntent(context, null);
                intent.addFlags(335544320);
                // These pairs go into a Bundle stored under extra_data_key. The extras mark that
                // the launch is not from the entry point, copy the recommended-routines setting
                // from the SDK config and select tab index 1.
                Pair[] values = {
                        TuplesKt.to(
                                "extra_from_entry_point",
                                Boolean.FALSE
                        ),
                        TuplesKt.to(
                                "SHOW_RECOMMENDED_ROUTINES",
                                SdkHolder.uacfGymWorkoutsUiSdkInitParams.getConfig()
                                        .shouldShowRecommendedRoutines()
                        ),
                        TuplesKt.to("GYM_WORKOUTS_SELECTED_TAB", 1)
                };
                intent.putExtra(
                        "extra_data_key",
                        BundleFactory.fromPairs(values)
                );
                fragment.startActivity(intent);

                return;
            }
            case 2: {
                PlanRoutineDetailsFragment.Companion companion = PlanRoutineDetailsFragment.Companion;
                fragment.handleActionClick();

                return;
            }
            case 3: {
                PlanRoutineDetailsFragment.Companion companion = PlanRoutineDetailsFragment.Companion;
                fragment.handleActionClick();

                return;
            }
            case 4: {
                PlanRoutineDetailsFragment.Companion companion = PlanRoutineDetailsFragment.Companion;
                if (StringsKt.L(((RoutineDetailsActivityViewModel)fragment.getViewModel())
                        .getActivePlanId())) {
                    boolean added = fragment.isAdded();
                    Boolean addedValue = added;
                    // The expression is non-null only when the fragment is added, so the dialog is
                    // shown only then. getParentFragmentManager throws for a fragment that is not
                    // attached.
                    if ((added ? addedValue : bool) != null) {
                        // The dialog gets a PlansFragmentAction built with byte 0; the save branch
                        // below uses byte 1.
                        new ConfirmJoinDialog(
                                fragment.getJoinDialogArgs(),
                                new PlansFragmentAction(fragment, (byte) 0)
                        ).show(fragment.getParentFragmentManager(), "ConfirmJoinDialog");
                    }

                    return;
                }

                // The join event is reported with the current routine data cast to RoutinePlan
                // before joinRoutine is called.
                RoutineDetailsActivityViewModel viewModel = (RoutineDetailsActivityViewModel)fragment.getViewModel();
                viewModel.getAnalytics()
                        .reportJoin((RoutinePlan) viewModel.getRoutineData().getValue(), viewModel.getRoutineName());
                viewModel.joinRoutine();

                return;
            }
            default: {
                PlanRoutineDetailsFragment.Companion companion = PlanRoutineDetailsFragment.Companion;
                if (StringsKt.L(((RoutineDetailsActivityViewModel)fragment.getViewModel())
                        .getActivePlanId())) {
                    boolean added = fragment.isAdded();
                    Boolean addedValue = added;
                    if ((added ? addedValue : bool) != null) {
                        new ConfirmJoinDialog(
                                fragment.getJoinDialogArgs(),
                                new PlansFragmentAction(fragment, (byte) 1)
                        ).show(fragment.getParentFragmentManager(), "ConfirmJoinDialog");
                    }

                    return;
                }

                // Without an active plan id, the save event is reported first and then
                // saveBrandedRoutine runs.
                RoutineDetailsViewModel viewModel = (RoutineDetailsActivityViewModel)fragment.getViewModel();
                viewModel.getAnalytics().reportSave(viewModel.getRoutineName());
                viewModel.saveBrandedRoutine();

                return;
            }
        }
    }
}
