/*
 * Runs the screen for building a gym-workout routine or editing one, and wires its views into
 * BuildGymWorkoutController before calling init(). The Done action branches on logWorkoutPath. It
 * either saves through a background SaveWorkoutTask, possibly after a privacy coachmark whose
 * answer returns as request code 850, or it opens the log-workout screen. Back checks whether the
 * builder template in GymWorkoutTemplateModelManager has changes and asks before discarding them.
 * The controller is registered in onStart and unregistered in onStop, and any save still pending
 * is cancelled on stop.
 */
package com.velvadex.android.gymworkouts.workoutbuilder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.dialog.GymWorkoutsPrivacyDialog;
import com.velvadex.android.activity.format.DistanceFormat;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.gymworkouts.GymWorkoutTemplateModelManager;
import com.velvadex.android.gymworkouts.GymWorkoutsFormatter;
import com.velvadex.android.gymworkouts.editsheet.EditSheetBottomSheetFragment;
import com.velvadex.android.gymworkouts.workoutlog.LogGymWorkoutFragment;
import com.velvadex.android.ui.widget.MenuItemIconCompat;

import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity;
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.segment.UacfTemplateSegmentGroup;

import java.util.Map;

import javax.inject.Inject;

public class BuildGymWorkoutFragment extends BaseFragment {

    /**
     * Compared in onActivityResultSafe against the request code of a returning activity-search
     * result.
     */
    static final int ACTIVITY_SEARCH_REQUEST = 12345;
    private static final String BGW_FROM_NEW_ROUTINE_KEY = "bgw_new_routine_key";
    /**
     * Stays -1 when the fragment has no arguments. With -1, Done matches no path case and only
     * hides the keyboard and drops a pending save, and back uses the isRoutineModified branch.
     */
    private Integer logWorkoutPath = -1;

    @Inject BuildGymWorkoutController gymWorkoutsController;
    @Inject GymWorkoutTemplateModelManager templateModelManager;
    @Inject DistanceFormat distanceFormat;
    @Inject GymWorkoutsFormatter gymWorkoutsFormatter;
    @Inject AnalyticsManager analyticsManager;
    @Inject InputMethodManager inputMethodManager;
    /**
     * Holds at most one save in flight; it is cancelled and cleared before each new Done and on
     * stop.
     */
    private SaveWorkoutTask saveWorkoutTask;
    private GymWorkoutsPrivacyDialog privacyDialog;

    public BuildGymWorkoutFragment() {
    }

    /**
     * The Integer is unboxed by putInt, so passing null throws a NullPointerException.
     */
    public static Bundle createArgs(Integer enterWorkoutPath) {
        Bundle args = new Bundle();
        args.putInt(BGW_FROM_NEW_ROUTINE_KEY, enterWorkoutPath);
        return args;
    }

    @Override
    protected void inject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gym_workouts_build_fragment, container, false);

        // Keeps the window from being resized or panned when the soft keyboard opens, so the
        // layout and footer stay in place.
        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        if (getArguments() != null) {
            // If arguments exist but lack the key, Bundle.getInt returns 0, so logWorkoutPath
            // becomes 0 rather than -1.
            logWorkoutPath = getArguments().getInt(BGW_FROM_NEW_ROUTINE_KEY);
        }

        setHasOptionsMenu(true);

        if (getHostActivity() != null) {
            getHostActivity().setContentTitle(R.string.routine_details);
        }
        privacyDialog = GymWorkoutsPrivacyDialog.newRoutinePrivacyOptionsInstance();
        privacyDialog.setFragmentManager(getFragmentManager());
        // Each setter returns the controller, so the whole chain configures one object. The views,
        // listener and dialog must all be set before init() below.
        gymWorkoutsController.setLogWorkoutFlow(logWorkoutPath)
                .setRecyclerView((RecyclerView) view.findViewById(R.id.build_gym_workout))
                .setFooterView(view.findViewById(R.id.footer), view.findViewById(R.id.footerShadow))
                .setAdapterListener(new EditSheetAdapterListener())
                .setTotalVolume((TextView) view.findViewById(R.id.total_volume))
                .setEstimatedDuration((TextView) view.findViewById(R.id.estimated_duration))
                .setEstimatedCalories((TextView) view.findViewById(R.id.estimated_calories))
                .setAddExerciseButton((Button) view.findViewById(R.id.addExerciseButton))
                .setPrivacyDialog(privacyDialog);

        if (getArguments() != null && getArguments().containsKey(BGW_FROM_NEW_ROUTINE_KEY)) {
            gymWorkoutsController.setLogWorkoutFlow(getArguments().getInt(BGW_FROM_NEW_ROUTINE_KEY));
        }

        gymWorkoutsController.init();

        return view;
    }

    @Override
    public void onCreateOptionsMenuSafe(Menu menu, MenuInflater inflater) {
        // The Done item is added only while the controller holds none, so after the first call the
        // stored item is kept and no duplicate is added.
        if (gymWorkoutsController.getSaveMenuItem() == null) {
            MenuItem doneButton = menu.add(Menu.NONE, R.id.action_done, 1, R.string.done);
            MenuItemIconCompat.setIcon(getContext(), doneButton, R.drawable.checkmark);
            doneButton.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            gymWorkoutsController.setSaveMenuItem(doneButton);
        }
    }

    @Override
    public boolean onOptionsItemSelectedSafe(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_done:
                hideKeyboard();
                // Drops a save still pending so that saveWorkoutTask only ever refers to the
                // newest task.
                if (saveWorkoutTask != null) {
                    saveWorkoutTask.cancel();
                    saveWorkoutTask = null;
                }
                // 1: new routine, 2: log workout, 3: edit existing routine
                switch (logWorkoutPath){
                    case 1:
                        // Until the coachmark has been shown, the save waits for the coachmark
                        // dialog. Its answer arrives through onActivityResultSafe and
                        // handleCoachmarkActivityResult.
                        if (shouldShowCoachmarkDialog()) {
                            gymWorkoutsController.showPrivacyCoachmarkDialog();
                        } else {
                            saveNewRoutine();
                        }
                        break;
                    case 2:
                        // This path saves nothing; it moves on to the log screen and passes the
                        // path value 2 along.
                        getHostActivity().show(LogGymWorkoutFragment.class, LogGymWorkoutFragment.createArgs(logWorkoutPath), false);
                        break;
                    case 3:
                        if (shouldShowCoachmarkDialog()) {
                            gymWorkoutsController.showPrivacyCoachmarkDialog();
                        } else {
                            saveRoutineFromEdit();
                        }
                        break;
                }

                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return false;
        }
    }

    private void hideKeyboard() {
        HostActivity hostActivity = getHostActivity();
        if (hostActivity != null && hostActivity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(hostActivity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    private void saveNewRoutine() {
        Map<String, Object> params = AnalyticsManager.mapOf("screen_name", getAnalyticsKey());
        // Records the tap before starting the save, so the event is sent even if the save fails.
        analyticsManager.trackGenericEvent("routine_details_edit_done_tapped", params);

        saveWorkoutTask = new NewRoutineSaveWorkoutTask();
        saveWorkoutTask.execute();
    }

    private void saveRoutineFromEdit() {
        Map<String, Object> params = AnalyticsManager.mapOf("screen_name", getAnalyticsKey());
        analyticsManager.trackGenericEvent("routine_details_edit_save_tapped", params);

        saveWorkoutTask = new ExistingRoutineSaveWorkoutTask();
        saveWorkoutTask.execute();
    }

    /**
     * Returns true until COACHMARK_HAS_BEEN_SHOWN is true in that preferences file, and this class
     * only reads the flag. Without a host activity it returns false, so the save goes ahead
     * directly.
     */
    private boolean shouldShowCoachmarkDialog() {
        if (getHostActivity() == null) {
            return false;
        }

        SharedPreferences sharedPreferences = getHostActivity().getSharedPreferences("GYM_WORKOUTS_PRIVACY_COACHMARK_PREFS", Context.MODE_PRIVATE);
        return !sharedPreferences.getBoolean("COACHMARK_HAS_BEEN_SHOWN", false);
    }

    @Override
    public void onActivityResultSafe(int requestCode, int resultCode, Intent data) {
        if (requestCode == ACTIVITY_SEARCH_REQUEST) {
            // The result is ignored on cancel, on a missing extra, or when Gson yields null.
            // Otherwise the JSON is parsed into an activity and added through the controller.
            if (data != null && resultCode == Activity.RESULT_OK) {
                String activitySerialized = data.getStringExtra("activity search result");
                if (activitySerialized != null) {
                    Gson gson = new Gson();
                    UacfFitnessSessionActivity activity = gson.fromJson(activitySerialized, UacfFitnessSessionActivity.class);
                    if (activity != null) {
                        gymWorkoutsController.addNewActivity(activity);
                    }
                }
            }
        } else if (requestCode == 850) {
            // result of the privacy coachmark dialog
            handleCoachmarkActivityResult(resultCode);
        }
    }

    private void handleCoachmarkActivityResult(int resultCode) {

        // Code 1 opens the privacy dialog and code 2 saves, and other codes do nothing. For code
        // 2, any path other than 1 takes the edit save, so path 3 calls saveRoutineFromEdit.
        switch (resultCode) {
            case 1:
                gymWorkoutsController.showPrivacyDialog();
                break;
            case 2:

                if (logWorkoutPath == 1) {
                    saveNewRoutine();
                } else {
                    saveRoutineFromEdit();
                }
                break;
        }
    }

    @Override
    public void onStartSafe() {
        // Paired with unregister in onStopSafe; EditSheetFragmentListener also calls register when
        // an edit sheet closes.
        gymWorkoutsController.register();
    }

    @Override
    public void onSaveInstanceStateSafe(Bundle outState) {
        gymWorkoutsController.onSaveInstanceState();
    }

    @Override
    public void onStopSafe() {
        gymWorkoutsController.unregister();
        if (saveWorkoutTask != null) {
            saveWorkoutTask.cancel();
            saveWorkoutTask = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false without a template builder, leaving the back press unhandled here, because
        // both branches below need the builder.
        if(templateModelManager.getFitnessSessionTemplateBuilder() == null){
            MmfLogger.error(BuildGymWorkoutFragment.class, "Template Builder is null. ");
            return false;
        }

        // A new routine (path 1) counts as edited when it has any segments, so an empty new
        // routine is discarded without a dialog. Other paths ask the model manager to compare the
        // routine using the formatter.
        boolean isEdited = logWorkoutPath.equals(1)
                ? !templateModelManager.getFitnessSessionTemplateBuilder().getSegmentGroupSegments().isEmpty()
                : templateModelManager.isRoutineModified(gymWorkoutsFormatter);

        Map<String, Object> params = AnalyticsManager.mapOf("screen_name", getAnalyticsKey());
        analyticsManager.trackGenericEvent("routine_details_edit_cancel_tapped", params);

        if (isEdited) {
            // A new routine gets the discard-routine strings; other paths get the discard-changes
            // strings.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setTitle(logWorkoutPath.equals(1) ? R.string.discard_routine : R.string.discard_changes)
                    .setMessage(logWorkoutPath.equals(1) ? R.string.this_routine_will_not_be_saved : R.string.changes_made_to_this_routine)
                    .setNegativeButton(R.string.cancel, (dialog, which) -> {
                        analyticsManager.trackGenericEvent("routine_details_edit_discard_cancel_tapped", AnalyticsManager.mapOf("screen_name", getAnalyticsKey()));
                    })
                    .setPositiveButton(R.string.discard, (dialog, which) -> {
                        analyticsManager.trackGenericEvent("routine_details_edit_discard_confirm_tapped", AnalyticsManager.mapOf("screen_name", getAnalyticsKey()));
                        // The discard order is to drop the controller's draft, reset the shared
                        // builder, then close, which matches the no-dialog branch below.
                        gymWorkoutsController.discardDraftFitnessSessionTemplate();
                        templateModelManager.resetFitnessSessionTemplateBuilder();
                        finish();
                    });
            builder.create().show();
        }
        else {
            gymWorkoutsController.discardDraftFitnessSessionTemplate();
            templateModelManager.resetFitnessSessionTemplateBuilder();
            finish();
        }

        return true;
    }

    private class ExistingRoutineSaveWorkoutTask extends SaveWorkoutTask {

        /**
         * Skips super; closes the screen on success and shows a toast on failure.
         */
        @Override
        protected void onPostExecute(Boolean success) {
            // A null result counts as failure. On success the host activity is closed directly,
            // with no result intent.
            if (success == null || !success) {
                Toast.makeText(getContext(), R.string.failed_to_save_routine, Toast.LENGTH_LONG).show();
                return;
            }
            HostActivity hostActivity = getHostActivity();
            if (hostActivity != null) {
                hostActivity.finish();
            }
        }
    }

    /**
     * On success this returns the built template as the extra "fitness session template" with
     * RESULT_OK, then finishes. The builder must still be non-null at that point.
     */
    private class NewRoutineSaveWorkoutTask extends SaveWorkoutTask {

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            if (success) {
                Intent intent = new Intent();
                intent.putExtra("fitness session template", templateModelManager.getFitnessSessionTemplateBuilder().build());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
            else {
                Toast.makeText(getContext(), R.string.failed_to_save_routine, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Wraps the controller's saveFitnessSessionTemplate in an ExecutorTask, and the subclasses
     * react to its Boolean in onPostExecute.
     */
    private class SaveWorkoutTask extends ExecutorTask<Void, Void, Boolean> {

        @Override
        protected Boolean onExecute(Void... voids) {
            return gymWorkoutsController.saveFitnessSessionTemplate();
        }
    }

    private class EditSheetAdapterListener implements BuildGymWorkoutController.AdapterListener {
        @Override
        public void onItemSelected(BuildGymWorkoutController.SegmentItem item, UacfTemplateSegmentGroup grouping) {
            // A null item opens nothing. Otherwise the edit sheet receives the grouping, the item
            // and the current path, and the add-set subtext is hidden.
            if (item != null) {
                EditSheetBottomSheetFragment fragment = new EditSheetBottomSheetFragment();
                fragment.setArguments(EditSheetBottomSheetFragment.createArgs(grouping, item, logWorkoutPath));
                fragment.setEditSheetFragmentListener(new EditSheetFragmentListener());
                fragment.show(getHostActivity().getSupportFragmentManager(), EditSheetBottomSheetFragment.class.getName());
                gymWorkoutsController.hideAddSetSubtext();
            }
        }
    }

    private class EditSheetFragmentListener implements EditSheetBottomSheetFragment.EditSheetFragmentListener {
        @Override
        public void onEditSheetDismissed() {
            // Registers the controller again once the edit sheet is dismissed.
            gymWorkoutsController.register();
        }
    }

    @Override
    public String getAnalyticsKey() {
        // Sent as screen_name with every analytics event this fragment records.
        return "routine_details_edit";
    }
}
