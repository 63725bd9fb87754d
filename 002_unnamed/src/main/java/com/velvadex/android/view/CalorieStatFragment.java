/*
 * Calorie page for the workout pager: it specializes StatFragment for CalorieEvent, reports the
 * CALORIE_STAT analytics key, declares the CALORIES metric and builds its CalorieProvider on the
 * inherited event bus.
 */
package com.velvadex.android.view;

import com.velvadex.android.provider.CalorieProvider;
import com.velvadex.android.provider.StatProvider;
import com.velvadex.android.remote.transport.ClientMessageTO;
import com.velvadex.android.workout.MetricType;
import com.velvadex.android.event.CalorieEvent;

public class CalorieStatFragment extends StatFragment<CalorieEvent> {
    @Override
    public ClientMessageTO.AnalyticsKey getAnalyticsKey() {
        return ClientMessageTO.AnalyticsKey.CALORIE_STAT;
    }

    @Override
    public MetricType getStatType() {
        return MetricType.CALORIES;
    }

    @Override
    public StatProvider createStatProvider() {
        return new CalorieProvider(eventBus);
    }
}
