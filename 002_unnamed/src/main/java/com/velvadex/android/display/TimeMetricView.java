/*
 * Shows the elapsed recording duration, formatted by DurationFormatter from the current stats. The
 * view refreshes on DurationUpdatedEvent only while not ambient. The ambient events flip that
 * flag, and AmbientUpdateEvent refreshes regardless, so an ambient screen still advances at the
 * ambient tick rate.
 */
package com.velvadex.android.display;

import com.velvadex.android.event.AmbientEnteredEvent;
import com.velvadex.android.event.AmbientExitedEvent;
import com.velvadex.android.event.AmbientUpdateEvent;
import com.velvadex.android.event.DurationUpdatedEvent;
import com.velvadex.android.event.Event;
import com.velvadex.android.format.DurationFormatter;
import com.velvadex.android.format.Formatter;
import com.velvadex.android.view.widget.TextView;
import com.squareup.otto.Subscribe;

/**
 * A MetricView that is used for displaying time recording.
 */
public class TimeMetricView extends MetricView<DurationUpdatedEvent> {

	/**
	 * Constructor.
	 * @param timeText the TextView to update when the model's data changes.
	 */
	public TimeMetricView(TextView timeText) {
		super(timeText);
	}

	@Override
	public Formatter getFormatter() {
		return DurationFormatter.getInstance();
	}

	@Override
	public Object[] getFormatArgs() {
		// Only the raw duration is passed, with no unit flag, unlike the distance and pace views.
		return new Object[] { remoteModel.getModel().getStats().getDuration() };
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
		onEvent((DurationUpdatedEvent) event);
	}

	@Subscribe
	public void onEvent(DurationUpdatedEvent event) {
		if(!ambient) refresh();
	}
	
}
