package unnamed;

/**
 * Abstract base with no members that gives subclasses the CallbackMarker type.
 */
public abstract class BaseMessage implements CallbackMarker {}
