/*
 * Shows the challenge home screen and keeps it in step with ChallengeHomeViewModel.
 * onCreateViewSafe inflates the binding, tints the pull-to-refresh spinner with a theme color, and
 * then wires the views in setupBindings. Loading state and the friend/history section margin flow
 * from the ViewModel's LiveData into the views. Both onStartSafe and the refresh gesture call
 * handleFragmentStart to load data. onResumeSafe decides whether the host activity shows its
 * bottom navigation.
 */
package com.velvadex.android.activity.challenge.challengehome.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.analytics.ChallengeAnalytics
import com.velvadex.android.activity.challenge.analytics.ScreenAnalytics
import com.velvadex.android.activity.challenge.challengehome.viewmodel.ChallengeHomeViewModel
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.databinding.FragmentChallengeHomeBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.UserManager2

@AndroidEntryPoint
class ChallengeHomeFragment @Inject constructor() : Hilt_ChallengeHomeFragment(), ScreenAnalytics {

    @Inject
    lateinit var userManager : UserManager2

    private lateinit var binding: FragmentChallengeHomeBinding

    private val viewModel: ChallengeHomeViewModel by viewModels()

    override val screen: ChallengeAnalytics.Screen = ChallengeAnalytics.Screen.ChallengeHome(ChallengeAnalytics.Screen.ChallengeHome.Section.CHALLENGES_HOME)

    companion object {
        // Stores the flag under "suppress_bottom_nav", the key that onResumeSafe reads back.
        fun createArgs(suppressBottomNav: Boolean): Bundle {
            val args = Bundle()
            args.putBoolean("suppress_bottom_nav", suppressBottomNav)
            return args
        }

        @JvmStatic
        fun createArgs(): Bundle {
            // With no flag stored, onResumeSafe reads false, so the bottom nav is always shown.
            return Bundle()
        }
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentChallengeHomeBinding.inflate(layoutInflater, container, false)



        // grab my baselayer UA so we can change the refresh indicator color
        val typedValue = TypedValue()
        ContextThemeWrapper(context, R.style.Ua).theme.resolveAttribute(
            R.attr.baselayer_ua,
            typedValue,
            true
        )
        binding.challengeHomeSwipeRefreshLayout.setColorSchemeColors(typedValue.data)

        // Must run after binding is assigned, because the listeners and observers read the
        // lateinit binding.
        setupBindings()

        return binding.root
    }

    override fun onResumeSafe() {
        super.onResumeSafe()
        // only suppressed when requested and this fragment is not the host's content fragment
        val suppressBottomNav = (arguments?.getBoolean("suppress_bottom_nav", false)
            ?: false) && hostActivity?.contentFragment != this

        // For example, if the flag is true but this fragment is the host's content fragment,
        // suppressBottomNav is false and the nav is shown.
        if (!suppressBottomNav) {
            hostActivity?.setShowBottomNav(true)
        }
        // Runs whatever the suppression result is.
        hostActivity?.resetHamburgerButton()
    }

    private fun setupBindings() {
        //When the user does a manual refresh
        binding.challengeHomeSwipeRefreshLayout.setOnRefreshListener {
            // Uses the same entry point as onStartSafe, so a pull-to-refresh reloads the data just
            // like a fresh start.
            viewModel.handleFragmentStart()
        }

        //Data is Loading
        viewModel.screenIsLoading.observe(viewLifecycleOwner) { screenIsLoading ->
            binding.challengeHomeSwipeRefreshLayout.isRefreshing = screenIsLoading
            // While loading, the swipe layout is hidden and the progress bar is shown instead;
            // when loading is false, this is reversed.
            binding.challengeHomeSwipeRefreshLayout.isVisible = screenIsLoading.not()
            binding.challengeHomeProgressBar.isVisible = screenIsLoading
        }

        viewModel.historyFriendLayoutSectionMargin.observe(viewLifecycleOwner) { size ->
            val layoutParams = binding.challengesHomeFriendHistoryLayout.layoutParams as ViewGroup.MarginLayoutParams
            // LARGE uses the dimension resource; any other size gives a top margin of 0.
            layoutParams.topMargin = if (size == ChallengeHomeViewModel.HistoryFriendMarginSize.LARGE) {
                context!!.resources.getDimensionPixelSize(R.dimen.challenges_home_friend_history_top_padding)
            } else {
                0
            }
            // Setting layoutParams again makes the view request a new layout with the changed
            // margin.
            binding.challengesHomeFriendHistoryLayout.layoutParams = layoutParams
        }
    }

    override fun getBottomNavId(): Int {
        return R.id.tabbar_tab_challenges
    }

    override fun onStartSafe() {
        super.onStartSafe()
        // Runs on every start, so coming back to the screen reloads its data.
        viewModel.handleFragmentStart()
    }

    override fun getAnalyticsKey(): String {
        return "challenges"
    }

    override fun getAnalyticsManager(): AnalyticsManager {
        return analytics
    }
}
