/*
 * Runs the screen shown while shoe gear is being created. It inflates the layout, creates a
 * ShoeOobeGearCreationPresenter and hands it a completion callback, then on each onResume spins
 * the countdown ring and asks the presenter to start creation. The callback chooses the next
 * screen: success goes to the completion screen and logs an analytics event from
 * ShoeOobePairingCache, and failure goes to the failure screen with the error id and message. The
 * animator listener writes through binding, so it is attached in onResume and removed in onStop,
 * before onDestroyView drops the binding.
 */
package com.velvadex.android.device.oobe

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velvadex.android.R
import com.velvadex.android.databinding.FragmentShoobeGearCreationBinding
import com.velvadex.android.device.UaCountDownRingUtil
import com.velvadex.android.device.oobe.gear.ShoeOobeGearCreationPresenter
import com.ua.qualevel.ui.oobe.util.AtlasOobeAnimationUtil
import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf
import unnamed.EventTracker
import unnamed.GearCreationPresenter
import unnamed.ShoeOobeGearCompletionCallback

class ShoeOobeGearCreationFragment : Fragment() {

    private var presenter: GearCreationPresenter? = null
    private var _binding: FragmentShoobeGearCreationBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so every use of binding must stay
     * inside the view lifecycle.
     */
    private val binding get() = _binding!!

    private val rotationAnimation = AtlasOobeAnimationUtil.getRotationAnimation()
    private val radarAnimationListener = ValueAnimator.AnimatorUpdateListener { animator ->
        val angle = animator.animatedValue as Float
        binding.countdownRing.setRotationAngle(angle)
    }
    /**
     * Success navigates first and records the event second; the event's attributes come from
     * ShoeOobePairingCache, so they reflect whatever earlier OOBE screens stored there.
     */
    private val gearCreationCallback = object : ShoeOobeGearCompletionCallback {
        override fun onSuccess() {
            startOobeCompleteActivity()
            sendCreateAnalytic()
        }

        override fun onFailure(errorString: String, errorErrorId: Int) {
            // The failure screen receives these two keys, errorId and errorMsg, in its arguments.
            val args = bundleOf("errorId" to errorErrorId, "errorMsg" to errorString)
            this@ShoeOobeGearCreationFragment.findNavController()
                .navigate(R.id.action_shoobeGearCreationFragment_to_shoobeGearCreationFailedFragment, args)
        }
    }

    private fun sendCreateAnalytic() {
        val eventKey = "shoe_created"

        // Model and address attributes are skipped when their cache source is null, but firmware
        // version is passed as it is; start and finish use the same key, so they must stay in
        // step.
        EventTracker.startEvent(eventKey)
            .also {
                ShoeOobePairingCache.atlasScanData?.let { atlasData ->
                    it.addAttribute(atlasData.model.toString(), "shoe_model")
                }
                it.addAttribute(ShoeOobePairingCache.firmwareVersion, "firmware_version")
                ShoeOobePairingCache.device?.let { device ->
                    it.addAttribute(device.address, "bda")
                }
                it.addAttribute(eventKey, "screen_name")
            }
        EventTracker.finishEvent(eventKey)
    }

    private fun startOobeCompleteActivity() {
        findNavController().navigate(R.id.action_shoobeGearCreationFragment_to_shoobeCompleteFragment, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentShoobeGearCreationBinding.inflate(layoutInflater, container, false).apply {
            val fadingShaderFactory = UaCountDownRingUtil.getFadingShaderFactory(0xFFDC001C.toInt(), 0xFFFF2A00.toInt())
            countdownRing.setShaderFactory(fadingShaderFactory)
        }
        // A new presenter is made on every view creation and released in onDestroyView, so it
        // never outlives the layout it reports to.
        presenter = ShoeOobeGearCreationPresenter().also {
            it.onCreate(gearCreationCallback)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        presenter?.onDestroy()
        presenter = null
    }

    override fun onResume() {
        super.onResume()
        rotationAnimation.addUpdateListener(radarAnimationListener)
        rotationAnimation.start()
        // Runs on every resume, not only the first, so coming back to this screen starts the
        // process again.
        presenter?.startUserGearCreationProcess()
    }

    override fun onStop() {
        super.onStop()
        // The animation is cancelled before its listener is removed, so no further rotation
        // updates reach the ring view.
        rotationAnimation.cancel()
        rotationAnimation.removeUpdateListener(radarAnimationListener)
    }
}
