/*
 * CardAction that carries one card index. equals and hashCode depend only on that index, the hash
 * being the index itself, and toString builds its text through LongHashBuilder.concat.
 */
package unnamed;

public final class ScrollToCard implements CardAction {
    public final int index;

    public ScrollToCard(int index) {
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ScrollToCard) && this.index == ((ScrollToCard) obj).index;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.index;
    }

    @Override
    public final String toString() {
        return LongHashBuilder.concat(this.index, "ScrollToCard(index=", ")");
    }
}
