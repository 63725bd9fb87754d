/*
 * Serializable, immutable holder of a label, an optional Integer count, a description and an
 * enabled flag.
 */
package unnamed;

import java.io.Serializable;

public final class LabeledValue2 implements Serializable {

    public final String label;
    public final String description;
    public final boolean enabled;
    public final Integer count;

    public LabeledValue2() {
        // The no-argument form uses empty strings, a null count and false.
        this("", null, "", false);
    }

    public LabeledValue2(String label, Integer count, String description, boolean enabled) {
        this.label = label;
        this.description = description;
        this.enabled = enabled;
        this.count = count;
    }
}
