/*
 * Value key made of a name and two flags. Equality requires the exact class and compares names
 * with TextUtils.equals, so two null names match. The hash mixes the name with 1231 and 1237 for
 * true and false, the same constants Boolean.hashCode uses.
 */
package unnamed;

import android.text.TextUtils;

public final class TextFlagsKey {
    public final String name;
    public final boolean enabled;
    public final boolean checked;

    public TextFlagsKey(String name, boolean enabled, boolean checked) {
        this.name = name;
        this.enabled = enabled;
        this.checked = checked;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj != null && obj.getClass() == TextFlagsKey.class && TextUtils.equals(this.name, ((TextFlagsKey)obj).name) && this.enabled == ((TextFlagsKey)obj).enabled && this.checked == ((TextFlagsKey)obj).checked;
    }

    @Override
    public final int hashCode() {
        // Example: with both flags true, the name term plus 1231 is multiplied by 31 and then 1231
        // is added.
        return (HashCodes.add(31, 31, this.name) + (this.enabled ? 1231 : 1237)) * 31 + (this.checked ? 1231 : 1237);
    }
}
