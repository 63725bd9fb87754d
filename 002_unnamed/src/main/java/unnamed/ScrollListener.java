/*
 * Callbacks for scroll progress and for reaching a scroll limit.
 */
package unnamed;

public interface ScrollListener {

    void onScrollProgress(int offset, int itemIndex, int scrollDelta, int scrollState);

    void onScrollLimit(int offset, int itemIndex, int limitPosition, boolean isScrolledRight);
}
