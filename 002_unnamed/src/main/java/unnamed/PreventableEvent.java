package unnamed;

/**
 * Both preventDefault overloads are abstract; what the flag changes is left to implementers.
 */
public interface PreventableEvent {
	/**
	 * Prevents a default action for an event from being executed.
	 */
	void preventDefault();

	/**
	 * Prevents a default action for an event from being executed, passing the given flag along.
	 *
	 * @param result flag passed along with the request
	 */
	void preventDefault(boolean result);

	/**
	 * @return the notification carried by this event
	 */
	NotificationPayload getNotification();

}
