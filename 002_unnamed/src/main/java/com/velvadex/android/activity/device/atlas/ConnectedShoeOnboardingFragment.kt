/*
 * Runs a card-based onboarding flow for a freshly paired shoe inside one inflated
 * ConstraintLayout. The flow toggles an info card and a question card and rewires a single shared
 * next button at every step. onViewCreated loads the shoe image and background gradient from
 * ShoeOobePairingCache, then shows a short info card whose button expands to a full info card.
 * That card either ends onboarding or, when the "showQuestion" argument is true, leads to the goal
 * question and then the frequency question. Both questions reuse the same three option views, so
 * each step resets their text, selection and click listener, and answers, skips and completion go
 * to the host through OnboardingListener.
 */
package com.velvadex.android.activity.device.atlas

import android.content.Context
import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.velvadex.android.activity.onboarding.OnboardingListener
import com.velvadex.android.ui.widget.Button
import com.velvadex.android.ui.widget.TextView
import com.milenex.android2.R
import com.velvadex.android.device.ShoeImageUtil
import com.velvadex.android.device.atlas.AtlasGradientUtils
import com.velvadex.android.device.oobe.ShoeOobePairingCache
import com.velvadex.android.device.versioning.ShoeVersion
import com.velvadex.android.device.versioning.ShoeVersionUtil

/**
 * This is a fragment screen that introduces the Connected Shoe and offers questions to the
 * user about how they would like to be coached.
 */
class ConnectedShoeOnboardingFragment: Fragment() {

    /**
     * Host context captured in onAttach; every call uses a safe call, so a null value turns the
     * report into a no-op.
     */
    private var onboardingListener: OnboardingListener? = null

    companion object {

        /**
         * Builds the bundle read in onViewCreated; the key must match the "showQuestion" lookup
         * there, and a bundle without it is read as false.
         */
        @JvmStatic
        fun createArgs(showQuestion: Boolean): Bundle {
            val args = Bundle(1)
            args.putBoolean("showQuestion", showQuestion)
            return args
        }
    }

    /**
     * Grows the card by pinning the shoe image 16 dp and the card background 60 dp below the
     * parent top and giving card_wrapper 80% of the parent height. Each dp value is multiplied by
     * density and truncated, so at density 2.0 the offsets become 32 and 120 px.
     * beginDelayedTransition must run before applyTo so the start state is captured and the change
     * animates. The root view is cast to ConstraintLayout, so the layout must use one.
     */
    private fun animateToFullCard() {
        val smallConstraints = ConstraintSet()
        smallConstraints.clone(view as ConstraintLayout)

        val scale = resources.displayMetrics.density
        val bigConstraints = ConstraintSet()
        bigConstraints.clone(view as ConstraintLayout)
        bigConstraints.connect(R.id.shoe_image, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                ConstraintSet.TOP, (16 * scale).toInt())
        bigConstraints.connect(R.id.card_background, ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP, (60 * scale).toInt())
        bigConstraints.constrainPercentHeight(R.id.card_wrapper, .8f)
        TransitionManager.beginDelayedTransition(view as ConstraintLayout)
        bigConstraints.applyTo(view as ConstraintLayout)
    }

    /**
     * The paired shoe's version, from the hardware version the set-up read.
     */
    private fun getShoeVersion(): ShoeVersion {
        // Reads hardwareVersion from the pairing cache at call time, so the result depends on what
        // pairing stored before this screen opened.
        return ShoeVersionUtil.getAtlasDeviceVersion(ShoeOobePairingCache.hardwareVersion)
    }

    /**
     * Show the coaching frequency question card.
     */
    private fun showFrequencyQuestionCard() {
        // INVISIBLE keeps the info card's space in the layout, unlike the GONE used for the
        // question card on the short card.
        requireView().findViewById<View>(R.id.info_card).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.question_card).visibility = View.VISIBLE

        // Skip button and listener
        requireView().findViewById<Button>(R.id.next_button).setText(R.string.skip_text)
        // Until an option is picked, the shared button skips this step with tag "rtfc_frequency".
        // A pick replaces this handler.
        requireView().findViewById<Button>(R.id.next_button).setOnClickListener {
            onboardingListener?.onOnboardingSkipped("rtfc_frequency")
        }

        requireView().findViewById<TextView>(R.id.question).setText(R.string.coaching_frequency_question)

        // First option
        requireView().findViewById<TextView>(R.id.coaching_option_1).setText(R.string.coaching_frequency_option_1)
        // Second option
        requireView().findViewById<TextView>(R.id.coaching_option_2).setText(R.string.coaching_frequency_option_2)
        // Third option
        requireView().findViewById<TextView>(R.id.coaching_option_3).setText(R.string.coaching_frequency_option_3)

        // The option views still carry the goal question's selection, so it is cleared before new
        // answers are offered.
        requireView().findViewById<TextView>(R.id.coaching_option_1).isSelected = false
        requireView().findViewById<TextView>(R.id.coaching_option_2).isSelected = false
        requireView().findViewById<TextView>(R.id.coaching_option_3).isSelected = false
        // One instance serves all three options and branches on the clicked view's id.
        val listener = FrequencyQuestionClickListener()
        requireView().findViewById<TextView>(R.id.coaching_option_1).setOnClickListener(listener)
        requireView().findViewById<TextView>(R.id.coaching_option_2).setOnClickListener(listener)
        requireView().findViewById<TextView>(R.id.coaching_option_3).setOnClickListener(listener)
    }

    private fun showFullInfoCard(showQuestion: Boolean = true) {
        animateToFullCard()
        requireView().findViewById<View>(R.id.info_card).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.question_card).visibility = View.INVISIBLE

        // Title image
        requireView().findViewById<ImageView>(R.id.ua_logo).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.card_image).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.card_title_text).setText(R.string.shoe_onboarding_card_title_2)

        // Long-form content
        val scale = resources.displayMetrics.density
        if (showQuestion) {
            // At density 3.0 this padding is 72 px; the 12 dp branch below gives 36 px.
            requireView().findViewById<ImageView>(R.id.card_image).setPadding(0, 0, 0, (24 * scale).toInt())
            requireView().findViewById<TextView>(R.id.card_body_text).setText(R.string.shoe_onboarding_body_text_2)
            requireView().findViewById<Button>(R.id.next_button).setText(R.string.next)
        } else {
            requireView().findViewById<ImageView>(R.id.card_image).setPadding(0, 0, 0, (12 * scale).toInt())
            requireView().findViewById<TextView>(R.id.card_body_text).setText(R.string.shoe_onboarding_body_text_no_question)
            requireView().findViewById<Button>(R.id.next_button).setText(R.string.im_ready)
        }

        // Next question button and listener
        requireView().findViewById<Button>(R.id.next_button).setOnClickListener {
            // showQuestion is captured when the card is shown, so the button keeps that choice
            // until it is rewired.
            if (showQuestion) {
                showGoalQuestionCard()
            } else {
                onboardingListener?.onOnboardingComplete()
            }
        }
    }

    /**
     * Show the goal question card.
     */
    private fun showGoalQuestionCard() {
        requireView().findViewById<View>(R.id.info_card).visibility = View.INVISIBLE
        requireView().findViewById<View>(R.id.question_card).visibility = View.VISIBLE

        // As on the frequency card, the button starts as skip and reports tag
        // "motivation_question" until an option replaces the handler.
        requireView().findViewById<Button>(R.id.next_button).setText(R.string.skip_text)
        requireView().findViewById<Button>(R.id.next_button).setOnClickListener {
            onboardingListener?.onOnboardingSkipped("motivation_question")
        }

        requireView().findViewById<TextView>(R.id.question).setText(R.string.shoe_onboarding_question)

        // First option
        requireView().findViewById<TextView>(R.id.coaching_option_1).setText(R.string.coaching_option_1)
        // Second option
        requireView().findViewById<TextView>(R.id.coaching_option_2).setText(R.string.coaching_option_2)
        // Third option
        requireView().findViewById<TextView>(R.id.coaching_option_3).setText(R.string.coaching_option_3)

        // Clears any selection left on the reused option views before the listener is attached.
        requireView().findViewById<TextView>(R.id.coaching_option_1).isSelected = false
        requireView().findViewById<TextView>(R.id.coaching_option_2).isSelected = false
        requireView().findViewById<TextView>(R.id.coaching_option_3).isSelected = false
        val listener = GoalQuestionClickListener()
        requireView().findViewById<TextView>(R.id.coaching_option_1).setOnClickListener(listener)
        requireView().findViewById<TextView>(R.id.coaching_option_2).setOnClickListener(listener)
        requireView().findViewById<TextView>(R.id.coaching_option_3).setOnClickListener(listener)
    }

    /**
     * First card shown: the logo replaces the card image and the question card is GONE. The
     * button's text is not set here, so it keeps what the layout gives it. Pressing it moves to
     * the full card with the same showQuestion value.
     */
    private fun showShortInfoCard(showQuestion: Boolean) {
        // Title image
        requireView().findViewById<View>(R.id.info_card).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.question_card).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ua_logo).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.card_image).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.card_title_text).setText(R.string.shoe_onboarding_card_title_1)

        // Body text and next button
        requireView().findViewById<TextView>(R.id.card_body_text).setText(R.string.shoe_onboarding_body_text_1)
        requireView().findViewById<Button>(R.id.next_button).setOnClickListener {
            showFullInfoCard(showQuestion)
        }
    }

    /**
     * Single entry from onViewCreated; it always starts at the short card.
     */
    private fun updateCard(showQuestion: Boolean) = showShortInfoCard(showQuestion)

    /**
     * Update shoe image and gradient color.
     */
    private fun updateShoeViews() {
        // Only the first URL is used. A null or empty list loads the placeholder drawable through
        // Glide instead.
        val shoeImages = ShoeOobePairingCache.modelImageUrls
        if (shoeImages != null && shoeImages.isNotEmpty()) {
            ShoeImageUtil.loadShoeImage(context, shoeImages[0],
                    requireView().findViewById<ImageView>(R.id.shoe_image), R.drawable.shoe_placeholder)
        } else {
            Glide.with(this).load(R.drawable.shoe_placeholder).into(
                    requireView().findViewById<ImageView>(R.id.shoe_image))
        }

        // The gradient depends on both the version derived from hardwareVersion and the cached
        // gradient value, and is drawn into the background_gradient FrameLayout.
        val version = getShoeVersion()
        val gradient = ShoeOobePairingCache.gradient
        AtlasGradientUtils.setAtlasDeviceBackgroundGradient(
                requireView().findViewById<FrameLayout>(R.id.background_gradient).context, version, gradient,
                requireView().findViewById<FrameLayout>(R.id.background_gradient))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement OnboardingListener fails immediately with a
        // RuntimeException instead of failing later on a click.
        if (context !is OnboardingListener) {
            throw RuntimeException("$context must implement OnboardingAchievementsListener")
        }
        onboardingListener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_connected_shoe_onboarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The shoe image and gradient load even when arguments are null.
        updateShoeViews()

        // With null arguments no card text or button handler is set, leaving layout defaults. A
        // bundle without the key shows the flow without questions.
        arguments?.let {
            updateCard(it.getBoolean("showQuestion", false))
        }
    }

    /** First click listener. Stores user type beginner, non_beginner or just_staying_active. */
    inner class GoalQuestionClickListener : View.OnClickListener {
        /**
         * A null view is ignored. Tapping an option only marks it selected and arms the button;
         * setUserType is sent on the button press, so the user can change the choice first. Each
         * tap replaces the button handler, so the last tapped option wins.
         */
        override fun onClick(v: View?) {
            v?.let {
                var userType: String? = null
                when (v.id) {
                    R.id.coaching_option_1 -> {
                        requireView().findViewById<TextView>(R.id.coaching_option_1).isSelected = true
                        requireView().findViewById<TextView>(R.id.coaching_option_2).isSelected = false
                        requireView().findViewById<TextView>(R.id.coaching_option_3).isSelected = false
                        userType = "beginner"
                    }
                    R.id.coaching_option_2 -> {
                        requireView().findViewById<TextView>(R.id.coaching_option_1).isSelected = false
                        requireView().findViewById<TextView>(R.id.coaching_option_2).isSelected = true
                        requireView().findViewById<TextView>(R.id.coaching_option_3).isSelected = false
                        userType = "non_beginner"
                    }
                    R.id.coaching_option_3 -> {
                        requireView().findViewById<TextView>(R.id.coaching_option_1).isSelected = false
                        requireView().findViewById<TextView>(R.id.coaching_option_2).isSelected = false
                        requireView().findViewById<TextView>(R.id.coaching_option_3).isSelected = true
                        userType = "just_staying_active"
                    }
                }

                requireView().findViewById<Button>(R.id.next_button).setText(R.string.next)
                // Copied into a val so the lambda captures this click's value. In the shown code
                // only the three option views get this listener, so userType is never left null.
                val finalUserType = userType
                requireView().findViewById<Button>(R.id.next_button).setOnClickListener {
                    onboardingListener?.setUserType(finalUserType)
                    // They picked some option, go to the final question
                    showFrequencyQuestionCard()
                }
            }
        }
    }

    /** Second click listener. Stores frequency preference low, recommended, high */
    inner class FrequencyQuestionClickListener : View.OnClickListener {
        /**
         * Starts at "recommended", which is also the value for any id outside the three options.
         */
        override fun onClick(v: View?) {
            v?.let {
                var frequencyPref = "recommended"
                when (v.id) {
                    R.id.coaching_option_1 -> {
                        requireView().findViewById<TextView>(R.id.coaching_option_1).isSelected = true
                        requireView().findViewById<TextView>(R.id.coaching_option_2).isSelected = false
                        requireView().findViewById<TextView>(R.id.coaching_option_3).isSelected = false
                        frequencyPref = "low"
                    }
                    R.id.coaching_option_2 -> {
                        requireView().findViewById<TextView>(R.id.coaching_option_1).isSelected = false
                        requireView().findViewById<TextView>(R.id.coaching_option_2).isSelected = true
                        requireView().findViewById<TextView>(R.id.coaching_option_3).isSelected = false
                        frequencyPref = "recommended"
                    }
                    R.id.coaching_option_3 -> {
                        requireView().findViewById<TextView>(R.id.coaching_option_1).isSelected = false
                        requireView().findViewById<TextView>(R.id.coaching_option_2).isSelected = false
                        requireView().findViewById<TextView>(R.id.coaching_option_3).isSelected = true
                        frequencyPref = "high"
                    }
                }

                requireView().findViewById<Button>(R.id.next_button).setText(R.string.im_ready)
                val finalFrequencyPref = frequencyPref
                // Sends the frequency preference before completion, so the host has both answers
                // when onOnboardingComplete runs.
                requireView().findViewById<Button>(R.id.next_button).setOnClickListener {
                    onboardingListener?.setCoachingFrequencyPref(finalFrequencyPref)
                    // They picked some option, go to the final screen
                    onboardingListener?.onOnboardingComplete()
                }
            }
        }
    }
}
