/*
 * Builds and keeps in step the app's two navigation surfaces: a navigation drawer shown as a
 * RecyclerView list of NavigationItem entries, and a BottomNavigationView whose menu resource
 * depends on app type and rollout flags. setupNavigationDrawer and setupBottomNavigationBar store
 * the adapter and view in fields. Until they run, refreshNavigation, setNavSelection and the
 * highlight updates do nothing. Between onStart and onStop, auth and sync listeners feed events
 * back in. A login or premium change reapplies the MVP button, a new photo redraws the header, and
 * rollout or startup syncs rebuild both menus. The item list, adapter, bottom view and selected
 * tab id are the state these paths share.
 */
package com.velvadex.android.activity.navigationdrawer

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemReselectedListener
import com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener
import com.fennora.sync.engine.SyncFinishedInfo
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.challengehome.fragment.ChallengeHomeFragment
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.dashboard.DashboardFragment
import com.velvadex.android.activity.feed.list.fragment.ActivityFeedFragment
import com.velvadex.android.activity.record.RecordFragment
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.EcommManager
import com.velvadex.android.common.ImageCache
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.AppConfig
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.dataconsumer.consumers.AuthConsumer
import com.velvadex.android.dataconsumer.consumers.AuthDataListener
import com.velvadex.android.dataconsumer.consumers.SyncDataConsumer
import com.velvadex.android.dataconsumer.consumers.SyncDataListener
import com.velvadex.android.gymworkouts.sdk.GymWorkouts
import com.velvadex.android.premium.PremiumManager
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.sponsorship.SponsorshipManager
import com.velvadex.android.sync.engine.MmfSyncGroup
import com.velvadex.android.user.UserDataEmitter
import com.velvadex.android.user.UserProfilePhotoHack
import com.ua.zenvenix.premium.user.UserManager
import com.ua.zenvenix.user.profilephoto.UserProfilePhotoImpl
import com.ua.zenvenix.user.profilephoto.UserProfilePhotoRef
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DispatcherProvider
import unnamed.NavigationItem
import unnamed.ProfilePhotoManager

class NavigationHelper @Inject constructor() {

    companion object {
        /**
         * Sentinel for selectedNavItem meaning no bottom-nav item is checked. setNavSelection sets
         * it when the requested id is not in the menu, and the reselect listener tests for it.
         */
        private const val INVALID_NAV_ITEM = -1
    }

    /*
        Fields
     */
    @Inject lateinit var authConsumer: AuthConsumer
    @Inject lateinit var syncDataConsumer: SyncDataConsumer
    @Inject lateinit var userDataEmitter: UserDataEmitter
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var context: Context
    @Inject lateinit var rolloutManager: RolloutManager
    @Inject lateinit var appConfig: AppConfig
    @Inject lateinit var sponsorshipManager: SponsorshipManager
    /**
     * The adapter is fetched through the Provider once, inside setupNavigationDrawer, and is then
     * kept in menuAdapter.
     */
    @Inject lateinit var navAdapterProvider: Provider<NavigationDrawerMenuAdapter>
    @Inject lateinit var ecommManager: EcommManager
    @Inject lateinit var profilePhotoManager: ProfilePhotoManager
    @Inject lateinit var userManager: UserManager
    @Inject lateinit var premiumManager: PremiumManager
    @Inject lateinit var shopNavigationHelper: ShopNavigationHelper
    @Inject lateinit var imageCache: ImageCache
    @Inject lateinit var dispatcherProvider: DispatcherProvider
    /**
     * This instance, not profilePhotoManager above, is the one fetchUserProfilePhoto calls.
     */
    @Inject lateinit var userProfilePhotoManager: ProfilePhotoManager
    @Inject lateinit var userProfilePhotoHack: UserProfilePhotoHack

    /**
     * The list handed to the adapter's init. getMenuItems replaces it on each rebuild, and
     * updateMvpButtonState edits it in place by removing premiumItem and reinserting it at index
     * 1.
     */
    private var navigationMenuItems: MutableList<NavigationItem?>? = null
    private var menuAdapter: NavigationDrawerMenuAdapter? = null
    private var bottomNavigationView: BottomNavigationView? = null
    private var headerItem: NavigationMenuItem.HeaderItem? = null
    private var premiumItem: NavigationItem? = null
    private var buyItem: NavigationItem? = null
    /**
     * Holds the checked bottom-nav menu id, or INVALID_NAV_ITEM. refreshNavigation passes it back
     * to setNavSelection after the menu may have been re-inflated.
     */
    private var selectedNavItem = 0
    private val navigationItemSelectedListener = MyBottomNavItemSelectedListener()
    private val navigationItemReselectedListener = MyBottomNavItemReselectedListener()
    /**
     * These fixed items are reused by every rebuild, while the header and premium items are
     * recreated each time by getMenuItems.
     */
    private val logWorkoutItemNew = NavigationMenuItem.LogWorkoutMenuItemNew()
    private val gymWorkoutsItem = NavigationMenuItem.GymWorkoutsMenuItem()
    private val routesItem = NavigationMenuItem.RoutesMenuItem()
    /**
     * The same divider instance is added several times, so indexOf or remove on the list only ever
     * finds its first position.
     */
    private val dividerItem = NavigationMenuItem.MenuDividerItem()
    private val goalsItem = NavigationMenuItem.GoalsMenuItem()
    private val trainingPlanItem = NavigationMenuItem.TrainingPlansMenuItem()
    private val workoutsItem = NavigationMenuItem.WorkoutsMenuItem()
    private val friendsItem = NavigationMenuItem.FriendsMenuItem()
    private val connectedAppsItem = NavigationMenuItem.ConnectAppsMenuItem()
    private val liveTrackingItem = NavigationMenuItem.LiveTrackingMenuItem()
    private val settingsItem = NavigationMenuItem.SettingsMenuItem()
    private val privacyCenterItem = NavigationMenuItem.PrivacyCenterMenuItem()
    private val helpItem = NavigationMenuItem.HelpMenuItem()
    private val userProfileUpdatedListener = UserProfileUpdatedListener()
    private val syncListener = SyncListener()

    /*
        API
     */

    suspend fun fetchUserProfilePhoto() {

        // Logged-out users get no fetch. A logged-in user whose getCurrentUser is null still
        // reaches the builder with a null id.
        if (!userManager.isUserLoggedIn()) {
            return
        }
        val userId = userManager.getCurrentUser()?.id

        // All photo work runs on the io dispatcher, and any Exception inside, including a failed
        // cast at the url read, is logged here and not rethrown to the caller.
        withContext(dispatcherProvider.io) {
            try {
                val builder = UserProfilePhotoRef.getBuilder()
                builder.setUserId(userId)
                val ref = builder.build()
                val profilePhoto = userProfilePhotoManager.fetchUserProfilePhoto(ref)
                val userProfileUrl = (profilePhoto as UserProfilePhotoImpl).url
                val userProfileBitmap = imageCache.loadImage(userProfileUrl)
                // The profile photo timestamp cache is busted before the new bitmap is emitted to
                // user data listeners.
                userProfilePhotoHack.bustProfilePhotoTimestampCache()
                userDataEmitter.updateUserPhoto(userProfileBitmap)
            } catch (e: Exception) {
                MmfLogger.error(NavigationHelper::class.java, "Error fetching User Profile.", e)
            }
        }
    }

    /**
     * Shared by the challenges bottom-nav tab and outside callers. It shows the challenge home
     * screen through the host activity and records a tab_tapped event.
     */
    fun navigateChallengeScreen() {
        (context as HostActivity?)?.show(ChallengeHomeFragment::class.java, ChallengeHomeFragment.createArgs(), true)
        analyticsManager.trackGenericEvent("tab_tapped", AnalyticsManager.mapOf("tap_area", "challenges"))
    }

    fun onStart(){
        // Both listeners are registered before their consumers are initialized, so they are
        // already attached when initialize runs. onStop only unregisters them.
        authConsumer.register(userProfileUpdatedListener)
        syncDataConsumer.register(syncListener)
        syncDataConsumer.initialize()
        authConsumer.initialize()
    }

    fun onStop() {
        authConsumer.unregister(userProfileUpdatedListener)
        syncDataConsumer.unregister(syncListener)
    }

    /**
     * With both highlights cleared, the next updateSelectedItem call takes its full-refresh branch
     * over every item.
     */
    fun resetDrawerHighlights() {
        menuAdapter?.lastActiveMenuItem = null
        menuAdapter?.currentActiveMenuItem = null
    }

    fun setNavSelection(bottomNavId: Int) {
        val bNav = bottomNavigationView ?: return
        val activeNavItem = bNav.menu.findItem(bottomNavId)
        if (activeNavItem != null) {
            activeNavItem.isChecked = true
            selectedNavItem = bottomNavId
        } else {
            // Group 0 is made non-exclusive first because, in an exclusive group, setting
            // isChecked on an item checks it and unchecks the others instead of clearing it.
            // Exclusivity is restored once every item is unchecked.
            bNav.menu.setGroupCheckable(0, true, false)
            for (i in 0 until bNav.menu.size()) {
                bNav.menu.getItem(i).isChecked = false
            }
            bNav.menu.setGroupCheckable(0, true, true)
            selectedNavItem = INVALID_NAV_ITEM
        }
    }

    /**
     * Builds the drawer order: header, premium, log workout, an optional gym workouts entry, then
     * divider-separated groups ending with settings, privacy center and help. The new header and
     * premium instances are stored in fields so listeners and updateMvpButtonState act on the ones
     * in the current list.
     */
    private fun getMenuItems(): MutableList<NavigationItem?> {
        val items = ArrayList<NavigationItem?>()

        items.add(NavigationMenuItem.HeaderItem(userManager).also { headerItem = it })
        items.add(NavigationMenuItem.PremiumMenuItem(ecommManager, analyticsManager).also { premiumItem = it })
        items.add(logWorkoutItemNew)
        // Gym workouts appears in the drawer only when workouts are enabled and the routines tab
        // is not shown in the bottom bar.
        if (rolloutManager.shouldShowWorkouts() && !rolloutManager.shouldShowRoutinesBottomNav()) {
            items.add(gymWorkoutsItem)
        }
        items.add(dividerItem)
        buyItem = NavigationMenuItem.BuyMenuItem(shopNavigationHelper)
        items.add(routesItem)
        items.add(dividerItem)

        items.add(connectedAppsItem)
        items.add(dividerItem)
        items.add(friendsItem)
        items.add(liveTrackingItem)
        items.add(goalsItem)
        items.add(trainingPlanItem)
        items.add(workoutsItem)
        items.add(dividerItem)

        items.add(settingsItem)
        items.add(privacyCenterItem)
        items.add(helpItem)
        return items
    }

    /**
     * Uses the presence of bottom_nav_routines as the marker of which resource is inflated. For
     * example, if the fitness menu is wanted but the current menu has no routines item, the result
     * is true and the bar is re-inflated.
     */
    private fun shouldRefreshBottomNavMenu(menu: Menu): Boolean {
        return when (getBottomNavMenu()) {
            R.menu.bottom_nav_menu_fitness -> menu.findItem(R.id.bottom_nav_routines) == null
            else -> menu.findItem(R.id.bottom_nav_routines) != null
        }
    }

    private fun getBottomNavMenu(): Int {
        // The fitness menu is chosen only when the app type is FITNESS and both the routines
        // bottom-nav flag and the workouts flag are on. Every other case uses the default menu.
        return if(appConfig.appType == AppConfig.AppType.FITNESS && rolloutManager.shouldShowRoutinesBottomNav()){
            if(rolloutManager.shouldShowWorkouts()) R.menu.bottom_nav_menu_fitness else R.menu.bottom_nav_menu
        } else R.menu.bottom_nav_menu
    }

    /**
     * Runs only after setupNavigationDrawer has created the adapter. It rebuilds the list,
     * re-inits the adapter, reapplies the MVP button and redraws. The bottom bar part additionally
     * needs setupBottomNavigationBar to have run.
     */
    private fun refreshNavigation() {
        menuAdapter?.run {
            navigationMenuItems = getMenuItems()
            navigationMenuItems?.let {
                init(it, logWorkoutItemNew, context)
                updateMvpButtonState()
                notifyDataSetChanged()
                bottomNavigationView?.let { bNav ->
                    if(shouldRefreshBottomNavMenu(bNav.menu)) {
                        // inflateMenu adds to whatever the menu already holds, so it is cleared
                        // first to avoid duplicate tabs.
                        bNav.menu.clear()
                        bNav.inflateMenu(getBottomNavMenu())
                    }
                    // Re-inflation loses the checked state, so the remembered id is reapplied. If
                    // the new menu lacks that id, every tab is unchecked and selectedNavItem
                    // becomes INVALID_NAV_ITEM.
                    setNavSelection(selectedNavItem)
                    // The bar is visible only when the content fragment is a BaseFragment whose
                    // showBottomNavigation returns true. A null or other fragment hides it with
                    // GONE.
                    if ((context as HostActivity?)?.contentFragment.let {
                            if (it is BaseFragment) {
                                it.showBottomNavigation()
                            } else {
                                false
                            }
                        }) {
                        bNav.visibility = View.VISIBLE
                    } else {
                        bNav.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun setupBottomNavigationBar(
        bottomNavigationView: BottomNavigationView
    ) {
        // Kept so that setNavSelection and refreshNavigation can later reach the bar.
        this.bottomNavigationView = bottomNavigationView
        bottomNavigationView.inflateMenu(getBottomNavMenu())
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationItemSelectedListener)
        bottomNavigationView.setOnNavigationItemReselectedListener(navigationItemReselectedListener)
    }

    fun setupNavigationDrawer(recyclerView: RecyclerView) {
        // navigationMenuItems must be set before updateMvpButtonState runs below, because that
        // method edits this list and uses the premiumItem that getMenuItems assigns.
        recyclerView.setHasFixedSize(true)
        navigationMenuItems = getMenuItems()
        menuAdapter = navAdapterProvider.get().apply {
            init(navigationMenuItems, logWorkoutItemNew, context)
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = menuAdapter

        updateMvpButtonState()
        sponsorshipManager.fetchSponsorCampaignsForUser()
        // The photo fetch is launched from a new scope on the main dispatcher, and any uncaught
        // error there is logged by the handler. fetchUserProfilePhoto itself moves its work to io.
        CoroutineScope(CoroutineExceptionHandler { _, e -> MmfLogger.error(NavigationHelper::class.java, "Uncaught coroutine error", e) } + dispatcherProvider.main).launch {
            fetchUserProfilePhoto()
        }
    }

    fun updateMvpButtonState() {
        // Removing first keeps at most one premium entry. For example, [header, premium, log…]
        // becomes [header, log…], and the entry goes back to index 1, right after the header, only
        // when MVP is enabled and the premium feature is off.
        navigationMenuItems?.remove(premiumItem)

        if (appConfig.isMvpEnabled() && !premiumManager.isPremiumFeatureEnabled) {
            navigationMenuItems?.add(1, premiumItem)

            // Title colour and flame icon are reapplied on every insert because a rebuild creates
            // a fresh premium item.
            premiumItem?.setTitleColor(ContextCompat.getColor(context, R.color.premium_test_color))
            (premiumItem as NavigationMenuItem.PremiumMenuItem?)?.setIconRes(R.drawable.icon_flame)
            MmfLogger.debug(NavigationHelper::class.java, "Added Upgrade to MVP button")
        } else {
            MmfLogger.debug(NavigationHelper::class.java, "Removed Upgrade to MVP button")
        }
        menuAdapter?.notifyDataSetChanged()
    }

    fun updateNavigationDrawer() {
        updateUserProfileViews()
        updateMvpButtonState()
    }

    fun updateSelectedItem(fragment: Class<out Fragment>, args: Bundle?) {
        // Does nothing before the drawer is set up.
        if (menuAdapter != null && navigationMenuItems != null) {
            val lastItem = menuAdapter?.lastActiveMenuItem
            val currentItem = menuAdapter?.currentActiveMenuItem
            // Without both remembered highlights, every item is told about the new fragment and
            // the whole list is redrawn.
            if (lastItem == null || currentItem == null) {
                // If this is the first time update selection, do an update across all items.
                navigationMenuItems?.forEach {
                    it?.onContentFragmentChanged(fragment, args)
                }
                menuAdapter?.notifyDataSetChanged()
            } else {
                // The previously highlighted item is refreshed so it can drop its highlight. It is
                // notified only if it is still in the current list, using its first index.
                if (navigationMenuItems!!.contains(lastItem)) {
                    // There may have been previous selected nav items, so notify them again.
                    lastItem.onContentFragmentChanged(fragment, args)
                    menuAdapter?.notifyItemChanged(navigationMenuItems!!.indexOf(lastItem))
                }
                if (navigationMenuItems!!.contains(currentItem)) {
                    // Only update highlighted nav item, do not notify other items.
                    currentItem.onContentFragmentChanged(fragment, args)
                    menuAdapter?.notifyItemChanged(navigationMenuItems!!.indexOf(currentItem))
                }
            }
        }
    }

    fun updateUserProfileViews() {
        menuAdapter?.notifyDataSetChanged()
    }

    /*
        Listeners
     */
    inner class MyBottomNavItemSelectedListener : OnNavigationItemSelectedListener {
        /**
         * Maps each tab id to its screen plus a tab_tapped event. Routines opens through
         * GymWorkouts instead of the host activity. Returning true for every id lets the bar mark
         * the tapped tab as selected, even for an id with no branch.
         */
        override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.tabbar_tab_prerecord -> {
                    (context as HostActivity?)?.show(RecordFragment::class.java, RecordFragment.createArgs(), true)
                    analyticsManager.trackGenericEvent("tab_tapped", AnalyticsManager.mapOf("tap_area", "track_workout"))
                }
                R.id.tabbar_tab_activity_feed -> {
                    (context as HostActivity?)?.show(ActivityFeedFragment::class.java, ActivityFeedFragment.createArgs(), true)
                    analyticsManager.trackGenericEvent("tab_tapped", AnalyticsManager.mapOf("tap_area", "feed"))
                }
                R.id.tabbar_tab_challenges -> navigateChallengeScreen()
                R.id.tabbar_tab_dashboard -> {
                    (context as HostActivity?)?.show(DashboardFragment::class.java, DashboardFragment.createArgs(), true)
                    analyticsManager.trackGenericEvent("tab_tapped", AnalyticsManager.mapOf("tap_area", "training_dashboard"))
                }
                R.id.bottom_nav_routines -> {
                    GymWorkouts.getInstance().openWorkoutTabs(context)
                    analyticsManager.trackGenericEvent("tab_tapped", AnalyticsManager.mapOf("tap_area", "workout_routines"))
                }
            }
            return true
        }
    }

    inner class MyBottomNavItemReselectedListener : OnNavigationItemReselectedListener {
        override fun onNavigationItemReselected(menuItem: MenuItem) {
            // When setNavSelection found no matching tab, a tap on the bar's still-selected tab is
            // handled like a new selection. Otherwise the current content fragment receives
            // onNavigationReselect.
            if (selectedNavItem == INVALID_NAV_ITEM) {
                navigationItemSelectedListener.onNavigationItemSelected(menuItem)
            } else {
                (context as HostActivity?)?.contentFragment?.let { fragment ->
                    (fragment as BaseFragment).onNavigationReselect()
                }
            }
        }
    }

    inner class UserProfileUpdatedListener : AuthDataListener() {
        override fun updateUserLoggedIn(loggedIn: Boolean) {
            // Only a login refreshes the drawer. A logout leaves it as it is.
            if (loggedIn) {
                updateNavigationDrawer()
            }
        }

        override fun updateUserProfilePhoto(userProfilePhoto: Bitmap) {
            // The bitmap goes onto the header item of the current list, and the whole list is
            // redrawn.
            headerItem?.setProfilePicture(userProfilePhoto)
            menuAdapter?.notifyDataSetChanged()
        }

        override fun userPremiumStatusChanged() {
            updateMvpButtonState()
        }
    }

    inner class SyncListener : SyncDataListener() {
        override fun mmfGroupSyncFinished(syncFinishedInfo: SyncFinishedInfo<MmfSyncGroup>) {
            // Only rollout-variant and logged-in startup syncs rebuild the menus, since the
            // rollout flags and app config decide which drawer items and bottom menu appear.
            if((syncFinishedInfo.syncType == MmfSyncGroup.ROLLOUT_VARIANTS) || (syncFinishedInfo.syncType == MmfSyncGroup.STARTUP_LOGGED_IN)) {
                refreshNavigation()
            }
        }
    }
}
