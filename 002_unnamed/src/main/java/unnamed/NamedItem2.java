/*
 * Contract for an item that exposes a text label.
 */
package unnamed;

public interface NamedItem2 {
   String getLabel();
}
