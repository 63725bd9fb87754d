/*
 * Declares no methods; RouteCoursesManagerImpl is its implementation.
 */
package unnamed;

public interface RouteCoursesManager {
}
