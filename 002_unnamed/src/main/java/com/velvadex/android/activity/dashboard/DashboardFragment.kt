/*
 * Hosts three dashboard pages in a ViewPager that is linked to the host activity's tab bar, and
 * reports how long each tab stays on screen. onCreateViewSafe builds the pager and adapter,
 * rebuilds the tabs from the adapter's titles, and opens the page named in the arguments that
 * createArgs produced. Each tab switch and each onStopSafe sends screen_viewed events timed from
 * tabStartTime, which onStartSafe and every switch reset. A switch also pushes the new position to
 * the view model and to tabSelected. Activity results can move the pager to the first or second
 * page.
 */
package com.velvadex.android.activity.dashboard

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.dashboard.tab.TrainingTabFragment
import com.velvadex.android.activity.dashboard.tab.dashboard.DashboardTabFragment
import com.velvadex.android.activity.dashboard.tab.workouts.WorkoutsTabFragment
import com.velvadex.android.activity.dashboard.viewmodel.DashboardPagerViewModel
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.rollout.RolloutManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.Hilt_DashboardFragment

@AndroidEntryPoint
class DashboardFragment : Hilt_DashboardFragment(), TabLayout.OnTabSelectedListener {

    @Inject
    @get:JvmName("getInjectedAnalyticsManager")
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var rolloutManager: RolloutManager
    
    /**
     * This holds the same object as the view returned from onCreateViewSafe. It stays null until
     * then, so pager actions before it exist do nothing.
     */
    private var viewPager: ViewPager? = null
    private val viewModel by viewModels<DashboardPagerViewModel>()
    /**
     * Holds the start of the current tab's visible interval in epoch milliseconds. Its value is
     * only meaningful after onStartSafe has set it.
     */
    private var tabStartTime: Long = 0
    /**
     * This is the position whose time is reported next. It defaults to 0, the DASHBOARD page.
     */
    private var lastTabSelected: Int = 0

    private val mutableTabSelected = MutableLiveData<Int>()
    /**
     * Exposes the selected position as read-only LiveData. Writes go through mutableTabSelected,
     * and its setValue call has to run on the main thread.
     */
    val tabSelected = mutableTabSelected as LiveData<Int>

    override fun showNotificationsMenuIcon(): Boolean {
        return true
    }

    override fun onDestroySafe() {
        super.onDestroySafe()
        // This removes the listener that onCreateSafe added, so the tab bar keeps no reference to
        // this fragment after it is destroyed.
        hostActivity?.tabLayout?.removeOnTabSelectedListener(this)
    }

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        super.onCreateSafe(savedInstanceState)
        hostActivity?.tabLayout?.addOnTabSelectedListener(this)
    }

    override fun getAnalyticsKey(): Nothing? = null

    override fun onNavigationReselect() {
        // instantiateItem returns the fragment already attached for the current position, or
        // creates it through getItem. The cast means every page must be a BaseFragment.
        viewPager?.let { vp -> (vp.adapter?.instantiateItem(vp, vp.currentItem) as BaseFragment).onNavigationReselect() }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Reports time spent on the tab being left before switching, then restarts the timer for
        // the newly selected tab.
        val now = System.currentTimeMillis()
        // The report has to run before lastTabSelected is overwritten, so that the time is
        // credited to the tab being left. For example, with tabStartTime at 1,000 and now at
        // 6,000, 5,000 ms are reported for the previous position.
        reportTabPageViewedEvent(now - tabStartTime, lastTabSelected)
        tabStartTime = now
        lastTabSelected = tab.position
        viewModel.tabSelected(tab.position)
        mutableTabSelected.value = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Not implemented.
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // Not implemented.
    }

    override fun getBottomNavId(): Int {
        return R.id.tabbar_tab_dashboard
    }

    override fun onStartSafe() {
        super.onStartSafe()
        // Restarting the timer here keeps the time spent in the background out of the next report.
        tabStartTime = System.currentTimeMillis()
    }

    override fun onResumeSafe() {
        super.onResumeSafe()
        hostActivity?.tabLayout?.visibility = View.VISIBLE
    }

    override fun onStopSafe() {
        super.onStopSafe()
        // Reports the tab that was visible when the screen went to the background, measured from
        // onStartSafe or the last tab switch, whichever is later.
        reportTabPageViewedEvent(System.currentTimeMillis() - tabStartTime, lastTabSelected)
    }

    private fun reportTabPageViewedEvent(onScreenTimeMillis: Long, currentTab: Int) {

        // Positions map to analytics screen names through DashboardTabType. An unknown position
        // makes check(false) throw an IllegalStateException.
        val screenName = when(DashboardTabType.typeFromIndex(currentTab)) {
            DashboardTabType.DASHBOARD -> "training_dashboard"
            DashboardTabType.MY_PLAN -> "my_plan"
            DashboardTabType.WORKOUTS -> "workouts_list"
            else -> {
                check(false) {"Unsupported index: $currentTab in DashboardFragment" }
                return
            }
        }

        val eventAttributes = mutableMapOf<String, Any>()
        eventAttributes["screen_name"] = screenName
        eventAttributes["time_on_screen"] = onScreenTimeMillis
        analytics.trackGenericEvent("screen_viewed", eventAttributes)

        // The dashboard tab is reported a second time as weekly_summary. The same map is reused,
        // so time_on_screen carries the same duration.
        if ("training_dashboard" == screenName) {
            eventAttributes["screen_name"] = "weekly_summary"
            analytics.trackGenericEvent("screen_viewed", eventAttributes)
        }
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View? {
        hostActivity?.setContentTitle(null)

        // The layout's root is cast to ViewPager, so the cast throws if fragment_dashboard's root
        // is anything else.
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false) as ViewPager

        view.adapter = DashboardPagerAdapter(childFragmentManager)
        setHasOptionsMenu(true)

        val tabLayout = hostActivity?.tabLayout
        tabLayout?.removeAllTabs()
        // Old tabs are cleared first. setupWithViewPager then creates one tab per adapter page,
        // using the titles from getPageTitle.
        tabLayout?.setupWithViewPager(view)

        hostActivity?.setToolbarScrollBehaviour(true)
        viewPager = view

        // The starting page is the index of the DashboardTabType stored by createArgs. For
        // example, WORKOUTS opens page 2. Missing arguments, a missing key or a value of another
        // type all fall back to page 0.
        view.setCurrentItem(arguments
            ?.let {
                // API 33 and later offer a typed getSerializable. Older versions read the value
                // untyped and use a safe cast, so a mismatched value becomes null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(args_selected_tab, DashboardTabType::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable(args_selected_tab) as? DashboardTabType
                }
            }
            ?.index
            ?: 0
        )

        return viewPager
    }

    override fun onActivityResultSafe(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 234) {
            // Request code 234 returns the pager to page 0.
            viewPager?.currentItem = 0
        }

        // For request codes 44 or 55, the pager moves to page 1 only when the result carries a
        // nonzero UPDATED_TRAINING_PLAN. A missing extra reads as 0L and leaves the page
        // unchanged.
        if ((requestCode == 44 ||
                requestCode == 55) &&
            data != null &&
            data.getLongExtra("UPDATED_TRAINING_PLAN", 0L) != 0L) {
            viewPager?.currentItem = 1
        }
    }

    // Behavior 1: only the current fragment is resumed
    inner class DashboardPagerAdapter(fm: FragmentManager)
        : FragmentPagerAdapter(fm, 1) {
        override fun getCount(): Int {
            // This count must match the three DashboardTabType entries, whose indexes 0–2 are the
            // only positions getItem accepts.
            return 3
        }

        /**
         * The pager calls this only when no fragment exists yet for the position. The fragments it
         * returns are reused afterwards.
         */
        override fun getItem(position: Int): Fragment {
            return when (DashboardTabType.typeFromIndex(position)) {
                DashboardTabType.DASHBOARD -> DashboardTabFragment()
                DashboardTabType.MY_PLAN -> TrainingTabFragment()
                DashboardTabType.WORKOUTS -> {
                    WorkoutsTabFragment().apply {
                        // The workouts page receives the session_ref string from this fragment's
                        // arguments, or null when it was not supplied.
                        arguments = WorkoutsTabFragment.createArgs(this@DashboardFragment.arguments?.getString(args_sessionRef))
                    }
                }
                else -> error("Unsupported index: $position in DashboardFragment")
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Tab labels come from each type's titleId, so renaming a tab is done in
            // DashboardTabType.
            return getString(DashboardTabType.typeFromIndex(position)?.titleId ?: 0)
        }
    }

    companion object {
        /**
         * These keys are shared between createArgs and the readers in onCreateViewSafe and
         * getItem, so the keys in both places have to change together.
         */
        private const val args_selected_tab = "selected_tab"
        private const val args_sessionRef = "session_ref"

        @JvmStatic @JvmOverloads fun createArgs(type: DashboardTabType, href: String? = null) = Bundle().apply {
            putSerializable(args_selected_tab, type)
            putString(args_sessionRef, href)
        }

        /**
         * With an empty bundle the pager opens page 0, and the workouts page gets no session
         * reference.
         */
        fun createArgs() = Bundle()
    }
}
