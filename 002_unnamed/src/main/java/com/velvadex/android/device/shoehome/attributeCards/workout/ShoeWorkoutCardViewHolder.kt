/*
 * Binds a ShoeWorkoutCard to the workout card layout. While the card is loading, it hides the name
 * and date and spins a countdown ring; otherwise it stops the ring. In both cases it fills the
 * name and date, and for a non-empty card also the time, pace, cadence and icon. The holder's
 * rotation animator drives the ring through an update listener, which is detached whenever loading
 * ends. Taps on a filled card report a workouts interaction to cardCallback.
 */
package com.velvadex.android.device.shoehome.attributeCards.workout

import android.animation.ValueAnimator
import android.view.View
import com.velvadex.android.databinding.AtlasWorkoutCardViewBinding
import com.velvadex.android.device.UaCountDownRingUtil
import com.ua.qualevel.ui.oobe.util.AtlasOobeAnimationUtil
import unnamed.Card
import unnamed.CardViewHolder

class ShoeWorkoutCardViewHolder(itemView: View) : CardViewHolder(itemView) {

    private val context = itemView.context
    private val binding = AtlasWorkoutCardViewBinding.bind(itemView)

    private val rotationAnimation = AtlasOobeAnimationUtil.getRotationAnimation()
    /**
     * Assigned in init; it turns each animation frame into a rotation of the loading ring.
     */
    private val radarAnimationListener: ValueAnimator.AnimatorUpdateListener

    init {
        radarAnimationListener = ValueAnimator.AnimatorUpdateListener {

            // The animated value is cast to Float, so the animator must produce floats or this
            // throws ClassCastException.
            val value = it.getAnimatedValue() as Float
            binding.atlasLifetimeStatsLoadingCountdownRing.setRotationAngle(value)
        }
    }

    override fun onBind(card: Card) {
        if (card is ShoeWorkoutCard) {

            val isLoading = card.isLoading

            // INVISIBLE keeps the space for the name and date reserved while loading, whereas the
            // ring is taken out of layout with GONE once loaded.
            binding.atlasWorkoutName.visibility = if (!isLoading) View.VISIBLE else View.INVISIBLE
            binding.atlasWorkoutDate.visibility = if (!isLoading) View.VISIBLE else View.INVISIBLE
            binding.progressCountdownRingLayout.visibility = if (!isLoading) View.GONE else View.VISIBLE
            // Loading has finished, so the listener is detached and the animator cancelled, and it
            // no longer drives a ring that is hidden.
            if (!isLoading) {
                rotationAnimation.removeUpdateListener(radarAnimationListener)
                rotationAnimation.cancel()
            }
            else {
                // Two packed ARGB colour ints configure the ring's fading shader.
                binding.atlasLifetimeStatsLoadingCountdownRing.setShaderFactory(
                        UaCountDownRingUtil.getFadingShaderFactory(-2359268,
                                -54784))
                // The listener is removed before it is added, so a repeated loading bind never
                // registers it more than once.
                rotationAnimation.removeUpdateListener(radarAnimationListener)
                rotationAnimation.addUpdateListener(radarAnimationListener)
                rotationAnimation.start()
            }

            // Name and date are set even while loading, when they are hidden; the name falls back
            // to the empty-state text.
            binding.atlasWorkoutName.setText(card.getNameString(context))
            binding.atlasWorkoutDate.setText(card.getDateString(context))

            if (card.isEmpty()) { //in the empty state, hide the stats

                binding.atlasWorkoutTime.visibility = View.INVISIBLE
                binding.atlasWorkoutPace.visibility = View.INVISIBLE
                binding.atlasWorkoutCadence.visibility = View.INVISIBLE
                binding.atlasWorkoutIcon.visibility = View.GONE
                itemView.setOnClickListener(null)
            } else {

                binding.atlasWorkoutTime.visibility = View.VISIBLE
                binding.atlasWorkoutPace.visibility = View.VISIBLE
                binding.atlasWorkoutCadence.visibility = View.VISIBLE
                binding.atlasWorkoutIcon.visibility = View.VISIBLE

                // These getters return null only when there is no workout, which this branch rules
                // out.
                binding.atlasWorkoutTime.setText(card.getDurationString())
                binding.atlasWorkoutPace.setText(card.getPaceString(context))
                binding.atlasWorkoutCadence.setText(card.getCadenceString(context))

                binding.atlasWorkoutIcon.setImageResource(card.getIconRes())

                // The click handler is only set for a non-empty card and is cleared for an empty
                // one, so a recycled view does not keep an earlier listener.
                itemView.setOnClickListener { v->
                    cardCallback?.onInteraction("workouts", null)
                }
            }
        }
    }
}
