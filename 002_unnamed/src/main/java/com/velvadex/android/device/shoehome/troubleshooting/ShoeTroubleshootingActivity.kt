/*
 * Hosts the reconnection troubleshooting fragment for the one shoe named by the "deviceAddress"
 * extra. It resolves that address to AtlasShoeData through the shared AtlasShoeManager and asks
 * for a connection on every resume. It implements the fragment's callback: exits are routed
 * through the back dispatcher. Returning from the system Bluetooth settings also ends the screen.
 * Every exit path goes through setResultPayload before finish, so the caller always receives
 * RESULT_OK.
 */
package com.velvadex.android.device.shoehome.troubleshooting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings.ACTION_BLUETOOTH_SETTINGS
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.commit
import com.velvadex.android.R
import com.velvadex.android.device.ShoeUiManager
import com.ua.qualevel.control.shoehome.AtlasShoeData
import unnamed.AtlasShoeManager
import unnamed.BluetoothTroubleshootingCallback
import unnamed.Checks
import unnamed.ConnectStrategy
import com.ua.logging.tags.UaLogTags
import unnamed.Logger3
import unnamed.SupportActionBarHost

class ShoeTroubleshootingActivity : SupportActionBarHost(), BluetoothTroubleshootingCallback {
    private val TAG = "ShoeTroubleshootingActivity"
    private var shoeData: AtlasShoeData? = null
    private val DIRECT_WITH_SINGLE_RECONNECT = ConnectStrategy(1, 1)
    private val atlasShoeManager: AtlasShoeManager = ShoeUiManager.atlasShoeHomeLoader.getShoeManager()

    private fun registerOnBackPressedCallback() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResultPayload()
                finish()
            }
        })
    }

    /**
     * Only when the shoe was found does it reset the manager's connect strategy and send the
     * address back; otherwise RESULT_OK carries no data.
     */
    private fun setResultPayload() {
        val resultData = shoeData?.let {
            atlasShoeManager.updateConnectStrategy(it, DIRECT_WITH_SINGLE_RECONNECT)
            // The address sent back is the one this screen was started with, matching what
            // onSaveInstanceState stores.
            Intent().apply { putExtra("deviceAddress", intent.getStringExtra("deviceAddress")) }
        }

        setResult(Activity.RESULT_OK, resultData)
    }

    override fun launchBluetoothSettings() {
        val intent = Intent().apply {
            setAction(ACTION_BLUETOOTH_SETTINGS)
        }
        // If no activity handles the Bluetooth settings action, the tap does nothing and the
        // screen stays open.
        if (intent.resolveActivity(packageManager) != null) {
            // The request code 4002 must match the check in onActivityResult.
            startActivityForResult(intent, 4002)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result code from the settings screen ends troubleshooting the same way a back press
        // does.
        if (requestCode == 4002) {
            setResultPayload()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_atlas_troubleshooting)
        // Saved state wins over the intent extras. onSaveInstanceState writes the address only
        // when the shoe was found, so a recreated screen whose shoe was missing takes the
        // missing-address branch.
        val args = savedInstanceState ?: intent.extras
        if (args == null) {
            Checks.fail("missing args")
            return
        }
        args.getString("deviceAddress")?.let { deviceAddress ->
            shoeData = atlasShoeManager.getAtlasShoe(deviceAddress)
            if (shoeData == null) {
                Logger3.warn(listOf(UaLogTags.VALIDATION), TAG, "shoe data for $deviceAddress was null")
            }
            // On recreation the fragment manager restores the fragment, so it is only added once.
            if (savedInstanceState == null) {
                supportFragmentManager.commit {
                    add(R.id.atlas_troubleshooting_root, ShoeTroubleshootingFragment.newInstance(deviceAddress))
                }
            }
            // The back callback is registered only once an address is present, so only then does a
            // back press set a result.
            registerOnBackPressedCallback()
        } ?: run {
            Checks.fail("missing device address")
        }
    }

    override fun onExitTroubleshooting() {
        // Going through the dispatcher lets the registered callback set the result before
        // finishing.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // This runs again after returning from Bluetooth settings or any other pause. It uses the
        // default strategy, not the single-reconnect one applied on exit.
        shoeData?.let { shoeData ->
            atlasShoeManager.connectShoe(shoeData, 30000L, ConnectStrategy.DEFAULT)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        shoeData?.let { outState.putString("deviceAddress", intent.getStringExtra("deviceAddress")) }
    }

    companion object
}
