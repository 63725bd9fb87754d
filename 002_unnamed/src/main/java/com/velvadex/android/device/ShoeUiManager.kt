package com.velvadex.android.device

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.ua.qualevel.control.AtlasRolloutManager
import com.ua.qualevel.core.fota.AtlasMockFotaManager
import unnamed.BaseDeviceManager
import com.ua.dalnelia.ui.connection.ConnectionStateProvider
import unnamed.DeviceManagerProvider
import unnamed.FirmwareIntegrationListener
import unnamed.MockDeviceManager
import unnamed.ShoeOobeGearCreator

object ShoeUiManager {
    @JvmStatic
    val versionName = "26.10.1"

    @JvmStatic
    lateinit var atlasMockFotaManager : AtlasMockFotaManager
    @JvmStatic
    lateinit var atlasMockController : MockDeviceManager

    @JvmStatic
    var isShouldDisplayShoeGuideButton = false

    /**
     * These flags live only in memory. They reset to false when the process restarts, and nothing
     * here synchronizes access across threads.
     */
    @JvmStatic
    var isOobeInProgress = false
    @JvmStatic
    var isFwUpdateInProgress = false

    @JvmStatic
    lateinit var atlasShoeHomeLoader: DeviceManagerProvider

    @JvmStatic
    lateinit var atlasFirmwareIntent : Intent
    @JvmStatic
    lateinit var atlasRolloutManager : AtlasRolloutManager
    @JvmStatic
    var shouldOpenShoeHomeOnConnect = false
    @JvmStatic
    lateinit var deviceManager : BaseDeviceManager
    @JvmStatic
    lateinit var onboardingCoachingIntent : Intent
    @JvmStatic
    lateinit var oobeUpsellIntent : Intent
    /**
     * The host must set this callback and its unregister partner together, so every registration
     * can later be undone.
     */
    @JvmStatic
    lateinit var registerAutoDetectCallbackActivity: (supportActionBarHost: AppCompatActivity) -> Unit
    @JvmStatic
    lateinit var unregisterAutoDetectCallbackActivity: (supportActionBarHost: AppCompatActivity) -> Unit
    @JvmStatic
    lateinit var shoeOobeGearCallback : ShoeOobeGearCreator
    @JvmStatic
    lateinit var shoeOobeFirmwareIntegrationCallback : FirmwareIntegrationListener
    @JvmStatic
    lateinit var connectionStateProvider : ConnectionStateProvider
}
