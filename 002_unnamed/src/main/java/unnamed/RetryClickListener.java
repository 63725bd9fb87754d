/*
 * Serves as one DialogInterface.OnClickListener for many dialogs, routing each click by tag to the
 * code for that dialog, with target as the object it acts on. Most tags forward the dialog and
 * button index to a static handler. A few act inline by dismissing, navigating back, finishing an
 * activity or notifying a view model, and those inline branches ignore which button was pressed.
 * Tag 29 and any higher value take the default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeDetailsFragment;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.dataprivacy.DataPrivacyConsentSaveFailureAlertDialogFragment;
import com.velvadex.android.activity.dataprivacy.ExistingUserTosFragment;
import com.velvadex.android.activity.device.atlas.AtlasProductUpsellActivity;
import com.velvadex.android.activity.dialog.CalorieDialog;
import com.velvadex.android.activity.dialog.GymWorkoutsPrivacyMessageDialog;
import com.velvadex.android.activity.dialog.HeartRateZoneDialog;
import com.velvadex.android.activity.dialog.OldHeightDialog;
import com.velvadex.android.activity.dialog.OldWeightPickerDialog;
import com.velvadex.android.activity.dialog.PrivacyDialog;
import com.velvadex.android.activity.feed.PrivacyErrorDialog;
import com.velvadex.android.activity.goals.GoalDetailFragment;
import com.velvadex.android.activity.livetracking.LiveTrackingFragment;
import com.velvadex.android.activity.login.view.CompleteAccountFragment;
import com.velvadex.android.activity.login.view.PersonalizationUserFragment;
import com.velvadex.android.activity.notificationsettings.NotificationSettingsFragment;
import com.velvadex.android.activity.settings.appsettings.PrivacyOptionsDialog;
import com.velvadex.android.device.calibration.ShoeCalibrationLoadingFragment;
import com.velvadex.android.device.calibration.ShoeCalibrationSavingFragment;
import com.velvadex.android.device.mock.MockDeviceToolActivity;
import com.pelritor.workout.share.presentation.ChallengeShareActivity;
import com.pelritor.workout.share.presentation.viewmodel.ChallengeShareViewModel;

import io.uacf.gymworkouts.ui.internal.base.BaseViewModelFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.ExerciseInstructionsFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsViewModel;
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineInfoFragment;
import io.uacf.gymworkouts.ui.internal.routinedetails.plans.PlanRoutineDetailsFragment;

public final class RetryClickListener implements DialogInterface.OnClickListener {
    // Selects which dialog handler the click is routed to.
    public final byte tag;
    /**
     * Its runtime type must match what the chosen tag casts to, such as a FragmentActivity for tag
     * 4. A mismatch throws ClassCastException when the dialog is clicked, not when the listener is
     * built.
     */
    public final Object target;

    public RetryClickListener(byte b, Object obj) {
        this.tag = b;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The switch reads only tag. Only the delegating branches receive i, so only they can
        // treat buttons differently.
        switch (this.tag) {
            case 0: {
                // Runs the stored initializer for any button; this branch does not dismiss the
                // dialog.
                AuthScopeInitializer initializer = (AuthScopeInitializer) this.target;
                AuthScopePrompt.Companion companion = AuthScopePrompt.Companion;
                initializer.invoke();
                return;
            }
            case 1:
                // Delegating branches like this one pass the dialog and button index through
                // unchanged, so the static handler decides what each button does.
                AtlasProductUpsellActivity.openLocationSettingsFrom((AtlasProductUpsellActivity) this.target, dialogInterface, i);
                return;
            case 2:
                CalorieDialog.onCalorieDialogClick((CalorieDialog) this.target, dialogInterface, i);
                return;
            case 3: {
                ChallengeShareActivity activity = (ChallengeShareActivity) this.target;
                int stability = ChallengeShareActivity.stability;
                // The dialog is dismissed before the view model receives
                // ChallengeShareDialogEvent, so the event is handled with the dialog already
                // closed.
                dialogInterface.dismiss();
                ((ChallengeShareViewModel) activity.viewModelDelegate.getValue()).handleEvent(ChallengeShareDialogEvent.INSTANCE);
                return;
            }
            case 4: {
                FragmentActivity activity = (FragmentActivity) this.target;
                ChangeEmailFragment.Companion companion = ChangeEmailFragment.Companion;
                dialogInterface.dismiss();
                // Goes back one step. With a back-stack count of 2, one pop leaves 1 entry and the
                // activity stays. With 0, the activity itself finishes.
                if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    activity.getSupportFragmentManager().popBackStack();
                } else {
                    activity.finish();
                }
                return;
            }
            case 5:
                CompleteAccountFragment.onSaveFailureRetry((CompleteAccountFragment) this.target, dialogInterface, i);
                return;
            case 6:
                DataPrivacyConsentSaveFailureAlertDialogFragment.onSkipClicked((DataPrivacyConsentSaveFailureAlertDialogFragment) this.target, dialogInterface, i);
                return;
            // Confirms the instructions dialog through the routine-details view model's dialog
            // actions, without consulting the button index.
            case 7: {
                BaseViewModelFragment fragment = (ExerciseInstructionsFragment) this.target;
                ExerciseInstructionsFragment.Companion companion = ExerciseInstructionsFragment.Companion;
                ((RoutineDetailsViewModel) fragment.getViewModel()).getDialogActions().onInstructionsDialogConfirmed();
                return;
            }
            case 8:
                ExistingUserTosFragment.onSaveFailedRetryClick((ExistingUserTosFragment) this.target, dialogInterface, i);
                return;
            case 9:
                FriendChallengeDetailsFragment.onLeaveConfirmed((FriendChallengeDetailsFragment) this.target, dialogInterface, i);
                return;
            case 10:
                GoalDetailFragment.onPromptEndGoalClick((GoalDetailFragment) this.target, dialogInterface, i);
                return;
            case 11:
                // The handler is nested in ConfirmationDialogHost.Listeners and takes the host as
                // its first argument.
                ConfirmationDialogHost.Listeners.onButtonClick((ConfirmationDialogHost) this.target, dialogInterface, i);
                return;
            case 12:
                GymWorkoutsPrivacyMessageDialog.onPrivacyMessageClick((GymWorkoutsPrivacyMessageDialog) this.target, dialogInterface, i);
                return;
            case 13:
                HeartRateZoneDialog.onHeartRateZoneClick((HeartRateZoneDialog) this.target, dialogInterface, i);
                return;
            case 14:
                LiveTrackingFragment.onNoLongerActiveClick((LiveTrackingFragment) this.target, dialogInterface, i);
                return;
            case 15:
                MockDeviceToolActivity.onMockDeviceDialogClick((MockDeviceToolActivity) this.target, dialogInterface, i);
                return;
            case 16:
                // Runs the confirmation's yes action for any button, without passing the dialog or
                // the button index.
                ModifyStatsConfirmationDialog.runOnYes((ModifyStatsConfirmationDialog) this.target);
                return;
            case 17:
                NotificationSettingsFragment.onRationaleConfirmed((NotificationSettingsFragment) this.target, dialogInterface, i);
                return;
            case 18:
                OldHeightDialog.onHeightDialogClick((OldHeightDialog) this.target, dialogInterface, i);
                return;
            case 19:
                OldWeightPickerDialog.onWeightDialogClick((OldWeightPickerDialog) this.target, dialogInterface, i);
                return;
            case 20:
                PersonalizationUserFragment.onPersonalizationDialogClick((PersonalizationUserFragment) this.target, dialogInterface, i);
                return;
            case 21:
                // The target here is a HostActivity, not a fragment, even though the handler lives
                // on PersonalizationUserFragment.
                PersonalizationUserFragment.onHostActivityDialogClick((HostActivity) this.target, dialogInterface, i);
                return;
            case 22: {
                Fragment fragment = (PlanRoutineDetailsFragment) this.target;
                PlanRoutineDetailsFragment.Companion companion = PlanRoutineDetailsFragment.Companion;
                // getActivity() returns null once the fragment is detached; the finish is then
                // skipped instead of failing.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 23:
                PrivacyDialog.onPrivacyDialogClick((PrivacyDialog) this.target, dialogInterface, i);
                return;
            case 24:
                PrivacyErrorDialog.onSettingsClick((PrivacyErrorDialog) this.target, dialogInterface, i);
                return;
            case 25:
                PrivacyOptionsDialog.onDialogButtonClick((PrivacyOptionsDialog) this.target, dialogInterface, i);
                return;
            // Mirrors tag 7 for the routine-info dialog, using the same view model's dialog
            // actions.
            case 26: {
                BaseViewModelFragment fragment = (RoutineInfoFragment) this.target;
                RoutineInfoFragment.Companion companion = RoutineInfoFragment.Companion;
                ((RoutineDetailsViewModel) fragment.getViewModel()).getDialogActions().onRoutineInfoDialogConfirmed();
                return;
            }
            case 27: {
                DialogFragment dialogFragment = (SharedContentNotFoundDialogFragment) this.target;
                SharedContentNotFoundDialogFragment.Companion companion = SharedContentNotFoundDialogFragment.Companion;
                // Dismisses the DialogFragment held as target rather than the dialogInterface
                // passed in.
                dialogFragment.dismiss();
                return;
            }
            case 28:
                ShoeCalibrationLoadingFragment.onLoadingDialogClick((ShoeCalibrationLoadingFragment) this.target, dialogInterface, i);
                return;
            // Reached by tag 29 and above, so those tags require a ShoeCalibrationSavingFragment
            // target.
            default:
                ShoeCalibrationSavingFragment.onSavingDialogClick((ShoeCalibrationSavingFragment) this.target, dialogInterface, i);
                return;
        }
    }
}
