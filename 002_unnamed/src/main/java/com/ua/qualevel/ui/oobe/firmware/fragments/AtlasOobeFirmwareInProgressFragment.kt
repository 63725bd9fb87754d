/*
 * Shows firmware update progress with a progress bar and an image and title that swap between two
 * instruction screens every five seconds. The timer is built in onCreate, started and at once
 * paused in onCreateView, then resumed in onResume and paused in onPause. Each tick calls
 * rotateGraphics, which flips onFirstFragment; onCreateView resets that flag, so the first tick on
 * a new view shows the second instruction.
 */
package com.ua.qualevel.ui.oobe.firmware.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ua.qualevel.ui.R
import com.ua.qualevel.ui.databinding.FragmentAtlasOobeFirmwareInProgressBinding
import com.ua.dalnelia.ui.TimedEventCallback
import com.ua.dalnelia.ui.TimedEventController

class AtlasOobeFirmwareInProgressFragment : Fragment() {
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentAtlasOobeFirmwareInProgressBinding? = null

    private lateinit var timer: TimedEventController

    /**
     * Swaps on the flag: when true it shows the phonenearshoe image and second instruction and
     * sets false; the next call shows the phone image and first instruction and sets true.
     */
    private fun rotateGraphics() {
        if (onFirstFragment) {
            onFirstFragment = false
            binding.atlasOobeFirmwareInProgressImage.setImageResource(R.drawable.phonenearshoe)
            binding.atlasOobeFirmwareInProgressTitle.setText(R.string.ua_devices_atlas_fota_second_instruction)
        } else {
            onFirstFragment = true
            binding.atlasOobeFirmwareInProgressImage.setImageResource(R.drawable.phone)
            binding.atlasOobeFirmwareInProgressTitle.setText(R.string.ua_devices_atlas_fota_first_instruction)
        }
    }

    private var onFirstFragment = true

    companion object {
        /**
         * Milliseconds between graphic swaps.
         */
        private const val FIVE_SECONDS: Long = 5000
        const val ATLAS_OOBE_FW_STATE_IN_PROGRESS = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timer = TimedEventController()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAtlasOobeFirmwareInProgressBinding.inflate(inflater, container, false)
        // Alternate the instruction graphics periodically; the timer only runs while resumed
        timer.startTimer(FIVE_SECONDS, object : TimedEventCallback {
            override fun timerEventTriggered() {
                rotateGraphics()
            }
        })
        timer.pauseTimer()
        onFirstFragment = true

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Only valid while the view exists, since binding throws otherwise; the value goes straight to
     * the progress bar.
     */
    fun onPercentUpdated(percent: Int) {
        binding.atlasOobeFirmwareInProgressProgress.apply {
            progress = percent
        }
    }

    override fun onPause() {
        super.onPause()
        timer.pauseTimer()
    }

    override fun onResume() {
        super.onResume()
        timer.resumeTimer()
    }
}
