/*
 * Keeps a TextView in step with a single stats value formatted by CaloriesFormatter, refreshing on
 * each CalorieUpdatedEvent unless the ambient flag is set. Ambient enter and exit events toggle
 * that flag, and AmbientUpdateEvent forces a refresh whatever the flag says, so in ambient mode
 * the text changes only on those ambient ticks.
 */
package com.velvadex.android.display;

import com.velvadex.android.event.AmbientEnteredEvent;
import com.velvadex.android.event.AmbientExitedEvent;
import com.velvadex.android.event.AmbientUpdateEvent;
import com.velvadex.android.event.CalorieUpdatedEvent;
import com.velvadex.android.event.Event;
import com.velvadex.android.format.CaloriesFormatter;
import com.velvadex.android.format.Formatter;
import com.velvadex.android.view.widget.TextView;
import com.squareup.otto.Subscribe;

/**
 * A MetricView that refreshes on calorie updates.
 */
public class DurationMetricView extends MetricView<CalorieUpdatedEvent> {

	/**
	 * Constructor.
	 * @param durationText the TextView to update when the model's data changes.
	 */
	public DurationMetricView(TextView durationText) {
		super(durationText);
	}

	@Override
	public Formatter getFormatter() {
		return CaloriesFormatter.getInstance();
	}

	@Override
	public Object[] getFormatArgs() {
		return new Object[]{ remoteModel.getModel().getStats().getPace() };
	}

	@Subscribe
	public void onAmbientEnter(AmbientEnteredEvent event) {
		ambient = true;
	}
	@Subscribe
	public void onAmbientExit(AmbientExitedEvent event) {
		ambient = false;
	}

	/**
	 * Refreshes even while ambient, since this is the only path that updates the text in that
	 * mode.
	 */
	@Subscribe
	public void onAmbientUpdate(AmbientUpdateEvent event) {
		refresh();
	}

	@Subscribe
	public void onEvent(Event event) {
		onEvent((CalorieUpdatedEvent) event);
	}

	@Subscribe
	public void onEvent(CalorieUpdatedEvent event) {
		if (!ambient) refresh();
	}

}
