/*
 * Contract for objects that expose a raw value through getValue and a SelectionMetadata through
 * getDescriptor.
 */
package unnamed;

public interface Valued {
    Object getValue();

    SelectionMetadata getDescriptor();
}
