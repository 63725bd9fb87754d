/*
 * Shows a failure screen after gear creation fails, reports the failure, and offers cancel, retry
 * and support. The fragment arguments "errorId" and "errorMsg" only shape the analytics event,
 * while the icon and texts come from the errorCode field through initErrorUi. Cancel finishes the
 * activity with RESULT_CANCELED, retry navigates back to gear creation, and support finishes it
 * with result code 100.
 */
package com.velvadex.android.device.oobe

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.velvadex.android.R
import com.velvadex.android.databinding.FragmentShoobeGearCreationFailedBinding
import com.ua.dalnelia.DeviceManager
import com.ua.logging.tags.UaLogTags
import unnamed.Logger3

class ShoeOobeGearCreationFailedFragment : Fragment() {
    private var _binding: FragmentShoobeGearCreationFailedBinding? = null
    private val binding get() = _binding!!
    /**
     * Picks the branch in initErrorUi: 2 shows the generic error, 1 the network error, and any
     * other value only logs.
     */
    private var errorCode = 2

    private fun initErrorUi() {
        when (errorCode) {
            2 -> {
                binding.atlasOobeGearFailedIcon.setImageResource(R.drawable.atlas_error_icon)
                binding.activityAtlasOobeGearFailedTitle.setText(R.string.ua_devices_atlas_oobe_generic_error_title)
                // The generic title is set to 32sp in code, overriding the size from the layout.
                binding.activityAtlasOobeGearFailedTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    32F
                )
                val part1 = getString(R.string.ua_devices_atlas_oobe_generic_error_description)
                val part2 =
                    getString(R.string.ua_devices_atlas_oobe_generic_error_please_try_again)
                // Both strings are joined into one subtitle, each on its own line.
                binding.activityAtlasOobeGearFailedSubtitle.text = "$part1\n$part2"
                // Only the generic branch reveals the support button; the network branch leaves
                // its layout visibility unchanged.
                binding.atlasOobeGearFailedSupportButton.visibility = View.VISIBLE
            }

            // network failure
            1 -> {
                binding.atlasOobeGearFailedIcon.setImageResource(R.drawable.network_connection)
                binding.activityAtlasOobeGearFailedTitle.setText(R.string.ua_devices_atlas_oobe_tip_network_connection_title)
                binding.activityAtlasOobeGearFailedSubtitle.setText(R.string.ua_devices_atlas_oobe_tip_network_connection_description)
            }

            else -> Logger3.logError(
                listOf(UaLogTags.VALIDATION),
                TAG,
                "unexpected error code: $errorCode"
            )
        }
    }

    private fun onCancelPressed() {
        requireActivity().setResult(Activity.RESULT_CANCELED)
        requireActivity().finish()
    }

    private fun onRetryPressed() {
        findNavController().navigate(R.id.action_shoobeGearCreationFailedFragment_to_shoobeGearCreationFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShoobeGearCreationFailedBinding.inflate(
            layoutInflater, container, false
        )

        // Missing arguments give errorId 0 and an empty message. For example, errorId 1 yields the
        // screen name shoe_network_failure, while 0 or 2 yields shoe_failure.
        val errorId = arguments?.getInt("errorId") ?: 0
        val errorMsg = arguments?.getString("errorMsg") ?: ""
        val properties = hashMapOf<String, String>().apply {
            put("error_reason", errorMsg)
            put("bda", ShoeOobePairingCache.device?.address ?: "null")
            put("shoe_model", ShoeOobePairingCache.modelName ?: "")
            put("screen_name", if (errorId == 1) "shoe_network_failure" else "shoe_failure")
        }
        // Sent from onCreateView, so the event repeats whenever the view is recreated, for example
        // when coming back from the back stack; nothing is sent if the callback is null.
        DeviceManager.getUacfClientEventsCallback()?.reportEvent("shoe_creation_failed", properties)

        initErrorUi()
        binding.atlasPairingCancelButton.setOnClickListener {
            onCancelPressed()
        }

        binding.retryButton.setOnClickListener {
            onRetryPressed()
        }

        binding.atlasOobeGearFailedSupportButton.setOnClickListener {
            // Finishing with result code 100 rather than RESULT_CANCELED lets the caller of this
            // activity tell a support request apart from a cancel.
            requireActivity().setResult(100)
            requireActivity().finish()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Tag for the unexpected-error log written in initErrorUi.
         */
        private val TAG = "ShoeOobeGearCreationFailedFragment"
    }
}
