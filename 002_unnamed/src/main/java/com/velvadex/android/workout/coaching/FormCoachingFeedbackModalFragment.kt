/*
 * Shows the form-coaching feedback bottom sheet. createArgs writes the in-range fraction and gear
 * URL into a bundle, and onViewCreated reads them back to load the shoe image and choose the body
 * text. onStart then locks the sheet expanded and non-cancelable, so the call-to-action button is
 * its only exit. That button sends the analytics events and then dismisses. Constructor
 * dependencies are not in the bundle, so a recreated sheet runs with the defaults.
 */
package com.velvadex.android.workout.coaching

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvadex.android.R
import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.common.ImageCache
import com.velvadex.android.ui.widget.Button
import com.velvadex.android.ui.widget.TextView
import java.lang.ref.WeakReference

/**
 * Bottom sheet showing form coaching feedback for the fraction of a workout spent in range.
 *
 * The defaults give the no-argument constructor that the fragment manager recreates the sheet with.
 */
class FormCoachingFeedbackModalFragment(private val imageCache: ImageCache = ImageCache(), private val analyticsManager: WeakReference<AnalyticsManager> = WeakReference(null) ) : BottomSheetDialogFragment(){

    companion object {
        /**
         * Keys shared by createArgs and onViewCreated. Both sides must use the same constants.
         */
        const val PERCENT_IN_RANGE = "PERCENT_IN_RANGE"
        const val USER_GEAR_URL = "USER_GEAR_URL"


        @JvmStatic
        fun createArgs(
            percentInRange: Float,
            userGearUrl: String
        ): Bundle {
            return Bundle().apply {
                putFloat(PERCENT_IN_RANGE, percentInRange)
                putString(USER_GEAR_URL, userGearUrl)
            }
        }


    }

    /**
     * Sends nothing if the analytics manager has already been collected, or the sheet was recreated without one.
     */
    private fun handleAnalytics(percentInRange: Float){
        // All three values use the same 0.05 cutoff as the body text. At 0.05 the events are
        // "rtfc_first_workout_in_range", "enabled" and "rtfc_enabled". At 0.049 they are the
        // out-of-range and disabled variants.
        analyticsManager.get()?.let { am ->
            var screenEvent = if (percentInRange >= 0.05f) "rtfc_first_workout_in_range"
            else "rtfc_first_workout_out_of_range"
            var firstWorkoutResultEvent = if (percentInRange >= 0.05f) "rtfc_enabled"
            else "rtfc_disabled"
            var rtfcSetting = if (percentInRange >= 0.05f) "enabled"
            else "disabled"

            am.trackGenericEvent(
                "screen_viewed", AnalyticsManager.mapOf(
                    "screen_name",
                    screenEvent
                ))

            // The fraction is scaled by 100 before sending, so 0.12 is reported as 12.0.
            am.trackGenericEvent(
                "first_rtfc_workout_reviewed",
                AnalyticsManager.mapOf(
                    "percent_in_range", percentInRange*100,
                    "rtfc_setting", rtfcSetting
                )
            )

            am.trackUserProperties(
                AnalyticsManager.mapOf(
                    "first_rtfc_workout_result",
                    firstWorkoutResultEvent
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.post_workout_form_coaching_feedback_modal,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let{

            // Material's dialog puts the sheet content inside the container with this id, and that
            // container carries the behavior.
            val bottomSheet = it.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet)

            behavior.isFitToContents = true // ⬅️ Height wraps content
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isHideable = false
            // With hiding off and cancel disabled, swiping, back and outside taps do not close the
            // sheet.
            it.setCancelable(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val userShoeImage : ImageView = view.findViewById(R.id.user_shoe_image)
        val body : TextView = view.findViewById(R.id.body)
        val button : Button = view.findViewById(R.id.button_call_to_action)
        // A missing bundle or key gives 0f, which falls on the below-threshold text.
        val percentInRange = arguments?.getFloat(PERCENT_IN_RANGE, 0f) ?: 0f
        // This may be null and is passed to loadImage as it is.
        val userGearUrl = arguments?.getString(USER_GEAR_URL)

        imageCache.loadImage(userShoeImage,userGearUrl)

        if (percentInRange >= 0.05f){
            body.text = view.context.getText(R.string.post_wko_rtfc_feedback_pir_above_fifty)
        } else {
            body.text = view.context.getText(R.string.post_wko_rtfc_feedback_pir_below_fifty)
        }

        button.setOnClickListener {
            // Analytics go out only when the button is tapped, not when the sheet first appears.
            handleAnalytics(percentInRange)
            dismiss()
        }



    }
}
