/*
 * One click listener class shared by many list rows, dialogs and screens: a byte kind picks which
 * handler runs, and two untyped slots carry the receiver and its argument. onClick casts both
 * slots to the types that kind expects and forwards them, usually with the clicked view, to a
 * static handler. Two kinds are handled in place: one toggles a volume button and one runs a
 * snackbar action listener.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeSelectFriendsFragment;
import com.velvadex.android.activity.challenge.friendchallenge.model.LeaderboardFriendReviewModel;
import com.velvadex.android.activity.challenge.friendchallenge.viewholder.LeaderboardViewHolder;
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeSelectFriendsViewModel;
import com.velvadex.android.activity.dashboard.tab.adapter.ModuleViewHolderHelper;
import com.velvadex.android.activity.dashboard.tab.adapter.NoInternetViewHolder;
import com.velvadex.android.activity.device.DevicesViewHolder;
import com.velvadex.android.activity.device.HealthConnectViewHolder;
import com.velvadex.android.activity.device.SHealthViewHolder;
import com.velvadex.android.activity.settings.workoutsettings.delaytimer.DelayTimeListItem;
import com.velvadex.android.activity.settings.workoutsettings.delaytimer.DelayTimerSettingsViewHolder;
import com.velvadex.android.activity.settings.workoutsettings.formcoaching.FormCoachingSettingsViewHolder;
import com.velvadex.android.activity.settings.workoutsettings.formcoaching.FrequencyPickerListItem;
import com.velvadex.android.activity.trainingplan.dialog.TrainingPlanSessionSkipDialogFragment;
import com.velvadex.android.activity.trainingplan.sessions.SessionItemCompleteView;
import com.velvadex.android.activity.trainingplan.sessions.SessionItemSkippedView;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.device.calibration.ShoeCalibrationWorkoutRecyclerAdapter;
import com.velvadex.android.device.oobe.scanning.fragment.ShoeOobeSetupFragment;
import com.velvadex.android.device.shoehome.troubleshooting.ShoeTroubleshootingFragment;
import com.velvadex.android.device.shoehome.troubleshooting.ShoeTroubleshootingFragment$onCreateView$pageChangeListener$1;
import com.velvadex.android.record.RecordPhotoAdapter;
import com.velvadex.android.record.RecordPhotoViewHolder;
import com.velvadex.android.record.finish.GoogleAdsManager;
import com.velvadex.android.ui.widget.TypefaceHelper;
import com.velvadex.android.workout.adapter.WorkoutDetailHeightWeightInputViewHolder;
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsFormStatsViewHolder;
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsSplitsGraphItemViewHolder;
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsStatsViewHolder;
import com.velvadex.android.workout.model.WorkoutDetailsFormStatModel;
import com.velvadex.android.workout.model.WorkoutDetailsHeightWeightModel;
import com.milenex.android2.R;
import com.fennora.baselayer.component.listitem.ListItemSwitch;

import kotlin.jvm.functions.Function1;

public final class HolderClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; kinds 0 to 28 each have a case, and any other value uses the
     * stats click handler at the end.
     */
    public final byte kind;
    /**
     * Usually the receiver of the chosen handler; its runtime type must match the cast for the
     * kind, or onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * Second value for the handler, such as the bound item, model or holder; it is cast per kind
     * just like the target.
     */
    public final Object argument;

    public HolderClickListener(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.kind;
        Object obj = this.argument;
        Object obj2 = this.target;
        // Kinds 0, 1, 2, 14 and 15 don't pass the clicked view to their handler; most other kinds
        // forward it as the last argument.
        switch (b) {
            case 0:
                ExerciseHeaderItem.showOptionsMenu((ExerciseHeaderItem) obj2, (SectionedViewHolder) obj);
                return;
            // The target is a dispatch function called with the attachment item alone.
            case 1:
                ((DispatchFunction) obj2).invoke((ArticleAttachmentItem) obj);
                return;
            case 2:
                BrandRoutineAdapter.dispatchClick((BrandRoutineAdapter) obj2, (BrandRoutine) obj);
                return;
            case 3:
                DelayTimerSettingsViewHolder.bind$lambda$7$handleItemClick((DelayTimerSettingsViewHolder) obj2, (DelayTimeListItem) obj, view);
                return;
            case 4:
                // The listener comes first and the view holder second, so these slots are filled
                // in that order.
                DevicesViewHolder.dispatchDeviceClick$default((DeviceItemListener) obj2, (DevicesViewHolder) obj, view);
                return;
            case 5:
                FormCoachingSettingsViewHolder.bind$lambda$5$handleItemClick((FormCoachingSettingsViewHolder) obj2, (FrequencyPickerListItem) obj, view);
                return;
            case 6:
                // Here the target is the view model's empty view content and the argument is the
                // fragment, the reverse of the usual receiver-first order.
                FriendChallengeSelectFriendsFragment.onEmptyViewButtonClick((FriendChallengeSelectFriendsViewModel.EmptyViewContent) obj2,
                        (FriendChallengeSelectFriendsFragment) obj, view);
                return;
            case 7:
                GoogleAdsManager.handleSheetClick((GoogleAdsManager) obj2, (com.google.android.material.bottomsheet.h) obj, view);
                return;
            case 8:
                HealthConnectViewHolder.dispatchHealthConnectClick$default((HealthConnectItemListener) obj2, (HealthConnectViewHolder) obj, view);
                return;
            case 9:
                // The target is a plain function, handed on with the leaderboard model it should
                // receive.
                LeaderboardViewHolder.set$lambda$2$handleItemClick((Function1) obj2, (LeaderboardFriendReviewModel) obj, view);
                return;
            case 10:
                ListItemSwitch.onSwitchRowClick((ListItemSwitch) obj2, (SettingsChangedListener) obj, view);
                return;
            case 11: {
                // Toggles between muted and full volume
                ImageButton button = (ImageButton) obj2;
                // With no volume control, the volume stays 0, so the button still shows the muted
                // label and level.
                VolumeControl volumeControl = ((VolumeControlHolder) obj).volumeControl;
                int volume = 0;
                if (volumeControl != null) {
                    // A volume of 0 becomes 100, and any other level, say 40, becomes 0.
                    if (volumeControl.getVolume() == 0) {
                        volume = 100;
                    }
                    volumeControl.setVolume(volume);
                    // The volume is read back, so the label and image level follow what the
                    // control accepted rather than what was requested.
                    volume = volumeControl.getVolume();
                }
                button.setContentDescription(button.getContext()
                        .getString(volume == 0 ? R.string.nimbus_muted : R.string.nimbus_unmuted));
                // The image level equals the volume, 0 or 100 after a normal toggle, so the
                // drawable state follows the volume.
                button.setImageLevel(volume);
                return;
            }
            case 12:
                NoInternetViewHolder.onRefreshClick((ModuleViewHolderHelper) obj2, (NoInternetViewHolder) obj, view);
                return;
            case 13:
                RecordPhotoViewHolder.onBindView$handlePhotoClick((RecordPhotoViewHolder) obj2, (RecordPhotoAdapter.PhotoPair) obj, view);
                return;
            case 14:
                // The routine model is the target and the adapter the argument, again reversed
                // from most kinds, and no view is passed on.
                RoutineSegmentAdapter.bind$lambda$2((RoutineModel) obj2, (RoutineSegmentAdapter) obj);
                return;
            case 15:
                // The argument is a view set at construction and passed in place of the clicked
                // view.
                RoutineViewHolder.handleClick((RoutineViewHolder) obj2, (View) obj);
                return;
            case 16:
                SHealthViewHolder.dispatchSHealthClick((SHealthItemListener) obj2, (SHealthViewHolder) obj, view);
                return;
            case 17:
                SessionItemCompleteView.bindStatusView$lambda$3((SessionItemCompleteView) obj2, (SessionItemModel) obj, view);
                return;
            case 18:
                SessionItemSkippedView.bindStatusView$lambda$7((SessionItemSkippedView) obj2, (SessionItemModel) obj, view);
                return;
            case 19:
                ShoeCalibrationWorkoutRecyclerAdapter.WorkoutViewHolder.set$lambda$0((ShoeCalibrationWorkoutRecyclerAdapter) obj2, (ShoeCalibrationWorkoutRecyclerAdapter.WorkoutViewHolder) obj, view);
                return;
            case 20:
                ShoeOobeSetupFragment.onBottomButtonClicked((ShoeOobeSetupFragment) obj2, (BackPressHandler) obj, view);
                return;
            case 21:
                ShoeTroubleshootingFragment.setupNextButton$lambda$0((ShoeTroubleshootingFragment) obj2, (ShoeTroubleshootingFragment$onCreateView$pageChangeListener$1) obj, view);
                return;
            case 22: {
                // The wrapped action listener receives the clicked view first, and only then is
                // a(1) called on the snackbar.
                com.google.android.material.snackbar.a snackbar = (com.google.android.material.snackbar.b) obj2;
                ((View.OnClickListener) obj).onClick(view);
                snackbar.a(1);
                return;
            }
            case 23:
                TrainingPlanSessionSkipDialogFragment.setupSkipReasons$lambda$3$lambda$2((TrainingPlanSessionSkipDialogFragment) obj2, (RadioGroup) obj, view);
                return;
            case 24:
                TypefaceHelper.handleMenuClick((BaseFragment) obj2, (MenuItem) obj, view);
                return;
            case 25:
                WorkoutDetailHeightWeightInputViewHolder.bind$lambda$0((WorkoutDetailHeightWeightInputViewHolder) obj2, (WorkoutDetailsHeightWeightModel) obj, view);
                return;
            case 26:
                WorkoutDetailsFormStatsViewHolder.bindItem$lambda$32$handleFormStatClick((WorkoutDetailsFormStatsViewHolder) obj2, (WorkoutDetailsFormStatModel) obj, view);
                return;
            case 27:
                // Kind 27 and the default both carry a String argument, passed with the view to a
                // form stats or a stats handler.
                WorkoutDetailsFormStatsViewHolder.bindItem$lambda$34$handleFormStatsClick((WorkoutDetailsFormStatsViewHolder) obj2, (String) obj, view);
                return;
            case 28:
                WorkoutDetailsSplitsGraphItemViewHolder.bind$lambda$3((WorkoutDetailsSplitsGraphItemViewHolder) obj2, (BaseSplitGraphData) obj, view);
                return;
            default:
                // Every kind not matched above, including negative ones and values past 29,
                // reaches this handler.
                WorkoutDetailsStatsViewHolder.bindItem$lambda$29$handleStatsClick((WorkoutDetailsStatsViewHolder) obj2, (String) obj, view);
                return;
        }
    }
}
