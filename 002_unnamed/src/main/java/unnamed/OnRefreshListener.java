/*
 * Single no-argument callback with no result, named for refresh events.
 */
package unnamed;

public interface OnRefreshListener {
    void onRefresh();
}
