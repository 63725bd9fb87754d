/*
 * Immutable settings copied from a SparseSettingsBuilder. It extends TrackParameters with seven
 * boolean flags, a SparseArray of maps keyed by TrackGroupKey, and a SparseBooleanArray. equals
 * checks superclass state, then the flags, then both sparse structures key by key. hashCode
 * combines only the superclass hash and the flags.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class SparseSettings extends TrackParameters {
    public static final int UNSET;
    public final boolean primaryEnabled;
    public final boolean secondaryEnabled;
    public final boolean tertiaryEnabled;
    public final boolean quaternaryEnabled;
    public final boolean fifthEnabled;
    public final boolean sixthEnabled;
    public final boolean seventhEnabled;
    /**
     * Each value is a Map from TrackGroupKey to a value compared with Objects.equals.
     */
    public final SparseArray mapsByKey;
    public final SparseBooleanArray booleanByKey;

    public SparseSettings(SparseSettingsBuilder builder) {
        super(builder);
        this.primaryEnabled = builder.primaryEnabled;
        this.secondaryEnabled = builder.secondaryEnabled;
        this.tertiaryEnabled = builder.tertiaryEnabled;
        this.quaternaryEnabled = builder.quaternaryEnabled;
        this.fifthEnabled = builder.fifthEnabled;
        this.sixthEnabled = builder.sixthEnabled;
        this.seventhEnabled = builder.seventhEnabled;
        // Both sparse structures are the builder's own instances, not copies.
        this.mapsByKey = builder.mapsByKey;
        this.booleanByKey = builder.booleanByKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        // The exact-class test means an instance is only ever equal to another SparseSettings, and
        // superclass fields must match first.
        if(obj == null || SparseSettings.class != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        SparseSettings that = (SparseSettings)obj;
        if(this.primaryEnabled == that.primaryEnabled
            && this.secondaryEnabled == that.secondaryEnabled
            && this.tertiaryEnabled == that.tertiaryEnabled
            && this.quaternaryEnabled == that.quaternaryEnabled
            && this.fifthEnabled == that.fifthEnabled
            && this.sixthEnabled == that.sixthEnabled
            && this.seventhEnabled == that.seventhEnabled) {
            SparseBooleanArray thisBooleans = that.booleanByKey;
            SparseBooleanArray myBooleans = this.booleanByKey;
            // The sizes must match and every key here must appear in the other array, so together
            // these checks require identical key sets.
            int size = myBooleans.size();
            if(thisBooleans.size() != size) {
                return false;
            }
            for(int i = 0; i < size; ++i) {
                int key = myBooleans.keyAt(i);
                int thisIndex = thisBooleans.indexOfKey(key);
                if(thisIndex < 0) {
                    return false;
                }
            }
            SparseArray thisMaps = that.mapsByKey;
            SparseArray myMaps = this.mapsByKey;
            int size2 = myMaps.size();
            if(thisMaps.size() != size2) {
                return false;
            }
            // For each shared key, the two maps must have the same size and every entry here must
            // have an equal value in the other map. With matching sizes, this makes the maps equal
            // entry for entry.
            for(int i2 = 0; i2 < size2; ++i2) {
                int key2 = myMaps.keyAt(i2);
                int thisIndex2 = thisMaps.indexOfKey(key2);
                if(thisIndex2 < 0) {
                    return false;
                }
                Map myMap = (Map)myMaps.valueAt(i2);
                Map thisMap = (Map)thisMaps.valueAt(thisIndex2);
                int mapSize = myMap.size();
                if(thisMap.size() != mapSize) {
                    return false;
                }
                Iterator entries = myMap.entrySet().iterator();
                while(entries.hasNext()) {
                    Map.Entry entry = (Map.Entry)entries.next();
                    TrackGroupKey key3 = (TrackGroupKey)entry.getKey();
                    if(!thisMap.containsKey(key3)) {
                        return false;
                    }
                    Object value = entry.getValue();
                    Object otherValue = thisMap.get(key3);
                    int sdk = PlatformUtil.sdkInt;
                    if(!Objects.equals(value, otherValue)) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both sparse structures are left out. Equal objects still hash equally because equals
        // requires matching superclass state and flags.
        int result = super.hashCode();
        result = ((((((((result + 31) * 31
            + (this.primaryEnabled ? 1 : 0)) * 961
            + (this.secondaryEnabled ? 1 : 0)) * 961
            + (this.tertiaryEnabled ? 1 : 0)) * 28629151
            + (this.quaternaryEnabled ? 1 : 0)) * 31
            + (this.fifthEnabled ? 1 : 0)) * 31
            + (this.sixthEnabled ? 1 : 0)) * 961
            + (this.seventhEnabled ? 1 : 0)) * 31;
        return result;
    }

    static {
        UNSET = 0;
        SparseSettingsBuilder builder = new SparseSettingsBuilder();
        new SparseSettings(builder);
        PlatformUtil.toKeyString(1000);
        PlatformUtil.toKeyString(1001);
        PlatformUtil.toKeyString(1002);
        PlatformUtil.toKeyString(1003);
        StringUtils.toKeyStrings(1004, 1005, 1006, 1007, 1008);
        StringUtils.toKeyStrings(1009, 1010, 1011, 1012, 1013);
        StringUtils.toKeyStrings(1014, 1015, 1016, 1017, 1018);
    }
}
