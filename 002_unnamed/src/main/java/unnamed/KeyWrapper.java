/*
 * Wraps a key so equality and hashing depend only on that key, ignoring the released, attached and
 * tracker fields. Equality also needs the exact KeyWrapper class. Each instance starts with its
 * own KeyTracker built from byte 0.
 */
package unnamed;

public final class KeyWrapper {
    public final Object key;
    public boolean released;
    public boolean attached;
    public KeyTracker tracker;

    public KeyWrapper(Object key) {
        this.key = key;
        tracker = new KeyTracker((byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || KeyWrapper.class != obj.getClass()) {
            return false;
        }
        KeyWrapper keyWrapper = (KeyWrapper) obj;
        return this.key.equals(keyWrapper.key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
