package com.velvadex.android.device

import android.content.Intent
import unnamed.AtlasMockFotaManager
import unnamed.AtlasRolloutManager
import unnamed.AtlasShoeHomeLoader
import unnamed.BaseDeviceManager
import unnamed.ConnectionState
import unnamed.MockDeviceManager
import unnamed.ShoeOobeFirmwareIntegrationCallback
import unnamed.ShoeOobeGearCallback
import unnamed.SupportActionBarHost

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
    lateinit var atlasShoeHomeLoader: AtlasShoeHomeLoader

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
    lateinit var registerAutoDetectCallbackActivity: (supportActionBarHost: SupportActionBarHost) -> Unit
    @JvmStatic
    lateinit var unregisterAutoDetectCallbackActivity: (supportActionBarHost: SupportActionBarHost) -> Unit
    @JvmStatic
    lateinit var shoeOobeGearCallback : ShoeOobeGearCallback
    @JvmStatic
    lateinit var shoeOobeFirmwareIntegrationCallback : ShoeOobeFirmwareIntegrationCallback
    @JvmStatic
    lateinit var connectionStateProvider : ConnectionState
}
