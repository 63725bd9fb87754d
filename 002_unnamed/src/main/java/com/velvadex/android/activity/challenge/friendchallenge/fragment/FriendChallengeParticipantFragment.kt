package com.velvadex.android.activity.challenge.friendchallenge.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.friendchallenge.adapter.FriendChallengeParticipantAdapter
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeDetailsViewModel
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeParticipantViewModel
import com.velvadex.android.activity.challenge.model.MyChallengeModel
import com.velvadex.android.common.ImageCache
import com.velvadex.android.databinding.FragmentFriendChallengeParticipantsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.FriendChallengeParticipantHiltBase

/**
 * A fragment that displays the list of participants in a friend challenge.
 * It observes the participant list from the [FriendChallengeParticipantViewModel] and
 * displays it in a RecyclerView. It also manages the visibility of the "Add Friends" button.
 */
@AndroidEntryPoint
class FriendChallengeParticipantFragment :
    FriendChallengeParticipantHiltBase() {

    private var _binding: FragmentFriendChallengeParticipantsBinding? = null
    /**
     * Only valid between onCreateViewSafe and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var imageCache: ImageCache

    // viewModels() is used for the ViewModel scoped to this fragment.
    private val viewModel: FriendChallengeParticipantViewModel by viewModels()
    // activityViewModels() is used to get the ViewModel instance that is shared with the host activity.
    private val challengeDetailViewModel: FriendChallengeDetailsViewModel by activityViewModels()
    
    /**
     * Lazy so the adapter is built only after injection has set imageCache; building it at
     * construction would hit an uninitialized lateinit.
     */
    private val participantAdapter by lazy {
        FriendChallengeParticipantAdapter(imageCache)
    }

    /**
     * Sets up observers for LiveData from the ViewModels.
     */
    private fun setupObservers() {
        // Observe the main challenge model
        challengeDetailViewModel.model.observe(viewLifecycleOwner) { model ->
            onChallengeModelChanged(model)
        }

        // Observe the list of participants and submit it to the adapter
        viewModel.participants.observe(viewLifecycleOwner) { participants ->
            participantAdapter.submitList(participants)
        }
        
        // Observe the visibility state of the "Add Friends" button
        viewModel.isAddFriendsButtonGone.observe(viewLifecycleOwner) { isGone ->
            onAddFriendsButtonGoneChanged(isGone)
        }

        // Set the click listener for the "Add Friends" button
        binding.addFriendsButton.setOnClickListener { onAddFriendsClicked() }
    }

    /**
     * Called when the challenge model is available. Passes the model to the ViewModel.
     */
    private fun onChallengeModelChanged(model: MyChallengeModel?) {
        // Every emission of the shared model is forwarded, so participants refresh whenever the
        // activity-scoped model changes.
        viewModel.handleModel(model)
    }
    
    /**
     * Updates the visibility of the "Add Friends" button.
     */
    private fun onAddFriendsButtonGoneChanged(isGone: Boolean) {
        // GONE rather than INVISIBLE, so the button takes no layout space when hidden.
        binding.addFriendsButton.visibility = if (isGone) View.GONE else View.VISIBLE
    }

    /**
     * Handles the click event for the "Add Friends" button.
     * Navigates to the [FriendChallengeSelectFriendsFragment].
     */
    private fun onAddFriendsClicked() {
        requireActivity().supportFragmentManager.beginTransaction().run {
            // The new fragment takes over the host activity's content_frame, replacing whatever
            // fragment is shown there.
            replace(R.id.content_frame, FriendChallengeSelectFriendsFragment::class.java, FriendChallengeSelectFriendsFragment.createBundle(true))
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            // Adding to the back stack lets the back handlers here pop back to this participant
            // list.
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Sets up the RecyclerView with a LinearLayoutManager and the adapter.
     */
    private fun setupRecyclerView() {
        LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
            binding.friendChallengeParticipantsRecyclerView.layoutManager = this
        }
        binding.friendChallengeParticipantsRecyclerView.adapter = participantAdapter
    }

    // region LifeCycle Methods
    override fun getAnalyticsKey(): String? = null

    /**
     * Always reports the back press as handled, after popping this fragment's manager.
     */
    override fun onBackPressed(): Boolean {
        parentFragmentManager.popBackStack()
        return true
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFriendChallengeParticipantsBinding.inflate(inflater, container, false)
        setupRecyclerView()
        // Observers use viewLifecycleOwner, so each recreated view registers fresh ones and the
        // old ones stop with the previous view; this must run after the binding is inflated
        // because it touches addFriendsButton.
        setupObservers()
        return binding.root
    }

    /**
     * The binding is cleared here so the fragment does not keep the old view tree alive while it
     * sits on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The toolbar home button pops the host activity's manager; a null host leaves nothing popped
     * but the item is still reported as handled.
     */
    override fun onOptionsItemSelectedSafe(item: MenuItem?): Boolean {
        return if (item?.itemId == android.R.id.home) {
            getHostActivity()?.supportFragmentManager?.popBackStack()
            true
        } else {
            super.onOptionsItemSelectedSafe(item)
        }
    }

    override fun onStartSafe() {
        getHostActivity()?.setContentTitle(R.string.participants)
    }
    // endregion
}
