/*
 * Holds one activity record built from deserialized values, where an int bitmask tells the
 * constructor which of twenty fields were present. A static table pairs each field position with
 * an optional child serializer. The constructor copies each present value and stores null for each
 * absent one. It finishes only when both required bits are set, and otherwise reports the missing
 * fields against the descriptor of ActivityDetailsSerializer.INSTANCE.
 */
package unnamed;

import java.time.LocalDateTime;
import java.util.List;

@SerializableMarker
public final class ActivityDetails {
    public static final ActivityDetailsCompanion Companion = new ActivityDetailsCompanion();
    /**
     * One slot per field in declaration order, filled once by the static block below.
     */
    public static final KSerializer[] childSerializers;
    public final Long id;
    public final Boolean flag;
    public final LocalDateTime startDateTime;
    public final String name;
    public final List participants;
    public final Long userId;
    public final String description;
    public final LocalDateTime endDateTime;
    public final Integer calories;
    public final Integer heartRate;
    public final String timeZone;
    public final Boolean isLive;
    /**
     * Primitive, so it has no null state; its bit is one of the two required ones.
     */
    public final long version;
    public final String resourceUri;
    public final String source;
    public final Boolean isHidden;
    public final Integer rating;
    public final Boolean isShared;
    public final String comment;
    public final String label;

    static {
        ReflectionFactory factory = Reflection.factory;
        // Positions 2 and 7 match startDateTime and endDateTime and are built from the
        // LocalDateTime class; position 4 matches participants and wraps
        // TextValueSerializer.INSTANCE in a ListElementSerializer; every other position stays
        // null.
        childSerializers = new KSerializer[]{null, null, new EnumCacheHolder(factory.getOrCreateKotlinClass(LocalDateTime.class), new KSerializer[0]), null, new ListElementSerializer(TextValueSerializer.INSTANCE, (byte) 0), null, null, new EnumCacheHolder(factory.getOrCreateKotlinClass(LocalDateTime.class), new KSerializer[0]), null, null, null, null, null, null, null, null, null, null, null, null};
    }

    /**
     * Bit k of p marks the k-th field in declaration order, from id at bit 0 (value 1) to label at
     * bit 19 (value 524288). For example p = 12297 = 12288 + 8 + 1 keeps id, name, version and
     * resourceUri and sets the other sixteen fields to null, even if non-null arguments were
     * passed for them.
     */
    public ActivityDetails(int p, Long id, Boolean flag, LocalDateTime startDateTime, String name, List participants, Long userId, String description, LocalDateTime endDateTime, Integer calories, Integer heartRate, String timeZone, Boolean isLive, long version, String resourceUri, String source, Boolean isHidden, Integer rating, Boolean isShared, String comment, String label) {
        // Bits 12 and 13 (version, resourceUri) are required; every other bit marks an optional field as present.
        if (12288 == (p & 12288)) {
            if ((p & 1) == 0) {
                this.id = null;
            } else {
                this.id = id;
            }
            if ((p & 2) == 0) {
                this.flag = null;
            } else {
                this.flag = flag;
            }
            if ((p & 4) == 0) {
                this.startDateTime = null;
            } else {
                this.startDateTime = startDateTime;
            }
            if ((p & 8) == 0) {
                this.name = null;
            } else {
                this.name = name;
            }
            if ((p & 16) == 0) {
                this.participants = null;
            } else {
                this.participants = participants;
            }
            if ((p & 32) == 0) {
                this.userId = null;
            } else {
                this.userId = userId;
            }
            if ((p & 64) == 0) {
                this.description = null;
            } else {
                this.description = description;
            }
            if ((p & 128) == 0) {
                this.endDateTime = null;
            } else {
                this.endDateTime = endDateTime;
            }
            if ((p & 256) == 0) {
                this.calories = null;
            } else {
                this.calories = calories;
            }
            if ((p & 512) == 0) {
                this.heartRate = null;
            } else {
                this.heartRate = heartRate;
            }
            if ((p & 1024) == 0) {
                this.timeZone = null;
            } else {
                this.timeZone = timeZone;
            }
            if ((p & 2048) == 0) {
                this.isLive = null;
            } else {
                this.isLive = isLive;
            }
            // No per-bit test is needed here because the outer check has already proved that bits
            // 12 and 13 are set.
            this.version = version;
            this.resourceUri = resourceUri;
            if ((p & 16384) == 0) {
                this.source = null;
            } else {
                this.source = source;
            }
            if ((p & 32768) == 0) {
                this.isHidden = null;
            } else {
                this.isHidden = isHidden;
            }
            if ((65536 & p) == 0) {
                this.rating = null;
            } else {
                this.rating = rating;
            }
            if ((131072 & p) == 0) {
                this.isShared = null;
            } else {
                this.isShared = isShared;
            }
            if ((262144 & p) == 0) {
                this.comment = null;
            } else {
                this.comment = comment;
            }
            if ((p & 524288) == 0) {
                this.label = null;
            } else {
                this.label = label;
            }
        } else {
            // Reached when either required bit is clear: for example p = 4096 gives p & 12288 =
            // 4096. The throw null that follows means this branch cannot return normally, even if
            // the call returns.
            SerializationErrors.throwMissingFields(p, 12288, ActivityDetailsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
