package unnamed;

/**
 * Declares no members beyond those of LifecycleListener.
 */
public interface Identifiable extends LifecycleListener {}
