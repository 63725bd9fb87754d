/*
 * Fills a LinearLayout with one row per device for the workout recording screen. The rows cover
 * Atlas shoes from the user's gear, remembered BLE devices, and active or saved hardware sensors.
 * The caller first passes the layout to setView, then calls register, which subscribes to the
 * event bus, wires the add-device button and starts a load; connection and sensor events each
 * trigger another load, and unregister undoes this. A load runs MyFetchSavedConnectionsTask off
 * the main flow, pairs gear with remembered shoes by serial number, and hands both maps to
 * updateView, which rebuilds every row. The fetchRemoteConnectionsTask field ensures at most one
 * fetch runs at a time.
 */
package com.velvadex.android.record

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.velvadex.android.R
import com.velvadex.android.activity.SensorConnectFragment
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.device.connection.ConnectionFragment
import com.velvadex.android.common.ImageCache
import com.velvadex.android.common.SystemFeatures
import com.velvadex.android.common.UaExceptionHandler
import com.velvadex.android.common.util.ColorUtil
import com.velvadex.android.config.scope.ForApplication
import com.velvadex.android.config.scope.ForFragment
import com.velvadex.android.dal.CoroutineTask
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.device.atlas.AtlasShoe
import com.velvadex.android.device.data.DeviceWrapper
import com.velvadex.android.event.EventBus
import com.velvadex.android.event.type.DeviceStateConnectionChangedEvent
import com.velvadex.android.rollout.RolloutManager
import com.velvadex.android.sensor.HwSensorController
import com.velvadex.android.sensor.HwSensorEnum
import com.velvadex.android.sensor.HwSensorManager
import com.velvadex.android.sensor.events.SensorConnectEvent
import com.velvadex.android.ui.widget.TextView
import com.velvadex.core.coroutines.DispatcherProvider
import com.squareup.otto.Subscribe
import com.ua.qualevel.ui.shoehome.list.AtlasShoeHomeActivity
import com.ua.zenvenix.EntityList
import com.ua.zenvenix.UaException
import com.ua.zenvenix.cache.CachePolicy
import com.ua.zenvenix.gear.GearManager
import com.ua.zenvenix.gear.user.UserGear
import com.ua.zenvenix.gear.user.UserGearListRef
import com.ua.zenvenix.premium.user.UserManager

import java.lang.ref.WeakReference
import java.util.HashMap

import javax.inject.Inject

class RecordDevicesController @Inject
constructor() {
    // The click listeners cast this context to HostActivity, so a click throws a
    // ClassCastException if the injected context is anything else.
    @Inject
    @ForFragment
    lateinit var context: Context

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    @ForApplication
    lateinit var gearManager: GearManager

    @Inject
    @ForApplication
    lateinit var userManager: UserManager

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var deviceManagerWrapper: DeviceManagerWrapper

    @Inject
    lateinit var hwSensorManager: HwSensorManager

    @Inject
    lateinit var hwSensorController: HwSensorController

    @Inject
    lateinit var exceptionHandler: UaExceptionHandler

    @Inject
    @ForApplication
    lateinit var imageCache: ImageCache

    @Inject
    lateinit var rolloutManager: RolloutManager

    // register reads isRecordingWorkout to decide whether the add-device entry is offered.
    @Inject
    lateinit var recordTimer: RecordTimer

    @Inject
    lateinit var systemFeatures: SystemFeatures

    // Root layout passed to setView; register dereferences it with !!, so setView must be called
    // first. Rows are also inflated against it for layout params.
    private var view: LinearLayout? = null
    private var devicesContainer: LinearLayout? = null

    // Non-null exactly while a fetch is pending; loadDevices checks it, and the task's clear
    // resets it.
    private var fetchRemoteConnectionsTask: MyFetchSavedConnectionsTask? = null
    // True between register and unregister; updateView draws rows only while it is true.
    private var isAdded: Boolean = false

    // Returns this so the caller can chain setView(...).register().
    fun setView(view: LinearLayout?): RecordDevicesController {
        this.view = view
        return this
    }

    // The event payload is ignored; any connection state change just reloads the full list.
    @Subscribe
    fun onDeviceStateConnectionChangedEvent(event: DeviceStateConnectionChangedEvent?) {
        loadDevices()
    }

    @Subscribe
    fun onSensorConnectEvent(event: SensorConnectEvent?) {
        loadDevices()
    }

    // Subscribes before the first load so that events arriving during the load also reach
    // loadDevices.
    fun register(): RecordDevicesController {
        eventBus.register(this)

        isAdded = true
        devicesContainer = view!!.findViewById<View>(R.id.devices) as LinearLayout?
        val addDeviceView = view!!.findViewById<View>(R.id.add_device) as TextView
        val dividerLine = view!!.findViewById<View>(R.id.device_divider)
        // While recording, the add-device entry and its divider are hidden and no click listener
        // is attached, so devices cannot be added mid-workout.
        if (recordTimer.isRecordingWorkout) {
            addDeviceView.visibility = View.GONE
            dividerLine.visibility = View.GONE
        } else {
            addDeviceView.setOnClickListener(MyAddDeviceClickListener())
        }
        loadDevices()
        return this
    }

    // A call made while a fetch is pending is dropped, not queued. For example, two sensor events
    // in quick succession produce one fetch, and that fetch reflects the state at the time it
    // runs.
    fun loadDevices() {
        if (fetchRemoteConnectionsTask == null) {
            fetchRemoteConnectionsTask = MyFetchSavedConnectionsTask()
            fetchRemoteConnectionsTask!!.execute()
        }
    }

    // Clears the pending task so that a fetch in flight is released and the field is free for the
    // next register.
    fun unregister(): RecordDevicesController {
        isAdded = false
        eventBus.unregister(this)
        if (fetchRemoteConnectionsTask != null) {
            fetchRemoteConnectionsTask!!.clear()
            fetchRemoteConnectionsTask = null
        }
        return this
    }

    // Rebuilds the list from scratch in a fixed order: Atlas rows, then remembered non-Atlas BLE
    // devices, then active or saved sensors. A null atlasGear returns early and leaves the old
    // rows untouched.
    private fun updateView(devices: Map<String, DeviceWrapper>, atlasGear: Map<UserGear, AtlasShoe?>?) {
        if (atlasGear == null) {
            return
        }

        if (isAdded) {
            // Clean up.
            devicesContainer!!.removeAllViews()

            // Add Atlas.
            for (gear in atlasGear.keys) {
                val item = AtlasDeviceItem(gear, atlasGear[gear])
                devicesContainer!!.addView(item.view)
            }

            // Add BLE connections
            for (device in devices.values) {
                // skip Atlas shoes, they were added above.
                if (!deviceManagerWrapper.isAtlasShoeDeviceAddress(device.deviceAddress)) {
                    // A remembered device's row uses its sensor type and its isConnected flag; the
                    // connecting state is shown only for Atlas rows.
                    val hwSensorEnum = device.type

                    addHwSensorItem(hwSensorEnum, device.isConnected)
                }
            }

            // Read once per rebuild, so all sensors in the loop are checked against the same
            // snapshot.
            val savedSensorIds = hwSensorManager.savedSensorIds

            // Add active and saved sensors
            for (hwSensorEnum in HwSensorEnum.values()) {
                // active sensors show as connected
                if (hwSensorController.isSensorActive(hwSensorEnum.id)) {
                    addHwSensorItem(hwSensorEnum, true)
                } else if (savedSensorIds.contains(hwSensorEnum.id)) {
                    // add saved sensors that are not connected.
                    addHwSensorItem(hwSensorEnum, false)
                }
            }
        }
    }

    // Inflates a sensor row and appends it to the current container.
    private fun addHwSensorItem(hwSensorEnum: HwSensorEnum, connected: Boolean) {
        val item = HwSensorDeviceItem(hwSensorEnum, connected)
        devicesContainer!!.addView(item.view)
    }

    // Nested class rather than inner, holding only a weak context, so the listener keeps no strong
    // link to the controller. A click opens the shoe home screen for this gear's id with
    // CLEAR_TOP. The host activity receives the result under REQUEST_CODE_SELECT_SHOE.
    private class AtlasShoeClickListener(private val context: WeakReference<Context>, private val atlasDeviceItem: AtlasDeviceItem) : View.OnClickListener {
        private val entryPoint = "record_settings"

        override fun onClick(v: View) {
            val intent = Intent(context.get(), AtlasShoeHomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            intent.putExtra("entryPoint", entryPoint)
            intent.putExtra("selectedShoeUserGearId", atlasDeviceItem.userGear.ref.id)
            val hostActivity = context.get() as HostActivity
            hostActivity.startActivityForResult(intent, REQUEST_CODE_SELECT_SHOE)

        }
    }

    // Status precedence is connecting, then connected, then disconnected. A null deviceWrapper
    // means no remembered shoe matched this gear's serial, so the row shows disconnected.
    private inner class AtlasDeviceItem(val userGear: UserGear, deviceWrapper: DeviceWrapper?) {
        val view: View

        init {
            // attachToRoot is false; the parent supplies only layout params, and updateView adds
            // the row itself.
            view = LayoutInflater.from(context).inflate(R.layout.workout_settings_device_item, this@RecordDevicesController.view, false)

            val deviceImage = view.findViewById<View>(R.id.device_image) as ImageView
            val deviceIcon = view.findViewById<View>(R.id.device_icon) as ImageView
            deviceIcon.visibility = View.GONE
            val name = view.findViewById<View>(R.id.device_name) as TextView
            val connectionStatus = view.findViewById<View>(R.id.connection_status) as TextView
            name.text = RecordDevicesUtil.buildName(userGear)


            if (deviceWrapper != null) {
                if (deviceWrapper.isConnecting) {
                    connectionStatus.setText(R.string.connecting)
                    connectionStatus.setTextColor(ColorUtil.getColorFromAttribute(context, R.attr.baselayer_positive))
                } else if (deviceWrapper.isConnected) {
                    connectionStatus.setText(R.string.connected)
                    connectionStatus.setTextColor(ColorUtil.getColorFromAttribute(context, R.attr.baselayer_positive))

                } else {
                    connectionStatus.setText(R.string.disconnected)
                    connectionStatus.setTextColor(ColorUtil.getColorFromAttribute(context, R.attr.baselayer_negative))

                }
            } else {
                connectionStatus.setText(R.string.disconnected)
                connectionStatus.setTextColor(ColorUtil.getColorFromAttribute(context, R.attr.baselayer_negative))

            }

            // Loads the gear image into the row, falling back to the no-gear drawable.
            RecordDevicesUtil.loadImage(imageCache, userGear, deviceImage, R.drawable.ic_wkosettings_nogear)

            view.setOnClickListener(AtlasShoeClickListener(WeakReference(context), this))
        }
    }

    // Builds a sensor row. UA_HEARTRATE shows the large image with a fixed name; HEART_RATE and
    // every other type hide both images, use the enum's own name, and show a heart-rate or power
    // icon.
    private inner class HwSensorDeviceItem(hwSensorEnum: HwSensorEnum, connected: Boolean) {
        val view: View

        init {
            view = LayoutInflater.from(context).inflate(R.layout.workout_settings_device_item, this@RecordDevicesController.view, false)

            val deviceImage = view.findViewById<View>(R.id.device_image) as ImageView
            val deviceIcon = view.findViewById<View>(R.id.device_icon) as ImageView
            val deviceImage2 = view.findViewById<View>(R.id.device_name_image) as ImageView
            val name = view.findViewById<View>(R.id.device_name) as TextView
            val connectionStatus = view.findViewById<View>(R.id.connection_status) as TextView


            if (connected) {
                connectionStatus.setText(R.string.connected)
                connectionStatus.setTextColor(ColorUtil.getColorFromAttribute(context, R.attr.baselayer_positive))

            } else {
                connectionStatus.setText(R.string.disconnected)
                connectionStatus.setTextColor(ColorUtil.getColorFromAttribute(context, R.attr.baselayer_negative))

            }

            when (hwSensorEnum) {
                HwSensorEnum.UA_HEARTRATE -> {
                    deviceIcon.visibility = View.GONE
                    name.setText(R.string.sensorNameUaHeartRate)
                    deviceImage.setBackgroundResource(R.drawable.ua_hr_blue)
                }

                HwSensorEnum.HEART_RATE -> {
                    deviceImage.visibility = View.GONE
                    name.text = hwSensorEnum.getName(context)
                    deviceImage2.visibility = View.GONE
                    deviceIcon.setBackgroundResource(R.drawable.ic_hr_blue)
                }

                else -> {
                    deviceImage.visibility = View.GONE
                    name.text = hwSensorEnum.getName(context)
                    deviceImage2.visibility = View.GONE
                    deviceIcon.setBackgroundResource(R.drawable.ic_power_blue)
                }
            }

            // A click opens SensorConnectFragment for this sensor's id.
            view.setOnClickListener(HwSensorClickListener(hwSensorEnum.id))

        }
    }

    private inner class HwSensorClickListener(private val sensorId: Int) : View.OnClickListener {

        override fun onClick(v: View) {
            val hostActivity = context as HostActivity
            hostActivity.show(SensorConnectFragment::class.java, SensorConnectFragment.createArgs(sensorId))
        }
    }

    // Opens ConnectionFragment so the user can pair a new device.
    private inner class MyAddDeviceClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            val hostActivity = context as HostActivity
            hostActivity.show(ConnectionFragment::class.java, ConnectionFragment.createArgs(), false)
        }
    }

    // doWork fills the devices and atlasGear fields, and onSuccess reads them afterwards to pass
    // to updateView.
    private inner class MyFetchSavedConnectionsTask : CoroutineTask<Void, Void>(dispatcherProvider) {
        var devices: Map<String, DeviceWrapper> = HashMap()
        var atlasGear: MutableMap<UserGear, AtlasShoe?> = HashMap()

        override suspend fun doWork(input: Void?): Void? {
            try {
                // Without BLE support both maps stay empty, yet onSuccess still runs, so the
                // container is cleared and only active or saved sensors are listed.
                if (systemFeatures.hasBleSupport()) {
                    devices = deviceManagerWrapper.getRememberedDevices(null)
                    // Tries the network first and falls back to cached gear.
                    val userGear: EntityList<UserGear>? = gearManager.fetchUserGear(UserGearListRef.getBuilder().setUser(userManager.getCurrentUserRef()).build(), CachePolicy.NETWORK_ELSE_CACHE)
                    // At this point devices is already set but atlasGear is empty, so the list
                    // shows BLE devices and sensors but no shoes.
                    if (userGear == null) {
                        return null
                    }
                    // Each non-retired gear with a serial number gets a row, first with a null
                    // shoe. The loop then substitutes any remembered ATLAS or ATLAS_V2 device with
                    // an equal serial. For example, gear with serial S and a remembered ATLAS_V2
                    // device with serial S yields a row showing that shoe's state; retired gear
                    // gets no row.
                    for (gear in userGear.getAll()) {
                        if (!gear.isRetired && gear.serialNumber != null) {
                            atlasGear[gear] = null
                            for (device in devices.values) {
                                if ((device.type === HwSensorEnum.ATLAS || device.type === HwSensorEnum.ATLAS_V2) &&
                                        device.serialNumber != null && device.serialNumber == gear.serialNumber) {
                                    val atlasDeviceWrapper = device as AtlasShoe
                                    atlasGear[gear] = atlasDeviceWrapper
                                    // Gives the matched shoe the gear fetched just now.
                                    atlasDeviceWrapper.updateUserGearCache(gear)
                                }
                            }
                        }
                    }
                }
            } catch (e: UaException) {
                // Only UaException is caught here; the task then still returns normally, so
                // onSuccess draws whatever was collected before the failure.
                exceptionHandler.handleException(RecordDevicesController::class.java, "Error fetching remote connections", e)
            }
            return null
        }

        /**
         * clear runs after updateView, which frees fetchRemoteConnectionsTask so the next event
         * can start a fresh fetch.
         */
        override fun onSuccess(output: Void?) {
            updateView(devices, atlasGear)
            clear()
        }

        /**
         * On failure no rows change; clearing the task still allows later loads.
         */
        override fun onError(exception: Exception) {
            clear()
        }

        /**
         * Also reached through unregister; in both paths the controller's reference is dropped.
         */
        override fun clear() {
            super.clear()
            fetchRemoteConnectionsTask = null
        }
    }

    companion object {
        /**
         * Request code used when the shoe home screen is opened for a result.
         */
        private const val REQUEST_CODE_SELECT_SHOE = 1001
    }
}
