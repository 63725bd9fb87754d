/*
 * Shows the prompt before a firmware update and switches to urgent wording when the update is
 * required. newInstance stores the required and V2 flags in the arguments bundle. onCreate reads
 * them back and throws if the bundle is missing, so the fragment must be built through newInstance
 * or given equivalent arguments. onCreateView then applies the urgent text only when required is
 * true and otherwise leaves the layout's own text.
 */
package com.ua.qualevel.ui.oobe.firmware.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ua.qualevel.ui.R
import com.ua.qualevel.ui.databinding.FragmentAtlasOobeFirmwareUpdateBinding
import com.ua.dalnelia.ui.ResourceUtil

class AtlasOobeFirmwareUpdateFragment : Fragment() {
    private var _binding: FragmentAtlasOobeFirmwareUpdateBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it elsewhere throws.
     */
    private val binding get() = _binding!!

    companion object {
        const val ATLAS_OOBE_FW_STATE_PRE = 0
        const val FIRMWARE_UPDATE_REQUIRED: String = "firmwareUpdateRequired"
        const val IS_V2_DEVICE: String = "isV2Device"
        private val TAG = AtlasOobeFirmwareUpdateFragment::class.java.simpleName

        fun newInstance(isRequired: Boolean,
                        isV2: Boolean,): AtlasOobeFirmwareUpdateFragment {
            return AtlasOobeFirmwareUpdateFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(FIRMWARE_UPDATE_REQUIRED, isRequired)
                    putBoolean(IS_V2_DEVICE, isV2)
                }
            }
        }
    }
    private var isRequired: Boolean = false
    private var isV2: Boolean = false

    /**
     * Sets the urgent title in red and the urgent description; the tertiary line gets its warning
     * only for V2 devices, so non-V2 devices keep the layout's tertiary text.
     */
    private fun setRequiredUpdateText() {
        binding.atlasOobeFirmwareUpdateTitle.setText(R.string.ua_devices_atlas_fota_prompt_title_urgent)

        val color = ResourceUtil.getColor(context, R.color.common_ua_text_color_red)
        binding.atlasOobeFirmwareUpdateTitle.setTextColor(color)

        binding.atlasOobeFirmwareUpdateSecondary.setText(R.string.ua_devices_atlas_fota_prompt_description_urgent)

        if (isV2) {
            binding.atlasOobeFirmwareUpdateTertiary.setText(R.string.ua_devices_atlas_fota_prompt_first_warning_urgent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments ?: throw IllegalStateException(TAG + " args was null")
        // Missing keys default to false, giving the normal, non-urgent prompt.
        isRequired = args.getBoolean(FIRMWARE_UPDATE_REQUIRED, false)
        isV2 = args.getBoolean(IS_V2_DEVICE, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAtlasOobeFirmwareUpdateBinding.inflate(inflater, container, false)

        if (isRequired) {
            setRequiredUpdateText()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
