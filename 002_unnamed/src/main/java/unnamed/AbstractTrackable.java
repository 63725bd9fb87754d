/*
 * Empty abstract base whose subclasses inherit the CallbackMarker type.
 */
package unnamed;

public abstract class AbstractTrackable implements CallbackMarker {}
