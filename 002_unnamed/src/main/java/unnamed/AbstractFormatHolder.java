/*
 * Abstract base that makes its subclasses SessionTimeRange implementations without adding any
 * members.
 */
package unnamed;

public abstract class AbstractFormatHolder implements SessionTimeRange {}
