package unnamed;

/**
 * Fired when the shown page changes; no page is passed to the listener.
 */
public interface PageChangeListener {
    void onPageChanged();
}
