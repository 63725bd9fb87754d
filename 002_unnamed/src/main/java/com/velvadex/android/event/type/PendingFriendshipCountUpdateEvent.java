/*
 * Carries whether a pending friendship count update succeeded, exposed through isSuccess.
 */
package com.velvadex.android.event.type;

public class PendingFriendshipCountUpdateEvent {

	private boolean success;

	public PendingFriendshipCountUpdateEvent(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}
}
