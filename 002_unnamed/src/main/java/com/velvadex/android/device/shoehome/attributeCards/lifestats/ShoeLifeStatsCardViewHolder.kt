/*
 * Renders a lifetime stats card. While the card is loading, a spinning ring is shown and the stat
 * rows are hidden; once loaded, the ring stops and the rows show their values. Step counts are
 * formatted with the device locale, and negative numbers show as the empty-value string. A tap on
 * the card reports a "lifeStats" interaction through the holder's card callback.
 */
package com.velvadex.android.device.shoehome.attributeCards.lifestats

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import com.velvadex.android.R
import com.velvadex.android.databinding.AtlasLifetimeStatsCardViewBinding
import com.velvadex.android.device.UaCountDownRingUtil
import com.ua.qualevel.ui.oobe.util.AtlasOobeAnimationUtil
import java.text.NumberFormat
import java.util.Locale
import unnamed.Card
import unnamed.CardViewHolder

class ShoeLifeStatsCardViewHolder(itemView: View) : CardViewHolder(itemView) {

    private val binding = AtlasLifetimeStatsCardViewBinding.bind(itemView)

    private val context: Context = itemView.context

    /**
     * Each holder has its own animator. Binding either starts it with the listener attached or
     * cancels it with the listener removed.
     */
    private val rotationAnimation = AtlasOobeAnimationUtil.getRotationAnimation()

    /**
     * Turns the animator's current Float value into the ring's rotation angle on each frame.
     */
    private val radarAnimationListener = ValueAnimator.AnimatorUpdateListener {
        val rotationValue = it.animatedValue as Float
        binding.atlasLifetimeStatsLoadingCountdownRing.setRotationAngle(rotationValue)
    }

    override fun onBind(card: Card) {
        if (card !is ShoeLifeStatsCard) {
            return
        }
        val isLoading = card.isLoading
        // Loading decides both the ring's state and the visibility of the stat containers below.
        if (!isLoading) {
            rotationAnimation.removeUpdateListener(radarAnimationListener)
            rotationAnimation.cancel()
            binding.progressCountdownRingLayout.visibility = View.GONE
        } else {
            binding.progressCountdownRingLayout.visibility = View.VISIBLE
            binding.atlasLifetimeStatsLoadingCountdownRing.setShaderFactory(
                UaCountDownRingUtil.getFadingShaderFactory(0xFFDC001C.toInt(), 0xFFFF2A00.toInt()))
            rotationAnimation.addUpdateListener(radarAnimationListener)
            rotationAnimation.start()
        }

        // INVISIBLE rather than GONE keeps each container's space in the layout, so the card does
        // not change size when loading ends.
        binding.totalStepsStatsViewLayout.shoeLargeStatsContainer.visibility = if (isLoading) {
            View.INVISIBLE
        } else View.VISIBLE
        binding.activityStepsStatsViewLayout.shoeStatsContainer.visibility = if (isLoading) {
            View.INVISIBLE
        } else View.VISIBLE
        binding.activityDistanceStatsViewLayout.shoeStatsContainer.visibility = if (isLoading) {
            View.INVISIBLE
        } else View.VISIBLE
        binding.workoutDistanceStatsViewLayout.shoeStatsContainer.visibility = if (isLoading) {
            View.INVISIBLE
        } else View.VISIBLE
        binding.workoutStepsStatsViewLayout.shoeStatsContainer.visibility = if (isLoading) {
            View.INVISIBLE
        } else View.VISIBLE

        // A value of 0 is shown as "0". Only negative values, such as the card's initial -1, show
        // the empty-value text.
        val emptyValueString =
            context.getString(R.string.ua_devices_shoe_home_stats_empty_value)
        val totalSteps = card.totalSteps
        binding.totalStepsStatsViewLayout.largeStatValue.text =
            if (totalSteps >= 0) formatSteps(totalSteps) else emptyValueString


        val activitySteps = card.activitySteps
        binding.activityStepsStatsViewLayout.statValue.text =
            if (activitySteps >= 0) formatSteps(activitySteps) else emptyValueString

        // Distances are printed through a string template without locale grouping, so 1500 shows
        // as "1500", while steps of 1500 show as "1,500" in an English locale.
        val activityDistance = card.activityDistance
        binding.activityDistanceStatsViewLayout.statValue.text =
            if (activityDistance >= 0) "$activityDistance" else emptyValueString

        val workoutSteps = card.workoutSteps
        binding.workoutStepsStatsViewLayout.statValue.text =
            if (workoutSteps >= 0) formatSteps(workoutSteps) else emptyValueString

        val workoutDistance = card.workoutDistance
        binding.workoutDistanceStatsViewLayout.statValue.text =
            if (workoutDistance >= 0) "$workoutDistance" else emptyValueString


        // The unit symbol is passed as a format argument into both distance labels below.
        val units =
            if (card.isMetric) context.getString(R.string.ua_devices_atlas_kilometers_symbol) else
                context.getString(R.string.ua_devices_atlas_miles_symbol)

        binding.totalStepsStatsViewLayout.largeStatLabel.text = context.getString(R.string.ua_devices_shoe_home_total_steps)
        binding.activityStepsStatsViewLayout.statLabel.text =
            context.getString(R.string.ua_devices_shoe_home_all_time_stats_activity_steps_label)
        binding.activityDistanceStatsViewLayout.statLabel.text =
            context.getString(R.string.ua_devices_shoe_home_all_time_stats_activity_distance_label, units)
        binding.workoutStepsStatsViewLayout.statLabel.text =
            context.getString(R.string.ua_devices_shoe_home_all_time_stats_workout_steps_label)
        binding.workoutDistanceStatsViewLayout.statLabel.text =
            context.getString(R.string.ua_devices_shoe_home_all_time_stats_workout_distance_label, units)

        // The listener is set again on each bind, so a recycled view reports through this holder's
        // current callback.
        itemView.setOnClickListener { onLifeStatsClick(this, it) }
    }

    /**
     * A NumberFormat is built for the default locale on each call. For example, 1234567 becomes
     * "1,234,567" in English and "1.234.567" in German.
     */
    private fun formatSteps(steps: Int): String {
        val numberFormater = NumberFormat.getNumberInstance(Locale.getDefault())
        return numberFormater.format(steps)
    }

    /**
     * Sends the "lifeStats" key with a null payload. Nothing happens if the holder has no
     * callback.
     */
    fun onLifeStatsClick(shoeLifeStatsVh: ShoeLifeStatsCardViewHolder, view: View) {
        val cardCallback = shoeLifeStatsVh.cardCallback
        cardCallback?.onInteraction("lifeStats", null)
    }


}
