/*
 * Turns bike power measurement events into timestamped studio values under the key "power.power".
 * The Otto-subscribed handler returned by getEventHandler passes onProduce the injected clock's
 * current time and the watts as a string. getType returns the sensor type supplied to the
 * constructor.
 */
package com.velvadex.android.studio.device;

import com.velvadex.android.common.MmfSystemTime;
import com.velvadex.android.event.EventBus;
import com.velvadex.android.event.type.BikePowerMeasurementEvent;
import com.velvadex.android.sensor.HwSensorEnum;
import com.squareup.otto.Subscribe;

public class BikePowerProducer extends DeviceProducer {
    private MmfSystemTime mmfSystemTime;
    private HwSensorEnum hwSensorType;

    public BikePowerProducer(EventBus eventBus, MmfSystemTime mmfSystemTime, HwSensorEnum hwSensorType, String studioId) {
        this.eventBus = eventBus;
        this.mmfSystemTime = mmfSystemTime;
        this.hwSensorType = hwSensorType;
        this.studioId = studioId;
    }

    @Override
    protected Object getEventHandler() {
        return new Object() {
            @Subscribe
            public void onBikePowerMeasurementEvent(BikePowerMeasurementEvent event) {
                // The key is a string literal rather than a Key constant, so changing it here
                // changes what downstream steps must look up.
                onProduce(mmfSystemTime.currentTimeMillis(), "power.power", String.valueOf(event.getWatts()));
            }
        };
    }

    @Override
    protected HwSensorEnum getType() {
        return hwSensorType;
    }
}
