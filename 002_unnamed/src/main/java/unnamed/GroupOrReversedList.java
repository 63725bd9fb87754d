/*
 * Presents one of two read-only list views, chosen by which constructor ran and recorded in mode.
 * Mode 0 exposes the groups of a regex match, and mode 1 exposes a list in reverse. get and
 * getSize read source according to mode. Search and iteration either defer to AbstractReadOnlyList
 * or, in mode 1, use ReverseListIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class GroupOrReversedList extends AbstractReadOnlyList {
    // 0: group values of a regex match, 1: reversed view of a list
    public final byte mode;
    public final Object source;

    @Override
    public ListIterator listIterator(int i) {
        switch (mode) {
            case 1:
                return new ReverseListIterator(this, i);
            default:
                return super.listIterator(i);
        }
    }

    public GroupOrReversedList(MatchResultHolder matchResultHolder) {
        super(0);
        this.mode = (byte) 0;
        this.source = matchResultHolder;
    }

    public GroupOrReversedList(List list) {
        super(0);
        this.mode = (byte) 1;
        this.source = list;
    }

    @Override
    public boolean contains(Object obj) {
        String str;
        switch (this.mode) {
            case 0:
                // Group values are always strings, so a non-string cannot match and the scan is
                // skipped.
                if (!(obj instanceof String)) {
                    return false;
                }
                str = (String) obj;
                return super.contains(str);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public final Object get(int i) {
        byte b = this.mode;
        Object obj = this.source;
        switch (b) {
            case 0:
                String group = ((MatchResultHolder) obj).matcher.group(i);
                // A group that did not take part in the match comes back null from the matcher and
                // is reported as an empty string instead.
                return group == null ? "" : group;
            default:
                // The index is translated by ReverseIndexUtil before reading the wrapped list.
                return ((List) obj).get(ReverseIndexUtil._access$reverseElementIndex(this, i));
        }
    }

    @Override
    public int indexOf(Object obj) {
        String str;
        switch (this.mode) {
            case 0:
                // Same rule as contains: a non-string is never among the group values.
                if (!(obj instanceof String)) {
                    return -1;
                }
                str = (String) obj;
                return super.indexOf(str);
            default:
                return super.indexOf(obj);
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.mode) {
            case 1:
                return new ReverseListIterator(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public int lastIndexOf(Object obj) {
        String str;
        switch (this.mode) {
            case 0:
                if (!(obj instanceof String)) {
                    return -1;
                }
                str = (String) obj;
                return super.lastIndexOf(str);
            default:
                return super.lastIndexOf(obj);
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (this.mode) {
            case 1:
                return new ReverseListIterator(this, 0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public final int getSize() {
        byte b = this.mode;
        Object obj = this.source;
        switch (b) {
            case 0:
                // Group 0 is the whole match, so the count is groupCount plus one; for a pattern
                // such as (a)(b) with groupCount 2, the size is 3.
                return ((MatchResultHolder) obj).matcher.groupCount() + 1;
            default:
                return ((List) obj).size();
        }
    }
}
