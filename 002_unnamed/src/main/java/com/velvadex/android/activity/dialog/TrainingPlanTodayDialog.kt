/*
 * Shows a dialog telling the user a training plan session is scheduled for today and reports what
 * the user picks. onCreateSafe reads the session text and reference from the arguments.
 * onCreateDialogSafe then builds the view from them, holds off further popups for 30 minutes and
 * wires two buttons. The view button emits VIEW with sessionRef, while the ignore button turns
 * popups off for the day and emits IGNORE with no reference; both then dismiss the stored dialog.
 * When the fragment stops, it reports the popup as finished to the popup emitter.
 */
package com.velvadex.android.activity.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View

import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope

import com.velvadex.android.R
import com.velvadex.android.record.popups.PopupDataEmitter
import com.velvadex.android.record.popups.PopupSettings
import com.velvadex.android.trainingplan.TrainingPlanManager
import com.velvadex.android.trainingplan.data.TrainingPlanAction
import com.velvadex.android.trainingplan.data.TrainingPlanDataEmitter
import com.velvadex.android.ui.widget.TextView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * A training plan is scheduled for today so display today popup dialog
 */
@AndroidEntryPoint
class TrainingPlanTodayDialog @Inject constructor() : Hilt_TrainingPlanTodayDialog() {
    @Inject
    lateinit var trainingPlanManager: TrainingPlanManager

    @Inject
    lateinit var popupDataEmitter: PopupDataEmitter

    @Inject
    lateinit var trainingPlanDataEmitter: TrainingPlanDataEmitter

    @Inject
    lateinit var popupSettings: PopupSettings

    /**
     * Null selects the several-workouts description. A non-null value selects the one-workout
     * description, and only a non-empty value is also shown as the session line.
     */
    private var sessionText: String? = null

    /**
     * Sent with the VIEW action; the ignore path sends null instead.
     */
    var sessionRef: String? = null

    /**
     * Kept so the static click handlers can dismiss the same dialog that onCreateDialogSafe
     * returned.
     */
    private var dialog: AppCompatDialog? = null

    companion object {
        private const val ARG_SESSION_TEXT = "ARG_SESSION_TEXT"
        private const val ARG_SESSION_REF = "ARG_SESSION_REF"

        /**
         * Creates a new instance of the training plan today dialog.
         *
         * @return A new instance of training plan today fragment.
         */
        @JvmStatic
        fun newInstance(): TrainingPlanTodayDialog {
            // No arguments are attached here, so both session values stay null unless a createArgs
            // bundle is set as the arguments before onCreateSafe runs.
            return TrainingPlanTodayDialog()
        }

        @JvmStatic
        fun createArgs(sessionText: String?, sessionRef: String?): Bundle {
            // Null values are stored as they are, so getString in onCreateSafe gives null back for
            // them.
            return Bundle().apply {
                putString(ARG_SESSION_TEXT, sessionText)
                putString(ARG_SESSION_REF, sessionRef)
            }
        }

        @JvmStatic
        private fun onViewClicked(dialog: TrainingPlanTodayDialog, view: View) {
            // Notify that we selected the plan
            dialog.lifecycleScope.launch {
                dialog.trainingPlanDataEmitter.updateTrainingPlanTodayActions(TrainingPlanAction.VIEW, dialog.sessionRef)
            }

            // Dismissal runs right after the launch, without waiting for the emission to finish.
            dialog.dialog?.dismiss()
        }

        @JvmStatic
        private fun onIgnoreClicked(dialog: TrainingPlanTodayDialog, view: View) {
            // Disable popups for today
            dialog.trainingPlanManager.disablePopupsToday()

            // Notify that we selected the cancel action
            dialog.lifecycle.coroutineScope.launch {
                // The reference is null here because ignoring applies to today's popups as a
                // whole, not to one session.
                dialog.trainingPlanDataEmitter.updateTrainingPlanTodayActions(
                    TrainingPlanAction.IGNORE,
                    null
                )
            }
            dialog.dialog?.dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateDialogSafe(savedInstanceState: Bundle?): Dialog {
        val wrapper = ContextThemeWrapper(activity, R.style.MmfDialog)
        val view = View.inflate(activity, R.layout.fragment_training_plans_today_dialog, null)

        val tpTodayTextView: TextView = view.findViewById(R.id.tp_today_text_view)
        val tpTodaySessionTextView: TextView = view.findViewById( R.id.tp_today_session_text_view)

        if (sessionText != null) {
            tpTodayTextView.setText(R.string.tp_today_one_workout_description)
            tpTodayTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.tpSubTextLightGray))

            // For example, an empty string keeps the one-workout description but hides the session
            // line.
            if (sessionText!!.isNotEmpty()) {
                tpTodaySessionTextView.text = sessionText
                tpTodaySessionTextView.visibility = View.VISIBLE
                tpTodaySessionTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.tpHeadLineText))
            } else {
                tpTodaySessionTextView.visibility = View.GONE
            }
        } else {
            tpTodayTextView.setText(R.string.tp_today_several_workouts_description)
            tpTodayTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.tpSubTextLightGray))

            tpTodaySessionTextView.visibility = View.GONE
        }

        // Remove popup for 30 mins
        trainingPlanManager.disablePopups(30 * 60 * 1000L)

        // The 30-minute hold above is 1,800,000 ms and is set each time the dialog view is built,
        // before either button is pressed.
        val tpViewButton: TextView = view.findViewById(R.id.tp_today_view_button)
        tpViewButton.setOnClickListener { view -> onViewClicked(this, view) }

        val tpCancelButton: TextView = view.findViewById(R.id.tp_today_ignore_button)
        tpCancelButton.setOnClickListener { view -> onIgnoreClicked(this, view) }

        val dialog = AppCompatDialog(wrapper, R.style.MmfDialog).apply {
            setTitle(R.string.tp_training_plans)
            setContentView(view)
        }
        this.dialog = dialog
        return dialog
    }

    /**
     * Returns null, so this dialog supplies no analytics key.
     */
    override fun getAnalyticsKey(): String? {
        return null
    }

    override fun onCreateSafe(savedInstanceState: Bundle?) {
        super.onCreateSafe(savedInstanceState)
        // Both keys come from createArgs; missing arguments leave the fields null.
        sessionText = arguments?.getString(ARG_SESSION_TEXT)
        sessionRef = arguments?.getString(ARG_SESSION_REF)
    }


    override fun onStopSafe() {
        // Runs on every stop under a fixed popup key, whichever button was pressed, if any.
        popupDataEmitter.updatePopupFinished("TRAINING_PLAN_TODAY")
    }
}
