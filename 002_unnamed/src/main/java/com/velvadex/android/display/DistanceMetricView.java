/*
 * Shows the current distance in a TextView. Once the base class's start() has registered the view
 * on the bus, each DistanceUpdatedEvent calls refresh(), which formats the stats distance together
 * with a metric flag. While the ambient flag is set, distance updates are skipped and only
 * AmbientUpdateEvent refreshes the text. Nothing is drawn before start() or while stats are null.
 */
package com.velvadex.android.display;

import com.velvadex.android.event.AmbientEnteredEvent;
import com.velvadex.android.event.AmbientExitedEvent;
import com.velvadex.android.event.AmbientUpdateEvent;
import com.velvadex.android.event.DistanceUpdatedEvent;
import com.velvadex.android.event.Event;
import com.velvadex.android.format.DistanceFormatter;
import com.velvadex.android.format.Formatter;
import com.velvadex.android.view.widget.TextView;
import com.squareup.otto.Subscribe;

/**
 * A MetricView that is used for displaying distance.
 */
public class DistanceMetricView extends MetricView<DistanceUpdatedEvent> {

	public DistanceMetricView(TextView view) {
		super(view);
	}

	@Override
	public Formatter getFormatter() {
		return DistanceFormatter.getInstance();
	}

	@Override
	public Object[] getFormatArgs() {
		// A missing settings object yields false for the metric argument, because the && stops
		// before isMetric() would be called on null.
		boolean metric = remoteModel.getModel().getSettings() != null && remoteModel.getModel().getSettings().isMetric();
		return new Object[]{ remoteModel.getModel().getStats().getDistance(), metric };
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
		// Only DistanceUpdatedEvent instances are forwarded here. Events of any other type are
		// ignored.
		if(event instanceof DistanceUpdatedEvent) onEvent((DistanceUpdatedEvent) event);
	}

	@Subscribe
	public void onEvent(DistanceUpdatedEvent event) {
		if(!ambient) refresh();
	}

}
