/*
 * Shows the onboarding firmware update prompt and switches to the urgent wording when the update
 * is required. newInstance stores the required and V2 flags in the arguments bundle, and onCreate
 * reads them back into fields. onCreateView then inflates the binding and applies the urgent text,
 * so the flags are set before the view exists.
 */
package com.velvadex.android.device.fota.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velvadex.android.R
import com.ua.qualevel.ui.databinding.FragmentAtlasOobeFirmwareUpdateBinding
import unnamed.Checks

/**
 * Fragment for presenting firmware updates
 * to the user during onboarding.
 */
class ShoeFirmwareUpdateFragment : Fragment() {

    private var _binding: FragmentAtlasOobeFirmwareUpdateBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; the !! throws outside that window.
     */
    private val binding get() = _binding!!
    private var isRequired = false
    private var isV2 = false

    companion object {
        private const val TAG = "ShoeFirmwareUpdateFragment"

        fun newInstance(isRequired: Boolean, isV2: Boolean): ShoeFirmwareUpdateFragment {
            val fragment = ShoeFirmwareUpdateFragment()
            val args = Bundle()
            // These keys must match the ones read in onCreate, or the flags quietly fall back to
            // false.
            args.putBoolean("firmwareUpdateRequired", isRequired)
            args.putBoolean("isV2Device", isV2)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Helper function to set text if firmware update is
     * required instead of optional.
     */
    private fun setRequiredUpdateText() {

        binding.atlasOobeFirmwareUpdateTitle.setText(R.string.ua_devices_atlas_fota_prompt_title_urgent)
        // context!! would throw if the fragment were detached; this runs only from onCreateView,
        // while it is attached.
        val redColor = context!!.getColor(R.color.common_ua_text_color_red)
        binding.atlasOobeFirmwareUpdateTitle.setTextColor(redColor)
        binding.atlasOobeFirmwareUpdateSecondary.setText(R.string.ua_devices_atlas_fota_prompt_description_urgent)
        // For non-V2 devices the tertiary line keeps whatever text the layout gives it.
        if (isV2) {
            binding.atlasOobeFirmwareUpdateTertiary.setText(R.string.ua_devices_atlas_fota_prompt_first_warning_urgent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the problem is reported and both flags stay false, so the optional,
        // non-V2 text is shown.
        arguments?.let {
            isRequired = it.getBoolean("firmwareUpdateRequired", false)
            isV2 = it.getBoolean("isV2Device", false)
        }
            ?: Checks.report("$TAG args was null")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAtlasOobeFirmwareUpdateBinding.inflate(inflater, container, false)
        if (isRequired) {
            setRequiredUpdateText()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding once the view is destroyed stops the fragment from holding on to
        // the old view tree.
        _binding = null
    }
}
