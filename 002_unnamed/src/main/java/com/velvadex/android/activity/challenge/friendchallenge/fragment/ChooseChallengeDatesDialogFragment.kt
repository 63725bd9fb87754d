/*
 * Shows a dialog with two number pickers for choosing a friend challenge's start and end dates.
 * The fragment-scoped ChooseChallengeDatesViewModel holds the selection logic, and the
 * activity-scoped FriendChallengeCreateViewModel holds the shared challenge model. The binding is
 * inflated in onCreateSafe, before onCreateDialogSafe uses it as the dialog's view. Picker changes
 * go to the dates view model, which answers through LiveData that sets picker values and
 * visibility. Confirming calls handleOkButtonClick, and the resulting updateAndDismissEvent
 * notifies the shared model, logs analytics and closes the dialog.
 */
package com.velvadex.android.activity.challenge.friendchallenge.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.ChooseChallengeDatesViewModel
import com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeCreateViewModel
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.databinding.FragmentChooseDatesBinding
import dagger.hilt.android.AndroidEntryPoint
import androidx.appcompat.app.AlertDialog
import com.velvadex.android.config.BaseDialogFragment

@AndroidEntryPoint
class ChooseChallengeDatesDialogFragment : BaseDialogFragment() {

    override fun getAnalyticsKey(): String = "choose_challenge_dates"

    private val viewModel: ChooseChallengeDatesViewModel by viewModels()
    /**
     * Scoped to the host activity, so this is the same instance the rest of the creation flow uses
     * and sees handleDatesUpdated.
     */
    private val friendChallengeCreateViewModel: FriendChallengeCreateViewModel by activityViewModels()
    private var _binding: FragmentChooseDatesBinding? = null
    /**
     * Valid only between onCreateSafe and onDestroyView; observers go through _binding?.let so
     * events arriving after the view is destroyed do nothing.
     */
    private val binding get() = _binding!!

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        // Inflated without a parent because the AlertDialog builder, not a container, hosts the
        // view.
        _binding = FragmentChooseDatesBinding.inflate(requireActivity().layoutInflater)
    }

    override fun onCreateDialogSafe(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(activity, R.style.UaDialog),
            0
        ).apply {
            setView(binding.root)
            setNegativeButton(R.string.cancel) { _, _ -> dismiss() }
            // OK does not dismiss here; dismissal waits for updateAndDismissEvent from the view
            // model.
            setPositiveButton(R.string.ok) { _, _ -> viewModel.handleOkButtonClick() }
        }

        // Both new and old index are passed so the view model can compare them.
        binding.startDatePicker.setOnValueChangedListener { _, oldVal, newVal ->
            viewModel.handleStartIndexUpdated(newVal, oldVal)
        }
        binding.endDatePicker.setOnValueChangedListener { _, oldVal, newVal ->
            viewModel.handleEndIndexUpdated(newVal, oldVal)
        }

        setupObservers()
        return builder.create()
    }

    private fun setupObservers() {
        // handleModelUpdate runs before the pickers are configured so the getMax/getMin calls read
        // ranges derived from the new model.
        friendChallengeCreateViewModel.model.observe(this) { model ->
            viewModel.handleModelUpdate(model)
            _binding?.let {
                initializeStartDatePicker(it)
                initializeEndDatePicker(it)
            }
        }

        // Refreshes the end picker whenever the view model signals that its display must change.
        viewModel.updateEndPickerUiEvent.observe(this) {
            _binding?.let {
                it.endDatePicker?.apply {
                    updateUi()
                }
            }
        }

        viewModel.updateAndDismissEvent.observe(this) {
            friendChallengeCreateViewModel.handleDatesUpdated()
            analytics.trackGenericEvent(
                AnalyticsManager.EventCategory.FRIEND_CHALLENGES,
                "submit_challenge_dates",
                null
            )
            dismiss()
        }

        viewModel.startDateSelection.observe(this) { integer ->
            _binding?.let {
                val startDatePicker = it.startDatePicker ?: return@let
                // Skips assigning a value the picker already shows.
                if (integer == null || startDatePicker.value != integer) {
                    startDatePicker.value = integer!!
                }
            }
        }

        viewModel.endDateSelection.observe(this) { integer ->
            _binding?.let {
                val endDatePicker = it.endDatePicker ?: return@let
                if (integer == null || endDatePicker.value != integer) {
                    endDatePicker.value = integer!!
                }
            }
        }

        // When gone, the end picker and both labels are hidden together, leaving only the start
        // picker visible.
        viewModel.endDatePickerIsGone.observe(this) { isGone ->
            _binding?.let {
                it.endDatePicker.visibility = if (isGone) View.GONE else View.VISIBLE
                it.endDateLabel.visibility = if (isGone) View.GONE else View.VISIBLE
                it.startDateLabel.visibility = if (isGone) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initializeStartDatePicker(binding: FragmentChooseDatesBinding): com.velvadex.android.ui.widget.NumberPicker {
        binding.startDatePicker.apply {
            // Blocking descendant focus keeps the picker's inner text field from taking focus, so
            // the value changes through the wheel.
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            // Without wrapping, scrolling stops at the range ends instead of cycling from max back
            // to min.
            wrapSelectorWheel = false
            // No minValue is set here, so start indices run from the picker's current minimum up
            // to this value.
            maxValue = viewModel.getMaxStartDateValue()
            setFormatter(NumberPicker.Formatter {
                viewModel.formatNumberValueValue(it, true)
            })
            setNumberPickerColor(
                ContextCompat.getColor(requireContext(), R.color.mmfMainText),
                viewModel.formatNumberValueValue(0, true)
            )
        }
        return binding.startDatePicker
    }

    private fun initializeEndDatePicker(binding: FragmentChooseDatesBinding): com.velvadex.android.ui.widget.NumberPicker {
        binding.endDatePicker.apply {
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            wrapSelectorWheel = false
            maxValue = viewModel.getMaxEndDateValue()
            // The end picker gets both bounds from the view model.
            minValue = viewModel.getMinEndDateValue()
            setFormatter(NumberPicker.Formatter {
                // The false flag selects the end-date formatting; the start picker passes true.
                viewModel.formatNumberValueValue(it, false)
            })
            setNumberPickerColor(
                ContextCompat.getColor(requireContext(), R.color.mmfMainText),
                viewModel.formatNumberValueValue(0, false)
            )
        }
        return binding.endDatePicker
    }
}
