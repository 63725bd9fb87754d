/*
 * Turns cycling cadence sensor updates into timestamped studio values. The handler object returned
 * by getEventHandler has an Otto @Subscribe method for SensorUpdateCyclingCadence. For each update
 * it passes onProduce the current time from MmfSystemTime, the bike-cadence key and the cadence as
 * a string. getType reports the sensor type given to the constructor.
 */
package com.velvadex.android.studio.device;

import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.sensor.HwSensorEnum;
import com.velvadex.android.sensor.events.SensorUpdateCyclingCadence;
import com.velvadex.android.studio.Key;
import com.squareup.otto.Subscribe;

public class BikeCadenceProducer extends DeviceProducer {
    private MmfSystemTime mmfSystemTime;
    private HwSensorEnum hwSensorType;

    public BikeCadenceProducer(EventBus eventBus, MmfSystemTime mmfSystemTime, HwSensorEnum hwSensorType, String studioId) {
        this.eventBus = eventBus;
        this.mmfSystemTime = mmfSystemTime;
        this.hwSensorType = hwSensorType;
        this.studioId = studioId;
    }

    @Override
    protected Object getEventHandler() {
        return new Object() {
            @Subscribe
            public void onBikeCadenceMeasurementEvent(SensorUpdateCyclingCadence cadence) {
                // The timestamp is read from the injected clock when the update is handled, not
                // taken from the sensor event.
                onProduce(mmfSystemTime.currentTimeMillis(), Key._BIKE_CADENCE, String.valueOf(cadence.getInitCad()));
            }
        };
    }

    @Override
    protected HwSensorEnum getType() {
        return hwSensorType;
    }
}
