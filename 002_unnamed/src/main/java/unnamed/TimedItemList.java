/*
 * Timed entry that adds a title and an item list to the date, string and labeled value held by its
 * base.
 */
package unnamed;

import java.util.Date;
import java.util.List;

public final class TimedItemList extends TimedEntry {

    public final String title;
    public final List items;

    public TimedItemList(Date date, String str, LabeledValue2 labeledValue, String title, List items) {
        super(date, str, labeledValue);
        this.title = title;
        this.items = items;
    }
}
