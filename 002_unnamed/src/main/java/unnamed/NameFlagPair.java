/*
 * A mutable name and flag pair compared by value, so its hash changes whenever either field is
 * reassigned. For name null and enabled true, hashCode gives (1 + 1) * 31 + 0 = 62.
 */
package unnamed;

public final class NameFlagPair {
    public String name;
    public boolean enabled;

    public NameFlagPair() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (NameFlagPair.class != obj.getClass()) return false;

        NameFlagPair item = (NameFlagPair) obj;
        // Accepts a null name, as hashCode does.
        return java.util.Objects.equals(this.name, item.name) && this.enabled == item.enabled;
    }

    @Override
    public int hashCode() {
        return ((enabled ? 1 : 0) + 1) * 31 + (name == null ? 0 : name.hashCode());
    }
}
