/*
 * Shows two child pages, available and joined challenges, in a ViewPager linked to the host
 * activity's tab layout, and passes fetched challenge lists from the view model to those pages.
 * The first fetch of both lists waits until both child pages have asked for their binders. A
 * page-change listener updates the toolbar scroll behaviour, the current tab and the fab, and
 * sends screen-viewed analytics for the page being left. The start page comes from saved state
 * first, then from the arguments. The page listener and the scroll-state collector are attached on
 * start and detached on stop, so listener events only arrive while the fragment is started.
 */
package com.velvadex.android.activity.challenge.challengelist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.ChallengeType
import com.velvadex.android.activity.challenge.challengelist.viewmodel.ChallengesViewModel
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.ui.UIDataEmitter
import com.velvadex.core.di.viewmodel.ViewModelFactory
import com.velvadex.core.ext.launchAndConsume
import com.ua.qualevel.core.analytics.AtlasAnalyticsUtil
import com.ua.zenvenix.internal.brandchallenge.BrandChallenge
import com.fennora.baselayer.component.tablayout.UATabLayout

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fragment representing the challenge tabs: Available / Joined Challenges
 */
class ChallengesFragment @Inject constructor() : BaseFragment(),
    JoinedChallengesFragment.BinderProvider, AvailableChallengesFragment.BinderProvider {

    /**
     * Filled by setupFragments with the available page at index 0 and the joined page at index 1,
     * matching the Tab ordinals; the casts in shouldToolbarBeScrollable rely on this order.
     */
    private var fragments: ArrayList<Fragment> = arrayListOf()

    // Set when a page is selected.
    private var currentTab: Tab? = null

    private var viewPager: ViewPager? = null
    /**
     * This is the host activity's tab layout, not one inflated here; it is kept so onResumeSafe
     * can make it visible again.
     */
    private var tabLayout: UATabLayout? = null
    /**
     * Set by the binder callbacks; the observers pass results only to these references, so a
     * result that arrives while one is null never reaches that page.
     */
    private var latestJoinedChallengesFragment: JoinedChallengesFragment? = null
    private var latestAvailableChallengesFragment: AvailableChallengesFragment? = null
    /**
     * This name and startTime describe the page currently being viewed; both are passed to
     * sendScreenViewedAnalytics when that page is left or the fragment stops.
     */
    private var previousScreenName: String? = null
    private var startTime: Long = 0L

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var uiDataEmitter: UIDataEmitter

    @Inject
    lateinit var youVsYearChallengeManager: YouVsYearChallengeManager

    private var onPageChangeListener: TabLayout.TabLayoutOnPageChangeListener? = null

    /**
     * Collects scroll-state events; it is cancelled and replaced on each start and cleared on
     * stop.
     */
    private var scrollStateJob: Job? = null

    private lateinit var viewModel: ChallengesViewModel

    override fun inject() {
        fragmentComponent.inject(this)
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater, container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        // The observers are registered before the layout is inflated, so they exist before any
        // child page can trigger a fetch.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ChallengesViewModel::class.java)
        initializeObservers()

        val view: View = inflater.inflate(R.layout.fragment_challenges, container, false)

        hostActivity?.setContentTitle(null)

        setHasOptionsMenu(true)
        viewPager = view.findViewById(com.milenex.android2.R.id.pager)
        // The adapter receives the same list instance stored in fragments; context!! throws if the
        // fragment is not attached.
        val adapter = ChallengeTabAdapter(
            childFragmentManager, context!!, setupFragments()
        )

        // This local shadows the field; it is copied into the field after setup.
        val tabLayout = hostActivity?.tabLayout

        tabLayout?.run {
            // Clears any tabs the shared layout still holds before the pager repopulates it
            // through setupWithViewPager.
            removeAllTabs()

            val listener = MyTabLayoutOnPageChangeListener(this)
            onPageChangeListener = listener
            viewPager?.addOnPageChangeListener(listener)
            viewPager?.adapter = adapter
            setupWithViewPager(viewPager)
        }

        this.tabLayout = tabLayout

        if (hostActivity != null) {
            hostActivity!!.fab?.show()
        }

        // The first analytics screen name is taken from page 0, giving "new_challenges".
        val baseFragment: Fragment = fragments[0]
        previousScreenName = getAnalyticScreenName(baseFragment)

        startTime = elapsedTime
        AtlasAnalyticsUtil.getPayload("shoe_button_tapped")
            .addProperty("entry_point", "challenges")
            .addProperty("screen_name", previousScreenName)

        // Precedence is saved tab, then saved brand challenge id, then arguments;
        // onSaveInstanceStateSafe always writes ARGS_TAB, so state saved by this fragment always
        // takes the first branch.
        if (savedInstanceState != null && savedInstanceState.keySet().contains(ARGS_TAB)) {
            viewPager?.currentItem = savedInstanceState.getInt(ARGS_TAB, 0)

        } else if (savedInstanceState != null && savedInstanceState.keySet()
                .contains(ARGS_BRAND_CHALLENGE_ID)
        ) {
            viewModel.setBrandChallengeId(savedInstanceState.getString(ARGS_BRAND_CHALLENGE_ID))
            viewModel.setCampaignId(savedInstanceState.getString(ARGS_BRAND_CHALLENGE_CAMPAIGN_ID))

        } else {
            // Stays AVAILABLE when the arguments carry a brand challenge id, have no tab, or store
            // -1.
            var selectedTab = Tab.AVAILABLE
            val args = arguments
            if (args != null && args.containsKey(ARGS_BRAND_CHALLENGE_ID)) {
                viewModel.setBrandChallengeId(args.getString(ARGS_BRAND_CHALLENGE_ID))
                viewModel.setCampaignId(args.getString(ARGS_BRAND_CHALLENGE_CAMPAIGN_ID))
            } else if (args != null && args.containsKey(ARGS_TAB)) {
                val value = args.getInt(ARGS_TAB, -1)
                if (value != -1) {
                    // The stored value is a Tab ordinal; for example, createArgs(Tab.JOINED)
                    // stores 1, Tab.values()[1] is JOINED, and the pager opens page 1.
                    selectedTab = Tab.values()[value]
                }
            }
            viewPager?.currentItem = selectedTab.ordinal
        }

        return view
    }

    /**
     * Position 0 is treated as the available page and every other position as the joined page.
     */
    private fun shouldToolbarBeScrollable(position: Int): Boolean {
        return if (position == 0)
            (fragments[position] as AvailableChallengesFragment).isScrollable()
        else
            (fragments[position] as JoinedChallengesFragment).isScrollable()
    }

    override fun onStartSafe() {
        super.onStartSafe()

        // The listener is removed before it is added, so it is never registered twice, for example
        // on the first start after onCreateViewSafe has already attached it.
        onPageChangeListener?.let { listener ->
            viewPager?.run {
                removeOnPageChangeListener(listener)
                addOnPageChangeListener(listener)
            }
        }

        scrollStateJob?.cancel()
        scrollStateJob = lifecycleScope.launch {
            // Only events for the visible page change the toolbar; for example, an event from
            // position 1 while the pager shows page 0 is ignored.
            uiDataEmitter.scrollStateChanged.launchAndConsume(this) {
                val pager = viewPager
                if (pager != null && pager.currentItem == it.position) {
                    hostActivity?.setToolbarScrollBehaviour(it.isScrollable)
                }
            }
        }
    }

    override fun onResumeSafe() {
        super.onResumeSafe()
        // The shared tab layout is made visible again on every resume.
        tabLayout?.visibility = View.VISIBLE
    }

    override fun onStopSafe() {
        super.onStopSafe()

        scrollStateJob?.cancel()
        scrollStateJob = null

        // The listener is detached on stop and attached again in onStartSafe.
        val listener = onPageChangeListener
        if (listener != null) {
            val pager = viewPager

            pager?.removeOnPageChangeListener(listener)
        }

        // Reports the page visible at stop time with the start time recorded when that page was
        // selected or the view was created.
        viewPager?.run {
            val position = currentItem
            val field = fragments[position]
            val screenName = getAnalyticScreenName(field)
            sendScreenViewedAnalytics(screenName, startTime)
        }
    }

    override fun onSaveInstanceStateSafe(outState: Bundle) {
        // Falls back to page 0 when there is no pager.
        outState.putInt(ARGS_TAB, viewPager?.currentItem ?: 0)
    }

    private fun initializeObservers() {
        viewModel.availableChallenges.observe(viewLifecycleOwner, Observer {
            latestAvailableChallengesFragment?.onChallengesFetched(it.challenges, it.exception)
        })

        viewModel.joinedChallenges.observe(viewLifecycleOwner, Observer {
            latestJoinedChallengesFragment?.onChallengesFetched(it.challenges, it.exception)

            // Sets the enrollment flag only when the list contains the challenge; nothing here
            // clears it.
            val challenges = it.challenges?.all
            if (challenges != null && inYouVsYearChallenge(challenges)) {
                youVsYearChallengeManager.setIsEnrolledInChallenge()
            }
        })

        viewModel.webChallenge.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // Clearing the value first means a re-registered observer does not open the same
                // web challenge again.
                viewModel.clearWebChallenge() // Clear it to mark it as consumed.
                ChallengeWebViewFragment.showChallenge(
                    hostActivity, it.webUrl, it.brandName, it.isJoined
                )
            }
        })
    }

    override fun createAvailableChallengesBinder(
        availableChallengesFragment: AvailableChallengesFragment?
    ): AvailableChallengesFragment.Binder? {
        // Each call replaces the previous page reference, so results go to the most recently bound
        // instance.
        latestAvailableChallengesFragment = availableChallengesFragment

        initChallengeFetchTask()

        return AvailableChallengesFragmentBinder()
    }

    override fun createJoinedChallengesBinder(
        joinedChallengesFragment: JoinedChallengesFragment?
    ): JoinedChallengesFragment.Binder? {
        latestJoinedChallengesFragment = joinedChallengesFragment

        initChallengeFetchTask()

        return JoinedChallengesFragmentBinder()
    }

    override fun isJoinedChallengesSelected(): Boolean {
        return currentTab === Tab.JOINED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The combined fetch runs only once both pages can receive results: the first binder request
     * does nothing, and every later request fetches both types again.
     */
    private fun initChallengeFetchTask() {
        if (latestAvailableChallengesFragment != null &&
            latestJoinedChallengesFragment != null
        ) {
            viewModel.fetchChallenges(
                ChallengeType.AVAILABLE, ChallengeType.JOINED
            )
        }
    }

    // "1516" is the id of the You vs Year challenge.
    private fun inYouVsYearChallenge(challengeList: List<BrandChallenge>): Boolean {
        // Returns on the first match; an empty list gives false.
        for (challenge in challengeList) {
            if (challenge.getRef().getId() == "1516") {
                return true
            }
        }
        return false
    }

    private fun setupFragments(): List<Fragment> {
        // Replaces the list with a new one, so a second call creates new page instances.
        fragments = ArrayList()
        fragments.add(AvailableChallengesFragment())
        fragments.add(JoinedChallengesFragment())
        return fragments
    }

    /**
     * Any fragment that is not the available page, null included, maps to "my_challenges".
     */
    fun getAnalyticScreenName(baseFragment: Fragment?): String {
        return if (baseFragment is AvailableChallengesFragment) {
            "new_challenges"
        } else {
            "my_challenges"
        }
    }

    override fun getBottomNavId(): Int = R.id.bottom_nav_challenges

    override fun showNotificationsMenuIcon(): Boolean = true

    override fun getAnalyticsKey(): String {
        return ""
    }

    private inner class MyTabLayoutOnPageChangeListener(
        tabLayout: UATabLayout?
    ) : TabLayout.TabLayoutOnPageChangeListener(tabLayout) {
        /**
         * super keeps the tab indicator in step with the pager; the previous page's analytics are
         * sent before previousScreenName is overwritten.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            hostActivity?.setToolbarScrollBehaviour(shouldToolbarBeScrollable(position))

            currentTab = if (position == 0) Tab.AVAILABLE else Tab.JOINED

            if (previousScreenName != null) {
                sendScreenViewedAnalytics(
                    previousScreenName, startTime
                )
            }

            // Reads the pager's current item, which equals position once a page is selected, and
            // defaults to 0 when the pager is null.
            val baseFragment: Fragment = fragments[viewPager?.currentItem ?: 0]
            val screenName = getAnalyticScreenName(baseFragment)
            previousScreenName = screenName
            startTime = elapsedTime
            AtlasAnalyticsUtil.getPayload("shoe_button_tapped")
                .addProperty("entry_point", "challenges")
                .addProperty("screen_name", screenName)

            // The fab is always shown on the available page; on the joined page, the child page's
            // updateFab handles it.
            if (position == 0) {
                hostActivity?.fab?.show()
            } else {
                (baseFragment as? JoinedChallengesFragment)
                    ?.updateFab()
            }
        }
    }

    /**
     * An adapter for the screen's sliding tabs
     */
    private class ChallengeTabAdapter(
        fm: FragmentManager?,
        private val context: Context,
        private val fragments: List<Fragment>,

        ) : FragmentPagerAdapter(fm!!) {

        /**
         * Returns the instances created by setupFragments rather than building new ones.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Only positions 0 and 1 have real titles; any other position gets a single space.
         */
        override fun getPageTitle(position: Int): String {
            val pageName: String = when (position) {
                0 -> {
                    context.getString(R.string.challenges_available_tab)
                }
                1 -> {
                    context.getString(R.string.challenges_joined_tab)
                }
                else -> {
                    " "
                }
            }

            return pageName
        }
    }

    /**
     * Callback the JoinedChallengesFragment provides for interacting with the ViewModel
     */
    private inner class JoinedChallengesFragmentBinder : JoinedChallengesFragment.Binder {

        /**
         * Setting the current item fires onPageSelected, so the analytics, fab and toolbar updates
         * follow.
         */
        override fun onShowAvailableChallenges() {
            viewPager?.currentItem = 0
        }

        /**
         * Refreshes only the joined list; the available list is left unchanged.
         */
        override fun onRefresh() {
            viewModel.fetchChallenges(ChallengeType.JOINED)
        }
    }

    /**
     * Callback the AvailableChallengesFragment provides for interacting with the ViewModel
     */
    private inner class AvailableChallengesFragmentBinder : AvailableChallengesFragment.Binder {
        /**
         * Refreshes only the available list.
         */
        override fun onRefresh() {
            viewModel.fetchChallenges(ChallengeType.AVAILABLE)
        }
    }

    /**
     * Ordinals equal page indexes and are stored in bundles, so reordering these values changes
     * what saved tabs and arguments mean.
     */
    enum class Tab {
        AVAILABLE, JOINED
    }

    companion object {

        /**
         * These keys are shared by the creation arguments and the saved instance state.
         */
        private const val ARGS_TAB = "tab"
        private const val ARGS_BRAND_CHALLENGE_ID = "brandChallengeId"
        private const val ARGS_BRAND_CHALLENGE_CAMPAIGN_ID = "brandChallengeCampaignId"

        /**
         * Returns a Bundle that can be used to boot up the viewpager screen for Challenges.
         *
         * @return a Bundle that can be used to boot up the viewpager screen for challenges.
         */
        @JvmStatic
        fun createArgs(): Bundle = Bundle()

        /**
         * Returns a Bundle that can be used to boot up the viewpager screen for Challenges. Allows
         * to specify the default tab.
         *
         * @return a Bundle that can be used to boot up the viewpager screen for challenges.
         */
        @JvmStatic
        fun createArgs(tab: Tab) = Bundle(1).apply { putInt(ARGS_TAB, tab.ordinal) }

        /**
         * Returns a Bundle that can be used to boot up the viewpager screen for Challenges. Allows
         * to specify the brand challenge id for the challenge we want to join.
         *
         * @return a Bundle that can be used to boot up the viewpager screen for challenges.
         */
        @JvmStatic
        fun createArgs(brandChallengeId: String?, campaignId: String?) =
            Bundle(2).apply {
                // Null values are allowed: the key is still present, so onCreateViewSafe takes the
                // brand challenge branch even when the id is null.
                putString(ARGS_BRAND_CHALLENGE_ID, brandChallengeId)
                putString(ARGS_BRAND_CHALLENGE_CAMPAIGN_ID, campaignId)
            }
    }
}
