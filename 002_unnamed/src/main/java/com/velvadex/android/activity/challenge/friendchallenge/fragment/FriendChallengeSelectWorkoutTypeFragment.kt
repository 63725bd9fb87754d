/*
 * Shows four challenge-type rows: most workouts, most distance, most calories and most time. Row
 * taps go to a fragment-scoped view model, and the fragment mirrors that model's four checkmark
 * visibility flags onto the layout. A selected workout type is passed on to the activity-scoped
 * create view model, and the dismiss event pops the back stack. On view creation, titles and click
 * listeners are set, observers are attached, and then the activity model's current challenge is
 * handed to the fragment's view model. The binding exists only between onCreateViewSafe and
 * onDestroyView.
 */
package com.velvadex.android.activity.challenge.friendchallenge.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeCreateViewModel
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeSelectWorkoutTypeViewModel
import com.velvadex.android.activity.challenge.model.CreateFriendChallengeModel
import com.velvadex.android.databinding.FragmentFriendChallengeSelectWorkoutBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FriendChallengeSelectWorkoutTypeFragmentBase

@AndroidEntryPoint
class FriendChallengeSelectWorkoutTypeFragment : FriendChallengeSelectWorkoutTypeFragmentBase() {

    /**
     * Scoped to this fragment, so its state is dropped when the fragment is destroyed.
     */
    private val viewModel: FriendChallengeSelectWorkoutTypeViewModel by viewModels()
    /**
     * Shared with the host activity, so the selection forwarded here outlives this fragment after
     * it pops itself.
     */
    private val friendChallengeCreateViewModel: FriendChallengeCreateViewModel by activityViewModels()

    private var _binding: FragmentFriendChallengeSelectWorkoutBinding? = null
    /**
     * Throws if read before inflation or after onDestroyView, when _binding is null.
     */
    private val binding
        get() = _binding!!

    private fun setupObservers() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // callbacks never touch the cleared binding.
        viewModel.selectedWorkoutType.observe(viewLifecycleOwner) {
            friendChallengeCreateViewModel.handleWorkoutTypeSelected(it)
        }
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            hostActivity?.supportFragmentManager?.popBackStack()
        }
        viewModel.isMostWorkoutsCheckInvisible.observe(viewLifecycleOwner) {
            // INVISIBLE rather than GONE keeps the checkmark's space, so row layout stays the same
            // whichever row is checked.
            binding.mostWorkoutsCheck.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }
        viewModel.isMostDistanceCheckInvisible.observe(viewLifecycleOwner) {
            binding.mostDistanceCheck.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }
        viewModel.isMostCaloriesCheckInvisible.observe(viewLifecycleOwner) {
            binding.mostCaloriesCheck.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }
        viewModel.isMostTimeCheckInvisible.observe(viewLifecycleOwner) {
            binding.mostTimeCheck.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun setupStaticContent() {
        binding.mostWorkoutsTitle.text = viewModel.mostWorkoutsTitleText
        binding.mostDistanceTitle.text = viewModel.mostDistanceTitleText
        binding.mostCaloriesTitle.text = viewModel.mostCaloriesTitleText
        binding.mostTimeTitle.text = viewModel.mostTimeTitleText
        binding.mostWorkoutsRow.setOnClickListener {
            viewModel.handleMostWorkoutSelected()
        }
        binding.mostDistanceRow.setOnClickListener {
            viewModel.handleMostDistanceSelected()
        }
        binding.mostCaloriesRow.setOnClickListener {
            viewModel.handleMostCaloriesSelected()
        }
        binding.mostTimeRow.setOnClickListener {
            viewModel.handleMostTimeSelected()
        }
    }

    /**
     * Returning null gives this screen no analytics key.
     */
    override fun getAnalyticsKey(): String? {
        return null
    }

    /**
     * Returning true marks the back press as handled after popping this fragment.
     */
    override fun onBackPressed(): Boolean {
        hostActivity?.supportFragmentManager?.popBackStack()
        return true
    }

    override fun onCreateViewSafe(
            inflater: LayoutInflater,
            container: ViewGroup,
            savedInstanceState: Bundle?
    ): View {
        hostActivity?.setContentTitle(R.string.friend_challenge_select_challenge_type_title)
        _binding = FragmentFriendChallengeSelectWorkoutBinding.inflate(inflater, container, false)
        setupStaticContent()
        setupObservers()
        // The cast throws if the activity model's value is null or not a
        // CreateFriendChallengeModel.
        viewModel.handleCreateFriendChallengeModel(friendChallengeCreateViewModel.model.value as CreateFriendChallengeModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view hierarchy held by the binding while the fragment instance may still be
        // alive.
        _binding = null
    }

    override fun onOptionsItemSelectedSafe(item: MenuItem?): Boolean {
        // The toolbar home/up button pops like back; any other item goes to the base
        // implementation.
        return when (item?.itemId) {
            android.R.id.home -> {
                hostActivity?.supportFragmentManager?.popBackStack()
                true
            }
            else -> super.onOptionsItemSelectedSafe(item)
        }
    }
}
