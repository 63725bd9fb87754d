/*
 * Hosts the shoe pairing flow in a navigation host and feeds Bluetooth on/off changes into
 * ShoeOobeViewModel while the activity lives. System back never leaves directly. It shows a
 * confirm dialog, and confirming sends a dismissal event and ends the flow through
 * cancelAtlasOobe, which clears the pairing cache and the in-progress flag before returning a
 * result code.
 */
package com.velvadex.android.device.oobe

import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.navigation.findNavController
import com.velvadex.android.R
import com.velvadex.android.config.RootActivity
import com.velvadex.android.device.ShoeUiManager
import com.ua.qualevel.ui.oobe.util.AtlasOobeAlertDialogUtil
import com.ua.dalnelia.DeviceManager
import com.ua.qualevel.ui.oobe.util.AtlasOobeAlertDialogUtil.OobeConfirmCancelCallback

internal class ShoeOobeActivity : RootActivity() {

    val shoeOobeViewModel: ShoeOobeViewModel by viewModels()

    /**
     * Built on the first back press and reused afterwards, so repeated presses show the same
     * dialog.
     */
    private var backOobeAlertDialog: Dialog? = null

    private var bluetoothStateReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shoobe)
        setupBluetoothStateReceiver()
        setUpWindowInsets(findViewById(R.id.activity_shoobe_container))
        registerOnBackPressedCallback()
    }

    override fun onDestroy() {
        bluetoothStateReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }

    /**
     * Clears shared state before finishing so a later pairing does not start with this flow's
     * cached values or a stale in-progress flag.
     */
    internal fun cancelAtlasOobe(resultCode: Int) {
        ShoeOobePairingCache.clearAll()
        ShoeUiManager.isOobeInProgress = false
        setResult(resultCode)
        finish()
    }

    private fun registerOnBackPressedCallback() {
        // The callback is enabled from the start, so it takes every back press in place of the
        // default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (backOobeAlertDialog == null) {
                    backOobeAlertDialog = AtlasOobeAlertDialogUtil.createOobeConfirmCancelDialog(this@ShoeOobeActivity,
                        object : OobeConfirmCancelCallback {
                            override fun onConfirmCancel() {
                                sendCancelAnalytic()
                                cancelAtlasOobe(86)
                            }
                        })
                }
                backOobeAlertDialog?.show()
            }
        })
    }

    private fun setupBluetoothStateReceiver() {
        val bluetoothStateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                    // If the broadcast carries no state, BluetoothAdapter.ERROR is passed on to
                    // the view model.
                    val newState = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR
                    )

                    shoeOobeViewModel.updateBtState(newState)
                }
            }
        }

        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Registered with the activity context for the activity's lifetime; onDestroy unregisters it.
        registerReceiver(bluetoothStateReceiver, filter)
        this.bluetoothStateReceiver = bluetoothStateReceiver
    }

    /**
     * Only the no-shoe-found screen yields a name, taken from the current error payload; the setup
     * screen, any other destination and an unset payload all give null.
     */
    fun getAnalyticsScreenName(): String? {
        return when (findNavController(R.id.nav_host_fragment).currentDestination?.id) {
            R.id.atlasOobeSetupFragment -> null
            R.id.atlasNoShoeFoundFragment -> {
                val errorPayload = shoeOobeViewModel.errorPayload.value
                errorPayload?.analyticsValue
            }
            else -> null
        }
    }

    /**
     * The shoe screens' analytics go out through the device library's events callback, which the
     * app hands to DeviceManager (its analytics manager).
     */
    fun sendCancelAnalytic() {
        // When no events callback is set, the call is skipped and no event goes out; a null screen
        // name is still sent as a map value.
        DeviceManager.getUacfClientEventsCallback()?.reportEvent(
            "shoe_pairing_dismissed",
            mapOf("screen_name" to getAnalyticsScreenName())
        )
    }
}
