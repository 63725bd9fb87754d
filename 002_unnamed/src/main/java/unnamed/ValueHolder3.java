/*
 * Adds a getValue accessor for a current value to the Flow3 contract.
 */
package unnamed;

public interface ValueHolder3 extends Flow3 {
    Object getValue();
}
