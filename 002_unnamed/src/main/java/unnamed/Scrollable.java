/*
 * Layout contract filling size and translation arrays; default offset zero.
 */
package unnamed;

public interface Scrollable {
    default float getDefaultOffset() {
        return 0.0f;
    }

    void layoutChildren(Placeholder placeholder, int i, int[] size, int[] translation);
}
