/*
 * Holds one boolean, serialized to JSON under the name "result", and compares instances by that
 * value.
 */
package unnamed;

import java.util.Objects;

public final class BooleanResult {
    @JsonField("result")
    @JsonExposed
    private boolean result;

    public BooleanResult(boolean result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so a subclass instance never equals this one.
        // Otherwise, equal flags mean equal objects.
        if (obj == null || getClass() != obj.getClass() || this.result != ((BooleanResult) obj).result) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Boolean.valueOf(this.result));
    }
}
