/*
 * Holds time zone rules as four parallel arrays (transition instants, wall offsets, standard
 * offsets and names) plus an optional tail zone for instants past the last stored transition.
 * readFrom builds an instance from a DataInput: first a pool of names, then variable-length
 * numbers and a name index for each transition, then a flag and the tail zone. Every lookup
 * binary-searches the transitions array and uses the entry at or before the instant. Past the end
 * of the array the lookup hands off to the tail zone when there is one.
 */
package unnamed;

import java.io.DataInput;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

public final class CompiledZoneInfo extends ZoneInfo {

    private static final long serialVersionUID = 7811976468055766265L;

    public final long[] transitions;
    public final int[] wallOffsets;
    public final int[] standardOffsets;
    public final String[] names;
    public final SwitchingTimeField tailZone;

    public CompiledZoneInfo(String id, long[] transitions, int[] wallOffsets,
            int[] standardOffsets, String[] names, SwitchingTimeField tailZone) {
        super(id);
        this.transitions = transitions;
        this.wallOffsets = wallOffsets;
        this.standardOffsets = standardOffsets;
        this.names = names;
        this.tailZone = tailZone;
    }

    public static CompiledZoneInfo readFrom(DataInput in, String zoneId) throws IOException {
        // The name pool comes first: an unsigned 16-bit count, then that many UTF strings.
        int entryCount = in.readUnsignedShort();
        String[] entries = new String[entryCount];

        int index;
        for (index = 0; index < entryCount; ++index) {
            entries[index] = in.readUTF();
        }

        // Then comes a signed 32-bit transition count. The four arrays are sized to it and filled
        // in step, so index i in each describes the same transition.
        entryCount = in.readInt();
        long[] transitions = new long[entryCount];
        int[] wallOffsets = new int[entryCount];
        int[] standardOffsets = new int[entryCount];
        String[] entryList = new String[entryCount];

        for (index = 0; index < entryCount; ++index) {
            transitions[index] = EffectRunner.readVarLong(in);
            // Offsets are stored as variable-length longs and narrowed to int.
            wallOffsets[index] = (int) EffectRunner.readVarLong(in);
            standardOffsets[index] = (int) EffectRunner.readVarLong(in);
            // A name index beyond the pool throws inside this try. The read then logs and returns
            // null instead of building an instance with a missing name.
            try {
                // Small name pools are indexed by a single byte
                if (entries.length < 256) {
                    entryList[index] = entries[in.readUnsignedByte()];
                } else {
                    // With a pool of, for example, 300 names, each index takes two bytes and can
                    // reach 65535, which is well beyond the pool.
                    entryList[index] = entries[in.readUnsignedShort()];
                }
            } catch (ArrayIndexOutOfBoundsException ex) {
                IntentLogger.error("Invalid encoding");
                return null;
            }
        }

        // A true flag is followed by the tail zone's fixed offset and two rules. A false flag
        // leaves tailZone null, so lookups past the last transition reuse the last stored entry.
        SwitchingTimeField tailZone = in.readBoolean() ? new SwitchingTimeField
            (zoneId, (int) EffectRunner.readVarLong(in), RuleReader.readRule(in), RuleReader.readRule(in)) : null;

        return new CompiledZoneInfo(zoneId, transitions, wallOffsets, standardOffsets,
                entryList, tailZone);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Ids are compared first, then every array element by element, then the tail zones, which
        // may both be null.
        if (obj instanceof CompiledZoneInfo) {
            CompiledZoneInfo info = (CompiledZoneInfo) obj;
            if (this.id.equals(info.id)) {
                return Arrays.equals(transitions, info.transitions) &&
                        Arrays.equals(names, info.names) &&
                        Arrays.equals(wallOffsets, info.wallOffsets) &&
                        Arrays.equals(standardOffsets, info.standardOffsets) &&
                        Objects.equals(tailZone, info.tailZone);
            }
        }

        return false;
    }

    @Override
    public final String getNameAtTime(long time) {
        long[] transitions = this.transitions;
        int index = Arrays.binarySearch(transitions, time);
        String[] names = this.names;

        if (index >= 0) {
            return names[index];
        }

        index = ~index;
        if (index < transitions.length) {
            return index > 0 ? names[index - 1] : "UTC";
        }

        SwitchingTimeField tailZone = this.tailZone;
        return tailZone == null ? names[index - 1] : tailZone.pickField(time).name;
    }

    @Override
    public final int getOffsetAtTime(long time) {
        long[] transitions = this.transitions;
        int index = Arrays.binarySearch(transitions, time);
        int[] offsets = this.wallOffsets;

        if (index >= 0) {
            return offsets[index];
        }

        index = ~index;
        if (index < transitions.length) {
            return index > 0 ? offsets[index - 1] : 0;
        }

        SwitchingTimeField tailZone = this.tailZone;
        return tailZone == null ? offsets[index - 1] : tailZone.getOffsetAt(time);
    }

    @Override
    public final int getStandardOffsetAtTime(long time) {
        long[] transitions = this.transitions;
        int index = Arrays.binarySearch(transitions, time);
        int[] offsets = this.standardOffsets;

        if (index >= 0) {
            return offsets[index];
        }

        index = ~index;
        if (index < transitions.length) {
            return index > 0 ? offsets[index - 1] : 0;
        }

        SwitchingTimeField tailZone = this.tailZone;
        return tailZone == null ? offsets[index - 1] : tailZone.fixedOffset;
    }

    @Override
    public final boolean isFixedOffset() {
        return false;
    }

    @Override
    public final long nextTransition(long instant) {
        long[] transitions = this.transitions;
        int index = Arrays.binarySearch(transitions, instant);
        if (index >= 0) {
            ++index;
        } else {
            index ^= -1;
        }

        if (index < transitions.length) {
            return transitions[index];
        }

        SwitchingTimeField tailZone = this.tailZone;
        if (tailZone == null) {
            return instant;
        }

        long transition = transitions[transitions.length - 1];
        return tailZone.roundFloor(instant < transition ? transition : instant);
    }

    @Override
    public final long previousTransition(long instant) {
        long[] transitions = this.transitions;
        int index = Arrays.binarySearch(transitions, instant);

        if (index >= 0) {
            // The Long.MIN_VALUE checks stop the subtraction from wrapping to Long.MAX_VALUE. In
            // those cases, and for instants before the first transition, the instant is returned
            // unchanged.
            if (instant > Long.MIN_VALUE) {
                return instant - 1;
            }
        } else {
            index ^= -1;
            if (index < transitions.length) {
                if (index > 0) {
                    long result = transitions[index - 1];
                    if (result > Long.MIN_VALUE) {
                        return result - 1;
                    }
                }
            } else {
                SwitchingTimeField tailZone = this.tailZone;
                if (tailZone != null) {
                    long result = tailZone.roundCeiling(instant);
                    if (result < instant) {
                        return result;
                    }
                }

                long result = transitions[index - 1];
                if (result > Long.MIN_VALUE) {
                    return result - 1;
                }
            }
        }

        return instant;
    }
}
