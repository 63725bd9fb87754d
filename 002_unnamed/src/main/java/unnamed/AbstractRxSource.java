/*
 * Empty abstract base implementing CallbackMarker; subclasses provide all members.
 */
package unnamed;

public abstract class AbstractRxSource implements CallbackMarker {}
