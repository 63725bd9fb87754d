/*
 * Shows the workout setup screen before recording. It hands parts of its inflated layout to four
 * injected controllers in onCreateViewSafe, registers them in onStartSafe and unregisters them in
 * onStopSafe. It routes results from activities, by request code, to the controller that owns that
 * setting. While RecordTimer reports a workout being recorded, the recent-activities and gear
 * sections are hidden and their controllers stay unregistered. The device list is reloaded on
 * every resume.
 */
package com.velvadex.android.record;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velvadex.android.R;
import com.velvadex.android.common.RecordTimer;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.ui.widget.TextView;
import com.ua.zenvenix.activitytype.ActivityType;

import javax.inject.Inject;

public class NewRecordSettingsFragment extends BaseFragment {
    /**
     * These request codes are matched in onActivityResultSafe; REQUEST_COACHING and
     * REQUEST_VOICE_FEEDBACK lead to the same controller call.
     */
    private static final int REQUEST_WORKOUT_ACTIVITY = 1;
    private static final int REQUEST_GEAR = 2;
    private static final int REQUEST_COACHING = 4;
    private static final int REQUEST_VOICE_FEEDBACK = 5;
    private static final int REQUEST_START_DELAY = 6;

    @Inject RecentActivitiesController recentActivitiesController;
    @Inject WorkoutSettingsController workoutSettingsController;
    @Inject RecordGearSettingController gearSettingController;
    @Inject RecordDevicesController recordDevicesController;
    @Inject RecordTimer recordTimer;

    /**
     * Both are kept as fields because onStartSafe hides them during a recording; they are assigned
     * only in onCreateViewSafe, so they are null before the view exists.
     */
    private LinearLayout recentActivityView;
    private View gearSettingView;

    /**
     * Returns an empty Bundle; this fragment reads no arguments.
     */
    public static Bundle createArgs() {
        return new Bundle();
    }

    @Override
    public String getAnalyticsKey() {
        return "Record Workout";
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_settings, container, false);
        recentActivityView = (LinearLayout) view.findViewById(R.id.recent_activities_layout);
        gearSettingView = view.findViewById(R.id.gear_setting_layout);

        getHostActivity().setContentTitle(getString(R.string.workoutSetupHeader));

        // Each setter returns the controller, so the chain gives it the gear section and the image
        // and text views found inside that section rather than in the whole layout.
        gearSettingController.setView(gearSettingView)
                                .setGearImageView((ImageView) gearSettingView.findViewById(R.id.gear_image))
                                .setEmptyGearImageView((ImageView) gearSettingView.findViewById(R.id.empty_gear_image))
                                .setGearBrandTextView((TextView) gearSettingView.findViewById(R.id.gear_brand))
                                .setGearDescriptionTextView((TextView) gearSettingView.findViewById(R.id.gear_description))
                                .setRecordEquippedImageView((ImageView) gearSettingView.findViewById(R.id.record_equipped_image));

        // The workout settings controller gets its section plus two separate containers, one for
        // icon-style settings and one for list-style settings.
        workoutSettingsController.setView(view.findViewById(R.id.workout_settings_layout))
                .setIconSettingsContainer((LinearLayout) view.findViewById(R.id.iconSettingsContainer))
                .setListSettingsContainer((LinearLayout) view.findViewById(R.id.listSettingsContainer));

        recordDevicesController.setView((LinearLayout) view.findViewById(R.id.myDevicesContainer));
        recentActivitiesController.setView(recentActivityView);

        // This fragment contributes menu items to the host's options menu.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onActivityResultSafe(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are ignored for every request code, so a cancelled picker
        // leaves all settings unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_WORKOUT_ACTIVITY:
                    // The chosen type arrives as a parcelable extra under this key, and the same
                    // object is passed to both the gear and the recent-activities controller.
                    ActivityType activityType = data.getParcelableExtra("ActivityTypesFragment.selectedActivity");
                    gearSettingController.onActivityTypeSelected(activityType);
                    recentActivitiesController.onActivityTypeSelected(activityType);
                    break;
                case REQUEST_GEAR:
                    gearSettingController.onActivityResult();
                    break;
                // Falls through, so coaching and voice feedback results both make the settings
                // controller refresh its coaching state.
                case REQUEST_COACHING:
                case REQUEST_VOICE_FEEDBACK:
                    workoutSettingsController.onCoachingActivityResult();
                    break;
                case REQUEST_START_DELAY:
                    workoutSettingsController.onRequestDelayActivityResult();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResumeSafe() {
        // Runs on every resume, not only the first, so devices are loaded again each time the
        // fragment comes back to the foreground.
        recordDevicesController.loadDevices();
    }

    @Override
    public void onStartSafe() {
        // The timer is checked on each start; once hidden, these views are never made visible
        // again anywhere in this class.
        if(recordTimer.isRecordingWorkout()) {
            recentActivityView.setVisibility(View.GONE);
            gearSettingView.setVisibility(View.GONE);
        } else {
            recentActivitiesController.register();
            gearSettingController.register();
        }

        // The workout settings and devices controllers register whether or not a workout is being
        // recorded.
        workoutSettingsController.register();
        recordDevicesController.register();
    }

    @Override
    public void onStopSafe() {
        // The recent activities and gear controllers are unregistered even when onStartSafe
        // skipped registering them during a recording.
        recentActivitiesController.unregister();
        workoutSettingsController.unregister();
        gearSettingController.unregister();
        recordDevicesController.unregister();
    }
}
