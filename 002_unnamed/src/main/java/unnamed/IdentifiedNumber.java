/*
 * Contract for an Identifiable that exposes a string number alongside its id.
 */
package unnamed;

public interface IdentifiedNumber extends Identifiable {
    @Override
    String getId();
    String getNumber();
}
