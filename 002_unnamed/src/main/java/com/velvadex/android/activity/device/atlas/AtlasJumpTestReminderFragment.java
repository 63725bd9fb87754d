/*
 * Shows a full-screen reminder that asks the user to take a jump test with the connected device.
 * The Type passed in the fragment arguments chooses the title, blurb, sub-blurb and analytics
 * label. The action button hands a new controller and the connected device to AtlasUiManager,
 * finishes this screen and starts the jump test activity. Unchecking the reminders checkbox opens
 * a confirmation dialog: Yes turns reminders off through the manager, while No or cancel re-checks
 * the box. A video background is added to the host activity, started in onStartSafe and released
 * in onDestroySafe.
 */
package com.velvadex.android.activity.device.atlas;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.velvadex.android.R;
import com.velvadex.android.activity.login.VideoBackgroundSurfaceView;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.ui.widget.CheckBox;
import com.velvadex.android.ui.widget.TextView;
import com.ua.qualevel.control.jumptest.AtlasJumpTestController;
import com.ua.qualevel.control.jumptest.AtlasJumpTestControllerImpl;
import com.ua.qualevel.ui.AtlasUiManager;
import com.ua.dalnelia.Device;

import unnamed.MainThreadExecutor;

import javax.inject.Inject;

public class AtlasJumpTestReminderFragment extends BaseFragment {
    private static final String ARG_TYPE = "argType";

    /**
     * Each constant pairs three string resource ids with a label that is sent as the label of
     * analytics events.
     */
    public enum Type {
        FIRST_TIME_USER(R.string.atlas_jump_test_first_time_title, R.string.atlas_jump_test_first_time_blurb, R.string.atlas_jump_test_first_time_subblurb, "First Time Use"),
        ABOUT_TO_EXPIRE(R.string.atlas_jump_test_about_to_expire_title, R.string.atlas_jump_test_about_to_expire_blurb, R.string.atlas_jump_test_about_to_expire_subblurb, "Score Expiring Soon"),
        EXPIRED(R.string.atlas_jump_test_expired_title, R.string.atlas_jump_test_expired_blurb, R.string.atlas_jump_test_expired_subblurb, "Score Expired"),
        ;

        private Type(int title, int blurb, int subblurb, String analytics) {
            this.title = title;
            this.blurb = blurb;
            this.subblurb = subblurb;
            this.analytics = analytics;
        }

        int title;
        int blurb;
        int subblurb;
        String analytics;
    }

    /**
     * initViews reads this bundle back. Without it the texts keep their layout defaults, type
     * stays null and every analytics event is skipped.
     */
    public static Bundle createArgs(Type type) {
        Bundle b = new Bundle();
        b.putSerializable(ARG_TYPE, type);
        return b;
    }

    @Inject
    DeviceManagerWrapper deviceManagerWrapper;

    @Inject
    AtlasJumpTestReminderManager atlasJumpTestReminderManager;

    /**
     * Built lazily on the first uncheck and reused on later ones; dismissed and cleared in
     * onDestroySafe.
     */
    AlertDialog dialog;

    AtlasJumpTestReminderBackgroundVideoView background;
    TextView title;
    TextView blurb;
    TextView subblurb;
    CheckBox showMeReminders;
    View showMeRemindersLayout;

    /**
     * Stays null when the arguments carry no type; each analytics call checks it first.
     */
    Type type;

    @Override
    public String getAnalyticsKey() {
        return "Jump Test Reminder";
    }

    @Override
    protected void inject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Navigation is locked and the toolbar hidden for the whole reminder screen; none of the
        // code shown here restores them.
        getHostActivity().setNavigationLocked(true);
        getHostActivity().setShowToolbar(false);
        View v = inflater.inflate(R.layout.fragment_atlas_jump_test_reminder, container, false);
        background = new AtlasJumpTestReminderBackgroundVideoView(getContext());
        showMeRemindersLayout = v.findViewById(R.id.show_me_reminders_layout);
        title = (TextView) v.findViewById(R.id.atlas_jump_test_reminder_title);
        blurb = (TextView) v.findViewById(R.id.atlas_jump_test_reminder_blurb);
        subblurb = (TextView) v.findViewById(R.id.atlas_jump_test_reminder_subblurb);
        showMeReminders = (CheckBox) v.findViewById(R.id.show_me_jump_test_reminders);
        v.findViewById(R.id.jump_test_action).setOnClickListener(new MyActionButtonClickListener());
        // The background goes to the host activity rather than into this fragment's inflated view.
        getHostActivity().addSpecialBackgroundView(background);
        initViews();
        return v;
    }

    @Override
    public void onStartSafe() {
        background.onStart();
    }

    public boolean hasNavigationDrawer() {
        return false;
    }

    @Override
    public void onDestroySafe() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Releases the video player that was started in onStartSafe.
        background.onDestroy();
    }

    @Override
    public void onResumeSafe() {

    }

    @Override
    public boolean onOptionsItemSelectedSafe(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                trackDismissAnalytics();
                break;
        }
        return super.onOptionsItemSelectedSafe(item);
    }

    @Override
    public boolean onBackPressed() {
        trackDismissAnalytics();
        return false;
    }

    private void initViews() {
        if (getArguments() != null) {
            if (getArguments().containsKey(ARG_TYPE)) {
                type = (Type) getArguments().getSerializable(ARG_TYPE);
                title.setText(type.title);
                blurb.setText(type.blurb);
                subblurb.setText(type.subblurb);
                // The checked state is set before the listener is attached, so this initial value
                // does not open the opt-out dialog.
                showMeReminders.setChecked(atlasJumpTestReminderManager.isJumpTestRemindersEnabled());
                showMeReminders.setOnCheckedChangeListener(new MyCheckBoxCheckedListener());
                // First-time users get no reminder toggle; the other two types show it.
                showMeRemindersLayout.setVisibility(type == Type.FIRST_TIME_USER ? View.GONE : View.VISIBLE);
            }
        }
    }

    private class MyActionButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // A new controller is created on each click, even when no device turns out to be
            // connected.
            AtlasJumpTestController jumpTestController =
                new AtlasJumpTestControllerImpl(deviceManagerWrapper.getBaseDeviceManager(), new MainThreadExecutor());
            Device currentDevice = deviceManagerWrapper.getConnectedAtlas();
            // With no connected device the click does nothing: no navigation and no analytics.
            if (currentDevice != null) {
                // The controller and device are passed through AtlasUiManager's static setters
                // before the intent is built, so they must be set first.
                AtlasUiManager.setJumpTestController(jumpTestController);
                AtlasUiManager.setJumpTestDevice(currentDevice);
                // Finishes this screen before launching the test, so returning from the test does
                // not land back on the reminder.
                finish();
                startActivity(AtlasUiManager.getJumpTestIntent(getHostActivity()));
                if (type != null) {
                    analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_JUMP_TEST_REMINDER, "Take a Test", type.analytics);
                }
            }
        }
    }

    private class MyCheckBoxCheckedListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only unchecking acts. When No or cancel re-checks the box, this listener runs again
            // with true and does nothing, so no loop occurs.
            if (!isChecked) {
                if (dialog == null) {
                    dialog = new AlertDialog.Builder(getHostActivity())
                            .setTitle(R.string.atlas_jump_test_reminder_dialog_title)
                            .setMessage(R.string.atlas_jump_test_reminder_dialog_message)
                            .setPositiveButton(R.string.yes, new MyPositiveClickListener())
                            .setNegativeButton(R.string.no, new MyNegativeClickListener())
                            .setCancelable(true)
                            .setOnCancelListener(new MyCancelListener())
                            .create();
                }

                // Shows the same dialog instance each time; the opt-out event is tracked when the
                // dialog opens, before the user decides.
                dialog.show();
                if (type != null) {
                    analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_JUMP_TEST_REMINDER, "Reminder Opt-out", type.analytics);
                }
            }
        }
    }

    private class MyPositiveClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Saves the opt-out. The checkbox is left unchecked to match.
            atlasJumpTestReminderManager.updateFromJumpTestRemindersToggle(false);
        }
    }

    private class MyNegativeClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Undoes the uncheck, so the box again matches the still-enabled setting.
            showMeReminders.setChecked(true);
            trackDismissAnalytics();
        }
    }

    private class MyCancelListener implements DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
            // A back press or an outside tap is treated like No: the box is restored and a dismiss
            // is tracked.
            showMeReminders.setChecked(true);
            trackDismissAnalytics();
        }
    }

    /**
     * Puts a plain black view under the video surface; because of the addView order the video sits
     * on top and black shows until it renders.
     */
    private class AtlasJumpTestReminderBackgroundVideoView extends FrameLayout {

        VideoBackgroundSurfaceView background;

        private AtlasJumpTestReminderBackgroundVideoView(Context context) {
            super(context);
            View black = new View(context);
            black.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
            background = new VideoBackgroundSurfaceView(context).setBackgroundResId(R.raw.background_atlas_jump_test);
            addView(black);
            addView(background);
        }

        public AtlasJumpTestReminderBackgroundVideoView onStart() {
            if (background != null) {
                background.initVideoPlayer();
            }
            return this;
        }

        public AtlasJumpTestReminderBackgroundVideoView onDestroy() {
            if (background != null) {
                background.destroy();
            }
            return this;
        }
    }

    /**
     * Shared by the home button, back press, No and cancel, so each of them records the same
     * "Dismiss" event with the type's label.
     */
    private void trackDismissAnalytics() {
        if (type != null) {
            analytics.trackGenericEvent(AnalyticsManager.EventCategory.ATLAS_JUMP_TEST_REMINDER, "Dismiss", type.analytics);
        }
    }
}
