/*
 * Distance page for the workout pager: it specializes StatFragment for DistanceEvent, reports the
 * DISTANCE_STAT analytics key, declares the DISTANCE metric and builds its DistanceProvider on the
 * inherited event bus.
 */
package com.velvadex.android.view;

import com.velvadex.android.provider.DistanceProvider;
import com.velvadex.android.provider.StatProvider;
import com.velvadex.android.event.DistanceEvent;
import com.velvadex.android.remote.transport.ClientMessageTO;
import com.velvadex.android.workout.MetricType;

public class DistanceStatFragment extends StatFragment<DistanceEvent> {
    @Override
    public ClientMessageTO.AnalyticsKey getAnalyticsKey() {
        return ClientMessageTO.AnalyticsKey.DISTANCE_STAT;
    }

    @Override
    public MetricType getStatType() {
        return MetricType.DISTANCE;
    }

    @Override
    public StatProvider createStatProvider() {
        return new DistanceProvider(eventBus);
    }
}
