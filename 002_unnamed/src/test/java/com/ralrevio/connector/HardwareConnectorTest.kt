/*
 * Checks what the hardware connector reports for the ANT network, depending on the phone's
 * declared system features. Each test builds a connector over no-op listeners, then reads either
 * its ANT state or the ANT result code returned by startDiscovery. It shuts the connector down
 * before returning.
 */
package com.ralrevio.connector

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ralrevio.connector.HardwareConnectorEnums.HardwareConnectorState
import com.ralrevio.connector.HardwareConnectorTypes.NetworkType
import com.ralrevio.connector.conn.connections.SensorConnection
import com.ralrevio.connector.conn.connections.params.ConnectionParams
import com.ralrevio.connector.listeners.discovery.DiscoveryListener
import com.ralrevio.connector.listeners.discovery.DiscoveryResult.DiscoveryResultCode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sensor search as the phone's sensor service starts it, on a phone with and without ANT. */
@RunWith(RobolectricTestRunner::class)
class HardwareConnectorTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Both listeners do nothing, since the tests read only return values and never callbacks.
     */
    private val listener = object : HardwareConnector.Listener {
        override fun connectedSensor(sensorConnection: SensorConnection) {}
        override fun disconnectedSensor(sensorConnection: SensorConnection) {}
        override fun connectorStateChanged(networkType: NetworkType, ready: HardwareConnectorState) {}
        override fun onFirmwareUpdateRequired(sensorConnection: SensorConnection, currentVersion: String, recommendedVersion: String) {}
    }

    private val discovery = object : DiscoveryListener {
        override fun onDeviceDiscovered(connectionParams: ConnectionParams) {}
        override fun onDiscoveredDeviceLost(connectionParams: ConnectionParams) {}
        override fun onDiscoveredDeviceRssiChanged(connectionParams: ConnectionParams, rssi: Int) {}
    }

    @Test
    fun withoutAnAntRadioTheAntSearchReportsNoHardware() {
        // Robolectric's package manager does not declare the ANT radio feature unless told to. So
        // here both the connector state and the discovery result read HARDWARE_NOT_SUPPORTED.
        val connector = HardwareConnector(context, listener)
        assertEquals(HardwareConnectorState.HARDWARE_NOT_SUPPORTED, connector.getHardwareConnectorState(NetworkType.ANT))
        assertEquals(DiscoveryResultCode.HARDWARE_NOT_SUPPORTED, connector.startDiscovery(discovery).antDiscoveryResultCode)
        connector.shutdown()
    }

    @Test
    fun anAntRadioWithoutItsServicesIsNotEnabled() {
        // Declaring the ANT radio library feature changes the discovery result from not supported
        // to HARDWARE_NOT_ENABLED, because the radio's services are absent in the test
        // environment.
        shadowOf(context.packageManager).setSystemFeature("com.dsi.ant.antradio_library", true)
        val connector = HardwareConnector(context, listener)
        assertEquals(DiscoveryResultCode.HARDWARE_NOT_ENABLED, connector.startDiscovery(discovery).antDiscoveryResultCode)
        connector.shutdown()
    }
}
