/*
 * Abstract read-only list whose changes return new lists through the with* methods instead of
 * mutating it. Bulk appends go through newBuilder, addAll and build, while iteration starts from
 * listIterator(0) and sublists come from ImmutableSubList over this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableListBase extends AbstractReadOnlyList {
    public abstract ImmutableListBase withElementAt(int size, Object element);

    @Override
    public final boolean contains(Object element) {
        // Membership relies on the subclass's indexOf returning -1 for absent elements.
        return this.indexOf(element) != -1;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        // An empty argument counts as contained; otherwise the first missing element ends the
        // check with false.
        if (elements instanceof Collection && ((Collection) elements).isEmpty()) {
            return true;
        }
        for (Object element: (Iterable)elements) {
            if (!(this.contains(element))) {
                return false;
            }
        }
        return true;
    }

    public abstract ImmutableListBase withAppended(Object element);

    public ImmutableListBase withAllAppended(Collection elements) {
        ListBuilder builder = this.newBuilder();
        builder.addAll(elements);
        return builder.build();
    }

    public abstract ListBuilder newBuilder();

    @Override
    public final Iterator iterator() {
        return this.listIterator(0);
    }

    public abstract ImmutableListBase withFilter(ElementFilter predicate);

    public abstract ImmutableListBase withRemovedAt(int size);

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    public abstract ImmutableListBase withReplacedAt(int size, Object object);

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // The sublist is an ImmutableSubList built over this list and the given bounds.
        return new ImmutableSubList(this, fromIndex, toIndex);
    }

    public ImmutableListBase() {
        super(0);
    }
}
