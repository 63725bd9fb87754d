/*
 * Declares no methods, so an implementation satisfies it by type alone.
 */
package unnamed;

public interface ServerEnvironmentManager {
}
