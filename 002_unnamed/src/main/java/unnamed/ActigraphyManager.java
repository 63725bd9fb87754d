/*
 * Declares a type with no members.
 */
package unnamed;

public interface ActigraphyManager {
}
