/*
 * Marker interface that adds no members to CoroutineRunner2.
 */
package unnamed;

public interface CoroutineRunnerContract extends CoroutineRunner2 {
}
