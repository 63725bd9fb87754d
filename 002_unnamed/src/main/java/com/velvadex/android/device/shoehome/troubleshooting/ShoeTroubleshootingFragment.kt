/*
 * Walks the user through reconnecting a shoe and watches that shoe's connection state while doing
 * so. It starts with one intro page. The first button tap swaps in a two-step adapter, and later
 * taps advance through it. On the last step the tap asks the host to open Bluetooth settings. When
 * the observed state reaches connected, a single success page replaces whatever is shown, and its
 * button exits. The host must implement BluetoothTroubleshootingCallback, and the fragment needs
 * the "deviceAddress" argument.
 */
package com.velvadex.android.device.shoehome.troubleshooting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.velvadex.android.R
import com.velvadex.android.databinding.FragmentAtlasTroubleshootingBinding
import com.velvadex.android.device.ShoeUiManager
import com.velvadex.android.device.oobe.troubleshooting.ShoeConnectionTroubleshootingPayload
import unnamed.AnalyticsEvents2
import unnamed.BluetoothTroubleshootingCallback
import unnamed.Checks
import com.ua.dalnelia.ui.connection.ConnectionStateProvider

class ShoeTroubleshootingFragment : Fragment() {

    /**
     * Indexed by page position of the two-step adapter, so it must have as many entries as that
     * adapter has pages.
     */
    private val buttonTexts = listOf(R.string.ua_devices_atlas_oobe_troubleshooting_button, R.string.ua_devices_troubleshooting_bt_settings)

    private var _binding: FragmentAtlasTroubleshootingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding: FragmentAtlasTroubleshootingBinding
        get() = _binding!!
    private var listener: BluetoothTroubleshootingCallback? = null

    private lateinit var deviceAddress: String
    private lateinit var pagerAdapter: ShoeTroubleshootingPagerAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BluetoothTroubleshootingCallback) {
            listener = context
        } else {
            throw RuntimeException("$context must implement AtlasTroubleshootingListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing address returns before pagerAdapter is created.
        arguments?.getString("deviceAddress")?.let {
            deviceAddress = it
        } ?: run {
            Checks.fail("missing args")
            return
        }
        pagerAdapter = ShoeTroubleshootingPagerAdapter(ShoeConnectionTroubleshootingPayload.INTRO)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAtlasTroubleshootingBinding.inflate(inflater, container, false)
        with(binding) {
            atlasTroubleshootingButton.setText(R.string.ua_devices_atlas_oobe_pre_troubleshooting_button)
            atlasTroubleshootingPager.adapter = pagerAdapter
            // Attached only once the two-step adapter is installed, so the intro page keeps the
            // pre-troubleshooting label.
            val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    binding.atlasTroubleshootingButton.setText(buttonTexts[position])
                }
            }
            atlasTroubleshootingButton.setOnClickListener {
                val currentItem = binding.atlasTroubleshootingPager.currentItem
                val count = pagerAdapter.count
                when {
                    // A single page here means the intro adapter. The success adapter also has one
                    // page, but it replaces this click listener.
                    count == 1 -> {
                        pagerAdapter = ShoeTroubleshootingPagerAdapter(
                            ShoeConnectionTroubleshootingPayload.SHOE_ON_SIDE,
                            ShoeConnectionTroubleshootingPayload.TOGGLE_BLUETOOTH
                        )
                        binding.atlasTroubleshootingPager.adapter = pagerAdapter
                        binding.atlasTroubleshootingButton.setText(R.string.ua_devices_atlas_oobe_troubleshooting_button)
                        binding.atlasTroubleshootingSearchingText.visibility = View.VISIBLE
                        // Added only once, because after this the count is 2 and this branch is
                        // not taken again.
                        binding.atlasTroubleshootingPager.addOnPageChangeListener(pageChangeListener)
                        // Swapping adapters does not fire onPageSelected for page 0. The call is
                        // posted so it runs after the pager rebinds, which sets the label from
                        // buttonTexts[0].
                        binding.atlasTroubleshootingPager.post {
                            pageChangeListener.onPageSelected(0)
                        }
                        AnalyticsEvents2.trackEvent("shoe_reconnection_troubleshooting_started")
                    }

                    // With two pages, a tap on page 1 opens settings and a tap on page 0 moves to
                    // page 1.
                    currentItem == count - 1 -> listener?.launchBluetoothSettings()
                    currentItem < count - 1 -> {
                        binding.atlasTroubleshootingPager.currentItem = currentItem + 1
                    }
                }
            }
            atlasTroubleshootingDismiss.setOnClickListener {
                listener?.onExitTroubleshooting()
            }
            val connectionStateProvider: ConnectionStateProvider = ShoeUiManager.connectionStateProvider
            // Bound to viewLifecycleOwner, so updates stop at onDestroyView and never touch a
            // cleared binding.
            connectionStateProvider.connectionState(deviceAddress).observe(viewLifecycleOwner) { change ->
                // state 2: the shoe is connected again
                if (change.currentState == 2) {
                    pagerAdapter = ShoeTroubleshootingPagerAdapter(ShoeConnectionTroubleshootingPayload.SUCCESS)
                    // Clearing the listeners keeps buttonTexts from being indexed for the one-page
                    // success adapter.
                    binding.atlasTroubleshootingPager.clearOnPageChangeListeners()
                    binding.atlasTroubleshootingButton.setText(R.string.ua_devices_atlas_oobe_continue)
                    binding.atlasTroubleshootingSearchingText.visibility = View.GONE
                    // The step logic is replaced, so any tap now simply exits.
                    binding.atlasTroubleshootingButton.setOnClickListener {
                        listener?.onExitTroubleshooting()
                    }
                    binding.atlasTroubleshootingPager.adapter = pagerAdapter
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so the fragment does not hold the activity after detach.
        listener = null
    }

companion object {
    /**
     * Stores the address under the same key that onCreate and the activity read.
     */
    fun newInstance(deviceAddress: String): ShoeTroubleshootingFragment {
        val fragment = ShoeTroubleshootingFragment()
        val args = Bundle()
        args.putString("deviceAddress", deviceAddress)
        fragment.arguments = args
        return fragment
    }
}
}
