/*
 * Displays pace derived from speed. On each SpeedUpdatedEvent outside ambient mode, it reformats
 * the current stats speed and the metric flag through PaceFormatter into the TextView. Ambient
 * enter and exit events set and clear the inherited ambient flag. AmbientUpdateEvent refreshes
 * unconditionally, so ambient mode trades live updates for the slower ambient ticks.
 */
package com.velvadex.android.display;

import com.velvadex.android.event.AmbientEnteredEvent;
import com.velvadex.android.event.AmbientExitedEvent;
import com.velvadex.android.event.AmbientUpdateEvent;
import com.velvadex.android.event.Event;
import com.velvadex.android.event.SpeedUpdatedEvent;
import com.velvadex.android.format.Formatter;
import com.velvadex.android.format.PaceFormatter;
import com.velvadex.android.view.widget.TextView;
import com.squareup.otto.Subscribe;

/**
 * MetricView showing the user's current pace.
 */
public class PaceMetricView extends MetricView<SpeedUpdatedEvent> {

    /**
     * Creates the PaceMetricView
     * @param view the TextView that the pace number should be displayed in
     */
	public PaceMetricView(TextView view) {
		super(view);
	}

    @Override
    public Formatter getFormatter() {
        return PaceFormatter.getInstance();
    }

    @Override
    public Object[] getFormatArgs() {
        // Settings may be absent, and the null check short-circuits, so a missing settings object
        // passes false as the metric argument instead of calling isMetric() on null.
        boolean metric = remoteModel.getModel().getSettings() != null && remoteModel.getModel().getSettings().isMetric();
        return new Object[]{ remoteModel.getModel().getStats().getSpeed(), metric };
    }

    @Subscribe
    public void onAmbientEnter(AmbientEnteredEvent event) {
        ambient = true;
    }
    @Subscribe
    public void onAmbientExit(AmbientExitedEvent event) {
        ambient = false;
    }

    @Subscribe
    public void onAmbientUpdate(AmbientUpdateEvent event) {
        refresh();
    }

    @Subscribe
    public void onEvent(Event event) {
        onEvent((SpeedUpdatedEvent) event);
    }

    @Subscribe
	public void onEvent(SpeedUpdatedEvent event) {
        if (!ambient) refresh();
	}
}
