/*
 * Immutable pair of a required userAgent and a list of used dates, with value-based equality,
 * hashing and a readable toString.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartBeatResult {

    // Data model

    public final String userAgent;
    public final ArrayList usedDates;

    // Constructor

    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        // A null userAgent goes to BindingFailures.throwNullPointer, and the throw null after it
        // raises a NullPointerException even if that call returns; usedDates is stored as given.
        if (userAgent != null) {
            this.userAgent = userAgent;
            this.usedDates = usedDates;
        } else {
            BindingFailures.throwNullPointer("Null userAgent");
            throw null;
        }
    }

    // Overrides

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("HeartBeatResult{userAgent=");
        sb.append(this.userAgent);
        sb.append(", usedDates=");
        sb.append(this.usedDates);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof HeartBeatResult)) {
            return false;
        }

        HeartBeatResult other2 = (HeartBeatResult) other;
        if (this.userAgent.equals(other2.userAgent) && this.usedDates.equals(other2.usedDates)) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Combines both hashes as ((1 * 1000003) ^ userAgent.hashCode()) * 1000003 ^
        // usedDates.hashCode(), covering the same two fields equals compares.
        int result = 1;
        result = result * 1000003;
        result = result ^ this.userAgent.hashCode();
        result = result * 1000003;

        return result ^ this.usedDates.hashCode();
    }
}
