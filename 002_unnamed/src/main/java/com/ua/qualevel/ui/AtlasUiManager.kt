/*
 * Holds process-wide UI state for the app: plain Boolean flags that start false, plus
 * collaborators, intents, a dialog and device handles that screens share. Most references are
 * lateinit, so run-time setup must assign each one before any screen reads it, or the read throws
 * UninitializedPropertyAccessException. The @JvmStatic markers let Java callers use these members
 * as static accessors.
 */
package com.ua.qualevel.ui

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ua.qualevel.control.AtlasRolloutManager
import com.ua.qualevel.control.jumptest.AtlasJumpTestController
import com.ua.qualevel.control.shoehome.contracts.AtlasShoeHomeLoader
import com.ua.qualevel.core.fota.AtlasMockFotaManager
import com.ua.qualevel.core.mock.AtlasMockController
import com.ua.qualevel.ui.jumptest.AtlasRateFatigueActivity
import com.ua.qualevel.ui.oobe.firmware.AtlasOobeFirmwareIntegrationCallback
import com.ua.qualevel.ui.oobe.gear.callbacks.AtlasOobeGearCallback
import com.ua.dalnelia.Device
import unnamed.BaseDeviceManager
import com.ua.dalnelia.ui.connection.ConnectionStateProvider

/**
 * As an object there is one instance, and every screen reads and writes the same values for the
 * life of the process.
 */
object AtlasUiManager {
  // Run-time
  @JvmStatic var isOobeInProgress = false
  @JvmStatic var isFwUpdateInProgress = false
  @JvmStatic var shouldDisplayLastEducationalScreen = false
  @JvmStatic var isShouldDisplayShoeGuideButton = false
  @JvmStatic var isFirstFirmwareFailure = false
  @JvmStatic var shouldOpenShoeHomeOnConnect = false

  // Initialized at run-time
  @JvmStatic lateinit var deviceManager: BaseDeviceManager
  @JvmStatic lateinit var device: Device
  /**
   * Takes the activity to act on; it is assigned at run-time, so calling it before then throws.
   */
  @JvmStatic lateinit var unregisterAutoDetectCallbackActivity: (AppCompatActivity) -> Unit
  @JvmStatic lateinit var registerAutoDetectCallbackActivity: (AppCompatActivity) -> Unit
  @JvmStatic lateinit var onboardingCoachingIntent: Intent
  @JvmStatic lateinit var oobeUpsellIntent: Intent
  @JvmStatic lateinit var atlasOobeGearCallback: AtlasOobeGearCallback
  @JvmStatic lateinit var atlasOobeFirmwareIntegrationCallback: AtlasOobeFirmwareIntegrationCallback
  @JvmStatic lateinit var atlasShoeHomeLoader: AtlasShoeHomeLoader
  @JvmStatic lateinit var connectionStateProvider: ConnectionStateProvider
  @JvmStatic lateinit var atlasMockController: AtlasMockController
  @JvmStatic lateinit var firmwareUpdateRequiredVersionDialog: AlertDialog
  @JvmStatic lateinit var versionName: String
  /**
   * Nullable rather than lateinit: reading it before it is assigned gives null instead of
   * throwing, so callers must handle null.
   */
  @JvmStatic var atlasRolloutManager: AtlasRolloutManager? = null
  @JvmStatic lateinit var atlasMockFotaManager: AtlasMockFotaManager
  @JvmStatic lateinit var jumpTestController: AtlasJumpTestController
  /** The shoe the jump test runs on; the jump test screens finish with 404 while it is null. */
  @JvmStatic var jumpTestDevice: Device? = null

  /** The jump test starts with the self-assessment. */
  @JvmStatic fun getJumpTestIntent(context: Context): Intent = Intent(context, AtlasRateFatigueActivity::class.java)
}
