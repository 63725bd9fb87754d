/*
 * Contract for an item that exposes a display title and an enabled flag.
 */
package unnamed;

public interface TitledItem {
    boolean isEnabled();

    String getTitle();
}
