/*
 * Builds the workout settings panel and keeps it in sync with stored preferences. The panel has a
 * row of icon toggles (live tracking, keep screen on, and auto pause when the activity type allows
 * it) and a list of rows (form coaching, coaching, voice feedback, delay start, configure stats).
 * Callers call setView first, then both container setters, then register. register reads widgets
 * that the setters create, starts a load of voice and coaching settings that fills in and reveals
 * the coaching and form coaching rows, and subscribes to bus events. The shared voiceSettings
 * object is read by click listeners and changed by the form coaching switch. saveVoiceSettings
 * persists it and posts VoiceSettingsUpdatedEvent, which this controller also receives while
 * registered.
 */
package com.velvadex.android.record;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.Nullable;

import com.velvadex.android.R;
import com.velvadex.android.activity.coaching.CoachingSetupFragment;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.dialog.HeightWeightInputDialog;
import com.velvadex.android.activity.dialog.PremiumUpgradeDialog;
import com.velvadex.android.activity.settings.DelayTimerSettingFragment;
import com.velvadex.android.activity.settings.workoutsettings.voicefeedback.VoiceFeedbackFragment;
import com.velvadex.android.activity.settings.formcoaching.FormCoachingSettingsFragment;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.BaseController;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.util.ColorUtil;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.config.scope.ForFragment;
import com.velvadex.android.dal.ExecutorTask;
import com.velvadex.android.dal.settings.voice.CoachingSettings;
import com.velvadex.android.dal.settings.voice.CoachingSettingsDataSource;
import com.velvadex.android.dal.settings.voice.VoiceSettings;
import com.velvadex.android.dal.settings.voice.VoiceSettingsDataSource;
import com.velvadex.android.device.DeviceManagerWrapper;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.ActivityTypeChangedEvent;
import com.velvadex.android.event.type.VoiceSettingsUpdatedEvent;
import com.velvadex.android.formcoaching.FormCoachingManager;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.PremiumUpgradeArgBuilder;
import com.velvadex.android.premium.PremiumUpgradeFragment;
import com.velvadex.android.record.prefs.AutoPauseSettingStorage;
import com.velvadex.android.record.prefs.RecordSettingsStorage;
import com.velvadex.android.rollout.RolloutManager;
import com.velvadex.android.sensor.events.LiveTrackingEvent;
import com.velvadex.android.storage.UserInfo;
import com.velvadex.android.ui.widget.TextView;
import com.squareup.otto.Subscribe;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.premium.user.UserManager;

import javax.inject.Inject;
import javax.inject.Provider;

public class WorkoutSettingsController extends BaseController {

    /**
     * Request codes passed to HostActivity.show, one per child settings screen, so that each
     * screen's returned result can be told apart; the four values are distinct.
     */
    private static final int REQUEST_FORM_COACHING = 3;
    private static final int REQUEST_COACHING = 4;
    private static final int REQUEST_VOICE_FEEDBACK = 5;
    private static final int REQUEST_START_DELAY = 6;

    @Inject
    RecordSettingsStorage recordSettingsStorage;

    @Inject
    AutoPauseSettingStorage autoPauseSettingStorage;

    @Inject
    RecordTimer recordTimer;

    @Inject
    PremiumManager premiumManager;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    WorkoutSettingsHelper workoutSettingsHelper;

    @Inject
    EventBus eventBus;

    @Inject
    DeviceManagerWrapper deviceManagerWrapper;

    @Inject
    FormCoachingManager formCoachingManager;

    @Inject
    Provider<PremiumUpgradeDialog> premiumUpgradeDialogProvider;

    @Inject
    UserManager userManager;

    @Inject
    RolloutManager rolloutManager;

    /**
     * Click listeners cast this to HostActivity to open child screens and dialogs, so those taps
     * need it to be a HostActivity.
     */
    @ForFragment
    @Inject
    Context context;

    /**
     * Each data source is refreshed in MyVoiceSettingsTask, and the voice source is saved in
     * MyVoiceSettingsUpdater.
     */
    @ForApplication
    @Inject
    VoiceSettingsDataSource voiceSettingsDataSource;

    @ForApplication
    @Inject
    CoachingSettingsDataSource coachingSettingsDataSource;

    /**
     * Every item inflates its layout with this view as the root without attaching to it, so it
     * must be set before either container setter runs.
     */
    private View view;
    private LinearLayout iconSettingsContainer;
    private LinearLayout listSettingsContainer;
    /**
     * Assigned only when shouldAllowPause returns true, so it can be null; updateButtons checks
     * for that.
     */
    private SettingImageItem autoPauseSetting;
    private SettingImageItem liveTrackingSetting;
    private SettingImageItem keepScreenOnSetting;
    private SettingListItem voiceFeedbackSetting;
    private SettingListItem configureStatsSetting;
    private SettingListItem delayStartTimerSetting;
    private SettingListItem coachingSetting;
    /**
     * populateListSettings builds only one of these two, chosen by
     * rolloutManager.shouldShowNewOnboarding(). Every later use checks the same flag before
     * touching either field.
     */
    private SettingListItemWithToggle formCoachingSettingWithToggle;
    private SettingListItem formCoachingSetting;
    /**
     * Built only in updateFormCoachingSetting on the new onboarding path, once the device and
     * attribute checks pass. Until then it is null when FormCoachingSettingsFragment is opened.
     */
    private Bundle formCoachingSettingsBundle;
    private MyVoiceSettingsUpdater voiceSettingsUpdater;
    /**
     * A non-null value means a load is pending. onFinally clears it, and register,
     * onCoachingActivityResult and the height-weight listener start a load only while it is null,
     * so two loads never overlap.
     */
    private MyVoiceSettingsTask voiceSettingsTask;
    /**
     * Null until the first load assigns it. It is replaced by onVoiceSettingsUpdated and changed
     * in place by the form coaching switch.
     */
    private VoiceSettings voiceSettings;
    private CoachingSettings coachingSettings;

    @Inject
    public WorkoutSettingsController() {
    }

    public WorkoutSettingsController setView(View view) {
        this.view = view;
        return this;
    }

    /**
     * Builds the icon row at once with no activity type, so whether auto pause appears is decided
     * by shouldAllowPause(null).
     */
    public WorkoutSettingsController setIconSettingsContainer(LinearLayout iconSettingsContainer) {
        this.iconSettingsContainer = iconSettingsContainer;
        populateIconSettings(null);
        return this;
    }

    /**
     * Reads recordTimer only at build time, so the delay start row reflects whether a workout was
     * recording at this moment.
     */
    public WorkoutSettingsController setListSettingsContainer(LinearLayout listSettingsContainer) {
        this.listSettingsContainer = listSettingsContainer;
        populateListSettings();
        return this;
    }

    /**
     * Needs both container setters to have run, because keepScreenOnSetting and
     * delayStartTimerSetting are dereferenced here. The load starts only when none is pending. The
     * premium-dependent state is refreshed before subscribing to the bus.
     */
    @Override
    public WorkoutSettingsController register() {
        if (voiceSettingsTask == null) {
            voiceSettingsTask = new MyVoiceSettingsTask();
            voiceSettingsTask.execute();
        }
        keepScreenOnSetting.setEnabled(true);

        updateDelayTimerSetting();

        updateButtons();
        // Re-applies the live tracking upsell and coaching enablement, since the premium state may
        // have changed since the items were built.
        updateMvpSettings();

        eventBus.register(this);
        return this;
    }

    /**
     * Cancels and clears both tasks so that the next register starts a fresh load. It then stops
     * bus delivery.
     */
    @Override
    public WorkoutSettingsController unregister() {
        if (voiceSettingsTask != null) {
            voiceSettingsTask.cancel();
            voiceSettingsTask = null;
        }
        if (voiceSettingsUpdater != null) {
            voiceSettingsUpdater.cancel();
            voiceSettingsUpdater = null;
        }
        eventBus.unregister(this);
        return this;
    }

    /**
     * Cancels any pending save before starting a new one, so that only the latest request runs to
     * completion. The updater saves whatever voiceSettings refers to when it executes. Unlike the
     * load task, the field is not cleared on completion.
     */
    public void saveVoiceSettings() {
        if (voiceSettingsUpdater != null) {
            voiceSettingsUpdater.cancel();
        }
        voiceSettingsUpdater = new MyVoiceSettingsUpdater();
        voiceSettingsUpdater.execute();
    }

    /**
     * Reloads voice and coaching settings so that the coaching row shows what the coaching setup
     * screen changed. It does nothing while a load is already pending.
     */
    public void onCoachingActivityResult() {
        if (voiceSettingsTask == null) {
            voiceSettingsTask = new MyVoiceSettingsTask();
            voiceSettingsTask.execute();
        }
    }

    /**
     * Re-reads the stored delay after the delay timer screen returns, and refreshes the toggle
     * buttons.
     */
    public void onRequestDelayActivityResult() {
        keepScreenOnSetting.setEnabled(true);

        updateDelayTimerSetting();
        updateButtons();
    }

    /**
     * Clears the container and creates fresh items, which replaces the previous item objects held
     * in the fields. Items are added in order: live tracking, keep screen on, then auto pause if
     * allowed.
     */
    private void populateIconSettings(@Nullable ActivityType activityType) {
        iconSettingsContainer.removeAllViews();

        // setShowPremiumUpsell must come before setLiveTrackingClickListener, because the latter
        // picks the upsell or the toggle listener from the flag the former stores.
        liveTrackingSetting = new SettingImageItem(view, context)
                .setShowPremiumUpsell(!premiumManager.isPremiumFeatureEnabled())
                .setIcon(R.drawable.ic_btn_livetracking_off)
                .setSelectedIcon(R.drawable.ic_btn_livetracking)
                .setTitle(R.string.live_tracking_off)
                .setSelectedTitle(R.string.live_tracking_on)
                .setLiveTrackingClickListener(new MyLiveTrackingClickListener());

        keepScreenOnSetting = new SettingImageItem(view, context)
                .setEnabled(false)
                .setIcon(R.drawable.ic_btn_lock_off)
                .setSelectedIcon(R.drawable.ic_btn_lock)
                .setTitle(R.string.display_lock_off)
                .setSelectedTitle(R.string.display_lock_on)
                .setClickListener(new MyKeepScreenOnClickListener());


        iconSettingsContainer.addView(liveTrackingSetting.getView());
        iconSettingsContainer.addView(keepScreenOnSetting.getView());

        // Auto pause is restored from the stored user setting as soon as it is built, whereas the
        // other two items get their selection from updateButtons.
        boolean allowPause = autoPauseSettingStorage.shouldAllowPause(activityType);
        if (allowPause) {
            autoPauseSetting = new SettingImageItem(view, context)
                    .setEnabled(true)
                    .setIcon(R.drawable.ic_btn_pause_off)
                    .setSelectedIcon(R.drawable.ic_btn_pause)
                    .setTitle(R.string.auto_pause_off)
                    .setSelectedTitle(R.string.auto_pause_on)
                    .setClickListener(new MyAutoPauseClickListener());
            autoPauseSetting.setSelected(autoPauseSettingStorage.getAutoPauseUserSetting());
            iconSettingsContainer.addView(autoPauseSetting.getView());
        }
    }

    /**
     * Rebuilds the list from scratch. The form coaching row starts hidden and is revealed by
     * MyVoiceSettingsTask.onPostExecute, so a rebuild must be followed by a load for that row to
     * reappear.
     */
    private void populateListSettings() {
        listSettingsContainer.removeAllViews();
        boolean showHeightWeightSetting = false;
        boolean isShoeConnected = deviceManagerWrapper.isAtlasV2Connected();
        View.OnClickListener clickListener = new MyOnFormCoachingClickListener();

        // The description is chosen as follows. Attributes missing gives the height-weight
        // message, a click that opens the height-weight dialog, and showHeightWeightSetting true.
        // Attributes present but no device gives the no-device message. Both present keeps the
        // enabled message.
        boolean hasRequiredFormCoachingAttributes = formCoachingManager.hasRequiredFormCoachingAttributes(userManager.getCurrentUser());
        String formCoachingValue = context.getString(R.string.form_coaching_setting_description_enabled);
        if (!hasRequiredFormCoachingAttributes) {
            formCoachingValue = context.getString(R.string.form_coaching_setting_description_disabled_height_weight_calorie);
            clickListener = new ShowHeightWeightDialogListener();
            showHeightWeightSetting = true;
        } else {
            if (!isShoeConnected) {
                formCoachingValue = context.getString(R.string.form_coaching_setting_description_disabled_no_shoe_connected);
            }
        }

        // The value is "On" only when the device is connected and the attributes are present;
        // otherwise it shows the double dash string. The click listener is always the form
        // coaching listener here, whichever value is shown.
        if (rolloutManager.shouldShowNewOnboarding()) {
            formCoachingSetting = new SettingListItem(view, context)
                    .setEnabled(true)
                    .setIcon(R.drawable.ic_formcoaching)
                    .setTitle(R.string.form_coaching_setting_title)
                    .setValue((isShoeConnected && showHeightWeightSetting != true) ? "On" : context.getString(R.string.doubleDash))
                    .setDescription(R.string.form_coaching_setting_description)
                    .setClickListener(new MyOnFormCoachingClickListener())
                    .setVisibility(false);
        } else {
            // setEnabled must precede setClickListener, because the listener choice reads
            // isEnabled. With attributes missing, the row is disabled but still receives the
            // height-weight listener, and Android's setOnClickListener makes the view clickable
            // again. The switch starts checked until updateFormCoachingSetting applies the stored
            // value.
            formCoachingSettingWithToggle = new SettingListItemWithToggle(view, context)
                    .setEnabled(isShoeConnected && hasRequiredFormCoachingAttributes)
                    .setIcon(R.drawable.ic_formcoaching)
                    .setTitle(R.string.form_coaching_setting_title)
                    .setTitleTag(R.string.new_label)
                    .setValue(formCoachingValue)
                    .setSwitchState(true)
                    .setClickListener(clickListener)
                    .setVisibility(false);
        }

        // Enabled only for premium, and set before the click listener, so non-premium users get
        // CoachingUpsellClickListener instead. The value shown here is replaced in
        // MyVoiceSettingsTask.onPostExecute before the row becomes visible.
        coachingSetting = new SettingListItem(view, context)
                .setEnabled(premiumManager.isPremiumFeatureEnabled())
                .setIcon(R.drawable.ic_megaphone)
                .setTitle(R.string.coachingSetup)
                .setValue("Pace - 8:00 min/mile")
                .setDescription(R.string.coachingSettingDescription)
                .setClickListener(new MyOnCoachingClickListener())
                .setVisibility(false);

        // The value stays "On" until updateVoiceFeedbackSetting applies the loaded voice settings.
        voiceFeedbackSetting = new SettingListItem(view, context)
                .setEnabled(true)
                .setIcon(R.drawable.ic_volume_up_black_24_px)
                .setTitle(R.string.voiceFeedback)
                .setValue("On")
                .setDescription(R.string.voiceFeedbackSettingDescription)
                .setClickListener(new MyOnVoiceFeedbackClickListener());

        // The value is overwritten by updateDelayTimerSetting, which register and the
        // height-weight listener call after a build.
        delayStartTimerSetting = new SettingListItem(view, context)
                .setEnabled(true)
                .setIcon(R.drawable.ic_timer_gry)
                .setTitle(R.string.delayStart)
                .setValue("30 sec")
                .setDescription(R.string.delayStartSettingDescription)
                .setClickListener(new MyOnDelayStartClickListener());

        // No value and no click listener are set, so the value text stays hidden as the
        // constructor left it, and tapping does nothing here.
        configureStatsSetting = new SettingListItem(view, context)
                .setEnabled(true)
                .setIcon(R.drawable.edit_stats)
                .setTitle(R.string.configureStats)
                .setDescription(R.string.configureStatsSettingsDescription);

        // Rows are added in a fixed order: form coaching, coaching, voice feedback, delay start
        // when not recording, then configure stats.
        if (rolloutManager.shouldShowNewOnboarding()) {
            listSettingsContainer.addView(formCoachingSetting.getView());
        } else {
            listSettingsContainer.addView(formCoachingSettingWithToggle.getView());
        }
        listSettingsContainer.addView(coachingSetting.getView());
        listSettingsContainer.addView(voiceFeedbackSetting.getView());
        if (!recordTimer.isRecordingWorkout()) {
            listSettingsContainer.addView(delayStartTimerSetting.getView());
        }
        listSettingsContainer.addView(configureStatsSetting.getView());
    }

    /**
     * Live tracking shows as on only when the stored preference and premium are both true. For
     * example, a stored true for a non-premium user displays as off.
     */
    private void updateButtons() {
        liveTrackingSetting.setSelected(UserInfo.getLiveTracking() && premiumManager.isPremiumFeatureEnabled());
        keepScreenOnSetting.setSelected(recordSettingsStorage.isScreenOn());
        if (autoPauseSetting != null) {
            autoPauseSetting.setSelected(autoPauseSettingStorage.getAutoPauseUserSetting());
        }
    }

    /**
     * Converts the stored delay in milliseconds to display text through the helper.
     */
    private void updateDelayTimerSetting() {
        delayStartTimerSetting.setValue(workoutSettingsHelper.getDelayStartFriendly(recordSettingsStorage.getDelayStartMs()));
    }

    /**
     * Rebuilding discards the old items, so the new live tracking and keep screen on items start
     * unselected and keep screen on starts unclickable; this handler then re-applies their
     * state.
     */
    @Subscribe
    public void onActivityTypeChangeListener(ActivityTypeChangedEvent event) {
        populateIconSettings(event.getActivityType());
        keepScreenOnSetting.setEnabled(true);
        updateButtons();
    }

    @Subscribe
    public void onVoiceSettingsUpdated(VoiceSettingsUpdatedEvent event) {
        // A null payload is ignored, so the previously loaded settings and the row value stay as
        // they were.
        if (event.getVoiceSettings() != null) {
            voiceSettings = event.getVoiceSettings();
            updateVoiceFeedbackSetting();
        }
    }

    /**
     * Both checks allow this to run before the items exist. Each listener is re-set after its flag
     * so that the flag-dependent listener choice sees the new premium state.
     */
    private void updateMvpSettings() {
        if (liveTrackingSetting != null) {
            liveTrackingSetting.setShowPremiumUpsell(!premiumManager.isPremiumFeatureEnabled());
            liveTrackingSetting.setLiveTrackingClickListener(new MyLiveTrackingClickListener());
        }
        if (coachingSetting != null) {
            coachingSetting.setEnabled(premiumManager.isPremiumFeatureEnabled());
            coachingSetting.setClickListener(new MyOnCoachingClickListener());
        }
    }

    /**
     * Shows the localized on or off string; nothing changes until voice settings are loaded.
     */
    private void updateVoiceFeedbackSetting() {
        if (voiceSettings != null) {
            voiceFeedbackSetting.setValue(voiceSettings.getFeedbackEnabled() ? context.getString(R.string.on) : context.getString(R.string.off));
        }
    }

    /**
     * Does nothing until voice settings are loaded. On the new onboarding path, a missing device
     * or missing attributes shows the double dash and returns before the bundle is built, so
     * formCoachingSettingsBundle keeps its previous value. Otherwise the switch is set to the
     * stored form coaching flag.
     */
    private void updateFormCoachingSetting() {
        if (voiceSettings == null)
            return;

        if (rolloutManager.shouldShowNewOnboarding()) {
            if (!deviceManagerWrapper.isAtlasConnected() || !formCoachingManager.hasRequiredFormCoachingAttributes(userManager.getCurrentUser())) {
                formCoachingSetting.setValue(context.getString(R.string.doubleDash));
                return;
            }
            formCoachingSetting.setValue(voiceSettings.getFormCoachingEnabled() ? context.getString(R.string.on) : context.getString(R.string.off));

            formCoachingSettingsBundle = FormCoachingSettingsFragment.createArgs(voiceSettings.getFormCoachingEnabled());
        } else
            formCoachingSettingWithToggle.setSwitchState(voiceSettings.getFormCoachingEnabled());
    }


    /**
     * An icon toggle with an unselected and a selected icon/title pair. isSelected records which
     * pair is shown, and the click listeners flip it.
     */
    private class SettingImageItem {

        private View view;
        private Context context;
        private ImageView icon;
        private TextView settingTitle;
        private int iconRes;
        private int selectIconRes;
        private int titleRes;
        private int selectedTitleRes;
        private boolean isSelected = false;
        private boolean showPremiumUpsell = false;

        private ImageView mvpIcon;

        /**
         * Inflated against the parent only for layout parameters; the caller adds getView() to a
         * container.
         */
        SettingImageItem(View parent, Context context) {
            this.context = context;
            this.view = LayoutInflater.from(context).inflate(R.layout.record_setting_icon_item, (ViewGroup) parent, false);
            this.icon = view.findViewById(com.facebook.R.id.icon);
            this.settingTitle = view.findViewById(R.id.icon_text);
            this.mvpIcon = view.findViewById(R.id.mvp_icon);
        }

        View getView() {
            return view;
        }

        SettingImageItem setClickListener(View.OnClickListener clickListener) {
            view.setOnClickListener(clickListener);
            return this;
        }

        /**
         * The listener is chosen once, at call time, from showPremiumUpsell. Changing the flag
         * later does not swap it unless this is called again, which updateMvpSettings does.
         */
        SettingImageItem setLiveTrackingClickListener(View.OnClickListener clickListenerToExecute) {
            if (showPremiumUpsell) {
                view.setOnClickListener(new LiveTrackingUpsellClickListener());
            } else {
                view.setOnClickListener(clickListenerToExecute);
            }
            return this;
        }

        /**
         * Sets only clickability; selection and appearance are unaffected.
         */
        SettingImageItem setEnabled(boolean isEnabled) {
            view.setClickable(isEnabled);
            return this;
        }

        /**
         * Stores the unselected icon and shows it immediately; setSelected(false) restores it.
         */
        SettingImageItem setIcon(int icon) {
            this.iconRes = icon;
            this.icon.setBackgroundResource(icon);
            return this;
        }

        /**
         * Only stored; it is shown when setSelected(true) runs.
         */
        SettingImageItem setSelectedIcon(int icon) {
            this.selectIconRes = icon;
            return this;
        }

        SettingImageItem setTitle(int title) {
            this.titleRes = title;
            this.settingTitle.setText(title);
            return this;
        }

        /**
         * Stores the flag that setLiveTrackingClickListener reads, and shows or hides the badge to
         * match.
         */
        SettingImageItem setShowPremiumUpsell(boolean showPremiumUpsell) {
            this.showPremiumUpsell = showPremiumUpsell;
            if (showPremiumUpsell) {
                mvpIcon.setVisibility(View.VISIBLE);
            } else {
                mvpIcon.setVisibility(View.GONE);
            }
            return this;
        }

        SettingImageItem setSelectedTitle(int title) {
            this.selectedTitleRes = title;
            return this;
        }

        /**
         * Expects both icons and both titles set beforehand, since their resource fields default
         * to 0. Text color comes from theme attributes: brand primary when selected, tertiary
         * foreground otherwise.
         */
        void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
            if (isSelected) {
                this.settingTitle.setTextColor(ColorUtil.getColorFromAttribute(context, R.attr.baselayer_brand_primary));
                this.icon.setBackgroundResource(selectIconRes);
                this.settingTitle.setText(selectedTitleRes);
            } else {
                this.settingTitle.setTextColor(ColorUtil.getColorFromAttribute(context, R.attr.baselayer_foreground_tertiary));
                this.icon.setBackgroundResource(iconRes);
                this.settingTitle.setText(titleRes);
            }
        }
    }

    /**
     * A list row with icon, title, an optional value, a description shown only under the new
     * onboarding rollout, and a badge shown while the row is disabled.
     */
    private class SettingListItem {

        private boolean isEnabled;
        private View view;
        private ImageView icon;
        private TextView settingTitle;
        private TextView settingValue;
        private TextView settingDescription;
        private ImageView mvpIcon;

        /**
         * Reads the controller's rolloutManager, so the controller must have been injected first.
         * The value stays hidden until setValue receives non-empty text.
         */
        SettingListItem(View parent, Context context) {
            this.view = LayoutInflater.from(context).inflate(R.layout.record_setting_list_item, (ViewGroup) parent, false);
            this.icon = view.findViewById(R.id.setting_icon);
            this.settingTitle = view.findViewById(R.id.setting_title);
            this.settingValue = view.findViewById(R.id.setting_value);
            this.settingDescription = view.findViewById(R.id.setting_description);
            this.mvpIcon = view.findViewById(R.id.mvp_icon);
            this.settingValue.setVisibility(View.GONE);

            if (rolloutManager.shouldShowNewOnboarding()) {
                settingDescription.setVisibility(View.VISIBLE);
            } else {
                settingDescription.setVisibility(View.GONE);
            }
        }

        View getView() {
            return view;
        }

        /**
         * A disabled row always gets CoachingUpsellClickListener and ignores the passed listener,
         * so setEnabled must be called first. For example, for a non-premium user the coaching row
         * opens the premium upgrade screen.
         */
        SettingListItem setClickListener(View.OnClickListener listener) {

            if (isEnabled) {
                view.setOnClickListener(listener);
            } else {
                view.setOnClickListener(new CoachingUpsellClickListener());
            }

            return this;
        }

        SettingListItem setDescription(int description) {
            this.settingDescription.setText(description);
            return this;
        }

        /**
         * Changes only the stored flag and the badge, not clickability. The flag matters only to a
         * later setClickListener call.
         */
        SettingListItem setEnabled(boolean isEnabled) {
            this.isEnabled = isEnabled;
            if (isEnabled) {
                mvpIcon.setVisibility(View.GONE);
            } else {
                mvpIcon.setVisibility(View.VISIBLE);
            }
            return this;
        }

        SettingListItem setIcon(int icon) {
            this.icon.setBackgroundResource(icon);
            return this;
        }

        SettingListItem setTitle(int title) {
            this.settingTitle.setText(title);
            return this;
        }

        /**
         * TextUtils.isEmpty treats null and "" alike, so either hides the value line.
         */
        SettingListItem setValue(String value) {
            this.settingValue.setText(value);
            this.settingValue.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
            return this;
        }

        SettingListItem setVisibility(boolean flag) {
            view.setVisibility(flag ? View.VISIBLE : View.GONE);
            return this;
        }
    }

    /**
     * The form coaching row used outside the new onboarding rollout. A switch stands for the form
     * coaching flag in the shared voiceSettings.
     */
    private class SettingListItemWithToggle {

        private boolean isEnabled;
        private View view;
        private ImageView icon;
        private TextView settingTitle;
        private TextView settingTitleTeg;
        private TextView settingValue;
        private Switch enabledSwitch;

        /**
         * The layout is inflated from the constructor's context, but setEnabled later reads the
         * controller's context field for colors.
         */
        SettingListItemWithToggle(View parent, Context context) {
            this.view = LayoutInflater.from(context).inflate(R.layout.record_setting_list_item_toggle, (ViewGroup) parent, false);
            this.icon = view.findViewById(R.id.setting_icon);
            this.settingTitle = view.findViewById(R.id.setting_title);
            this.settingTitleTeg = view.findViewById(R.id.setting_title_tag);
            this.settingValue = view.findViewById(R.id.setting_value);
            this.enabledSwitch = view.findViewById(R.id.enabled_switch);
            this.settingValue.setVisibility(View.GONE);
        }

        View getView() {
            return view;
        }

        /**
         * When enabled, a tap runs the listener, and each switch change writes into the shared
         * voiceSettings and tracks an analytics event. Nothing is persisted until
         * saveVoiceSettings. When disabled and the attributes are missing, taps run the listener;
         * otherwise both listeners are cleared.
         */
        SettingListItemWithToggle setClickListener(View.OnClickListener listener) {
            if (isEnabled) {
                view.setOnClickListener(listener);
                enabledSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    voiceSettings.setFormCoachingEnabled(isChecked);
                    analyticsManager.trackGenericEvent("form_coaching_toggled", AnalyticsManager.mapOf(
                            "option_selected", isChecked ? "enabled" : "disabled"));
                });
            } else {
                if (!formCoachingManager.hasRequiredFormCoachingAttributes(userManager.getCurrentUser())) {
                    view.setOnClickListener(listener);
                } else {
                    view.setOnClickListener(null);
                    enabledSwitch.setOnCheckedChangeListener(null);
                }
            }
            return this;
        }

        /**
         * Enabled shows the switch on the midground color; disabled hides it on the background
         * color. Clickability follows the flag until a listener is attached.
         */
        SettingListItemWithToggle setEnabled(boolean isEnabled) {
            this.isEnabled = isEnabled;
            if (isEnabled) {
                enabledSwitch.setVisibility(View.VISIBLE);
                view.setBackgroundColor(ColorUtil.getColorFromAttribute(context, R.attr.baselayer_midground));
                view.setClickable(true);
            } else {
                enabledSwitch.setVisibility(View.GONE);
                view.setBackgroundColor(ColorUtil.getColorFromAttribute(context, R.attr.baselayer_background));
                view.setClickable(false);
            }
            return this;
        }

        SettingListItemWithToggle setIcon(int icon) {
            this.icon.setBackgroundResource(icon);
            return this;
        }

        /**
         * CompoundButton.setChecked notifies the checked-change listener when the state actually
         * changes, so calls made after setClickListener can reach the voiceSettings write.
         */
        SettingListItemWithToggle setSwitchState(boolean isChecked) {
            this.enabledSwitch.setChecked(isChecked);
            return this;
        }

        SettingListItemWithToggle setTitle(int title) {
            this.settingTitle.setText(title);
            return this;
        }

        /**
         * The tag is hidden in the layout by default and becomes visible only through this call.
         */
        SettingListItemWithToggle setTitleTag(int title) {
            this.settingTitleTeg.setVisibility(View.VISIBLE);
            this.settingTitleTeg.setText(title);
            return this;
        }

        SettingListItemWithToggle setValue(String value) {
            this.settingValue.setText(value);
            this.settingValue.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
            return this;
        }

        SettingListItemWithToggle setVisibility(boolean flag) {
            view.setVisibility(flag ? View.VISIBLE : View.GONE);
            return this;
        }
    }

    /**
     * Flips based on the item's own isSelected, persists the new value, then updateButtons
     * re-reads storage so the icon matches what was saved.
     */
    private class MyKeepScreenOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            boolean isOn = !keepScreenOnSetting.isSelected;

            keepScreenOnSetting.setSelected(isOn);
            recordSettingsStorage.setScreenOn(isOn);
            keepScreenOnSetting.setEnabled(true);

            updateDelayTimerSetting();
            updateButtons();
        }
    }

    /**
     * Only attached when the auto pause item exists. It flips the item and persists the user
     * setting.
     */
    private class MyAutoPauseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            boolean isOn = !autoPauseSetting.isSelected;

            autoPauseSetting.setSelected(isOn);
            autoPauseSettingStorage.setAutoPauseUserSetting(isOn);
        }
    }

    /**
     * Only attached when no upsell is shown. It persists the flipped value in UserInfo and posts
     * LiveTrackingEvent for other bus subscribers.
     */
    private class MyLiveTrackingClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            boolean isOn = !liveTrackingSetting.isSelected;

            liveTrackingSetting.setSelected(isOn);
            UserInfo.setLiveTracking(isOn);
            eventBus.post(new LiveTrackingEvent());
        }
    }

    /**
     * On the new onboarding path this opens form coaching settings with the bundle built by
     * updateFormCoachingSetting. Otherwise it toggles the switch, which reaches the voiceSettings
     * write only if that listener was attached.
     */
    private class MyOnFormCoachingClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (rolloutManager.shouldShowNewOnboarding()) {
                ((HostActivity) context).show(FormCoachingSettingsFragment.class, formCoachingSettingsBundle, ((HostActivity) context).getContentFragment(), REQUEST_FORM_COACHING);
            } else
                formCoachingSettingWithToggle.enabledSwitch.toggle();
        }
    }

    /**
     * Reads voiceSettings, which the load task assigns before the coaching row is made visible. It
     * is only attached to an enabled, premium row.
     */
    private class MyOnCoachingClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ((HostActivity) context).show(
                    CoachingSetupFragment.class,
                    CoachingSetupFragment.createArgs(voiceSettings.getCoachingEnabled()),
                    ((HostActivity) context).getContentFragment(),
                    REQUEST_COACHING);
        }
    }

    /**
     * Opens the upgrade screen as a non-root, non-nag entry with entry point "coaching"; unlike
     * the live tracking upsell, no analytics event is sent.
     */
    private class CoachingUpsellClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Bundle args = PremiumUpgradeArgBuilder.getBuilder()
                    .setIsRoot(false)
                    .setIsNag(false)
                    .setEntryPoint("coaching")
                    .build();
            ((HostActivity) context).show(PremiumUpgradeFragment.class, args, false);

        }
    }

    /**
     * Attached only while the form coaching attributes are missing.
     */
    private class ShowHeightWeightDialogListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            showHeightWeightDialog();
        }
    }

    private class MyOnVoiceFeedbackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ((HostActivity) context).show(VoiceFeedbackFragment.class, VoiceFeedbackFragment.createArgs(), ((HostActivity) context).getContentFragment(), REQUEST_VOICE_FEEDBACK);
        }
    }

    private class MyOnDelayStartClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ((HostActivity) context).show(DelayTimerSettingFragment.class, DelayTimerSettingFragment.createArgs(), ((HostActivity) context).getContentFragment(), REQUEST_START_DELAY);
        }
    }

    /**
     * Logs and returns when context is null. Otherwise it records the upsell tap before opening
     * the upgrade screen with entry point "live_tracking".
     */
    private class LiveTrackingUpsellClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (context == null) {
                MmfLogger.error(WorkoutSettingsController.class, "Error showing live tracking upsell - context was null");
                return;
            }
            analyticsManager.trackMvpUpsellEvent("upsell_tapped", "live_tracking");

            Bundle args = PremiumUpgradeArgBuilder.getBuilder()
                    .setIsRoot(false)
                    .setIsNag(false)
                    .setEntryPoint("live_tracking")
                    .build();
            ((HostActivity) context).show(PremiumUpgradeFragment.class, args, false);
        }
    }

    /**
     * onExecute refreshes both settings into the controller's fields. onPostExecute then fills in
     * and reveals the coaching and form coaching rows.
     */
    private class MyVoiceSettingsTask extends ExecutorTask<Void, Void, Void> {

        @Override
        protected Void onExecute(Void... nothings) {
            voiceSettings = voiceSettingsDataSource.refresh();
            coachingSettings = coachingSettingsDataSource.refresh();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Premium users see helper text built from both loaded settings; everyone else sees
            // the upgrade string. The row is then shown either way.
            if (premiumManager.isPremiumFeatureEnabled()) {
                coachingSetting.setValue(workoutSettingsHelper.getCoachingSettingText(voiceSettings, coachingSettings));
            } else {
                coachingSetting.setValue(context.getString(R.string.upgradeToPremium));
            }
            coachingSetting.setVisibility(true);

            // The form coaching row is made visible before its value is refreshed, matching
            // whichever variant populateListSettings built.
            if (rolloutManager.shouldShowNewOnboarding()) {
                formCoachingSetting.setVisibility(true);
            } else {
                formCoachingSettingWithToggle.setVisibility(true);
            }

            updateFormCoachingSetting();
            updateVoiceFeedbackSetting();
        }

        /**
         * Clearing the field lets the next register, coaching result or height-weight result start
         * another load.
         */
        @Override
        protected void onFinally() {
            voiceSettingsTask = null;
        }
    }

    /**
     * Saves the shared voiceSettings, then posts an update event. While registered, this
     * controller receives that event and refreshes its voice feedback row.
     */
    private class MyVoiceSettingsUpdater extends ExecutorTask<Void, Void, Void> {

        @Override
        protected Void onExecute(Void... params) {
            voiceSettingsDataSource.save(voiceSettings);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            eventBus.post(new VoiceSettingsUpdatedEvent(voiceSettings));
        }
    }

    /**
     * New height and weight can make the attributes check pass, so the list is rebuilt. The delay
     * value is re-applied, because the rebuilt row shows its build-time default. A load is then
     * started, because the rebuilt form coaching and coaching rows start hidden.
     */
    private class HeightWeightDialogListener implements HeightWeightInputDialog.DialogListener {
        @Override
        public void onResult(double heightInCm, double weightInKg) {

            populateListSettings();
            updateDelayTimerSetting();
            if (voiceSettingsTask == null) {
                voiceSettingsTask = new MyVoiceSettingsTask();
                voiceSettingsTask.execute();
            }
        }

        @Override
        public void onNoResult() {
        }
    }

    /**
     * Shown through the host activity's fragment manager with the workout setup entry point; the
     * listener rebuilds the list only when a result arrives.
     */
    private void showHeightWeightDialog() {
        HeightWeightInputDialog dialog = new HeightWeightInputDialog(HeightWeightInputDialog.EntryPoint.WorkoutSetup);
        dialog.setDialogListener(new HeightWeightDialogListener());
        dialog.show(((HostActivity) context).getSupportFragmentManager(), "Height Weight Dialog");
    }
}
