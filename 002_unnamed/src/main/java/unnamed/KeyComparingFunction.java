/*
 * Function that maps an element to a key with a supplied extractor and compares that key against a
 * fixed target, returning the result as a boxed Integer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class KeyComparingFunction implements Function1 {
    public final Function1 keyExtractor;
    public final Comparable target;

    public KeyComparingFunction(Function1 keyExtractor, Comparable target) {
        this.keyExtractor = keyExtractor;
        this.target = target;
    }

    @Override
    public final Integer invoke(Object key) {
        Comparable extracted = (Comparable) this.keyExtractor.invoke(key);
        Comparable comparable = this.target;
        // The sign and size of the result come entirely from DoubleComparator.compareValues.
        int a = DoubleComparator.compareValues(extracted, comparable);
        return Integer.valueOf(a);
    }
}
