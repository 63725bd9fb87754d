package com.velvadex.android.display;

import com.velvadex.android.WearApplication;
import com.velvadex.android.event.Event;
import com.velvadex.android.event.EventBus2;
import com.velvadex.android.format.Formatter;
import com.velvadex.android.remote.AnalyticsTracker;
import com.velvadex.android.view.widget.TextView;

/**
 * Keeps track of a. a model, b. a TextView that displays that model. When the model
 * is updated, this class updates the TextView with the formatted value from the model.
 */
public abstract class MetricView<T extends Event> {

	/**
	 * The bus and model are read from WearApplication when each instance is built, so both must be
	 * set there before any MetricView is constructed.
	 */
	protected EventBus2 bus = WearApplication.bus;
	protected AnalyticsTracker remoteModel = WearApplication.remoteModel;
	private boolean started;
	private TextView view;
	protected boolean ambient;

	/**
	 * @param view the view to update when the model changes
	 */
	protected MetricView(TextView view) {
		this.view = view;
	}

	public abstract Formatter getFormatter();
	public abstract Object[] getFormatArgs();

	/**
	 * Start listening to and updating display with the model
	 */
	public void start() {
		// Events that arrive before started is set are dropped by refresh, so the explicit refresh
		// below must come last to show the current value.
		bus.register(this);
		started = true;
		refresh();
	}
	
	/**
	 * Stop listening to and updating display with the model
	 */
	public void stop() {
		// Once started is false, refresh does nothing, even when it is called directly.
		bus.unregister(this);
		started = false;
	}
	
	/**
	 * Update the view's text with the model's latest value
	 */
	public void refresh() {
		// Subclasses call getStats() without a null check in getFormatArgs, so this guard must run
		// before any formatting.
		if(started && remoteModel.getModel().getStats() != null) {
			view.setText(getFormatter().format(getFormatArgs()));
		}
	}
}
