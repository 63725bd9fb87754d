/*
 * Runs the screen for creating a friend challenge. It seeds an activity-scoped view model from the
 * fragment arguments, ties the name field and the repeat switch to that view model in both
 * directions, and sends every row tap to it. The view model replies with navigation events and
 * display LiveData. The observers turn these into back-stack fragment transactions, dialogs, the
 * activity-type picker, or plain view updates. The view model outlives this fragment's view, so
 * selections survive while other screens are pushed over it. The binding exists only from
 * onCreateViewSafe until onDestroyView.
 */
package com.velvadex.android.activity.challenge.friendchallenge.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import com.velvadex.android.R
import com.velvadex.android.activity.activitytype.ActivityTypesFragment
import com.velvadex.android.activity.challenge.friendchallenge.model.ChallengeType
import com.velvadex.android.activity.challenge.friendchallenge.view.DurationTypeDialog
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeCreateViewModel
import com.velvadex.android.databinding.FragmentCreateFriendChallengeBinding
import com.ua.zenvenix.activitytype.ActivityType
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FriendChallengeCreateFragmentBase

@AndroidEntryPoint
class FriendChallengeCreateFragment : FriendChallengeCreateFragmentBase() {

    override fun getAnalyticsKey(): String? = null

    /**
     * Set in onCreateViewSafe and cleared in onDestroyView. Reading binding outside that window
     * throws through the non-null assertion.
     */
    private var _binding: FragmentCreateFriendChallengeBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so its state outlives this fragment's view being destroyed when
     * another screen replaces it.
     */
    private val viewModel: FriendChallengeCreateViewModel by activityViewModels()

    companion object {
        // Passed to the activity-type picker and checked in onActivityResultSafe to recognise that
        // picker's result.
        private const val ACTIVITY_TYPES_FRAGMENT_REQUEST_CODE = 1

        // A null argument is left out of the bundle, so onCreateSafe skips that selection. The
        // challenge type is stored as its enum ordinal and turned back with ChallengeType.getType,
        // so reordering the enum constants changes what stored ordinals mean.
        fun createArgs(
            challengeType: ChallengeType?,
            activityType: ActivityType?,
        ): Bundle =
            Bundle().apply {
                if (challengeType != null) {
                    putInt("CREATE_CHALLENGE_TYPE", challengeType.ordinal)
                }
                if (activityType != null) {
                    putParcelable("CREATE_CHALLENGE_ACTIVITY_TYPE", activityType)
                }
            }
    }

    override fun onActivityResultSafe(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Results with any other request code, or with no data, are ignored.
        if (requestCode == ACTIVITY_TYPES_FRAGMENT_REQUEST_CODE && data != null) {
            // On API 33 and above the typed lookup is used. Below that the deprecated untyped
            // lookup is followed by a safe cast, so an extra of another type yields null and not
            // an exception.
            val selectedActivityType =
                if (Build.VERSION.SDK_INT >= 33) {
                    data.getParcelableExtra(
                        "ActivityTypesFragment.selectedActivity",
                        ActivityType::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra<android.os.Parcelable>("ActivityTypesFragment.selectedActivity") as? ActivityType
                }
            // A missing or mistyped extra leaves the current selection unchanged.
            if (selectedActivityType != null) {
                viewModel.handleActivityTypeSelected(selectedActivityType)
            }
        }
    }

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        // The key check matters because getInt returns 0 for a missing key, which would otherwise
        // select whichever type ordinal 0 maps to.
        if (arguments?.containsKey("CREATE_CHALLENGE_TYPE") == true) {
            arguments?.let { args ->
                val type = args.getInt("CREATE_CHALLENGE_TYPE")
                    .let { ChallengeType.getType(it) }
                viewModel.handleWorkoutTypeSelected(type)
            }
        }

        // Arguments stay with the fragment, so these handlers run again with the same values
        // whenever onCreateSafe runs again.
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(
                "CREATE_CHALLENGE_ACTIVITY_TYPE",
                ActivityType::class.java,
            )?.let { activityType ->
                viewModel.handleActivityTypeSelected(activityType)
            }
        } else {
            val activityTypeExtra =
                @Suppress("DEPRECATION")
                arguments?.getParcelable<ActivityType>("CREATE_CHALLENGE_ACTIVITY_TYPE")
            activityTypeExtra?.let { activityType ->
                viewModel.handleActivityTypeSelected(activityType)
            }
        }
    }

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must be assigned before the setup calls, because each of them reads binding.
        _binding = FragmentCreateFriendChallengeBinding.inflate(layoutInflater, container, false)
        setupClickListeners()
        setupChallengeNameField()
        setupRepeatingSwitch()
        setupObservers()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed views while the fragment itself may still live on
        // the back stack.
        _binding = null
    }

    /**
     * Runs on every start, including return from a screen pushed over this one, so the title is
     * set again each time.
     */
    override fun onStartSafe() {
        super.onStartSafe()
        (hostActivity)?.setContentTitle(R.string.friend_challenge_create_challenge_title)
        viewModel.handleFragmentStart()
    }

    private fun setupChallengeNameField() {
        val editText = binding.challengeNameEditText

        // Seeds the field from the view model and puts the cursor at the end. For "Run",
        // setSelection(3) puts it after the last character.
        val initialText = viewModel.challengeName.value.orEmpty()
        editText.setText(initialText)
        editText.setSelection(initialText.length)

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val newText = s?.toString().orEmpty()
                // Writing only when the text differs avoids redundant LiveData updates and stops
                // the observer below from echoing the value back.
                if (viewModel.challengeName.value != newText) {
                    viewModel.challengeName.value = newText
                }
            }
        }

        editText.addTextChangedListener(textWatcher)

        // Acts only when the field and the view model differ. The watcher is detached during the
        // programmatic edit so the edit does not write back into the view model. A focused field
        // gets setText plus cursor at the end. An unfocused field has its Editable contents
        // replaced in place; for example, an empty field with "Run" in the view model becomes
        // "Run".
        viewModel.challengeName.observe(viewLifecycleOwner) { newText ->
            if ((editText.text?.toString().orEmpty()) != newText.orEmpty()) {
                editText.removeTextChangedListener(textWatcher)
                if (editText.hasFocus()) {
                    editText.setText(newText)
                    editText.setSelection(editText.text?.length ?: 0)
                } else {
                    editText.text?.replace(0, editText.text?.length ?: 0, newText.orEmpty())
                }
                editText.addTextChangedListener(textWatcher)
            }
        }
    }


    /**
     * Each row only reports the tap. The view model decides whether to answer with a navigation
     * event.
     */
    private fun setupClickListeners() {
        binding.workoutTypeRow.setOnClickListener { viewModel.handleWorkoutTypeClick() }
        binding.activityTypeRow.setOnClickListener { viewModel.handleActivityTypeClick() }
        binding.durationRow.setOnClickListener { viewModel.handleDurationClick() }
        binding.dateRow.setOnClickListener { viewModel.handleDateClick() }
        binding.selectFriendsRow.setOnClickListener { viewModel.handleSelectFriendsClick() }
        binding.createFriendChallengeCtaButton.setOnClickListener { viewModel.handleStartChallengeClick() }
    }

    @Suppress("LongMethod")
    private fun setupObservers() {
        // Replacing content_frame and adding to the back stack lets Back return here. The
        // replacement destroys this view, and onCreateViewSafe rebuilds it, observers included, on
        // return.
        viewModel.selectWorkoutTypeNavigationEvent.observe(viewLifecycleOwner) {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.content_frame,
                    FriendChallengeSelectWorkoutTypeFragment(),
                    null,
                ).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit()
        }

        viewModel.selectActivityTypeNavigationEvent.observe(viewLifecycleOwner) {
            // Passing this fragment and the request code routes the picked activity type back
            // through onActivityResultSafe.
            hostActivity?.show(
                ActivityTypesFragment::class.java,
                ActivityTypesFragment.createArgs(true, true),
                this,
                ACTIVITY_TYPES_FRAGMENT_REQUEST_CODE,
            )
        }

        // The chosen duration goes straight to the view model, which updates durationText for the
        // row.
        viewModel.selectDurationNavigationEvent.observe(viewLifecycleOwner) {
            DurationTypeDialog()
                .apply {
                    setListener { duration ->
                        viewModel.handleDurationSelected(duration)
                    }
                }
                .show(parentFragmentManager, "DurationDialog")
        }

        // Shown on the parent fragment manager under a fixed tag.
        viewModel.selectDateNavigationEvent.observe(viewLifecycleOwner) {
            ChooseChallengeDatesDialogFragment().show(
                parentFragmentManager,
                "ChooseChallengeDatesDialogFragment"
            )
        }
        // Same back-stack replacement as the workout-type screen, so Back returns to this form.
        viewModel.selectFriendsNavigationEvent.observe(viewLifecycleOwner) {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.content_frame,
                    FriendChallengeSelectFriendsFragment(),
                    null,
                ).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit()
        }
        // targetFragment and targetRequestCode are this fragment's own target, passed on
        // unchanged.
        viewModel.reviewChallengeNavigationEvent.observe(viewLifecycleOwner) {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.content_frame,
                    // The review hands the created challenge to the screen that opened this one.
                    FriendChallengeReviewFragment().also { it.setTargetFragment(targetFragment, targetRequestCode) },
                    null,
                ).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit()
        }

        // Each display observer copies one value into one view. Because LiveData delivers its
        // latest value to a new observer, a rebuilt view shows current values at once.
        viewModel.challengeHeaderImageRes.observe(viewLifecycleOwner) { resId ->
            binding.createFriendChallengeHeaderImageView.setImageResource(resId)
        }
        viewModel.challengeTypeText.observe(viewLifecycleOwner) { text ->
            binding.workoutTypeText.text = text
        }
        viewModel.activityTypeText.observe(viewLifecycleOwner) { text ->
            binding.activityTypeText.text = text
        }
        viewModel.durationText.observe(viewLifecycleOwner) { text ->
            binding.durationText.text = text
        }
        viewModel.dateTitle.observe(viewLifecycleOwner) { text ->
            binding.dateTitle.text = text
        }
        viewModel.dateText.observe(viewLifecycleOwner) { text ->
            binding.dateText.text = text
        }
        viewModel.friendsCountText.observe(viewLifecycleOwner) { text ->
            binding.friendsCountText.text = text
        }
        // Controls only whether the switch can be used. Its checked state is kept in step by
        // setupRepeatingSwitch.
        viewModel.isRepeatingEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.isRepeatingSwitch.isEnabled = enabled
        }
        // The view model alone decides when the create button can be pressed.
        viewModel.isNextButtonEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.createFriendChallengeCtaButton.isEnabled = enabled
        }
    }

    /**
     * Uses the same two-way pattern as the name field. The view model value is written only when
     * it differs, and the listener is detached during programmatic changes so the observer and the
     * listener do not trigger each other.
     */
    private fun setupRepeatingSwitch() {
        val switch = binding.isRepeatingSwitch

        // Initialize with the current state
        viewModel.isRepeating.value?.let { initialState ->
            switch.isChecked = initialState
        }

        // Define the listener as a variable for later use
        val checkedChangeListener = android.widget.CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (viewModel.isRepeating.value != isChecked) {
                viewModel.isRepeating.value = isChecked
            }
        }

        // Attach the listener
        switch.setOnCheckedChangeListener(checkedChangeListener)

        // Observe ViewModel changes
        viewModel.isRepeating.observe(viewLifecycleOwner) { isRepeating ->
            if (switch.isChecked != isRepeating) {
                // Temporarily remove the listener before programmatically changing the state
                switch.setOnCheckedChangeListener(null)
                switch.isChecked = isRepeating
                // Re-attach the listener
                switch.setOnCheckedChangeListener(checkedChangeListener)
            }
        }
    }
}
