/*
 * Shows a friend challenge leaderboard: the challenge model from a view model shared across the
 * activity is passed into this screen's own view model, and that view model's LiveData outputs
 * fill a list and set the content visibility, rank card visibility, rank text and progress text.
 * Row taps go back to the view model, which sends navigation events that open a user's profile.
 * The binding is inflated before the list and observers are set up, and it is cleared when the
 * view is destroyed. All observers are tied to viewLifecycleOwner, so they stop when the view goes
 * away.
 */
package com.velvadex.android.activity.challenge.friendchallenge.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvadex.android.activity.challenge.converters.ChallengeConverter
import com.velvadex.android.activity.challenge.friendchallenge.adapter.LeaderboardAdapter
import com.velvadex.android.activity.challenge.friendchallenge.model.LeaderboardFriendReviewModel
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeDetailsViewModel
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeLeaderboardViewModel
import com.velvadex.android.activity.challenge.model.MyChallengeModel
import com.velvadex.android.activity.profile.ProfileFragment
import com.velvadex.android.common.ImageCache
import com.velvadex.android.databinding.FragmentFriendChallengeDetailsLeaderboardBinding
import com.ua.zenvenix.user.UserRef
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FriendChallengeLeaderboardFragment : unnamed.Hilt_FriendChallengeLeaderboardFragment() {

    private var _binding: FragmentFriendChallengeDetailsLeaderboardBinding? = null

    // Only valid between onCreateViewSafe and onDestroyView
    val binding: FragmentFriendChallengeDetailsLeaderboardBinding
        get() = _binding!!

    @Inject
    lateinit var imageCache: ImageCache

    /**
     * Built on first use in setupRecyclerView, after injection has set imageCache; it is a field
     * of the fragment, so a recreated view gets the same adapter.
     */
    private val leaderboardAdapter: LeaderboardAdapter by lazy {
        createLeaderboardAdapter()
    }

    private val viewModel: FriendChallengeLeaderboardViewModel by viewModels()

    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance and
     * the challenge model it holds.
     */
    private val challengeDetailsViewModel: FriendChallengeDetailsViewModel by activityViewModels()

    private fun createLeaderboardAdapter() =
        LeaderboardAdapter(imageCache) { leaderboardModel ->
            onLeaderboardModelSelected(leaderboardModel)
        }

    private fun onLeaderboardModelSelected(leaderboardModel: LeaderboardFriendReviewModel) {
        viewModel.handleSelectedLeaderboardModel(leaderboardModel)
    }

    override fun getAnalyticsKey(): String? {
        return null
    }

    /**
     * Must run before any bind method, because each of them reads binding.
     */
    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        _binding = FragmentFriendChallengeDetailsLeaderboardBinding.inflate(inflater, container, false)

        // Both setup calls read binding, so they must come after the inflate on the line above.
        setupRecyclerView()
        setupObservers()

        return binding.root
    }

    private fun setupObservers() {
        challengeDetailsViewModel.model.observe(viewLifecycleOwner) { onChallengeModelChanged(it) }
        viewModel.getLeaderboard().observe(viewLifecycleOwner) { bindLeaderboardItems(it) }
        viewModel.getNavigateToUserProfileEvent().observe(viewLifecycleOwner) { onNavigateToUser(it) }
        viewModel.isContentViewGone().observe(viewLifecycleOwner) { bindContentVisibility(it) }
        viewModel.isRankContainerGone().observe(viewLifecycleOwner) { bindRankContainerVisibility(it) }
        // The rank value is treated as a nullable string resource id.
        viewModel.getUserRank().observe(viewLifecycleOwner) { bindUserRankText(it as Int?) }
        viewModel.getProgressDisplayData().observe(viewLifecycleOwner) { bindProgressDescription(it) }
    }

    private fun onChallengeModelChanged(myChallengeModel: MyChallengeModel?) {
        viewModel.handleModel(myChallengeModel)
    }

    private fun bindLeaderboardItems(leaderboard: List<LeaderboardFriendReviewModel>?) {
        leaderboardAdapter.submitList(leaderboard)
    }

    private fun onNavigateToUser(userRef: UserRef) {
        // If there is no host activity, the call is skipped and nothing opens.
        getHostActivity()?.show(ProfileFragment::class.java, ProfileFragment.createArgs(userRef), false)
    }

    private fun bindContentVisibility(isGone: Boolean) {
        binding.leaderboardContentRoot.isGone = isGone
    }

    private fun bindRankContainerVisibility(isGone: Boolean) {
        binding.progressCardPlaceCardView.isGone = isGone
    }

    /**
     * A null id sets the text to null, which clears the rank text.
     */
    private fun bindUserRankText(stringId: Int?) {
        binding.progressCardUserRankTextView.text = stringId?.let {
            binding.root.context.getString(stringId)
        }
    }

    /**
     * ChallengeConverter builds the text from the context and the data; a null value is passed to
     * it unchanged.
     */
    private fun bindProgressDescription(userProgressDisplayData: FriendChallengeLeaderboardViewModel.UserProgressDisplayData?) {
        val context = binding.root.context
        binding.progressCardDescriptionTextView.text =
            ChallengeConverter.setUserProgressDisplayData(context, userProgressDisplayData)
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        binding.friendChallengeDetailLeaderboardRecyclerView.layoutManager = layoutManager
        binding.friendChallengeDetailLeaderboardRecyclerView.adapter = leaderboardAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the reference to the destroyed view hierarchy; reading binding after this throws
        // until the next onCreateViewSafe.
        _binding = null
    }
}
