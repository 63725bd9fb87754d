/*
 * An abstract random-access list that throws UnsupportedOperationException for index-based add,
 * addAll, remove and set. It builds reads, equality, hashing, searching, iteration and sub-lists
 * from size() and get(i). Factories such as of and sorted pass a new array through
 * IconImage.checkElements and wrap it in a RegularImmutableList, using the shared EMPTY list for
 * zero elements. Serialization goes through writeReplace to a ListSerializedForm of the elements,
 * and readObject rejects direct stream data.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    private static final long serialVersionUID = -889275714;
    /**
     * One shared iterator, built over the empty list at position 0, serves every empty list.
     */
    public static final EmptyCueSetHolder EMPTY = new EmptyCueSetHolder(RegularImmutableList.EMPTY, 0);

    /**
     * Wraps the array with count i. A count of 0 returns the shared empty list whatever the array
     * holds.
     */
    public static RegularImmutableList create(int i, Object[] objArr) {
        if (i == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new RegularImmutableList(objArr, i);
    }

    @Override
    public final ImmutableList asList() {
        return this;
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyIntoArray(int i, Object[] objArr) {
        int size = size();
        for (int i2 = 0; i2 < size; i2++) {
            objArr[i + i2] = get(i2);
        }
        return i + size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Random-access lists are compared by index, and any other list is walked with two
        // iterators.
        if (list instanceof RandomAccess) {
            for (int i2 = 0; i2 < size; i2++) {
                if (!LifecycleScopes.equal(get(i2), list.get(i2))) {
                    return false;
                }
            }
            return true;
        }
        Iterator it = iterator();
        Iterator it2 = list.iterator();
        // The walk ends equal only when both iterators run out together. An unequal pair or an
        // early end of the other list gives false.
        do {
            if (!it.hasNext()) {
                return !it2.hasNext();
            }
        } while (it2.hasNext() && LifecycleScopes.equal(it.next(), it2.next()));
        return false;
    }

    @Override
    public final int hashCode() {
        int size = size();
        // Follows the List.hashCode formula: start at 1, then for each element multiply by 31 and
        // add its hash. For example, [a] gives 31 + a.hashCode().
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // the double inversion leaves the value unchanged
            i = ~~(get(i2).hashCode() + (i * 31));
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // A null search value is never found, so contains(null) is false. Matching uses the search
        // value's equals, and the first match wins.
        if (obj == null) {
            return -1;
        }
        int size = size();
        int i = 0;
        while (true) {
            if (i >= size) {
                return -1;
            }
            if (obj.equals(get(i))) {
                return i;
            }
            i++;
        }
    }

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end, so the highest matching index is returned.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final EmptyCueSetHolder listIterator(int i) {
        // The start index is checked against 0..size. A start equal to size places the iterator
        // after the last element.
        ComposerSetters.checkPositionIndex(i, size());
        // Empty lists reuse one shared iterator instead of allocating a new one.
        if (isEmpty()) {
            return EMPTY;
        }
        return new EmptyCueSetHolder(this, i);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object writeReplace() {
        return new ListSerializedForm(toArray(ImmutableCollection.EMPTY_ARRAY));
    }

    @Override
    public ImmutableList subList(int i, int i2) {
        // Returns this for the full range, the shared empty list for an empty range, and otherwise
        // a SubList of length i2−i starting at i. For example, subList(1,4) on 5 elements gives a
        // 3-element view from index 1.
        ComposerSetters.checkPositionIndexes(i, i2, size());
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new SubList(this, i, i3);
    }

    public static ValueCollectionBuilder builder() {
        return new ValueCollectionBuilder(4);
    }

    public static ImmutableList copyOf(Collection collection) {
        // A collection that is not immutable is copied to an array, checked and wrapped.
        if (!(collection instanceof ImmutableCollection)) {
            Object[] array = collection.toArray();
            IconImage.checkElements(array.length, array);
            return create(array.length, array);
        }
        ImmutableList asList = ((ImmutableCollection) collection).asList();
        // An immutable collection is reused in its list form, unless that list is a partial view,
        // which is copied into a new list.
        if (!asList.isPartialView()) {
            return asList;
        }
        Object[] array2 = asList.toArray(ImmutableCollection.EMPTY_ARRAY);
        return create(array2.length, array2);
    }

    public static RegularImmutableList copyOfArray(Object[] objArr) {
        if (objArr.length == 0) {
            return RegularImmutableList.EMPTY;
        }
        // Clones the caller's array, so later changes to it cannot show through the list.
        Object[] array = (Object[]) objArr.clone();
        IconImage.checkElements(array.length, array);
        return create(array.length, array);
    }

    /**
     * Instances are only rebuilt through the serialized form that writeReplace produces.
     */
    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Use SerializedForm");
    }

    public static RegularImmutableList of(Long l, Long l2, Long l3, Long l4, Long l5) {
        Object[] objArr = {l, l2, l3, l4, l5};
        IconImage.checkElements(5, objArr);
        return create(5, objArr);
    }

    public static RegularImmutableList of(Object obj) {
        Object[] objArr = {obj};
        IconImage.checkElements(1, objArr);
        return create(1, objArr);
    }

    public static RegularImmutableList of(Object obj, Object obj2) {
        Object[] objArr = {obj, obj2};
        IconImage.checkElements(2, objArr);
        return create(2, objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        if (indexOf(obj) >= 0) {
            return true;
        }
        return false;
    }

    public static RegularImmutableList sorted(OrderingBase orderingBase, AbstractCollection abstractCollection) {
        // Fails fast on a null ordering before any copying.
        Objects.requireNonNull(orderingBase);
        Object[] array = abstractCollection.toArray();
        IconImage.checkElements(array.length, array);
        // Arrays.sort on objects is stable, so elements the ordering treats as equal keep the
        // collection's iteration order.
        Arrays.sort(array, orderingBase);
        return create(array.length, array);
    }
}
