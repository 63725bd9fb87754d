/*
 * Carries whether a live tracking count update succeeded, exposed through isSuccess.
 */
package com.velvadex.android.event.type;

public class LiveTrackingCountUpdateEvent {

	private boolean success;

	public LiveTrackingCountUpdateEvent(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}
}
