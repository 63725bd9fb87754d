/*
 * Shows and edits the current user's sharing levels for the profile, routes, workouts, sleep, body
 * mass and email search. onCreateSafe takes a snapshot of the user's six levels. Each row's click
 * or switch listener changes the in-memory User and sends it to userManager.updateUser.
 * MySaveUserCallback then either keeps the new levels as the snapshot or rolls back to the old
 * one, and redraws every row through initSwitches. Choosing PRIVATE for a row first goes through a
 * confirmation dialog, and the change is only applied when the user accepts.
 */
package com.velvadex.android.activity.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.velvadex.android.R;
import com.velvadex.android.activity.WebViewFragment;
import com.velvadex.android.activity.components.SettingItem.SettingItem;
import com.velvadex.android.activity.components.SettingItem.SettingSwitchItem;
import com.velvadex.android.activity.dialog.PrivacyAlertDialogFragment;
import com.velvadex.android.activity.dialog.PrivacyDialog;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.BaseFragment;
import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.ui.widget.TextView;
import com.ua.zenvenix.SaveCallback;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.user.User;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The currentUser and savedLevels fields are shared by all the inner listener classes, which read
 * and write them directly.
 */
public class PrivacySettingsFragment extends BaseFragment {

    @ForApplication
    @Inject
    UserManager userManager;

    /**
     * A Provider is injected instead of a single dialog, so each click gets its dialog from a
     * fresh get() call.
     */
    @Inject
    Provider<PrivacyDialog> privacyDialogProvider;

    private SettingItem profile;
    private SettingItem routes;
    private SettingItem workouts;
    private SettingItem sleep;
    private SettingItem bodymass;
    private SettingSwitchItem emailSearch;
    private TextView learnMoreLink;

    /**
     * This is the User object that is edited in place and passed to updateUser. A failed save is
     * undone by writing savedLevels back into it.
     */
    private User currentUser;

    /**
     * The six slots hold, in order, profile, route, workout, sleep, body mass and email search.
     * rememberSavedLevels and restoreSavedLevels both depend on this order.
     */
    private Privacy.Level[] savedLevels;

    /**
     * Returns an empty Bundle, because the fragment takes no arguments.
     */
    public static Bundle createArgs() {
        return new Bundle();
    }

    @Override
    protected void inject() {
        // Fills in the @Inject fields through the fragment component. userManager and
        // privacyDialogProvider stay null until this runs.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState) {
        currentUser = userManager.getCurrentUser();
        // Takes the baseline snapshot before any edit, so the first failed save has something to
        // roll back to.
        rememberSavedLevels();
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.privacy_settings, container, false);

        getHostActivity().setContentTitle(R.string.privacy);

        profile = (SettingItem) rootView.findViewById(R.id.profile);

        emailSearch = (SettingSwitchItem) rootView.findViewById(R.id.emailSearch);
        routes = (SettingItem) rootView.findViewById(R.id.routes);
        workouts = (SettingItem) rootView.findViewById(R.id.workout);
        sleep = (SettingItem) rootView.findViewById(R.id.sleep);
        bodymass = (SettingItem) rootView.findViewById(R.id.bodymass);

        // Taps on the email row are handled by MyEmailSearchSwitchListener, which is registered
        // below.
        emailSearch.setClickable(false);

        learnMoreLink = (TextView) rootView.findViewById(R.id.learn_more);

        // One listener serves all five level rows and tells them apart by view id. Every view it
        // is attached to is a SettingItem, which its cast relies on.
        MyOnPrivacyClickListener myOnPrivacyClickListener = new MyOnPrivacyClickListener();
        profile.setOnClickListener(myOnPrivacyClickListener);
        emailSearch.setOnSettingsChangedListener(new MyEmailSearchSwitchListener());
        routes.setOnClickListener(myOnPrivacyClickListener);
        workouts.setOnClickListener(myOnPrivacyClickListener);
        sleep.setOnClickListener(myOnPrivacyClickListener);
        bodymass.setOnClickListener(myOnPrivacyClickListener);

        learnMoreLink.setOnClickListener(new LearnMoreClickListener());

        return rootView;
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    /**
     * Only the routes and workout ids have a screen name. For example, a tap on the sleep row
     * gives null, and that null is passed to the dialog's setAnalyticsKey.
     */
    private String getAnalyticsScreenName(int arg) {
        String screenName;
        switch (arg) {
            case R.id.routes:
                screenName = "route_sharing";
                break;
            case R.id.workout:
                screenName = "workout_sharing";
                break;
            default:
                screenName = null;
                break;
        }
        return screenName;
    }

    /**
     * Redraws every row from currentUser. It runs on resume and after each save, so the screen
     * always follows the in-memory user and not the last tap.
     */
    private void initSwitches() {
        setPrivacyText(profile, currentUser.getProfilePrivacy().getLevel());

        emailSearch.setChecked(currentUser.getEmailSearchPrivacy().getLevel() == Privacy.Level.PUBLIC);
        setPrivacyText(routes, currentUser.getRoutePrivacy().getLevel());
        setPrivacyText(workouts, currentUser.getWorkoutPrivacy().getLevel());
        setPrivacyText(sleep, currentUser.getSleepPrivacy().getLevel());
        setPrivacyText(bodymass, currentUser.getBodyMassPrivacy().getLevel());

        // A private profile forces every other setting to private
        if (currentUser.getProfilePrivacy().getLevel() == Privacy.Level.PRIVATE) {

            emailSearch.setChecked(false);
            emailSearch.setVisibility(View.GONE);

            routes.setEnabled(false);
            routes.setTitleTextColor(R.color.textAccent);
            routes.setSettingText(R.string.privacyPrivate);
            currentUser.setRoutePrivacy(Privacy.Level.PRIVATE);

            workouts.setEnabled(false);
            workouts.setTitleTextColor(R.color.textAccent);
            workouts.setSettingText(R.string.privacyPrivate);
            currentUser.setWorkoutPrivacy(Privacy.Level.PRIVATE);

            sleep.setEnabled(false);
            sleep.setTitleTextColor(R.color.textAccent);
            sleep.setSettingText(R.string.privacyPrivate);
            currentUser.setSleepPrivacy(Privacy.Level.PRIVATE);

            bodymass.setEnabled(false);
            bodymass.setTitleTextColor(R.color.textAccent);
            bodymass.setSettingText(R.string.privacyPrivate);
            currentUser.setBodyMassPrivacy(Privacy.Level.PRIVATE);

        } else {
            // Enabling the rows and restoring their colours is enough here, because the rows'
            // texts were already set from the user's levels above.
            emailSearch.setVisibility(View.VISIBLE);

            routes.setEnabled(true);
            routes.setTitleTextColor(R.color.textNormal);

            workouts.setEnabled(true);
            workouts.setTitleTextColor(R.color.textNormal);

            sleep.setEnabled(true);
            sleep.setTitleTextColor(R.color.textNormal);

            bodymass.setEnabled(true);
            bodymass.setTitleTextColor(R.color.textNormal);
        }
    }

    /**
     * Copies the levels themselves rather than the Privacy objects, so later setter calls on
     * currentUser do not change this snapshot.
     */
    private void rememberSavedLevels() {
        savedLevels = new Privacy.Level[] {
                currentUser.getProfilePrivacy().getLevel(),
                currentUser.getRoutePrivacy().getLevel(),
                currentUser.getWorkoutPrivacy().getLevel(),
                currentUser.getSleepPrivacy().getLevel(),
                currentUser.getBodyMassPrivacy().getLevel(),
                currentUser.getEmailSearchPrivacy().getLevel()};
    }

    /**
     * Writes all six levels back into currentUser. For example, if routes went from PUBLIC to
     * FRIENDS and the save failed, routes becomes PUBLIC again, and the redraw that follows shows
     * Public.
     */
    private void restoreSavedLevels() {
        currentUser.setProfilePrivacy(savedLevels[0]);
        currentUser.setRoutePrivacy(savedLevels[1]);
        currentUser.setWorkoutPrivacy(savedLevels[2]);
        currentUser.setSleepPrivacy(savedLevels[3]);
        currentUser.setBodyMassPrivacy(savedLevels[4]);
        currentUser.setEmailSearchPrivacy(savedLevels[5]);
    }

    @Override
    public void onResumeSafe() {

        initSwitches();
    }

    /**
     * Handles only the three levels listed. Any other level leaves the row's text unchanged, and a
     * null level throws a NullPointerException in the enum switch.
     */
    private void setPrivacyText(SettingItem setting, Privacy.Level privacyLevel) {
        switch (privacyLevel) {
            case PUBLIC:
                setting.setSettingText(R.string.privacyPublic);
                break;
            case FRIENDS:
                setting.setSettingText(R.string.privacyFriends);
                break;
            case PRIVATE:
                setting.setSettingText(R.string.privacyPrivate);
                break;
        }
    }

    /**
     * Sends the SETTINGS_PRIVACY category, then the level, then the feature name, in that order.
     */
    public void analyticsForPrivacy(String feature, String privacyLevel) {
        analytics.trackGenericEvent(AnalyticsManager.EventCategory.SETTINGS_PRIVACY, privacyLevel, feature);
    }

    private class PrivacyAlertDialogListener implements PrivacyAlertDialogFragment.PrivacyAlertDialogFragmentListener {
        @Override
        public void onCancel() {
        }

        @Override
        public void onAccept(int id) {
            // The id is the one the alert was given in setPrivacySetting. Making the profile
            // private also sets the other four levels to PRIVATE, but leaves email search as it
            // is. An id outside these cases changes nothing, but the user is still saved.
            switch (id) {
                case R.id.profile:
                    currentUser.setProfilePrivacy(Privacy.Level.PRIVATE);
                    currentUser.setRoutePrivacy(Privacy.Level.PRIVATE);
                    currentUser.setWorkoutPrivacy(Privacy.Level.PRIVATE);
                    currentUser.setSleepPrivacy(Privacy.Level.PRIVATE);
                    currentUser.setBodyMassPrivacy(Privacy.Level.PRIVATE);
                    analyticsForPrivacy("default_profile_sharing", Privacy.Level.PRIVATE.getPrivacyLevelDescription());
                    break;
                case R.id.routes:
                    currentUser.setRoutePrivacy(Privacy.Level.PRIVATE);
                    analyticsForPrivacy("default_route_sharing", Privacy.Level.PRIVATE.getPrivacyLevelDescription());
                    break;
                case R.id.workout:
                    currentUser.setWorkoutPrivacy(Privacy.Level.PRIVATE);
                    analyticsForPrivacy("default_workout_sharing", Privacy.Level.PRIVATE.getPrivacyLevelDescription());
                    break;
                case R.id.sleep:
                    currentUser.setSleepPrivacy(Privacy.Level.PRIVATE);
                    analyticsForPrivacy("default_sleep_sharing", Privacy.Level.PRIVATE.getPrivacyLevelDescription());
                    break;
                case R.id.bodymass:
                    currentUser.setBodyMassPrivacy(Privacy.Level.PRIVATE);
                    analyticsForPrivacy("default_body_mass_sharing", Privacy.Level.PRIVATE.getPrivacyLevelDescription());
                    break;
            }
            userManager.updateUser(currentUser, new MySaveUserCallback());
        }
    }

    // Save callback for user privacy updates
    private class MySaveUserCallback implements SaveCallback<User> {
        @Override
        public void onSaved(User user, UaException ex) {
            // Whether the save fails or succeeds, initSwitches runs afterwards. On failure the
            // rows show the rolled-back levels, and on success they show the levels just saved.
            if (ex != null) {
                // Error updating privacy setting
                Toast.makeText(getContext(), R.string.update_privacy_error, Toast.LENGTH_SHORT).show();
                MmfLogger.error("Error updating privacy settings.", ex);
                restoreSavedLevels();
            } else {
                // A successful save makes the current levels the new baseline, so a later failure
                // rolls back only to this point.
                rememberSavedLevels();
            }
            initSwitches();
        }
    }

    private class MyOnPrivacyClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
            // Each click takes its own dialog from the provider and its own listener, which
            // captures the clicked view v.
            PrivacyDialog dialog = privacyDialogProvider.get();
            dialog.setAnalyticsKey(getAnalyticsScreenName(v.getId()));
            dialog.setListener(new PrivacyDialog.PrivacyDialogListener() {
                @Override
                public void onResult(Privacy.Level result) {
                    // PRIVATE is held back until the alert dialog is accepted. Any other level is
                    // applied at once.
                    if (result == Privacy.Level.PRIVATE) {
                        PrivacyAlertDialogFragment privacyAlertDialog = new PrivacyAlertDialogFragment();
                        privacyAlertDialog.setListener(new PrivacyAlertDialogListener());
                        privacyAlertDialog.setPrivacySetting(v.getId(), ((SettingItem) v).getTitleText());
                        privacyAlertDialog.show(getFragmentManager(), PrivacyAlertDialogFragment.class.getName());
                    } else {

                        switch (v.getId()) {
                            case R.id.profile:
                                currentUser.setProfilePrivacy(result);
                                analyticsForPrivacy("default_profile_sharing", result.getPrivacyLevelDescription());
                                break;
                            case R.id.routes:
                                currentUser.setRoutePrivacy(result);
                                analyticsForPrivacy("default_route_sharing", result.getPrivacyLevelDescription());
                                break;
                            case R.id.workout:
                                currentUser.setWorkoutPrivacy(result);
                                analyticsForPrivacy("default_workout_sharing", result.getPrivacyLevelDescription());
                                break;
                            case R.id.sleep:
                                currentUser.setSleepPrivacy(result);
                                analyticsForPrivacy("default_sleep_sharing", result.getPrivacyLevelDescription());
                                break;
                            case R.id.bodymass:
                                currentUser.setBodyMassPrivacy(result);
                                analyticsForPrivacy("default_body_mass_sharing", result.getPrivacyLevelDescription());
                                break;
                        }
                        // The row's text is updated before the save finishes. If the save fails,
                        // the callback rolls the user back and redraws the row.
                        setPrivacyText((SettingItem) v, result);
                        // Choosing PUBLIC or FRIENDS for the profile does not change the other
                        // four levels. The redraw after the save then enables the other rows
                        // again.
                        userManager.updateUser(currentUser, new MySaveUserCallback());
                    }
                }
            });
            dialog.show(getFragmentManager(), "PrivacyDialog");
        }
    }

    private class MyEmailSearchSwitchListener implements SettingSwitchItem.OnSettingsChangedListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // The switch only has two states, so email search is never set to FRIENDS: checked
            // means PUBLIC and unchecked means PRIVATE.
            currentUser.setEmailSearchPrivacy(isChecked ? Privacy.Level.PUBLIC : Privacy.Level.PRIVATE);
            analyticsForPrivacy("find_me_by_email_address", currentUser.getEmailSearchPrivacy().getPrivacyDescription());
            userManager.updateUser(currentUser, new MySaveUserCallback());
        }

        @Override
        public void onClick(View view) {
            ((SettingSwitchItem) view).toggle();
        }
    }

    private class LearnMoreClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Opens the help page first and then records the tap, giving the screen name and the
            // linked article string.
            WebViewFragment.privacyLearnMore(getHostActivity());

            String analyticsLearnMoreClick = "https://help.example/hc/articles/200117644";

            Map<String, Object> params = AnalyticsManager.mapOf(
                    "screen_name", "privacy_settings",
                    "article_linked", analyticsLearnMoreClick);
            analytics.trackGenericEvent("learnmore_tapped", params);

        }
    }
}
