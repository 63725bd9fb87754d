/*
 * Pager event reporting that the page at an index became current. Two events are equal exactly
 * when their indexes match, and hashCode uses only the index, so equal events always hash alike.
 */
package unnamed;

public final class PageChangedEvent implements PagerEvent
{
    public final int index;
    
    public PageChangedEvent(final int index) {
        this.index = index;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PageChangedEvent)) {
            return false;
        }
        final PageChangedEvent pageChangedEvent = (PageChangedEvent)o;
        return this.index == pageChangedEvent.index;
    }
    
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.index);
    }
    
    @Override
    public final String toString() {
        return LongHashBuilder.wrap(this.index, "OnPageChanged(index=", ")");
    }
}
