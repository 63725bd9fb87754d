/*
 * A compound button that shows an icon, a label or both for one connection state, and spins the
 * icon while that state calls for it. setState stores the state, then sets the text margin, the
 * icon, the text and the animation from the enum's flags. The rotation animator is built once in
 * init and kept for the view's life. onDetachedFromWindow cancels it, and onAttachedToWindow
 * reapplies the stored state's animation, so a view re-attached during CONNECTING or SYNCING
 * starts spinning again. A LayoutTransition animates size changes as the children switch between
 * VISIBLE and GONE.
 */
package com.ua.qualevel.ui

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ua.qualevel.ui.databinding.ViewAtlasConnectStateButtonBinding

class AtlasConnectStateButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewAtlasConnectStateButtonBinding
    /**
     * Null until setState is first called. Until then getState returns null and onAttachedToWindow
     * starts nothing.
     */
    private var connectState: ConnectState? = null
    private val anim: ObjectAnimator
    /**
     * Holds pixels, not dp: TEXT_MARGIN (12) is scaled by the display density, so at density 2.0
     * it is 24 px.
     */
    private val textMarginDp: Int

    /**
     * Each constant says what the button shows. An icon or text of 0 appears only where the
     * matching show flag is false, so those ids are never passed to setImageResource or setText.
     */
    enum class ConnectState(
        val showIcon: Boolean,
        @DrawableRes val icon: Int,
        val animate: Boolean,
        val showText: Boolean,
        @StringRes val text: Int
    ) {
        /**
         * CONNECT is text only, so setMargins gives the label the full left margin.
         */
        CONNECT(
            showIcon = false,
            icon = 0,
            animate = false,
            showText = true,
            text = R.string.ua_devices_shoe_home_sync_button_connect
        ),
        CONNECTING(
            showIcon = true,
            icon = R.drawable.ic_connecting,
            animate = true,
            showText = true,
            text = R.string.ua_devices_shoe_home_sync_button_connecting_marquee
        ),
        CONNECTED(
            showIcon = true,
            icon = R.drawable.ic_circle_check_green,
            animate = false,
            showText = true,
            text = R.string.ua_devices_shoe_home_sync_button_connected
        ),
        SYNC(
            showIcon = true,
            icon = R.drawable.ic_sync_black,
            animate = false,
            showText = false,
            text = 0
        ),
        SYNCING(
            showIcon = true,
            icon = R.drawable.ic_sync_blue,
            animate = true,
            showText = true,
            text = R.string.ua_devices_shoe_home_sync_button_syncing
        ),
        /**
         * ERROR and FAILURE reuse CONNECT's label and differ from it only by their icons.
         */
        ERROR(
            showIcon = true,
            icon = R.drawable.ic_connect_error,
            animate = false,
            showText = true,
            text = R.string.ua_devices_shoe_home_sync_button_connect
        ),
        FAILURE(
            showIcon = true,
            icon = R.drawable.ic_connect_failure,
            animate = false,
            showText = true,
            text = R.string.ua_devices_shoe_home_sync_button_connect
        );
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding =
            ViewAtlasConnectStateButtonBinding.inflate(inflater, this, true)
        // Turns the icon from 0 to 360 degrees through the "rotation" property. Linear timing with
        // RESTART repeats makes each loop join the next one without a visible jump.
        anim =
            ObjectAnimator.ofFloat(
                binding.atlasConnectStateButtonIcon,
                ROTATION_PROPERTY,
                ROTATION_START_ANGLE,
                ROTATION_END_ANGLE
            )
        anim.duration = ANIMATION_DURATION
        anim.repeatMode = ValueAnimator.RESTART
        anim.repeatCount = ValueAnimator.INFINITE
        anim.interpolator = LinearInterpolator()
        val layoutTransition = LayoutTransition()
        // CHANGING is off by default in LayoutTransition. Turning it on animates bounds changes
        // when setIcon or setText hides or shows a child.
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        setLayoutTransition(layoutTransition)
        textMarginDp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, TEXT_MARGIN,
            resources
                .displayMetrics
        )
            .toInt()
    }

    private fun setAnimation(state: ConnectState) {
        binding.atlasConnectStateButtonText.isSelected =
            true // enabling selected is needed for marquee
        if (state.animate) {
            // This guard keeps a running spin from jumping back to 0 degrees when the state moves
            // between two animated states, such as CONNECTING to SYNCING.
            if (!anim.isStarted) {
                anim.start()
            }
        } else {
            // end() jumps to the final value, so the icon stops at 360 degrees, which looks the
            // same as unrotated, and not at some partial angle.
            anim.end()
        }
    }

    private fun setIcon(state: ConnectState) {
        if (state.showIcon) {
            binding.atlasConnectStateButtonIcon.visibility = VISIBLE
            binding.atlasConnectStateButtonIcon.setImageResource(state.icon)
        } else {
            binding.atlasConnectStateButtonIcon.visibility = GONE
        }
    }

    private fun setMargins(state: ConnectState) {
        // The cast needs the parent layout to give margin-aware params; any other params type
        // throws ClassCastException.
        val textLayoutParams =
            binding.atlasConnectStateButtonText.layoutParams as ViewGroup.MarginLayoutParams
        // Both flags must be true, since `and` is a plain Boolean and. CONNECTED gets a zero
        // margin, while CONNECT (text only) and SYNC (icon only) get textMarginDp.
        if (state.showIcon and state.showText) {
            textLayoutParams.leftMargin = 0
        } else {
            textLayoutParams.leftMargin = textMarginDp
        }
    }

    private fun setText(state: ConnectState) {
        if (state.showText) {
            binding.atlasConnectStateButtonText.visibility = VISIBLE
            binding.atlasConnectStateButtonText.setText(state.text)
        } else {
            binding.atlasConnectStateButtonText.visibility = GONE
        }
    }

    fun getState(): ConnectState? {
        return connectState
    }

    /**
     * Every visual aspect is reapplied on each call. Repeating the same animated state leaves the
     * current spin running.
     */
    fun setState(state: ConnectState) {
        connectState = state
        setMargins(state)
        setIcon(state)
        setText(state)
        setAnimation(state)
    }

    /**
     * The animator is cancelled on detach, so it has to be started again here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        connectState?.let { setAnimation(it) }
    }

    override fun onDetachedFromWindow() {
        // cancel() stops the infinite animator and leaves the icon at its current angle, unlike
        // end().
        anim.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * One full rotation takes 2000 ms.
         */
        private const val ANIMATION_DURATION = 2000L
        private const val ROTATION_PROPERTY = "rotation"
        private const val ROTATION_START_ANGLE = 0f
        private const val ROTATION_END_ANGLE = 360f
        private const val TEXT_MARGIN = 12f
    }
}
