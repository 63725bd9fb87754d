/*
 * Binds the settings screen layout, rooted in a ScrollView, to sixteen typed setting rows, a group
 * container and a label. inflate builds R.layout.fragment_settings and passes it to bind, which
 * looks up every child by id in a fixed order. All sixteen are required, and the first missing one
 * is reported by resource name. The private constructor stores the views in final public fields,
 * so callers read them directly and a binding keeps describing the tree it was built from.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennora.baselayer.component.listitem.ListItem;
import com.fennora.baselayer.component.listitem.ListItemDropdown;
import com.fennora.baselayer.component.listitem.ListItemIcon;
import com.fennora.baselayer.component.listitem.ListItemSwitch;
import com.velvadex.android.R;
import com.velvadex.android.ui.widget.TextView;

import unnamed.ViewBindingErrors;

/**
 * A view binding for the given view.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ScrollView; every other field is a view found under it.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Typed as LinearLayout, so bind's cast fails if the view under accountSettingsGroup has
     * another class.
     */
    @NonNull
    public final LinearLayout accountSettingsGroup;

    @NonNull
    public final ListItem changePassword;

    @NonNull
    public final ListItem developerOptions;

    @NonNull
    public final ListItem email;

    /**
     * Typed as ListItemIcon, unlike most rows, which are plain ListItem, so bind's cast requires a
     * ListItemIcon under this id.
     */
    @NonNull
    public final ListItemIcon hrZonesSettingItem;

    @NonNull
    public final ListItem logoutButton;

    @NonNull
    public final ListItem privacy;

    @NonNull
    public final ListItem pushNotification;

    @NonNull
    public final ListItem recentlyDeletedWorkouts;

    /**
     * screenOn and speedOverride are ListItemSwitch rows and units is a ListItemDropdown; each
     * lookup casts to exactly these types.
     */
    @NonNull
    public final ListItemSwitch screenOn;

    @NonNull
    public final ListItem sensor;

    /**
     * The app's own com.velvadex.android.ui.widget.TextView, not android.widget.TextView, as the
     * import shows.
     */
    @NonNull
    public final TextView settingsBuildVersion;

    @NonNull
    public final ListItemSwitch speedOverride;

    @NonNull
    public final ListItemDropdown units;

    @NonNull
    public final ListItem unsyncedWorkouts;

    @NonNull
    public final ListItem voiceFeedback;

    /**
     * Called only by bind after every lookup succeeded. Ten of the parameters are ListItem, so
     * argument order is the only thing keeping those rows apart.
     */
    private FragmentSettingsBinding(@NonNull ScrollView rootView,
                                    @NonNull LinearLayout accountSettingsGroup,
                                    @NonNull ListItem changePassword,
                                    @NonNull ListItem developerOptions,
                                    @NonNull ListItem email,
                                    @NonNull ListItemIcon hrZonesSettingItem,
                                    @NonNull ListItem logoutButton,
                                    @NonNull ListItem privacy,
                                    @NonNull ListItem pushNotification,
                                    @NonNull ListItem recentlyDeletedWorkouts,
                                    @NonNull ListItemSwitch screenOn,
                                    @NonNull ListItem sensor,
                                    @NonNull TextView settingsBuildVersion,
                                    @NonNull ListItemSwitch speedOverride,
                                    @NonNull ListItemDropdown units,
                                    @NonNull ListItem unsyncedWorkouts,
                                    @NonNull ListItem voiceFeedback) {
        this.rootView = rootView;
        this.accountSettingsGroup = accountSettingsGroup;
        this.changePassword = changePassword;
        this.developerOptions = developerOptions;
        this.email = email;
        this.hrZonesSettingItem = hrZonesSettingItem;
        this.logoutButton = logoutButton;
        this.privacy = privacy;
        this.pushNotification = pushNotification;
        this.recentlyDeletedWorkouts = recentlyDeletedWorkouts;
        this.screenOn = screenOn;
        this.sensor = sensor;
        this.settingsBuildVersion = settingsBuildVersion;
        this.speedOverride = speedOverride;
        this.units = units;
        this.unsyncedWorkouts = unsyncedWorkouts;
        this.voiceFeedback = voiceFeedback;
    }

    /**
     * Narrows ViewBinding's View return type to ScrollView.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Validates and binds an inflated settings layout; view must be the ScrollView root, or the
     * cast in the return throws ClassCastException.
     */
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view) {
        // Set before each lookup, so after a break it still holds the id that failed.
        int id;

        // Every break jumps past the return to the error path; the return is reached only when all
        // sixteen views were found.
        missingId: {
            // Lookups follow this order and stop at the first failure: with both email and units
            // missing, only email is reported.
            id = R.id.accountSettingsGroup;
            LinearLayout accountSettingsGroup = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (accountSettingsGroup == null) {
                break missingId;
            }

            id = R.id.changePassword;
            ListItem changePassword = (ListItem) ViewBindings.findChildViewById(view, id);
            if (changePassword == null) {
                break missingId;
            }

            id = R.id.developerOptions;
            ListItem developerOptions = (ListItem) ViewBindings.findChildViewById(view, id);
            if (developerOptions == null) {
                break missingId;
            }

            id = R.id.email;
            ListItem email = (ListItem) ViewBindings.findChildViewById(view, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.hrZonesSettingItem;
            // The one ListItemIcon cast; a plain ListItem under hrZonesSettingItem would throw
            // ClassCastException here.
            ListItemIcon hrZonesSettingItem = (ListItemIcon) ViewBindings.findChildViewById(view, id);
            if (hrZonesSettingItem == null) {
                break missingId;
            }

            id = R.id.logoutButton;
            ListItem logoutButton = (ListItem) ViewBindings.findChildViewById(view, id);
            if (logoutButton == null) {
                break missingId;
            }

            id = R.id.privacy;
            ListItem privacy = (ListItem) ViewBindings.findChildViewById(view, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.pushNotification;
            ListItem pushNotification = (ListItem) ViewBindings.findChildViewById(view, id);
            if (pushNotification == null) {
                break missingId;
            }

            id = R.id.recently_deleted_workouts;
            ListItem recentlyDeletedWorkouts = (ListItem) ViewBindings.findChildViewById(view, id);
            if (recentlyDeletedWorkouts == null) {
                break missingId;
            }

            id = R.id.screenOn;
            ListItemSwitch screenOn = (ListItemSwitch) ViewBindings.findChildViewById(view, id);
            if (screenOn == null) {
                break missingId;
            }

            id = R.id.sensor;
            ListItem sensor = (ListItem) ViewBindings.findChildViewById(view, id);
            if (sensor == null) {
                break missingId;
            }

            id = R.id.settingsBuildVersion;
            // settingsBuildVersion is cast to the app's TextView type, not the framework one.
            TextView settingsBuildVersion = (TextView) ViewBindings.findChildViewById(view, id);
            if (settingsBuildVersion == null) {
                break missingId;
            }

            id = R.id.speedOverride;
            ListItemSwitch speedOverride = (ListItemSwitch) ViewBindings.findChildViewById(view, id);
            if (speedOverride == null) {
                break missingId;
            }

            id = R.id.units;
            ListItemDropdown units = (ListItemDropdown) ViewBindings.findChildViewById(view, id);
            if (units == null) {
                break missingId;
            }

            id = R.id.unsyncedWorkouts;
            ListItem unsyncedWorkouts = (ListItem) ViewBindings.findChildViewById(view, id);
            if (unsyncedWorkouts == null) {
                break missingId;
            }

            id = R.id.voiceFeedback;
            ListItem voiceFeedback = (ListItem) ViewBindings.findChildViewById(view, id);
            if (voiceFeedback == null) {
                break missingId;
            }

            // Reached only with all sixteen views non-null; the ten ListItem arguments must stay
            // in constructor order, since swapping two still compiles.
            return new FragmentSettingsBinding((ScrollView) view, accountSettingsGroup, changePassword, developerOptions, email, hrZonesSettingItem, logoutButton, privacy, pushNotification, recentlyDeletedWorkouts, screenOn, sensor, settingsBuildVersion, speedOverride, units, unsyncedWorkouts, voiceFeedback);
        }
        // getResourceName turns the integer id into its full resource name, so a missing
        // logoutButton is reported by the name of R.id.logoutButton.
        ViewBindingErrors.throwMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Java requires a return after this call, since the compiler does not know what
        // throwMissingView does.
        return null;
    }

    /**
     * parent, if given, supplies layout params; it must be non-null when attachToParent is true,
     * because addView is called on it.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the ScrollView root rather than parent, which bind then
        // casts.
        View view = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // A layout that lacks any of the sixteen ids fails here instead of later in the caller.
        return FragmentSettingsBinding.bind(view);
    }
}
