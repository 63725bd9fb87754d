/*
 * Shows a rotating radar ring during shoe activation and, after a fixed 3000 ms wait, navigates to
 * the shoe creation graph. A ValueAnimator drives the ring's rotation through an update listener
 * that is attached in onResume and removed in onStop. The delayed navigation is posted in onResume
 * and withdrawn in onPause. The Bluetooth state, observed from the activity-scoped
 * ShoeOobeViewModel, sends the user to the Bluetooth error screen when it reports STATE_OFF.
 */
package com.velvadex.android.device.oobe.scanning.fragment

import android.animation.ValueAnimator
import android.bluetooth.BluetoothAdapter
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
import com.velvadex.android.databinding.FragmentShoeOobeActivateBinding
import com.velvadex.android.device.UaCountDownRingUtil
import com.velvadex.android.device.oobe.ShoeOobeViewModel
import com.ua.qualevel.ui.oobe.util.AtlasOobeAnimationUtil
import androidx.lifecycle.Observer

/**
 * The handler defaults to one on the main looper, so the delayed navigation runs on the UI thread
 * unless another handler is supplied.
 */
class ShoeOobeActivateFragment(
    private val handler: Handler = Handler(Looper.getMainLooper())
) : Fragment() {
    private var _binding: FragmentShoeOobeActivateBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * through the !!.
     */
    private val binding get() = _binding!!
    /**
     * Kept as a single instance so the same Runnable can be both posted and removed.
     */
    private val delayCallback = Runnable { onDelayElapsed(this) }
    private lateinit var rotationAnimation: ValueAnimator
    private val radarAnimationListener: ValueAnimator.AnimatorUpdateListener = ValueAnimator.AnimatorUpdateListener { onRadarAnimationUpdate(this, it) }
    private val shoeOobeViewModel: ShoeOobeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShoeOobeActivateBinding.inflate(inflater, container, false)
        rotationAnimation = AtlasOobeAnimationUtil.getRotationAnimation()
        binding.countdownRing.setShaderFactory(
            UaCountDownRingUtil.getFadingShaderFactory(
                0xFFDC001C.toInt(),
                0xFFFF2A00.toInt()
            )
        )
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Because onResume posts a fresh 3000 ms delay, leaving and returning restarts the full
        // wait.
        handler.removeCallbacks(delayCallback)
    }

    override fun onResume() {
        super.onResume()
        // Removing the listener before adding it keeps exactly one registration when onResume runs
        // again without an onStop in between.
        rotationAnimation.removeUpdateListener(radarAnimationListener)
        rotationAnimation.addUpdateListener(radarAnimationListener)
        rotationAnimation.start()
        handler.postDelayed(delayCallback, 3000L)

    }

    override fun onStop() {
        super.onStop()
        rotationAnimation.cancel()
        rotationAnimation.removeUpdateListener(radarAnimationListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shoeOobeViewModel.bluetoothState.observe(
            viewLifecycleOwner,
            Observer { handleBluetoothStateChanged(this, it) }
        )
    }

    companion object {
        @JvmStatic
        fun handleBluetoothStateChanged(
            fragment: ShoeOobeActivateFragment,
            bluetoothState: Int?
        ) {
            // A null state is ignored; only STATE_OFF leaves this screen.
            if (bluetoothState != null && bluetoothState == BluetoothAdapter.STATE_OFF) {
                fragment.findNavController().navigate(R.id.action_global_shoobeBluetoothErrorFragment, null)
            }
        }

        @JvmStatic
        fun onDelayElapsed(fragment: ShoeOobeActivateFragment) {
            // Clears any other pending post of the runnable before navigating.
            fragment.handler.removeCallbacks(fragment.delayCallback)
            fragment.findNavController()
              .navigate(R.id.action_global_shoe_creation_graph, null)
        }

        @JvmStatic
        fun onRadarAnimationUpdate(fragment: ShoeOobeActivateFragment, animator: ValueAnimator) {
            // The animator must emit Float values, or this cast throws.
            val rotationValue: Float = animator.animatedValue as Float
            fragment.binding.countdownRing.setRotationAngle(rotationValue)
        }
    }
}
