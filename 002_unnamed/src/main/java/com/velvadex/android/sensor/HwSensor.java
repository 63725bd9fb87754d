package com.velvadex.android.sensor;

import android.content.Context;

import com.velvadex.android.R;
import com.velvadex.android.dal.workouts.WorkoutManager;
import com.velvadex.android.sensor.HwSensorData.DataType;
import com.velvadex.android.sensor.HwSensorData.DataValue;
import com.velvadex.android.time.NtpSystemTime;
import com.ua.zenvenix.premium.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;


/**
 * A hardware sensor (a heart rate monitor ...): it connects to its device, keeps its readings as categories of
 * HwSensorData, and tells the sensor manager of its connection state, its readings and its errors.
 */
public abstract class HwSensor {

    @Inject
    Context context;

    @Inject
    NtpSystemTime ntpSystemTime;

    @Inject
    WorkoutManager workoutManager;

    @Inject
    HwSensorManager mHwSensorManager;

    @Inject
    UserManager userManager;

    protected List<HwSensorData> data = new ArrayList<>();
    protected String naText;
    protected String dashText;
    protected HwSensorController.SensorState sensorState = HwSensorController.SensorState.SENSOR_DISCONNECTED;
    protected HwSensorController.HardwareState hardwareState = HwSensorController.HardwareState.HARDWARE_DISABLED;

    /**
     * Sets up the readings' texts; subclasses add their categories after calling it.
     */
    public void init() {
        naText = context.getString(R.string.NA);
        dashText = context.getString(R.string.sensorNoReading);
    }

    public abstract void start();

    public abstract void stop();

    public abstract void connectHardware();

    public abstract void installSupportingService();

    public abstract void reset();

    public abstract String getSignalStrength();

    public abstract String getDeviceManufacturer();

    public abstract String getDeviceId();

    public abstract HwSensorEnum getHwSensorType();

    public int getId() {
        return getHwSensorType().getId();
    }

    public HwSensorController.SensorState getSensorState() {
        return sensorState;
    }

    public int getCategoryTotal() {
        return data.size();
    }

    /**
     * The value of this type in the given category, or null when the category has none.
     */
    public DataValue getData(int category, DataType type) {
        return data.get(category).getDataValue(type);
    }

    /**
     * Tells the sensor manager of the sensor's connection state (the callers pass false).
     */
    protected void notifyConnectionStateChange(boolean fromUi) {
        mHwSensorManager.onSensorConnectStateChanger(sensorState, this);
    }

    /**
     * Tells the sensor manager that the readings changed, with the time of the change (the callers pass false).
     */
    protected void notifyDataUpdate(boolean fromUi) {
        mHwSensorManager.onSensorDataUpdate(this, ntpSystemTime.currentTimeMillis());
    }

    /**
     * Tells the sensor manager of the sensor's radio service state (the callers pass false).
     */
    protected void notifyHardwareStateChange(boolean fromUi) {
        mHwSensorManager.onSensorHardwareStateChange(hardwareState, this);
    }

    protected void notifyOnSensorError(HwSensorError error) {
        mHwSensorManager.onSensorError(error);
    }
}
