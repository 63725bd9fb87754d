/*
 * Shows the shoe that pairing found, using data from the shared ShoeOobePairingCache, and moves
 * the user on from it. The hosting activity's intent extras are read in onAttach and steer the
 * screen. An int "fromAutoDetect" of 1 swaps cancel for dismiss and changes the analytics screen
 * name, while 2 swaps the header texts and skips the Bluetooth watch. Continue first reports an
 * event. It then either launches the firmware activity through the launcher registered in onCreate
 * or navigates to gear creation, and the launcher's result decides whether gear creation follows
 * or the activity finishes.
 */
package com.velvadex.android.device.oobe

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.velvadex.android.R
import com.velvadex.android.databinding.FragmentShoeFoundBinding
import com.velvadex.android.device.ShoeImageUtil
import com.velvadex.android.device.ShoeUiManager
import com.ua.dalnelia.DeviceManager
import unnamed.AutoDetectManager

class ShoeOobeFoundFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter below
     * throws if it is read outside that window.
     */
    private var _binding: FragmentShoeFoundBinding? = null
    internal lateinit var autoDetectManager: AutoDetectManager
    private val shoeOobeViewModel: ShoeOobeViewModel by activityViewModels()
    private var extras: Bundle? = null
    private lateinit var launcher: ActivityResultLauncher<Intent>

    private val binding get() = _binding!!

    // "fromAutoDetect" == 1 marks the registration flow
    private val isFromRegistration: Boolean
        get() {
            // With no extras, or no such key (getInt then falls back to 0), the fragment counts as
            // not being in the registration flow.
            extras?.let { bundle ->
                return bundle.getInt("fromAutoDetect", 0) == 1
            }
            return false
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Extras come from the hosting activity's intent, not from fragment arguments, and are
        // read once here so that every later check sees the same bundle; they stay null when the
        // activity has no extras.
        extras = activity?.intent?.extras
    }

    private fun sendConnectionAnalytic() {
        // Model and battery level are added only when cached; a missing firmware version gives an
        // empty string and a missing device gives the literal text "null".
        val properties = hashMapOf<String, Any>().apply {
            ShoeOobePairingCache.atlasScanData?.let {
                put("shoe_model", it.model)
            }
            put("firmware_version", ShoeOobePairingCache.firmwareVersion ?: "")
            put("screen_name", if (isFromRegistration) "reg_shoe_found" else  "shoe_pairing_found")
            put("bda", ShoeOobePairingCache.device?.address ?: "null")
            ShoeOobePairingCache.batteryMeasurement?.let {
                put("battery_level", it.batteryLevel)
            }
        }
        // The shoe screens' analytics go out through the device library's events callback.
        DeviceManager.getUacfClientEventsCallback()?.reportEvent("new_shoe_connected", properties)
    }

    private fun setUpDismissButton() {
        binding.atlasDismissButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Outside the registration flow both buttons keep the visibility set in the layout.
        if (isFromRegistration) {
            binding.atlasDismissButton.visibility = View.VISIBLE
            binding.atlasFoundCancelButton.visibility = View.GONE
        }
    }

    private fun setupInstructionText() {
        // Checking containsKey and then getInt == 2 means a missing key or any other value leaves
        // the layout's default text.
        extras?.let { bundle ->
            if (bundle.containsKey("fromAutoDetect")
                && (bundle.getInt("fromAutoDetect") == 2)) {
                binding.connectShoesInstructionText.setText(R.string.ua_devices_atlas_oobe_carousel_shoe_connected_description)
            }
        }
    }

    private fun setupConnectShoesLabel() {
        extras?.let { bundle ->
            if (bundle.containsKey("fromAutoDetect")
                && (bundle.getInt("fromAutoDetect") == 2)) {
                binding.connectShoesLabel.setText(R.string.ua_devices_atlas_oobe_carousel_shoe_connected_title)
            }
        }
    }

    private fun setupShoeColor() {
        // The color text is shown only when a color is cached; otherwise its layout visibility is
        // left as is.
        ShoeOobePairingCache.modelColor?.run {
            binding.shoeColorText.visibility = View.VISIBLE
            binding.shoeColorText.text = this
        }
    }

    private fun setupShoeImage() {
        val urls = ShoeOobePairingCache.modelImageUrls
        // Only the first URL is used; with no URL an empty string is passed and the
        // placeholder drawable is the fallback.
        val url = urls?.firstOrNull() ?: ""
        ShoeImageUtil.loadShoeImage(
            requireContext().applicationContext,
            url,
            binding.shoeImage,
            R.drawable.shoe_placeholder
        )
    }

    private fun setupShoeModel() {
        ShoeOobePairingCache.modelName?.run {
            binding.shoeModelText.text = this
        }
    }

    private fun startFirmwareActivity() {
        val intent = ShoeUiManager.atlasFirmwareIntent
        // Clears whatever extras the intent already carries, so only the values put below reach
        // the firmware activity.
        intent.replaceExtras(Bundle.EMPTY)
        intent.putExtra("firmwareDevice", ShoeOobePairingCache.device)
        intent.putExtra("entryPoint", "shoe_pairing_found")
        intent.putExtra("startingFwVersion", ShoeOobePairingCache.firmwareVersion)
        intent.putExtra("endingFwVersion", ShoeOobePairingCache.endingFwVersion)
        intent.putExtra("hardwareVersion", ShoeOobePairingCache.hardwareVersion)
        intent.putExtra("shoeModel", ShoeOobePairingCache.modelName)
        // The outcome arrives in the result callback registered in onCreate.
        launcher.launch(intent)
    }

    private fun startGearActivity() {
        findNavController().navigate(R.id.action_shoeFoundFragment_to_shoobeGearCreationFragment)
    }

    fun onContinueClicked() {
        sendConnectionAnalytic()

        // The event is sent on every press, before branching, so pressing Continue again after
        // coming back reports it again.
        if (ShoeOobePairingCache.hasFwAvailable) {
            startFirmwareActivity()
        } else {
            startGearActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered in onCreate because the Activity Result API requires
        // registration before the fragment is started; registering later throws.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            when (result.resultCode) {
                // Success goes on to gear creation; any code not listed here, such as
                // RESULT_CANCELED, leaves the user on this screen.
                Activity.RESULT_OK -> startGearActivity()
                // these result codes end the pairing flow with the same result
                86 -> {
                    requireActivity().setResult(result.resultCode)
                    requireActivity().finish()
                }
                100 -> {
                    requireActivity().setResult(result.resultCode)
                    requireActivity().finish()
                }
            }
            // Runs after every result, including ones that just finished the activity, and clears
            // the in-progress flag whenever the extras hold the key with any value.
            if (extras?.containsKey("fromAutoDetect") == true) {
                ShoeUiManager.isOobeInProgress = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShoeFoundBinding.inflate(
            inflater, container, false
        )

        autoDetectManager = AutoDetectManager(ShoeUiManager.deviceManager)

        setupShoeImage()

        setupShoeColor()

        setupShoeModel()

        binding.atlasFoundCancelButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.atlasContinueButton.setOnClickListener {
            onContinueClicked()
        }

        setUpDismissButton()

        setupInstructionText()

        setupConnectShoesLabel()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view while the
        // fragment itself stays alive in the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no extras the comparison is against null, not 2, so the observer is still
        // registered; a missing key reads 0 and also registers it.
        if (extras?.getInt("fromAutoDetect") == 2) {
            return
        }

        // Observing with viewLifecycleOwner stops the observer when this view is destroyed; only
        // STATE_OFF reacts, by moving to the Bluetooth error screen, and other states are ignored.
        shoeOobeViewModel.bluetoothState.observe(viewLifecycleOwner) { state ->
            when (state) {
                BluetoothAdapter.STATE_OFF -> {
                    findNavController().navigate(R.id.action_global_shoobeBluetoothErrorFragment)
                }
            }
        }
    }
}
