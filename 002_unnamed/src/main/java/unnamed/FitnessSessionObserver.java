/*
 * Acts as a LiveData observer for RoutinesFragment, with caseId choosing among five reactions to a
 * new value. Cases 0 and 2 unwrap Event values and act only when getContentIfNotHandled gives
 * something. Case 0 switches the gym tabs to index 1 and saves a pending routine; case 2 opens a
 * routine with true. The rest open a routine with false, show a share dialog, or reload data.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate;
import io.uacf.gymworkouts.ui.internal.gymworkouts.GymWorkoutsTabsActivity;
import io.uacf.gymworkouts.ui.internal.gymworkouts.GymWorkoutsTabsFragment;

public final class FitnessSessionObserver implements Observer {
    public final byte caseId;
    public final RoutinesFragment fragment;

    public FitnessSessionObserver(RoutinesFragment fragment, byte caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.caseId;
        RoutinesFragment routinesFragment = this.fragment;
        // Every caseId above 3 reaches default, which ignores the value and calls loadData.
        switch (i) {
            case 0:
                Event event = (Event) obj;
                RoutinesFragment.Companion companion = RoutinesFragment.Companion;
                UacfFitnessSessionTemplate uacfFitnessSessionTemplate = (UacfFitnessSessionTemplate) event.getContentIfNotHandled();
                // A null from getContentIfNotHandled makes this case do nothing, with neither a
                // tab switch nor a save.
                if (uacfFitnessSessionTemplate != null) {
                    FragmentActivity activity = routinesFragment.getActivity();
                    // Tab switching happens only when the activity is a TabsHost. It is then
                    // cast to GymWorkoutsTabsActivity, so any other TabsHost throws
                    // ClassCastException.
                    TabsHost routinesHost = activity instanceof TabsHost ? (TabsHost) activity : null;
                    if (routinesHost != null) {
                        GymWorkoutsTabsActivity gymWorkoutsTabsActivity = (GymWorkoutsTabsActivity) routinesHost;
                        // Mode 0 is Context.MODE_PRIVATE. apply stores tab index 1 under the given
                        // key without waiting for the write to finish.
                        gymWorkoutsTabsActivity.getSharedPreferences("LAST_TAB_SHARED_PREFS", 0).edit().putInt("GYM_WORKOUTS_SELECTED_TAB", 1).apply();
                        Fragment findFragmentByTag = gymWorkoutsTabsActivity.getSupportFragmentManager().findFragmentByTag(GymWorkoutsTabsFragment.class.getSimpleName());
                        // If no fragment has GymWorkoutsTabsFragment's simple name as its tag, or
                        // that fragment is not a TabsContract, the pager stays put even though the
                        // preference was already written.
                        TabsContract tabsHost = findFragmentByTag instanceof TabsContract ? (TabsContract) findFragmentByTag : null;
                        if (tabsHost != null) {
                            ((GymWorkoutsTabsFragment) tabsHost).getPager().setCurrentItem(1);
                        }
                    }
                    // The pending routine is saved whether or not the tab switch ran.
                    RoutinesViewModel routinesViewModel = routinesFragment.getViewModel();
                    routinesViewModel.savePendingRoutine(uacfFitnessSessionTemplate);
                }
                return;
            case 1:
                SelectedRoutineModel selectedRoutine = (SelectedRoutineModel) obj;
                RoutinesFragment.Companion companion2 = RoutinesFragment.Companion;
                // getClass throws NullPointerException on a null value before openRoutine runs.
                // Unlike case 2, the value is not wrapped in an Event, so every emission opens the
                // routine.
                selectedRoutine.getClass();
                routinesFragment.openRoutine(selectedRoutine, false);
                return;
            case 2:
                Event event2 = (Event) obj;
                RoutinesFragment.Companion companion3 = RoutinesFragment.Companion;
                SelectedRoutineModel selectedRoutine2 = (SelectedRoutineModel) event2.getContentIfNotHandled();
                if (selectedRoutine2 != null) {
                    routinesFragment.openRoutine(selectedRoutine2, true);
                }
                return;
            case 3:
                RoutineShareConfig routineShareConfig = (RoutineShareConfig) obj;
                RoutinesFragment.Companion companion4 = RoutinesFragment.Companion;
                Context context = routinesFragment.getContext();
                // A fragment with no context skips the share dialog instead of opening it.
                if (context != null) {
                    routineShareConfig.getClass();
                    RoutineShareSheetLauncher.Companion.openShareDialog(context, routineShareConfig);
                }
                return;
            default:
                Void ignored = (Void) obj;
                RoutinesFragment.Companion companion5 = RoutinesFragment.Companion;
                routinesFragment.getViewModel().loadData();
                return;
        }
    }
}
