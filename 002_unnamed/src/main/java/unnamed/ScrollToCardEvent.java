/*
 * A share event carrying a card index. Equality and hash depend on the index alone, and `toString`
 * places the index between "ScrollToCard(index=" and ")".
 */
package unnamed;

public final class ScrollToCardEvent implements ShareEvent {
    public final int index;

    public ScrollToCardEvent(int i) {
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollToCardEvent)) {
            return false;
        }
        return this.index == ((ScrollToCardEvent) obj).index;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return LongHashBuilder.formatInt(this.index, "ScrollToCard(index=", ")");
    }
}
