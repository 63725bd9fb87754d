/*
 * Wraps an Enumeration as an Iterator via EntryIterator; both constructors pass 0 to
 * CollectionUtil.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Iterator;

public class Iterators extends CollectionUtil {

    public Iterators() {
        super(0);
    }

    public static final <T> Iterator<T> iterator(Enumeration<T> enumeration) {
        return new EntryIterator(enumeration);
    }

    public Iterators(int i) {
        super(0);
    }
}
