/*
 * Key-value pair whose fields are fixed when it is constructed. setValue always throws
 * UnsupportedOperationException, so the entry cannot be changed through the Map.Entry interface.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableEntry extends AbstractEntry implements Serializable {
    /**
     * A fixed serial version keeps serialized forms compatible as long as the fields stay the
     * same.
     */
    private static final long serialVersionUID = 0;
    public final Object key;
    public final Object value;

    public ImmutableEntry(Object key, Object value) {
        super(0);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
