/*
 * Shows the "no shoes found" error screen while a countdown ring spins and a one-minute timer
 * runs. If the timer expires or the user taps the troubleshooting button, it navigates to
 * pre-troubleshooting. If the activity-scoped ShoeOobeViewModel reports a found device first, it
 * jumps into the shoe creation graph instead. The ring animation and the timer start in onResume
 * and stop in onPause, so both run only while the screen is in the foreground. The screen text
 * starts from NO_SHOES and is replaced whenever the view model emits a new error payload.
 */
package com.velvadex.android.device.oobe.scanning.fragment

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.velvadex.android.R
import com.velvadex.android.databinding.FragmentShoeOobeErrorBinding
import com.velvadex.android.device.UaCountDownRingUtil
import com.velvadex.android.device.oobe.ShoeOobeViewModel
import com.ua.qualevel.ui.AtlasConnectionTroubleshootingPayload
import com.ua.qualevel.ui.oobe.util.AtlasOobeAnimationUtil
import com.ua.dalnelia.Device

/**
 * The timeout Runnable is posted on this handler, which uses the main looper by default, so
 * onScanTimeout can navigate from the UI thread.
 */
class ShoeOobeNoShoeFoundFragment(private val handler: Handler = Handler(Looper.getMainLooper())) :
    Fragment() {

    private val shoeOobeViewModel: ShoeOobeViewModel by activityViewModels()
    private var _binding: FragmentShoeOobeErrorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var ringAnimator: ValueAnimator? = null
    /**
     * One fixed Runnable instance is kept so removeCallbacks can match the exact object that
     * postDelayed queued.
     */
    private val scanTimeout = Runnable { onScanTimeout() }
    private val errorPayload = AtlasConnectionTroubleshootingPayload.NO_SHOES


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentShoeOobeErrorBinding.inflate(inflater, container, false)

        // Fills the icon, title and subtitle before the view model has delivered any payload.
        updatePayload(errorPayload)


        ringAnimator = AtlasOobeAnimationUtil.getRotationAnimation()

        //set countdownRing color to somewhere between -54784,-2359268
        val shaderFactory = UaCountDownRingUtil.getFadingShaderFactory(-2359268, -54784)
        binding.countdownRing.setShaderFactory(shaderFactory)

        binding.atlasOobeErrorNotWorkingButton.setOnClickListener(::onTroubleshootButtonClicked)
        binding.cancelButton.setOnClickListener(::onBackButtonClicked)
        return binding.root
    }

    /**
     * Copies each animated angle onto the ring; it is attached in onResume and detached in
     * onPause, so it never runs after the binding is cleared.
     */
    private val ringAnimationListener = ValueAnimator.AnimatorUpdateListener {
        val rotationAngle = it.animatedValue as Float
        binding.countdownRing.setRotationAngle(rotationAngle)
    }

    override fun onPause() {
        super.onPause()
        // Cancelling and detaching here stops frame updates while the fragment is not visible.
        ringAnimator?.cancel()
        ringAnimator?.removeUpdateListener(ringAnimationListener)
        //cancel the timer
        handler.removeCallbacks(scanTimeout)
    }

    override fun onResume() {
        super.onResume()
        ringAnimator?.addUpdateListener(ringAnimationListener)
        ringAnimator?.start()
        // Each resume posts a fresh full minute, so time spent paused restarts the countdown
        // rather than continuing it.
        startTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops both observers when the view is destroyed.
        shoeOobeViewModel.foundDevice.observe(viewLifecycleOwner, this::onShoeFound)
        shoeOobeViewModel.errorPayload.observe(viewLifecycleOwner, this::onErrorPayloadChanged)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


    internal fun startTimer() {
        // 60 * 1000L = 60000 ms, so the timeout fires one minute after resume.
        handler.postDelayed(scanTimeout, 60 * 1000L)
    }

    private fun onBackButtonClicked(view: View?) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onTroubleshootButtonClicked(it: View?) {
        goToTroubleshooting()
    }

    private fun onShoeFound(device: Device) {
        findNavController().navigate(R.id.action_global_shoe_creation_graph)
    }

    /**
     * The payload supplies drawable and string resource ids; this needs a live binding, so call it
     * only while the view exists.
     */
    fun updatePayload(payload: AtlasConnectionTroubleshootingPayload) {
        binding.atlasOobeErrorIcon.setImageResource(payload.imageId)
        binding.title.setText(payload.titleId)
        binding.subtitle.setText(payload.subtextId)
    }

    private fun onErrorPayloadChanged(it: AtlasConnectionTroubleshootingPayload) = updatePayload(it)

    private fun onScanTimeout() {
        goToTroubleshooting()
    }

    /**
     * Reached from both the button and the timeout; removing the pending callback stops a button
     * tap from being followed by a second navigation when the timer fires.
     */
    fun goToTroubleshooting() {
        //free up the timer
        handler.removeCallbacks(scanTimeout)
        findNavController().navigate(R.id.action_atlasNoShoeFoundFragment_to_atlasOobePreTroubleShootingFragment)
    }
}
