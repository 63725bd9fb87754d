/*
 * Each item carries a title, an icon, an analytics key and, optionally, the class name of the
 * fragment it opens. The base onClick asks the host to show that fragment with createArgs() as its
 * arguments. onContentFragmentChanged highlights the item while the shown fragment's class name
 * equals its own. Subclasses pick these values, override createArgs to pass arguments, or override
 * onClick to open something other than a host fragment. Every item here built with a null class
 * name overrides onClick, and none of them can be highlighted.
 */
package com.velvadex.android.activity.navigationdrawer;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.pelritor.privacy.presentation.PrivacyCenterActivity;
import com.pelritor.routes.presentation.RoutesActivity;
import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.friend.FriendListFragment;
import com.velvadex.android.activity.goals.GoalsFragment;
import com.velvadex.android.activity.profile.ProfileFragment;
import com.velvadex.android.activity.trainingplan.emptystate.TrainingPlanEmptyStateCreateFragment;
import com.velvadex.android.activity.workout.WorkoutsFragment;
import com.velvadex.android.activity.workout.edit.WorkoutEditFragment;
import com.velvadex.android.activity.device.connection.ConnectionFragment;
import com.velvadex.android.activity.livetracking.LiveTrackingFragment;
import com.velvadex.android.activity.settings.SettingsFragment;
import com.velvadex.android.support.ZendeskMenuFragment;
import com.velvadex.android.analytics.AnalyticsManager;
import com.velvadex.android.analytics.EcommManager;
import com.velvadex.android.gymworkouts.sdk.GymWorkouts;
import com.velvadex.android.premium.PremiumUpgradeArgBuilder;
import com.ua.zenvenix.premium.user.UserManager;

import android.content.Intent;

import unnamed.NavigationItem;

/**
 * The navigation drawer's entries (NavigationHelper.getMenuItems): each opens its screen in the host as the root and
 * is highlighted while that screen is the host's content.
 */
public abstract class NavigationMenuItem extends NavigationItem {
    private final int titleRes;
    /**
     * Not final and package-visible, so PremiumMenuItem.setIconRes can change the icon after
     * construction.
     */
    int iconRes;
    private final String analyticsKey;
    /**
     * A fully qualified class name, matched against Class.getName; null means the item opens no
     * host fragment.
     */
    private final String fragmentClass;

    NavigationMenuItem(int titleRes, int iconRes, String analyticsKey, String fragmentClass) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.analyticsKey = analyticsKey;
        this.fragmentClass = fragmentClass;
    }

    @Override
    public String getAnalyticsKey() {
        return analyticsKey;
    }

    @Override
    public int getIconRes() {
        return iconRes;
    }

    @Override
    public int getTitleRes() {
        return titleRes;
    }

    @Override
    public boolean isNewIconVisible() {
        return false;
    }

    @Override
    public boolean isSubTitleTextVisible() {
        return false;
    }

    /**
     * An empty bundle by default; items whose fragment needs arguments override this.
     */
    Bundle createArgs() {
        return new Bundle();
    }

    @Override
    public void onClick(HostActivity hostActivity) {
        // Arguments are built at click time, so overrides can read state that is current at that
        // moment.
        hostActivity.show(fragmentClass, createArgs(), true);
    }

    @Override
    public void onContentFragmentChanged(Class cls, Bundle bundle) {
        // The null check comes first, so items without a fragment are always unhighlighted; cls
        // itself must not be null.
        setHighlighted(fragmentClass != null && cls.getName().equals(fragmentClass));
    }

    /**
     * The profile entry at the top of the drawer. It has no icon resource, and it keeps a profile
     * picture that other code sets and reads back.
     */
    public static class HeaderItem extends NavigationMenuItem {
        private final UserManager userManager;
        private Bitmap profilePicture;

        public HeaderItem(UserManager userManager) {
            super(R.string.userProfile, 0, "profile", ProfileFragment.class.getName());
            this.userManager = userManager;
        }

        @Override
        Bundle createArgs() {
            // The current user is read on each click, so the profile opened is the one signed in
            // at that time.
            return ProfileFragment.createArgs(userManager.getCurrentUserRef());
        }

        public Bitmap getProfilePicture() {
            return profilePicture;
        }

        public void setProfilePicture(Bitmap profilePicture) {
            this.profilePicture = profilePicture;
        }
    }

    public static class PremiumMenuItem extends NavigationMenuItem {
        private final EcommManager ecommManager;
        private final AnalyticsManager analyticsManager;

        public PremiumMenuItem(EcommManager ecommManager, AnalyticsManager analyticsManager) {
            super(R.string.nav_upgrade, R.drawable.nav_drawer_item_icon, "upgrade", null);
            this.ecommManager = ecommManager;
            this.analyticsManager = analyticsManager;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        @Override
        public void onClick(HostActivity hostActivity) {
            // The click is recorded under "premium" before the premium screen opens with the
            // "nav_drawer" entry point.
            ecommManager.click("premium");
            hostActivity.showPremiumFragment(PremiumUpgradeArgBuilder.getBuilder().setEntryPoint("nav_drawer").build());
        }
    }

    public static class LogWorkoutMenuItemNew extends NavigationMenuItem {
        public LogWorkoutMenuItemNew() {
            super(R.string.logWorkout, R.drawable.nav_drawer_item_icon, "log_workout", WorkoutEditFragment.class.getName());
        }

        @Override
        Bundle createArgs() {
            // Passes true to the workout editor's arguments, which is the only difference from a
            // plain fragment item.
            return WorkoutEditFragment.createArgs(true);
        }
    }

    public static class GymWorkoutsMenuItem extends NavigationMenuItem {
        public GymWorkoutsMenuItem() {
            super(R.string.nav_gym_workouts, R.drawable.nav_drawer_item_icon, "gym_workouts", null);
        }

        @Override
        public void onClick(HostActivity hostActivity) {
            // Opens through the gym workouts SDK's shared instance, not as a host fragment.
            GymWorkouts.getInstance().openWorkoutTabs(hostActivity);
        }
    }

    public static class RoutesMenuItem extends NavigationMenuItem {
        public RoutesMenuItem() {
            super(R.string.nav_routes, R.drawable.nav_drawer_item_icon, "routes", null);
        }

        @Override
        public void onClick(HostActivity hostActivity) {
            // Starts the routes as a separate activity, so the drawer item is never highlighted
            // for it.
            hostActivity.startActivity(RoutesActivity.Companion.createIntent(hostActivity));
        }
    }

    /**
     * A separator with no title, no icon and no fragment: clicking it does nothing.
     */
    public static class MenuDividerItem extends NavigationMenuItem {
        public MenuDividerItem() {
            super(0, 0, "divider", null);
        }

        @Override
        public void onClick(HostActivity hostActivity) {
        }
    }

    public static class GoalsMenuItem extends NavigationMenuItem {
        public GoalsMenuItem() {
            super(R.string.nav_goals, R.drawable.nav_drawer_item_icon, "goals", GoalsFragment.class.getName());
        }
    }

    public static class TrainingPlansMenuItem extends NavigationMenuItem {
        public TrainingPlansMenuItem() {
            super(R.string.nav_training_plans, R.drawable.nav_drawer_item_icon, "training_plans", TrainingPlanEmptyStateCreateFragment.class.getName());
        }
    }

    public static class WorkoutsMenuItem extends NavigationMenuItem {
        public WorkoutsMenuItem() {
            super(R.string.title_workouts, R.drawable.nav_drawer_item_icon, "workouts", WorkoutsFragment.class.getName());
        }
    }

    public static class FriendsMenuItem extends NavigationMenuItem {
        public FriendsMenuItem() {
            super(R.string.friends, R.drawable.nav_drawer_item_icon, "friends", FriendListFragment.class.getName());
        }
    }

    public static class ConnectAppsMenuItem extends NavigationMenuItem {
        public ConnectAppsMenuItem() {
            super(R.string.nav_connect_apps, R.drawable.nav_drawer_item_icon, "connect_apps", ConnectionFragment.class.getName());
        }
    }

    public static class LiveTrackingMenuItem extends NavigationMenuItem {
        public LiveTrackingMenuItem() {
            super(R.string.nav_live_tracking, R.drawable.nav_drawer_item_icon, "live_tracking", LiveTrackingFragment.class.getName());
        }
    }

    public static class SettingsMenuItem extends NavigationMenuItem {
        public SettingsMenuItem() {
            super(R.string.settings, R.drawable.nav_drawer_item_icon, "settings", SettingsFragment.class.getName());
        }
    }

    public static class PrivacyCenterMenuItem extends NavigationMenuItem {
        public PrivacyCenterMenuItem() {
            super(R.string.nav_privacy_center, R.drawable.nav_drawer_item_icon, "privacy_center", null);
        }

        @Override
        public void onClick(HostActivity hostActivity) {
            // Opens the privacy center with no extras, unlike the sign-up flow, which passes a
            // start destination.
            hostActivity.startActivity(new Intent(hostActivity, PrivacyCenterActivity.class));
        }
    }

    public static class HelpMenuItem extends NavigationMenuItem {
        public HelpMenuItem() {
            // Uses its own help icon instead of the shared drawer icon.
            super(R.string.help, R.drawable.ic_help_nav, "help", ZendeskMenuFragment.class.getName());
        }
    }

    public static class BuyMenuItem extends NavigationMenuItem {
        private final ShopNavigationHelper shopNavigationHelper;

        public BuyMenuItem(ShopNavigationHelper shopNavigationHelper) {
            super(R.string.nav_buy_gear, R.drawable.nav_drawer_item_icon, "buy_gear", null);
            this.shopNavigationHelper = shopNavigationHelper;
        }

        @Override
        public void onClick(HostActivity hostActivity) {
            // Navigation is left entirely to ShopNavigationHelper; the host is not used.
            shopNavigationHelper.goToNavigationMenuBuyGear();
        }
    }
}
