/*
 * Two callbacks, each carrying one boolean: stats locked and switch clicked.
 */
package unnamed;

public interface ToggleListener {
    void onStatsLocked(boolean locked);

    void onSwitchViewClicked(boolean active);
}
