/*
 * Declares a single callback for linking one attachable object to another.
 */
package unnamed;

public interface Attachable {
    void attach(Attachable attachable);
}
