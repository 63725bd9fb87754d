/*
 * A callback with one update method that takes any object.
 */
package unnamed;

public interface Updatable {
    void update(Object object);
}
