/*
 * Empty final implementation of MarkerInterface2 with no members of its own.
 */
package unnamed;

public final class NoOpListener implements MarkerInterface2 {
}
