/*
 * Runs a firmware-over-the-air update for a shoe: it takes the device and version details from the
 * launch extras or from saved state, connects with the FOTA strategy, and shows an intro screen
 * until Continue is tapped. Continue asks ShoeUiManager's integration callback for firmware data,
 * which comes back through onFirmwareUpdateDataRetrieved and is handed to FotaManager; FotaManager
 * then reports progress and the end of the update through the listener methods here. A finished
 * update opens ShoeReconnectActivity, and only its RESULT_OK result leads to the complete screen.
 * Failures at any stage go to showFotaFailureScreen, so the next Continue re-reads the hardware
 * and firmware revisions, reconnecting first if needed, before trying again. The integer fotaState
 * is the shared state that Continue and the back press switch on.
 */
package com.velvadex.android.device.fota

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.velvadex.android.R
import com.velvadex.android.databinding.ActivityAtlasFirmwareBinding
import com.velvadex.android.device.ShoeUiManager
import com.velvadex.android.device.fota.fragments.ShoeFirmwareCompleteFragment
import com.velvadex.android.device.fota.fragments.ShoeFirmwareFailedFragment
import com.velvadex.android.device.fota.fragments.ShoeFirmwareUpdateFragment
import com.velvadex.android.device.oobe.ShoeOobePairingCache
import com.ua.dalnelia.Device
import com.ua.dalnelia.DeviceManager
import com.ua.logging.tags.UaLogTags
import com.ua.qualevel.ui.oobe.firmware.fragments.AtlasOobeFirmwareInProgressFragment
import java.lang.ref.WeakReference
import unnamed.AtlasDeviceConnection
import unnamed.AtlasV2Device
import unnamed.AtlasV2FallbackDevice
import androidx.appcompat.app.AppCompatActivity
import unnamed.AtlasShoeManager
import unnamed.BaseDeviceManager
import unnamed.BleDeviceConnection
import unnamed.ConnectStrategy
import com.ua.dalnelia.DeviceCallback
import com.ua.dalnelia.DeviceConnection
import com.ua.dalnelia.exception.DeviceCallbackException
import unnamed.DeviceInfoFeature
import unnamed.FirmwareReadCallback
import unnamed.FirmwareStepListener
import unnamed.FirmwareUpdateListener
import unnamed.FotaExecutor
import unnamed.FotaManager
import unnamed.FotaManagerConfig
import unnamed.HardwareRevisionReadCallback
import unnamed.Logger3

class ShoeFirmwareActivity : AppCompatActivity(), FirmwareUpdateListener, FirmwareStepListener {

    /**
     * Inflated in onCreate only after both extras checks pass; every method that touches the views
     * depends on that.
     */
    private lateinit var binding: ActivityAtlasFirmwareBinding
    private var shoeManager: AtlasShoeManager? = null
    /**
     * Taken from ShoeUiManager in onCreate; it opens the connection, answers whether the device is
     * already known, and is handed to FotaManagerConfig.
     */
    private lateinit var deviceManager: BaseDeviceManager
    /**
     * onContinueClicked shows the fragment held here and onPercentageComplete feeds it progress;
     * onFotaFinished clears it on success, so later progress calls are dropped.
     */
    private lateinit var inProgressFragmentRef: WeakReference<AtlasOobeFirmwareInProgressFragment>
    /**
     * Holds the same instance as inProgressFragmentRef and is replaced along with it, so get()
     * keeps returning that fragment while this field holds it.
     */
    private var inProgressFragment: AtlasOobeFirmwareInProgressFragment? = null
    private lateinit var fotaManager: FotaManager
    private var currentFragment: Int = 0
    /**
     * Taken from the connection each time checkFirmwareAndRetry finds it connected; the two read
     * callbacks use it to chain the hardware read and then the firmware read.
     */
    private var deviceInfoFeature: DeviceInfoFeature? = null
    /**
     * Comes from deviceManager.connect in onCreate and is replaced by fotaManager.reconnect during
     * a retry; it is cast to AtlasDeviceConnection and BleDeviceConnection below and set to null
     * in onDestroy.
     */
    private var connection: DeviceConnection? = null
    /**
     * A FirmwareDeviceCallback that is registered at connect time, detached in startReconnect and
     * onDestroy, and re-added after a successful one-time reconnect.
     */
    private var deviceCallback: DeviceCallback? = null
    private var device: Device? = null
    /**
     * Starts from the "startingFwVersion" extra ("" when absent) and is overwritten by each
     * successful firmware read during a retry.
     */
    private var currentFirmwareVersion: String = ""
    private var hardwareVersion: String = ""
    /**
     * The target version from the launch extras, used only in analytics; the version actually
     * installed arrives in the reconnect screen's result.
     */
    private var endingFirmwareVersion: String = ""
    private var entryPoint: String = ""
    /**
     * When set, adds firmware_notification_modal events and selects the required layout of the
     * intro fragment.
     */
    private var isRequiredUpdate = false
    /**
     * True when the device address is not among deviceManager's known devices; it adds the OOBE
     * log tag and decides how Continue exits from the complete state.
     */
    private var isNewDevice = false
    private var shoeModel: String = ""
    /**
     * Set in onCreate and reset to 0 on the first Continue, so screen_viewed and
     * firmware_update_started are sent at most once per activity instance.
     */
    private var startTime: Long = 0
    private var firmwareCompleteIntent: Intent? = null
    /**
     * Holds one of the FOTA_* constants: startFota sets IDLE, onFirmwareUpdateDataRetrieved sets
     * IN_PROGRESS, showFotaFailureScreen sets FAILED and startFotaComplete sets COMPLETE.
     */
    private var fotaState: Int = 0

    /**
     * The second step of a retry: a non-empty version is stored in the field and in the pairing
     * cache before retryFirmwareUpdate runs; a null or empty version ends the chain on the failure
     * screen.
     */
    private val firmwareReadCallback: FirmwareReadCallback =
        FirmwareReadCallback { firmwareVersion, _ ->
            if (!firmwareVersion.isNullOrEmpty()) {
                currentFirmwareVersion = firmwareVersion
                ShoeOobePairingCache.firmwareVersion = firmwareVersion
                retryFirmwareUpdate()
            } else {
                "fota failure: firmware read returned invalid firmware $firmwareVersion".apply {
                    Logger3.logError(listOf(UaLogTags.ATLAS, UaLogTags.FIRMWARE, UaLogTags.BLUETOOTH), TAG, this)
                    showFotaFailureScreen(this)
                }
            }
        }
    /**
     * The first step of a retry: a non-empty revision is stored in the field and in the pairing
     * cache; a null or empty one ends the chain on the failure screen before any firmware read.
     */
    private val hardwareRevisionReadCallback: HardwareRevisionReadCallback =
        HardwareRevisionReadCallback { hardwareRevision, _ ->
            if (!hardwareRevision.isNullOrEmpty()) {
                hardwareVersion = hardwareRevision
                ShoeOobePairingCache.hardwareVersion = hardwareRevision
                // hardware revision is known, now read the firmware revision
                deviceInfoFeature?.requestFirmwareRevision(firmwareReadCallback, 3000)
            } else {
                "fota failure: hardware revision read returned invalid hardware $hardwareRevision".apply {
                    Logger3.logError(listOf(UaLogTags.ATLAS, UaLogTags.FIRMWARE, UaLogTags.BLUETOOTH), TAG, this)
                    showFotaFailureScreen(this)
                }
            }
        }

    @Suppress("Detekt.TooGenericExceptionClass")
    private fun checkFirmwareAndRetry(errorString: String) {
        sendRetryAnalytic(errorString)
        val tags: MutableList<UaLogTags> = arrayListOf(
            UaLogTags.ATLAS,
            UaLogTags.FIRMWARE,
            UaLogTags.CONNECTION,
            UaLogTags.BLUETOOTH
        )
        // The OOBE tag marks logs for a device the device manager did not know at launch; the log
        // helpers below repeat this rule.
        if (isNewDevice) {
            tags.add(UaLogTags.OOBE)
        }

        // A null connection also fails this type check, so it ends on the failure screen too.
        if (connection !is AtlasDeviceConnection) {
            "fota failure: connection was not AtlasFeatureSet".apply {
                Logger3.logError(tags, TAG, this)
                showFotaFailureScreen(this)
            }
        } else if (!(connection as AtlasDeviceConnection).isConnected) {
            Logger3.warn(tags, TAG, "attempting to re-establish connection")

            this.fotaManager.let {
                // The connection returned by reconnect replaces the stored one. Nothing is read in
                // this branch; the retry resumes only when OneTimeReconnectCallback reports the
                // connected state.
                connection = it.reconnect(OneTimeReconnectCallback())
            }
        } else {
            // Read again from the connection each time, because a reconnect may have replaced it.
            deviceInfoFeature = (connection as AtlasDeviceConnection).deviceInfoFeature
            if (deviceInfoFeature == null) {
                "fota failure: device info feature was null".apply {
                    Logger3.logError(tags, TAG, this)
                    showFotaFailureScreen(this)
                }
            } else {
                // request hardware revision
                deviceInfoFeature?.requestHardwareRevision(hardwareRevisionReadCallback, 3000)
            }
        }
    }

    /**
     * In IDLE or FAILED this starts or restarts the update. In IN_PROGRESS it matches no branch
     * and does nothing. In COMPLETE it exits with the result for a new or a known device.
     */
    private fun onContinueClicked() {
        when (fotaState) {
            FOTA_IDLE_STATE, FOTA_FAILED_STATE -> {
                // For example, a tap 5000 ms after onCreate sends time_on_screen 5000; later taps
                // find startTime at 0 and send neither event.
                if (startTime != 0L) {
                    val timeSpent = System.currentTimeMillis() - startTime
                    startTime = 0L
                    sendScreenViewedAnalytic(timeSpent)
                    sendFirmwareUpdateStartedAnalytic()
                }

                // The fragment is also held strongly. If it is already shown from an earlier
                // attempt, a fresh instance is stacked on top instead.
                if (inProgressFragmentRef.get()?.isAdded == true) {
                    val freshFragment = AtlasOobeFirmwareInProgressFragment()
                    inProgressFragment = freshFragment
                    inProgressFragmentRef = WeakReference(freshFragment)
                }
                // showNewFragment adds rather than replaces, so the progress screen stacks over
                // whatever the frame already holds.
                showNewFragment(inProgressFragmentRef.get())
                binding.atlasOobeFirmwareContactSupport.visibility = View.GONE
                binding.atlasOobeFirmwareContinueButton.visibility = View.GONE
                binding.atlasOobeFirmwareWaitText.visibility = View.VISIBLE
                (connection as BleDeviceConnection).connectionTracker.config = ConnectStrategy.FOTA
                // In the FAILED state these version arguments go unused, because
                // beginFirmwareUpdate sends the flow through checkFirmwareAndRetry, which re-reads
                // them from the device.
                beginFirmwareUpdate(currentFirmwareVersion, hardwareVersion)
            }
            FOTA_COMPLETE_STATE -> {
                if (isNewDevice) {
                    startGearActivity()
                } else {
                    setResult(RESULT_OK, firmwareCompleteIntent)
                    finish()
                }
            }
        }
    }

    /**
     * Adds the fragment on top of earlier ones in atlas_oobe_firmware_frame. It is skipped with an
     * error log once the activity is finishing or destroyed, and a null fragment is silently
     * ignored.
     */
    private fun showNewFragment(fragment: Fragment?) {
        if (!isFinishing && !isDestroyed) {
            val fragmentManager = supportFragmentManager
            fragment?.let {
                fragmentManager.commit {
                    add(R.id.atlas_oobe_firmware_frame, fragment, null)
                }
            }
        } else {
            Logger3.logError(listOf(UaLogTags.GENERAL), TAG, "Cannot show fragment: $fragment")
        }
    }

    @Suppress("Detekt.TooGenericExceptionCaught")
    private fun retryFirmwareUpdate() {
        try {
            device?.also { dvc ->
                if (ShoeUiManager.shoeOobeFirmwareIntegrationCallback
                        .onIsDeviceFirmwareUpdateAvailable(
                            dvc, currentFirmwareVersion, hardwareVersion
                        )
                ) {
                    val tags = listOf(
                        UaLogTags.ATLAS,
                        UaLogTags.FIRMWARE,
                        UaLogTags.CONNECTION,
                        UaLogTags.BLUETOOTH
                    )
                    Logger3.info(tags, TAG, "firmware read: %s", currentFirmwareVersion)
                    ShoeUiManager.shoeOobeFirmwareIntegrationCallback
                        .onRetrieveFirmwareData(dvc, currentFirmwareVersion, hardwareVersion, this)
                } else {
                    // Needing no update counts as a finished update, so the flow still passes
                    // through the reconnect screen and then the complete screen.
                    this.onFotaFinished(true, FOTA_SUCCESS_CODE, "Success")
                }
            }
                ?: Logger3.logError(listOf(UaLogTags.ATLAS, UaLogTags.FIRMWARE, UaLogTags.BLUETOOTH), TAG, "Cannot check firmware levels for null device")
        } catch (e: Exception) {
            "fota failure: error checking update available".apply {
                Logger3.logException(listOf(UaLogTags.ATLAS, UaLogTags.FIRMWARE, UaLogTags.BLUETOOTH), TAG, e, this)
                showFotaFailureScreen(this)
            }
        }
    }

    /**
     * The parameters shadow the fields of the same names. Outside the FAILED state the firmware
     * data is requested directly for those versions, and the result arrives in
     * onFirmwareUpdateDataRetrieved.
     */
    private fun beginFirmwareUpdate(currentFirmwareVersion: String, hardwareVersion: String) {
        if (isRequiredUpdate) {
            trackEvent("firmware_notification_modal", hashMapOf("start_version" to currentFirmwareVersion))
        }
        if (fotaState == FOTA_FAILED_STATE) {
            checkFirmwareAndRetry("Update previously failed")
        } else {
            device?.also {
                ShoeUiManager.shoeOobeFirmwareIntegrationCallback.onRetrieveFirmwareData(
                    it,
                    currentFirmwareVersion,
                    hardwareVersion,
                    this
                )
            }
                ?: Logger3.logError(listOf(UaLogTags.ATLAS, UaLogTags.FIRMWARE), TAG, "Cannot start firmware update on null device")
        }
    }

    @Suppress("Detekt.LongMethod")
    private fun startFota() {
        fotaState = FOTA_IDLE_STATE
        // Only AtlasV2Device and AtlasV2FallbackDevice count as the new shoe type for the update
        // screen's layout choice.
        val isNewShoe = device is AtlasV2Device || device is AtlasV2FallbackDevice
        showNewFragment(ShoeFirmwareUpdateFragment.newInstance(isRequiredUpdate, isNewShoe))
    }

    override fun onStart() {
        super.onStart()
        // The flag is set while this activity is started and cleared in onStop, so it is also
        // false while another activity stops this one.
        ShoeUiManager.isFwUpdateInProgress = true
    }

    @Suppress("Detekt.LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state is preferred, and onSaveInstanceState writes it under the same keys as the
        // launch extras, so either source works for the reads below.
        val bundle = savedInstanceState ?: intent.extras

        if (bundle == null) {
            Logger3.warn(listOf(UaLogTags.ATLAS, UaLogTags.FIRMWARE), TAG, "ShoeFirmwareActivity launched without extras (likely process restore); finishing.")
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        val deviceArg = bundle.getParcelable<Device>("firmwareDevice")
        if (deviceArg == null) {
            Logger3.logError(listOf(UaLogTags.ATLAS, UaLogTags.FIRMWARE), TAG, "Cannot run firmware update on null device; finishing.")
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        // Inflated only after both early returns, so a finished-early instance never has a
        // binding.
        binding = ActivityAtlasFirmwareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        device = deviceArg
        currentFirmwareVersion = bundle.getString("startingFwVersion", "")
        endingFirmwareVersion = bundle.getString("endingFwVersion", "")
        hardwareVersion = bundle.getString("hardwareVersion", "")
        entryPoint = bundle.getString("entryPoint", "")
        isRequiredUpdate = bundle.getBoolean("firmwareUpdateRequired", false)
        shoeModel = bundle.getString("shoeModel", "")
        binding.atlasOobeFirmwareContinueButton.setOnClickListener { onContinueClicked() }
        // Leaves with RESULT_CONTACT_SUPPORT so the launching screen can act on it.
        binding.atlasOobeFirmwareContactSupport.setOnClickListener {
            sendContactSupportAnalytic()
            setResult(RESULT_CONTACT_SUPPORT)
            finish()
        }

        if (isRequiredUpdate) {
            // Overrides whatever entry point was passed, so analytics for required updates always
            // report FOTA_REQUIRED.
            entryPoint = FOTA_REQUIRED
        }

        val fotaExecutor = FotaExecutor()
        startTime = System.currentTimeMillis()
        deviceCallback = FirmwareDeviceCallback()
        val inProgress = AtlasOobeFirmwareInProgressFragment()
        inProgressFragment = inProgress
        inProgressFragmentRef = WeakReference(inProgress)
        deviceManager = ShoeUiManager.deviceManager
        shoeManager = ShoeUiManager.atlasShoeHomeLoader.shoeManager
        // Registers FirmwareDeviceCallback for the whole update, so a connection timeout can end
        // on the failure screen.
        connection = deviceManager.connect(deviceArg, ConnectStrategy.FOTA, deviceCallback, 0L)
        isNewDevice = deviceManager.knownDevices.containsKey(deviceArg.address).not()
        val config = FotaManagerConfig()
        config.executorService = null
        config.deviceManager = null
        config.deviceManager = deviceManager
        config.executorService = fotaExecutor
        // FotaManager serves both updateFirmware and reconnect below, using the device manager and
        // executor set in this config.
        fotaManager = FotaManager(config)
        startFota()
        registerOnBackPressedCallback()
    }

    private fun registerOnBackPressedCallback() {
        // The callback is always enabled, so it consumes every back press; only in COMPLETE does
        // it finish with RESULT_OK, and in every other state back does nothing.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (fotaState == FOTA_COMPLETE_STATE) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            },
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // currentFirmwareVersion is saved under the starting key, so a version refreshed by a
        // retry survives recreation.
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CURRENT_FRAGMENT, currentFragment)
        outState.putParcelable("firmwareDevice", device)
        outState.putString("startingFwVersion", currentFirmwareVersion)
        outState.putString("endingFwVersion", endingFirmwareVersion)
        outState.putString("hardwareVersion", hardwareVersion)
        outState.putString("entryPoint", entryPoint)
        outState.putString("shoeModel", shoeModel)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Only the fragment index is restored here; onCreate reads every other saved value.
        currentFragment = savedInstanceState.getInt(KEY_CURRENT_FRAGMENT)
    }

    /**
     * Left empty because retryFirmwareUpdate checks availability through the return value of
     * onIsDeviceFirmwareUpdateAvailable.
     */
    override fun onDeviceFirmwareAvailable(available: Boolean, e: Exception?) {}

    override fun onFirmwareUpdateDataRetrieved(
        firmwareUpdateData: ShoeFirmwareUpdateData,
        exception: Exception?
    ) {
        // Reached through the listener passed to onRetrieveFirmwareData. An exception shows the
        // failure screen, an empty list starts checkFirmwareAndRetry, and a non-empty list is
        // handed to FotaManager with this activity as listener.
        val tags: MutableList<UaLogTags> = arrayListOf(
            UaLogTags.ATLAS,
            UaLogTags.FIRMWARE
        )
        if (isNewDevice) {
            tags.add(UaLogTags.OOBE)
        }

        if (exception != null) {
            Logger3.logException(tags, TAG, exception, "error retrieving firmwares")
            showFotaFailureScreen("error retrieving firmwares")
        } else {
            firmwareUpdateData.let {
                if (it.firmwares.isEmpty()) {
                    "firmware list was empty for firmware $currentFirmwareVersion".apply {
                        Logger3.warn(tags, TAG, this)
                        checkFirmwareAndRetry(this)
                    }
                } else {
                    Logger3.info(tags, TAG, getFwPathLogString(it))
                    fotaManager.apply {
                        updateFirmware(this@ShoeFirmwareActivity.connection, it.firmwares, this@ShoeFirmwareActivity)
                    }
                    // From here back presses are ignored and Continue does nothing until a failure
                    // or completion changes the state.
                    fotaState = FOTA_IN_PROGRESS_STATE
                }
            }
        }
    }

    /**
     * For example, current "1.0" with names ["1.1", "1.2"] gives "1.0 -> 1.1 -> 1.2", formatted
     * with the device name and "Server", or "Fallback" when isFallback is set.
     */
    private fun getFwPathLogString(firmwareUpdateData: ShoeFirmwareUpdateData): String {
        val updatePath = StringBuilder()
        updatePath.append(currentFirmwareVersion)
        for (firmwareName in firmwareUpdateData.firmwareNames) {
            updatePath.append(" -> ")
            updatePath.append(firmwareName)
        }

        val fwSource = if (firmwareUpdateData.isFallback) "Fallback" else "Server"
        return getString(
            R.string.firmware_update_path,
            device?.name,
            updatePath.toString(),
            fwSource
        )
    }

    /**
     * The step callbacks only log; progress reaches the screen through onPercentageComplete, and
     * the overall result arrives through onFotaFinished.
     */
    override fun onStepStarted(step: String) {
        Logger3.info(listOf(UaLogTags.ATLAS, UaLogTags.FIRMWARE), TAG, "Starting $step firmware step")
    }

    override fun onStepFinished(step: String) {
        Logger3.info(listOf(UaLogTags.ATLAS, UaLogTags.FIRMWARE), TAG, "Firmware step $step finished")
    }

    override fun onStepSuccessful(step: String) {
        Logger3.info(listOf(UaLogTags.ATLAS, UaLogTags.FIRMWARE), TAG, "Firmware step $step successful")
    }

    override fun onStepFailed(step: String, status: Int, reason: String) {
        Logger3.info(listOf(UaLogTags.ATLAS, UaLogTags.FIRMWARE),
            TAG, "Firmware step %s failed with status %d: %s", step, status, reason)
        // Records the failed step without changing the state or the screen; the failure screen
        // comes only through onFotaFinished(false, ...) or another failure path.
        trackEvent("firmware_failure_v2", hashMapOf("failure_code" to status, "failure_description" to reason))
    }

    override fun onPercentageComplete(step: String, percent: Int) {
        // Null once onFotaFinished has cleared the reference, so late progress updates do nothing.
        val fragment = inProgressFragmentRef.get()
        fragment?.onPercentUpdated(percent)
    }

    /**
     * Called by FotaManager and also by retryFirmwareUpdate when no update is needed. Success goes
     * to the reconnect screen; failure logs the status and shows the failure screen with the
     * status message.
     */
    override fun onFotaFinished(complete: Boolean, statusCode: Int, statusMessage: String) {
        if (complete) {
            inProgressFragmentRef.clear()
            startReconnect()
        } else {
            sendFotaFailureLog(statusCode, statusMessage)
            showFotaFailureScreen(statusMessage)
        }
    }

    override fun onStop() {
        super.onStop()
        ShoeUiManager.isFwUpdateInProgress = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only detaches the progress callback from the connection and drops both references.
        if (connection != null && deviceCallback != null) {
            connection?.removeCallback(deviceCallback)
            connection = null
            deviceCallback = null
        }
    }

    private fun startReconnect() {
        // Detaching first keeps a timeout seen by FirmwareDeviceCallback during the reconnect from
        // putting this screen into the failure state.
        if (connection != null) {
            connection?.removeCallback(deviceCallback)
        }
        val intent = Intent(this, ShoeReconnectActivity::class.java)
        intent.putExtra("device", device)
        // The result returns to onActivityResult under FIRMWARE_RECONNECT_REQUEST.
        startActivityForResult(intent, FIRMWARE_RECONNECT_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For the reconnect request, RESULT_OK moves to the complete screen and RESULT_CANCELED
        // exits with RESULT_CANCEL_UPDATE, while any other code leaves this screen unchanged. For
        // other request codes, cancel maps to RESULT_CANCEL_UPDATE and any other code is passed
        // on.
        when (requestCode) {
            FIRMWARE_RECONNECT_REQUEST -> {
                when (resultCode) {
                    RESULT_CANCELED -> {
                        // user closed the reconnect screen
                        setResult(RESULT_CANCEL_UPDATE)
                        finish()
                    }
                    RESULT_OK -> {
                        // Kept so that Continue on the complete screen can return this data for a
                        // known device.
                        firmwareCompleteIntent = data
                        val newVersion =
                            data?.getStringExtra("firmwareUpdateVersion")
                                ?: ""
                        if (isRequiredUpdate) {
                            trackEvent("firmware_notification_modal", hashMapOf("final_version" to newVersion))
                        }
                        startFotaComplete(newVersion)
                    }
                }
            }
            else -> {
                when (resultCode) {
                    RESULT_CANCELED -> {
                        setResult(RESULT_CANCEL_UPDATE)
                        finish()
                    }
                    else -> {
                        // pass any other result on to the caller
                        setResult(resultCode)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Sets COMPLETE so that Continue and back both exit, logs and reports the version the
     * reconnect screen returned, and adds the complete fragment.
     */
    private fun startFotaComplete(endingFw: String?) {
        fotaState = FOTA_COMPLETE_STATE
        sendFotaCompleteLog(endingFw)
        sendFotaCompleteAnalytic(endingFw)
        binding.atlasOobeFirmwareContinueButton.visibility = View.VISIBLE
        binding.atlasOobeFirmwareContinueButton.setText(R.string.ua_devices_atlas_oobe_continue)
        binding.atlasOobeFirmwareContactSupport.visibility = View.GONE
        binding.atlasOobeFirmwareWaitText.visibility = View.GONE
        val fragment = ShoeFirmwareCompleteFragment()
        showNewFragment(fragment)
    }

    private fun startGearActivity() {
        // The new-device exit returns RESULT_OK without the reconnect data that the known-device
        // exit passes back.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Sets FAILED so the next Continue retries through checkFirmwareAndRetry, then shows the
     * try-again and contact-support buttons. Each call adds another failed fragment and sends
     * another firmware_update_failed event.
     */
    private fun showFotaFailureScreen(errorString: String?) {
        fotaState = FOTA_FAILED_STATE
        sendFotaFailureAnalytic(errorString)
        val fragment: Fragment = ShoeFirmwareFailedFragment()
        showNewFragment(fragment)
        binding.atlasOobeFirmwareWaitText.visibility = View.GONE
        binding.atlasOobeFirmwareContinueButton.setText(R.string.ua_devices_atlas_oobe_try_again)
        binding.atlasOobeFirmwareContinueButton.visibility = View.VISIBLE
        binding.atlasOobeFirmwareContactSupport.visibility = View.VISIBLE
    }

    private fun sendFotaFailureAnalytic(errorReason: String?) {
        val params: MutableMap<String, Any?> = HashMap()
        params["firmware_start_version"] = currentFirmwareVersion
        // This is the target version from the launch extras, not a version read from the device.
        params["firmware_finish_version"] = endingFirmwareVersion
        params["error_reason"] = errorReason
        this.device?.let {
            // bda is left out when there is no device.
            params["bda"] = it.address
        }

        params["shoe_model"] = shoeModel
        trackEvent("firmware_update_failed", params)
    }

    private fun sendFotaFailureLog(statusCode: Int, statusMessage: String?) {
        val tags: MutableList<UaLogTags> = arrayListOf(
            UaLogTags.ATLAS,
            UaLogTags.FIRMWARE
        )
        if (isNewDevice) {
            tags.add(UaLogTags.OOBE)
        }

        // The message is built from resources with the device name, status code, message and
        // current version.
        Logger3.logError(
            tags,
            TAG,
            getString(
                R.string.firmware_update_fail,
                device?.name,
                statusCode,
                statusMessage,
                currentFirmwareVersion
            )
        )
    }

    private fun sendFotaCompleteLog(endingFw: String?) {
        val tags: MutableList<UaLogTags> = arrayListOf(
            UaLogTags.ATLAS,
            UaLogTags.FIRMWARE
        )
        if (isNewDevice) {
            tags.add(UaLogTags.OOBE)
        }

        Logger3.info(
            tags,
            TAG,
            getString(
                R.string.firmware_update_success,
                device?.name,
                endingFw
            )
        )
    }

    private fun sendFotaCompleteAnalytic(endingFw: String?) {
        val params: MutableMap<String, Any?> = HashMap()
        params["firmware_start_version"] = currentFirmwareVersion
        // Uses the version returned by the reconnect screen instead of the target from the launch
        // extras.
        params["firmware_finish_version"] = endingFw
        this.device?.let {
            params["bda"] = it.address
        }

        params["shoe_model"] = shoeModel
        trackEvent("firmware_update_completed", params)
    }

    private fun sendFirmwareUpdateStartedAnalytic() {
        val params: MutableMap<String, Any?> = HashMap()
        // Already overwritten with FOTA_REQUIRED in onCreate when the update is required.
        params["entry_point"] = entryPoint
        params["screen_name"] = "firmware_update_start"
        params["firmware_start_version"] = currentFirmwareVersion
        params["firmware_finish_version"] = endingFirmwareVersion
        this.device?.let {
            params["bda"] = it.address
        }

        params["shoe_model"] = shoeModel
        trackEvent("firmware_update_started", params)
    }

    private fun sendScreenViewedAnalytic(timeSpent: Long) {
        val params: MutableMap<String, Any?> = HashMap()
        // The value is in milliseconds, taken as the difference of two System.currentTimeMillis
        // readings.
        params["time_on_screen"] = timeSpent
        params["screen_name"] = "firmware_update_start"
        trackEvent("screen_viewed", params)
    }

    private fun sendRetryAnalytic(errorReason: String?) {
        // Sent at the start of every checkFirmwareAndRetry call, including the one made after a
        // reconnect.
        val params: MutableMap<String, Any?> = HashMap()
        params["firmware_start_version"] = currentFirmwareVersion
        params["firmware_finish_version"] = endingFirmwareVersion
        params["error_reason"] = errorReason
        trackEvent("firmware_update_retried", params)
    }

    private fun sendContactSupportAnalytic() {
        val params: MutableMap<String, Any?> = HashMap()
        params["screen_name"] = "firmware_update_error"
        trackEvent("contact_support_tapped", params)
    }

    /**
     * The shoe screens' analytics go out through the device library's events callback, which the
     * app hands to DeviceManager (its analytics manager).
     */
    private fun trackEvent(eventName: String, params: Map<String, Any?>) {
        // When no events callback is registered, the safe call drops the event.
        DeviceManager.getUacfClientEventsCallback()?.reportEvent(eventName, params)
    }

    /**
     * Reacts only to the timeout exception code: it detaches itself and shows the failure screen;
     * every other status is only logged.
     */
    inner class FirmwareDeviceCallback : DeviceCallback {
        override fun onFeaturesDiscovered(
            deviceConnection: DeviceConnection?,
            deviceException: DeviceCallbackException?
        ) {}

        override fun onStatusChanged(
            connection: DeviceConnection?,
            state: Int,
            exception: DeviceCallbackException?
        ) {
            val tags: MutableList<UaLogTags> = arrayListOf(
                UaLogTags.ATLAS,
                UaLogTags.FIRMWARE,
                UaLogTags.CONNECTION
            )
            if (isNewDevice) {
                tags.add(UaLogTags.OOBE)
            }

            // The address is null when the connection isn't a BleDeviceConnection.
            val address = (connection as? BleDeviceConnection)?.device?.address
            Logger3.info(tags, TAG, "onStatusChanged for address $address -> Status: $state")
            // 77 is the connection timeout error code
            if (exception != null && exception.code == 77) {
                connection?.removeCallback(this)
                showFotaFailureScreen("Connection Timed Out")
            }
        }
    }

    /**
     * Passed to fotaManager.reconnect. It detaches itself on the first exception, disconnect or
     * connect, and any other state leaves it attached.
     */
    inner class OneTimeReconnectCallback : DeviceCallback {
        override fun onFeaturesDiscovered(
            deviceConnection: DeviceConnection,
            deviceException: DeviceCallbackException
        ) {}

        override fun onStatusChanged(
            connection: DeviceConnection,
            state: Int,
            exception: DeviceCallbackException?
        ) {
            val tags: MutableList<UaLogTags> = arrayListOf(
                UaLogTags.ATLAS,
                UaLogTags.FIRMWARE,
                UaLogTags.CONNECTION
            )
            if (isNewDevice) {
                tags.add(UaLogTags.OOBE)
            }

            Logger3.info(tags, OneTimeReconnectCallback::class.java.simpleName, "onStatusChanged -> state: %s", state)
            when {
                exception != null -> {
                    Logger3.logException(tags, TAG, exception, "failed reconnect attempt")
                    showFotaFailureScreen("failed reconnect attempt")
                    // the update failed, so this one-time callback is no longer needed
                    connection.removeCallback(this)
                }
                // disconnected
                state == 0 -> {
                    showFotaFailureScreen("Device Disconnected or Timed Out")
                    connection.removeCallback(this)
                }
                // connected again
                state == 2 -> {
                    // On reconnect the retry starts again, now through the connected branch, and
                    // the progress callback is put back in place of this one.
                    checkFirmwareAndRetry("Devive previously disconnected")
                    connection.removeCallback(this)
                    connection.addCallback(deviceCallback)
                }
            }
        }
    }

    companion object {
        private const val TAG = "ShoeFirmwareActivity"

        /**
         * fotaState values; the code only compares them for equality, so their order has no
         * meaning.
         */
        private const val FOTA_FAILED_STATE = -1
        private const val FOTA_IDLE_STATE = 0
        private const val FOTA_IN_PROGRESS_STATE = 1
        private const val FOTA_COMPLETE_STATE = 2

        /**
         * Replaces entryPoint for required updates in analytics.
         */
        private const val FOTA_REQUIRED = "force_fota"
        private const val KEY_CURRENT_FRAGMENT = "AtlasCurrentFwFragment"
        /**
         * Request code that onActivityResult matches for the reconnect screen's result.
         */
        private const val FIRMWARE_RECONNECT_REQUEST = 1023

        // status reported when no firmware update is needed
        private const val FOTA_SUCCESS_CODE = 0

        // result codes returned to the launching screen when the user
        // taps contact support or the update is cancelled
        const val RESULT_CONTACT_SUPPORT = 100
        const val RESULT_CANCEL_UPDATE = 86
    }
}
