/*
 * Immutable card event that records the tapped card's index; two events are equal exactly when
 * their indexes match, and the hash comes from the index alone.
 */
package unnamed;

public final class OnCardTappedEvent implements CardEvent {
    public final int index;

    public OnCardTappedEvent(int index) {
        this.index = index;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnCardTappedEvent)) return false;
        return this.index == ((OnCardTappedEvent) other).index;
    }

    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    public final String toString() {
        return LongHashBuilder.concat(this.index, "OnCardTapped(index=", ")");
    }
}
