/*
 * Shows the last step of creating a friend challenge: the chosen name, header image, start date, a
 * summary, the invite count and the invited friends, plus a button that creates the challenge.
 * Data comes from two view models. One is shared with the activity and holds the choices from
 * earlier create screens. The other belongs to this fragment, receives each shared model update
 * through handleModelUpdate and publishes the summary, friends, loader state and result events. A
 * tap on the button goes to the review view model, whose events either show a toast or set an OK
 * result and leave the create flow.
 */
package com.velvadex.android.activity.challenge.friendchallenge.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.converters.ChallengeConverter
import com.velvadex.android.activity.challenge.friendchallenge.adapter.FriendChallengeReviewFriendsAdapter
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeCreateViewModel
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeReviewViewModel
import com.velvadex.android.activity.challenge.model.CreateFriendChallengeModel
import com.velvadex.android.common.ImageCache
import com.velvadex.android.databinding.FragmentFriendChallengeCreateReviewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.velvadex.android.activity.challenge.friendchallenge.model.FriendReviewModel
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeReviewViewModel.SummaryTextData

@AndroidEntryPoint
class FriendChallengeReviewFragment : Hilt_FriendChallengeReviewFragment() {

    @Inject
    lateinit var imageCache: ImageCache

    /**
     * Scoped to the host activity, so it holds what the earlier create screens collected; this
     * fragment only observes it.
     */
    private val friendChallengeCreateViewModel by activityViewModels<FriendChallengeCreateViewModel>()
    /**
     * Scoped to this fragment; it owns the loading, friends and creation-result state built from
     * the forwarded model.
     */
    private val viewModel by viewModels<FriendChallengeReviewViewModel>()

    private lateinit var reviewFriendsAdapter: FriendChallengeReviewFriendsAdapter

    /**
     * Throws if read before onCreateViewSafe or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding
        get() = _binding!!
    private var _binding: FragmentFriendChallengeCreateReviewBinding? = null

    override fun getAnalyticsKey(): String? = null

    override fun onBackPressed(): Boolean {
        // Pops one entry and reports the press as handled, so the host does nothing more with it.
        parentFragmentManager.popBackStack()
        return true
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        _binding = FragmentFriendChallengeCreateReviewBinding.inflate(inflater, container, false)

        binding.createFriendChallengeProgressLoader.setLoadingCardBackgroundColorAttribute(R.attr.baselayer_foreground_inverse)
        binding.createFriendChallengeCtaButton.setOnClickListener {
            onStartChallengeClicked(it)
        }
        // The adapter is created before the observers are registered, because submitFriends uses
        // the lateinit adapter and would throw if it were still unset.
        setupRecyclerView()
        setupObservers()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy while the fragment itself may stay on
        // the back stack.
        _binding = null
    }

    override fun onOptionsItemSelectedSafe(item: MenuItem?): Boolean {
        // Only the toolbar Up item is handled here, popping the activity's fragment manager; any
        // other item goes to the base class.
        return if (item != null && item.itemId == android.R.id.home) {
            hostActivity?.supportFragmentManager?.popBackStack()
            true
        } else {
            super.onOptionsItemSelectedSafe(item)
        }
    }

    override fun onStartSafe() {
        hostActivity?.setContentTitle(R.string.friend_challenge_review_challenge_title)
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids
        // duplicate observers when the view is recreated.
        friendChallengeCreateViewModel.model.observe(viewLifecycleOwner, this::updateTitle)
        friendChallengeCreateViewModel.challengeHeaderImageRes.observe(viewLifecycleOwner, this::setTopImage)
        friendChallengeCreateViewModel.dateText.observe(viewLifecycleOwner, this::setStartDateText)
        viewModel.summaryText.observe(viewLifecycleOwner, this::setSummaryText)
        viewModel.friendsCountTextData.observe(viewLifecycleOwner, this::setInviteCountText)
        viewModel.isLoadingViewGone.observe(viewLifecycleOwner, this::setLoaderVisibility)
        viewModel.friends.observe(viewLifecycleOwner, this::submitFriends)
        viewModel.createChallengeErrorEvent.observe(viewLifecycleOwner, this::onCreateChallengeError)
        viewModel.createChallengeSuccessEvent.observe(viewLifecycleOwner, this::finishWithCreatedChallenge)
    }

    private fun updateTitle(model: CreateFriendChallengeModel) {
        // The review view model builds its summary, invite count and friend list from this model,
        // so each change is forwarded before the title is updated.
        viewModel.handleModelUpdate(model)
        binding.friendChallengeCreateReviewTitleTextView.setText(model.name)
    }

    private fun setTopImage(@DrawableRes res: Int) {
        binding.friendChallengeCreateReviewTopImageView.setImageResource(res)
    }

    private fun setStartDateText(text: String) {
        binding.friendChallengeCreateReviewStartDateTextView.text = text
    }

    private fun setSummaryText(summaryTextData: SummaryTextData) {
        binding.friendChallengeCreateReviewSummaryTextView.text = ChallengeConverter.setChallengeSummaryTextData(binding.root.context, summaryTextData)
    }

    private fun setInviteCountText(summaryTextData: SummaryTextData) {
        // Uses the same converter as the summary text and differs only in the data the view model
        // supplies.
        binding.friendChallengeCreateReviewInviteCountTextView.text = ChallengeConverter.setChallengeSummaryTextData(binding.root.context, summaryTextData)
    }

    private fun setLoaderVisibility(isGone: Boolean) {
        // True hides the loader; false shows it over the content.
        binding.createFriendChallengeProgressLoader.isGone = isGone
    }

    private fun submitFriends(friends: List<FriendReviewModel>) {
        reviewFriendsAdapter.submitList(friends)
    }

    private fun onCreateChallengeError(void: Void?) {
        // A short message tells the user that the creation failed.
        Toast.makeText(binding.root.context, R.string.friend_challenge_create_error_message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The create screens leave the host with RESULT_OK and the new id under "CREATED_CHALLENGE_ID",
     * which the screen that opened them (this fragment's target) reads from the result intent.
     */
    private fun finishWithCreatedChallenge(createdId: Int) {
        val intent = Intent()
        intent.putExtra("CREATED_CHALLENGE_ID", createdId)
        setResult(Activity.RESULT_OK, intent)
        // Pops back to the entry named after FriendChallengeCreateFragment, and the inclusive flag
        // removes that entry as well, closing the create screens with this review; if no such
        // entry exists, nothing is popped.
        parentFragmentManager.popBackStack(FriendChallengeCreateFragment::class.java.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun setupRecyclerView() {
        reviewFriendsAdapter = FriendChallengeReviewFriendsAdapter(imageCache)
        binding.friendChallengeCreateReviewFriendsRecyclerView.apply {
            adapter = reviewFriendsAdapter
            // A default LinearLayoutManager lists the friends vertically.
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun onStartChallengeClicked(view: View) {
        // The clicked view is ignored; the outcome arrives only through the loader, error and
        // success observers registered above.
        viewModel.handleStartChallengeClick()
    }

    companion object
}
