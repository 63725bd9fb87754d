/*
 * Shows the shoe setup troubleshooting steps as swipeable pages with a page indicator, using a
 * pager adapter built in onCreateView. The bottom button moves through the pages, and on the last
 * page it opens the final troubleshooting screen. The cancel button acts like the back button.
 * While the view exists, the fragment also watches the shared activity view model: a found device
 * jumps to the shoe creation graph, and Bluetooth turning off jumps to the Bluetooth error screen.
 * The binding and pagerLength are set in onCreateView and are read later by the click handlers.
 */
package com.velvadex.android.device.oobe.troubleshooting

import android.bluetooth.BluetoothAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.velvadex.android.R
import com.velvadex.android.databinding.FragmentShoeOobeTroubleShootingBinding
import com.velvadex.android.device.oobe.ShoeOobeViewModel
import com.ua.dalnelia.Device
import androidx.navigation.fragment.NavHostFragment

class ShoeOobeTroubleShootingFragment : Fragment() {
    companion object

    private val shoeOobeViewModel: ShoeOobeViewModel by activityViewModels()
    private var _binding: FragmentShoeOobeTroubleShootingBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so only touch it while the view
     * exists.
     */
    private val binding get() = _binding!!
    /**
     * Cached from the adapter so the bottom button knows which page is the last one.
     */
    private var pagerLength: Int = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShoeOobeTroubleShootingBinding.inflate(inflater, container, false)
        val pagerAdapter =
            ShoeOobeTroubleShootingPagerAdapter(childFragmentManager)
        pagerLength = pagerAdapter.count
        binding.errorPager.adapter = pagerAdapter

        binding.viewPagerIndicator.apply {
            val viewPager = binding.errorPager
            val selectedIndicatorDrawable = R.drawable.selected_oobe_page_indicator
            val unselectedIndicatorDrawable = R.drawable.unselected_oobe_page_indicator
            // A null indicator list means the indicator has never been bound. It is rebound only
            // when the page count has changed.
            if (indicatorViews == null) {
                setViewPager(viewPager, selectedIndicatorDrawable, unselectedIndicatorDrawable)
            } else if (viewPager.adapter!!.count != indicatorCount) {
                // Hide the old indicators before rebinding with the new page count
                for (i in 0 until indicatorCount) {
                    indicatorViews[i].visibility = View.GONE
                }
                setViewPager(viewPager, selectedIndicatorDrawable, unselectedIndicatorDrawable)
            }
        }

        binding.bottomButton.setOnClickListener(::onBottomButtonClicked)
        binding.cancelButton.setOnClickListener(::onCancelClicked)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again if it is recreated.
        shoeOobeViewModel.foundDevice.observe(viewLifecycleOwner) { onDeviceFound(it as Device) }
        shoeOobeViewModel.bluetoothState.observe(viewLifecycleOwner) { onBluetoothStateChanged(it) }
    }

    private fun onBottomButtonClicked(view: View) {
        // With 5 pages, items 0 to 3 just advance one page. Item 4 falls through to navigation.
        if (binding.errorPager.currentItem < pagerLength - 1) {
            binding.errorPager.currentItem = binding.errorPager.currentItem + 1
            return
        }
        // Removes the Bluetooth observer first, so a later STATE_OFF no longer triggers this
        // fragment's error navigation.
        shoeOobeViewModel.bluetoothState.removeObservers(viewLifecycleOwner)
        NavHostFragment.findNavController(this).navigate(
            R.id.action_atlasOobeTroubleShootingFragment_to_atlasOobeFinalTroubleShootingFragment,
            null
        )
    }

    private fun onCancelClicked(view: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onDeviceFound(device: Device) {
        NavHostFragment.findNavController(this).navigate(R.id.action_global_shoe_creation_graph, null)
    }

    /**
     * Only STATE_OFF navigates. A null value or any other state is ignored.
     */
    private fun onBluetoothStateChanged(integer: Int?) {
        if (integer == BluetoothAdapter.STATE_OFF) {
            NavHostFragment.findNavController(this).navigate(R.id.action_global_shoobeBluetoothErrorFragment, null)
        }
    }
}
