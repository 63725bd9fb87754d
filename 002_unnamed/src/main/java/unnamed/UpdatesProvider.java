/*
 * Source of a Flow2 of updates.
 */
package unnamed;

public interface UpdatesProvider {
    Flow2 getUpdates();
}
