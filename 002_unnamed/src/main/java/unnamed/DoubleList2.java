/*
 * Abstract random-access primitive list base whose subclasses must accept both double and int
 * additions.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class DoubleList2 extends AbstractPrimitiveList implements RandomAccess, DoubleCollection {

    public abstract void addDouble(double d);
    public abstract void addInt(int i);
}
