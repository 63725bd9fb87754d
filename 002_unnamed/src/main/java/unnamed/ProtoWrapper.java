/*
 * Serializable, mutable holder for one value; its string form is the value's own, or "null" when
 * the value is unset.
 */
package unnamed;

import java.io.Serializable;

public final class ProtoWrapper implements Serializable {

    public Object value;

    public ProtoWrapper() {}

    // The argument is ignored.
    public ProtoWrapper(int i) {}

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
