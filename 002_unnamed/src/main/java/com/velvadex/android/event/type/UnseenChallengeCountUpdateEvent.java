/*
 * Carries whether an unseen challenge count update succeeded, exposed through isSuccess.
 */
package com.velvadex.android.event.type;

public class UnseenChallengeCountUpdateEvent {

	private boolean success;

	public UnseenChallengeCountUpdateEvent(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}
}
