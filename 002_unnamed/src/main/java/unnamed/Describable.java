/*
 * Contract for objects that can express themselves as a QueryParams value.
 */
package unnamed;

public interface Describable {
    QueryParams describe();
}
