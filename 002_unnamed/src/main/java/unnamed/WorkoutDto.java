/*
 * Mutable serializable record of six string fields, a set and two maps, with lazily built
 * serializers for the collection fields.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

@SerializableMarker
public final class WorkoutDto {
    public static final WorkoutDtoCompanion Companion = new WorkoutDtoCompanion();
    public static final Lazy2[] childSerializers;
    public String name;
    public String type;
    public String notes;
    public String description;
    public String source;
    public Set tags;
    public Map metadata;
    public Map attributes;
    public String externalId;

    static {
        LazyInitMode lazyInitMode = LazyInitMode.PUBLICATION;
        // Entries follow field order: only the slots for tags, metadata and attributes hold lazily
        // created serializers, and the rest are null.
        childSerializers = new Lazy2[]{null, null, null, null, null, LazyFactory.lazy(lazyInitMode, DayOfWeekWorkoutSerializer.INSTANCE), LazyFactory.lazy(lazyInitMode, PwbDefaultsFactory.INSTANCE), LazyFactory.lazy(lazyInitMode, DefaultValuesProvider.INSTANCE), null};
    }

    /**
     * Bit 1 of i drops str and bit 32 drops the set; every other field starts null. Example: i =
     * 33 leaves both null, while i = 0 keeps both.
     */
    public WorkoutDto(String str, LinkedHashSet linkedHashSet, int i) {
        this.name = (i & 1) == 0 ? str : null;
        this.type = null;
        this.notes = null;
        this.description = null;
        this.source = null;
        this.tags = (i & 32) == 0 ? linkedHashSet : null;
        this.metadata = null;
        this.attributes = null;
        this.externalId = null;
    }

    public WorkoutDto() {
    }
}
