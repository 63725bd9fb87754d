/*
 * Starts the device scan and records whether the shared ShoeOobeViewModel has reported a shoe. The
 * bottom button then routes either to activation or to the no-shoe-found screen. Whenever the view
 * model reports Bluetooth as off, the user is sent to the Bluetooth error screen.
 */
package com.velvadex.android.device.oobe.scanning.fragment

import android.bluetooth.BluetoothAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.velvadex.android.R
import com.velvadex.android.databinding.FragmentShoeOobeSetupBinding
import com.velvadex.android.device.oobe.ShoeOobeViewModel
import com.ua.dalnelia.Device

class ShoeOobeSetupFragment: Fragment() {

    private var _binding: FragmentShoeOobeSetupBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so this fragment shares one instance with the no-shoe-found fragment
     * hosted by the same activity.
     */
    val shoeOobeViewModel: ShoeOobeViewModel by activityViewModels()
    /**
     * Only onShoeFound sets this, and only to true; until a device arrives, the bottom button
     * leads to the no-shoe-found screen.
     */
    private var shoeFound: Boolean = false

    private fun onCancelButtonClicked(it: View?) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onBottomButtonClicked(navController: NavController, it: View?) {
        // For example, a tap before any foundDevice emission goes to no-shoe-found, and a tap
        // after one goes to activation.
        if (shoeFound) {
            navController.navigate(R.id.action_atlasOobeSetupFragment_to_atlasOobeActivateFragment)
        } else {
            navController.navigate(R.id.action_atlasOobeSetupFragment_to_atlasNoShoeFoundFragment)
        }
    }

    private fun onShoeFound(shoe: Device) {
        shoeFound = true
    }

    private fun onBluetoothStateChanged(navController: NavController, state: Int?) {
        // A null state is not equal to STATE_OFF, and neither is any other adapter state, so only
        // an explicit off navigates.
        if (state == BluetoothAdapter.STATE_OFF) {
            navController.navigate(R.id.action_global_shoobeBluetoothErrorFragment)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fetched once and captured by both lambdas below, so they navigate with the same
        // controller.
        val navController = findNavController()

        shoeOobeViewModel.foundDevice.observe(viewLifecycleOwner, this::onShoeFound)
        shoeOobeViewModel.bluetoothState.observe(viewLifecycleOwner) {
            onBluetoothStateChanged(navController, it)
        }
        binding.bottomButton.setOnClickListener {
            onBottomButtonClicked(navController, it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShoeOobeSetupBinding.inflate(inflater, container, false)
        binding.cancelButton.setOnClickListener(::onCancelButtonClicked)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen asks the view model to scan again.
        shoeOobeViewModel.startScanning()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
