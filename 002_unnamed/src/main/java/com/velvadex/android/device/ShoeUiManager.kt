/*
 * Gives shoe code typed access to UI state that lives in AtlasUiManager, so reading or writing
 * most properties here reads or writes AtlasUiManager itself. Plain properties forward through
 * Kotlin property references. Properties with a narrower type cast on every read, so
 * AtlasUiManager must hold an instance of that subtype. Only versionName and atlasFirmwareIntent
 * keep their own values in this object. @JvmStatic lets Java call every accessor as a static
 * member.
 */
package com.velvadex.android.device

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.ua.qualevel.control.AtlasRolloutManager
import com.ua.qualevel.core.fota.AtlasMockFotaManager
import com.ua.qualevel.ui.AtlasUiManager
import unnamed.BaseDeviceManager
import com.ua.dalnelia.ui.connection.ConnectionStateProvider
import unnamed.DeviceManagerProvider
import unnamed.FirmwareIntegrationListener
import unnamed.MockDeviceManager
import unnamed.ShoeOobeGearCreator

object ShoeUiManager {
    /**
     * The also block copies the version into AtlasUiManager only when this object is first
     * initialized, so AtlasUiManager.versionName stays unset until something touches
     * ShoeUiManager.
     */
    @JvmStatic
    val versionName = "26.10.1".also { AtlasUiManager.versionName = it }

    @JvmStatic
    var atlasMockFotaManager : AtlasMockFotaManager by AtlasUiManager::atlasMockFotaManager
    /**
     * The read uses an unchecked cast and throws ClassCastException if AtlasUiManager holds a
     * controller that is not a MockDeviceManager.
     */
    @JvmStatic
    var atlasMockController : MockDeviceManager
        get() = AtlasUiManager.atlasMockController as MockDeviceManager
        set(value) { AtlasUiManager.atlasMockController = value }

    @JvmStatic
    var isShouldDisplayShoeGuideButton by AtlasUiManager::isShouldDisplayShoeGuideButton

    @JvmStatic
    var isOobeInProgress by AtlasUiManager::isOobeInProgress
    @JvmStatic
    var isFwUpdateInProgress by AtlasUiManager::isFwUpdateInProgress

    /**
     * The same cast rule applies here: the stored loader must be a DeviceManagerProvider.
     */
    @JvmStatic
    var atlasShoeHomeLoader: DeviceManagerProvider
        get() = AtlasUiManager.atlasShoeHomeLoader as DeviceManagerProvider
        set(value) { AtlasUiManager.atlasShoeHomeLoader = value }

    /**
     * This intent is kept only in this object, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    @JvmStatic
    lateinit var atlasFirmwareIntent : Intent
    /**
     * The !! throws NullPointerException if it is read before a rollout manager has been set on
     * either object.
     */
    @JvmStatic
    var atlasRolloutManager : AtlasRolloutManager
        get() = AtlasUiManager.atlasRolloutManager!!
        set(value) { AtlasUiManager.atlasRolloutManager = value }
    @JvmStatic
    var shouldOpenShoeHomeOnConnect by AtlasUiManager::shouldOpenShoeHomeOnConnect
    @JvmStatic
    var deviceManager : BaseDeviceManager by AtlasUiManager::deviceManager
    @JvmStatic
    var onboardingCoachingIntent : Intent by AtlasUiManager::onboardingCoachingIntent
    @JvmStatic
    var oobeUpsellIntent : Intent by AtlasUiManager::oobeUpsellIntent
    /**
     * Because this is delegated, assigning a new lambda here replaces the one AtlasUiManager
     * invokes.
     */
    @JvmStatic
    var registerAutoDetectCallbackActivity: (supportActionBarHost: AppCompatActivity) -> Unit by AtlasUiManager::registerAutoDetectCallbackActivity
    @JvmStatic
    var unregisterAutoDetectCallbackActivity: (supportActionBarHost: AppCompatActivity) -> Unit by AtlasUiManager::unregisterAutoDetectCallbackActivity
    /**
     * Both gear and firmware callbacks are cast on read and must already have been stored with
     * these subtypes.
     */
    @JvmStatic
    var shoeOobeGearCallback : ShoeOobeGearCreator
        get() = AtlasUiManager.atlasOobeGearCallback as ShoeOobeGearCreator
        set(value) { AtlasUiManager.atlasOobeGearCallback = value }
    @JvmStatic
    var shoeOobeFirmwareIntegrationCallback : FirmwareIntegrationListener
        get() = AtlasUiManager.atlasOobeFirmwareIntegrationCallback as FirmwareIntegrationListener
        set(value) { AtlasUiManager.atlasOobeFirmwareIntegrationCallback = value }
    @JvmStatic
    var connectionStateProvider : ConnectionStateProvider by AtlasUiManager::connectionStateProvider
}
