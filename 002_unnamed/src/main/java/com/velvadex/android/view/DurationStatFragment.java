/*
 * Duration page for the workout pager: it specializes StatFragment for DurationEvent, reports the
 * DURATION_STAT analytics key, declares the DURATION metric and builds its DurationProvider on the
 * inherited event bus.
 */
package com.velvadex.android.view;

import com.velvadex.android.provider.DurationProvider;
import com.velvadex.android.provider.StatProvider;
import com.velvadex.android.event.DurationEvent;
import com.velvadex.android.remote.transport.ClientMessageTO;
import com.velvadex.android.workout.MetricType;

public class DurationStatFragment extends StatFragment<DurationEvent> {

    @Override
    public ClientMessageTO.AnalyticsKey getAnalyticsKey() {
        return ClientMessageTO.AnalyticsKey.DURATION_STAT;
    }

    @Override
    public MetricType getStatType() {
        return MetricType.DURATION;
    }

    @Override
    public StatProvider createStatProvider() {
        return new DurationProvider(eventBus);
    }
}
