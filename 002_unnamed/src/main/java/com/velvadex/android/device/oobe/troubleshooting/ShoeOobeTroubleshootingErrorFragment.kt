/*
 * Shows a single troubleshooting step: an icon, a title and a subtitle. newInstance puts the
 * payload into the arguments bundle under "errorPayload". onCreate reads it back into a field, and
 * onCreateView uses that field's resource ids to fill the layout. Create instances through
 * newInstance so the arguments exist when the fragment is recreated.
 */
package com.velvadex.android.device.oobe.troubleshooting

import com.ua.qualevel.ui.AtlasConnectionTroubleshootingPayload
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velvadex.android.databinding.FragmentShoeOobeTroubleshootingErrorBinding

class ShoeOobeTroubleshootingErrorFragment : Fragment() {
    companion object {
        fun newInstance(errorPayload: AtlasConnectionTroubleshootingPayload?): ShoeOobeTroubleshootingErrorFragment {
            val fragment = ShoeOobeTroubleshootingErrorFragment()
            val args = Bundle()
            // This key must match the one read in onCreate.
            args.putSerializable("errorPayload", errorPayload)
            fragment.setArguments(args)
            return fragment
        }
    }

    private var _binding: FragmentShoeOobeTroubleshootingErrorBinding? = null
    private val binding get() = _binding!!
    private var errorPayload: AtlasConnectionTroubleshootingPayload? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        errorPayload =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getArguments()?.getSerializable(
                    "errorPayload",
                    AtlasConnectionTroubleshootingPayload::class.java
                )
            } else {
                getArguments()?.getSerializable("errorPayload") as?
                        AtlasConnectionTroubleshootingPayload
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShoeOobeTroubleshootingErrorBinding.inflate(inflater, container, false)
        // Requires a non-null payload from the arguments. A null payload throws here.
        binding.atlasOobeTroubleshootingErrorIcon.setImageResource(errorPayload!!.imageId)
        binding.title.setText(errorPayload!!.titleId)
        binding.subtitle.setText(errorPayload!!.subtextId)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so it does not outlive the view. The payload field is kept for the
        // next onCreateView.
        _binding = null
    }
}
