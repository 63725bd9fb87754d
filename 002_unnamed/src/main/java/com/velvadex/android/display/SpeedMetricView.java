package com.velvadex.android.display;

import com.velvadex.android.event.Event;
import com.velvadex.android.event.SpeedUpdatedEvent;
import com.velvadex.android.format.Formatter;
import com.velvadex.android.format.SpeedFormatter;
import com.velvadex.android.view.widget.TextView;
import com.squareup.otto.Subscribe;

/**
 * MetricView showing the user's current pace as speed.
 */
public class SpeedMetricView extends MetricView<SpeedUpdatedEvent> {

    /**
     * Creates the SpeedMetricView
     * @param speedText the TextView that the speed number should be displayed in
     */
	public SpeedMetricView(TextView speedText) {
		super(speedText);
	}

    @Override
    public Formatter getFormatter() {
        return SpeedFormatter.getInstance();
    }

    @Override
    public Object[] getFormatArgs() {
        // When settings are null this falls back to non-metric. A non-null settings object with a
        // null isMetric() throws NullPointerException.
        boolean metric = remoteModel.getModel().getSettings() != null && remoteModel.getModel().getSettings().isMetric();
        return new Object[]{ remoteModel.getModel().getStats().getSpeed(), metric };
    }

    @Subscribe
    public void onEvent(Event event) {
        // Only SpeedUpdatedEvent instances are forwarded here; events of any other type are ignored.
        if (event instanceof SpeedUpdatedEvent) onEvent((SpeedUpdatedEvent) event);
    }

    @Subscribe
	public void onEvent(SpeedUpdatedEvent event) {
        // This class has no ambient handlers, so ambient stays false and every speed event
        // refreshes.
        if (!ambient) refresh();
	}
}
