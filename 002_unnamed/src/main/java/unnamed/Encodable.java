/*
 * Converts a Container into a result object of any type.
 */
package unnamed;

public interface Encodable {
    Object transform(Container container);
}
