/*
 * Event value carrying the selected tab, with equality and hashing based on that tab alone.
 */
package unnamed;

public final class OnTabSelectedEvent extends TabEvent {
    public final TabId tab;

    public OnTabSelectedEvent(TabId tab) {
        this.tab = tab;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OnTabSelectedEvent) {
                OnTabSelectedEvent onTabSelectedEvent = (OnTabSelectedEvent) other;
                // Tabs are compared by reference, so two events are equal only when they carry the
                // same TabId instance.
                if (tab == onTabSelectedEvent.tab) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return tab.hashCode();
    }

    @Override
    public final String toString() {
        return "OnTabSelected(tab=" + tab + ")";
    }
}
