/*
 * Shows a challenge group's leaderboard as a two-page pager: the leaderboard list and the rules.
 * The tabs for the pager live in the host activity's tab layout. The group arrives either directly
 * in the arguments or as a reference that the view model resolves. onCreateSafe reads whichever is
 * present, onActivityCreatedSafe builds the view model and its observer, and onStartSafe either
 * populates at once or requests a fetch, whose result the observer hands to populateGroup. A
 * page-change listener keeps the host toolbar's scroll behaviour in step with the selected page,
 * and onDestroyView detaches it and drops the view references.
 */
package com.velvadex.android.activity.challenge.leaderboard

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.analytics.ChallengeAnalytics
import com.velvadex.android.activity.challenge.analytics.ChallengeAnalytics.ChallengeAnalyticsDetails
import com.velvadex.android.activity.challenge.analytics.ChallengeDetailAnalytics
import com.velvadex.android.activity.challenge.leaderboard.viewmodel.LeaderBoardViewModel
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.BaseFragment
import com.velvadex.core.di.viewmodel.ViewModelFactory
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.group.Group
import com.fennora.baselayer.component.tablayout.UATabLayout
import javax.inject.Inject

class LeaderBoardFragment : BaseFragment(), ChallengeDetailAnalytics {

    private var tabLayout: UATabLayout? = null
    private var viewPager: ViewPager? = null
    private var loadingView: View? = null

    /**
     * onCreateSafe sets this when the arguments carry a non-null group; a successful fetch also
     * fills it, which moves later starts onto the populate path.
     */
    private var group: Group? = null
    /**
     * Read only when no non-null group was in the arguments; it stays null if the arguments or the
     * ref key are absent.
     */
    private var groupRef: EntityRef<Group>? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: LeaderBoardViewModel
    private var leaderBoardTabAdapter: MyLeaderBoardTabAdapter? = null

    private var onPageChangeListener: TabLayout.TabLayoutOnPageChangeListener? = null

    override val analyticsManager: AnalyticsManager
        get() = analytics

    override fun getAnalyticsKey(): String? {
        return null
    }

    override fun inject() {
        fragmentComponent.inject(this)
    }

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        val args = arguments
        // The key must be present and its value non-null, so a bundle built by the group overload
        // of createArgs with a null group falls through to the ref branch.
        if (args != null && args.containsKey(GROUP_ARG) && args.getParcelable<Parcelable>(GROUP_ARG) != null) {
            group = args.getParcelable<Group>(GROUP_ARG)
            MmfLogger.info(LeaderBoardFragment::class.java, "Group received from args: $group")
        } else {
            groupRef = args?.getParcelable(GROUP_REF_ARG)
            MmfLogger.info(LeaderBoardFragment::class.java, "Group ref received from args: $groupRef")
        }
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_leaderboard, container, false)

        val hostActivity = hostActivity
        // The tab layout belongs to the host activity, not to this fragment's layout; without a
        // host, every later tab call is skipped through the safe calls.
        tabLayout = if (hostActivity != null) {
            hostActivity.tabLayout
        } else {
            null
        }
        viewPager = rootView.findViewById(R.id.pager)
        loadingView = rootView.findViewById(R.id.progress_bar)

        // The tab layout is shared with the host, so tabs left from an earlier screen are cleared
        // before this pager takes it over.
        tabLayout?.removeAllTabs()
        // The superclass keeps the tab indicator in sync with swipes; the override then tells the
        // host whether the toolbar may scroll for the newly selected page.
        val pageChangeListener = object : TabLayout.TabLayoutOnPageChangeListener(tabLayout) {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                this@LeaderBoardFragment.hostActivity?.setToolbarScrollBehaviour(shouldToolbarBeScrollable(position))
            }
        }
        viewPager?.addOnPageChangeListener(pageChangeListener)
        onPageChangeListener = pageChangeListener
        tabLayout?.visibility = View.VISIBLE

        if (savedInstanceState != null) {
            viewPager?.currentItem = savedInstanceState.getInt(BUNDLE_KEY_TAB, 0)
        } else {
            viewPager?.currentItem = 0
        }

        // This runs on every view creation, so a recreated view tracks the challenge details
        // again.
        sendAnalyticsIfNeeded()

        return rootView
    }

    override fun onActivityCreatedSafe(savedInstanceState: Bundle?) {
        super.onActivityCreatedSafe(savedInstanceState)
        // Scoped to this fragment's viewModelStore, so view recreations within the fragment's
        // lifetime get the same view model and the same result LiveData.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(LeaderBoardViewModel::class.java)
        initializeObservers()
    }

    override fun onStartSafe() {
        super.onStartSafe()
        // Observers are registered once per view in onActivityCreatedSafe, before any fetch, so a
        // result posted by fetchGroup is not missed; being tied to viewLifecycleOwner, they are
        // removed when the view is destroyed.
        // Once a fetched group has been stored in the field, later starts populate directly
        // instead of fetching again.
        if (group != null) {
            populateGroup()
        } else {
            fetchGroup()
        }
    }

    private fun initializeObservers() {
        // The result is a pair of group and error. A null error counts as success even when the
        // group is null. On an error, only the loading view is hidden and the pager keeps no
        // adapter.
        viewModel.fetchGroupResult.observe(viewLifecycleOwner, Observer { groupListResponse ->
            val group = groupListResponse.first
            val error = groupListResponse.second
            if (error == null) {
                MmfLogger.info(LeaderBoardFragment::class.java, "Received group from group list call $group")
                this.group = group
                populateGroup()
            } else {
                showContent()
                MmfLogger.error(LeaderBoardFragment::class.java, "Failed to fetch Group", error)
            }
        })
    }

    private fun fetchGroup() {
        // With no ref, nothing is requested and the loading view stays visible.
        groupRef?.let {
            viewModel.fetchGroup(it)
        } ?: MmfLogger.info(LeaderBoardFragment::class.java, "Unable to fetch group with null group ref")
    }

    private fun sendAnalyticsIfNeeded() {
        arguments?.let { args ->
            val challengeAnalyticsDetails = args.getParcelable<Parcelable>(CHALLENGE_ANALYTICS_DETAILS) as? ChallengeAnalyticsDetails
            val sourceScreen = args.getParcelable<Parcelable>(CHALLENGE_ANALYTICS_SOURCE_SCREEN) as? ChallengeAnalytics.Screen
            challengeAnalyticsDetails?.let {
                trackChallengeDetails(it, true, sourceScreen)
            }
        }
    }

    private fun populateGroup() {
        showContent()
        hostActivity?.setContentTitle(group?.name)

        val fragmentManager = childFragmentManager
        // Built on childFragmentManager, so the pages are children of this fragment. context!!
        // throws if the fragment is no longer attached.
        leaderBoardTabAdapter = MyLeaderBoardTabAdapter(fragmentManager, group, context!!)
        viewPager?.adapter = leaderBoardTabAdapter
        // Rebuilds the shared tab layout's tabs from the adapter's page titles and links tab
        // clicks to the pager.
        tabLayout?.setupWithViewPager(viewPager)
    }

    private fun showContent() {
        loadingView?.visibility = View.GONE
    }

    /**
     * The tab index and both group fields are stored under the same keys that the arguments use.
     */
    override fun onSaveInstanceStateSafe(outState: Bundle) {
        viewPager?.let {
            outState.putInt(BUNDLE_KEY_TAB, it.currentItem)
        }
        outState.putParcelable(GROUP_ARG, group)
        outState.putParcelable(GROUP_REF_ARG, groupRef)
    }

    /**
     * Only page 0 can make the toolbar scrollable, and only when the leaderboard list fragment
     * reports isScrollable. For example, position 1 always yields false.
     */
    private fun shouldToolbarBeScrollable(position: Int): Boolean {
        if (position == 0) {
            val adapterTab = leaderBoardTabAdapter?.getItem(0) as LeaderBoardListFragment?
            if (adapterTab?.isScrollable == true) {
                return true
            }
        }
        return false
    }

    private class MyLeaderBoardTabAdapter(
        fm: FragmentManager,
        private val group: Group?,
        private val context: Context
    ) : FragmentPagerAdapter(fm) {

        /**
         * Positions 0 and 1 are the only valid ones, matching getCount of 2. Each page receives
         * the same group through its own createArgs.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> LeaderBoardListFragment().apply {
                arguments = LeaderBoardListFragment.createArgs(group)
            }
            1 -> RulesFragment().apply {
                arguments = RulesFragment.createArgs(group)
            }
            else -> throw IllegalArgumentException("Position is outside of adapter bounds.")
        }

        override fun getCount(): Int {
            return 2
        }

        /**
         * Any position other than 0 or 1 gets a single space as its title instead of failing.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> context.getString(R.string.leader_board)
                1 -> context.getString(R.string.rules)
                else -> " "
            }
        }
    }

    /**
     * The listener is removed before the pager reference is dropped. This stops the pager holding
     * a listener that reaches this fragment's host after the view is gone.
     */
    override fun onDestroyView() {
        onPageChangeListener?.let { viewPager?.removeOnPageChangeListener(it) }
        onPageChangeListener = null
        tabLayout = null
        viewPager = null
        loadingView = null
        super.onDestroyView()
    }

    companion object {
        private const val GROUP_ARG = "group"
        private const val GROUP_REF_ARG = "groupRef"
        private const val CHALLENGE_ANALYTICS_DETAILS = "challenge_analytics_details"
        private const val CHALLENGE_ANALYTICS_SOURCE_SCREEN = "challenge_analytics_source_screen"
        private const val BUNDLE_KEY_TAB = "tab"

        /**
         * Group overload: sets the group and the analytics details, but no ref or source screen,
         * so onCreateSafe takes the group branch whenever the group is non-null.
         */
        @JvmStatic
        fun createArgs(group: Group?, analyticsDetails: ChallengeAnalyticsDetails?): Bundle {
            return Bundle(2).apply {
                putParcelable(GROUP_ARG, group)
                putParcelable(CHALLENGE_ANALYTICS_DETAILS, analyticsDetails)
            }
        }

        /**
         * Ref overload: used when only a reference is known, so the group is fetched in
         * onStartSafe. Only this overload carries the analytics source screen.
         */
        @JvmStatic
        fun createArgs(
            ref: EntityRef<Group>?,
            analyticsDetails: ChallengeAnalyticsDetails?,
            sourceScreen: ChallengeAnalytics.Screen?
        ): Bundle {
            return Bundle().apply {
                putParcelable(GROUP_REF_ARG, ref)
                putParcelable(CHALLENGE_ANALYTICS_DETAILS, analyticsDetails)
                putParcelable(CHALLENGE_ANALYTICS_SOURCE_SCREEN, sourceScreen)
            }
        }
    }
}
