package unnamed;

/**
 * Both defaults reject, so an implementation accepts only the kinds it overrides.
 */
public interface EventFilter {

	default boolean acceptsEvent(EventRecord event) {
		return false;
	}

	default boolean acceptsMessage(MessageRecord message) {
		return false;
	}
}
