/*
 * Pairs a TrackGroupInfo with an int index array, keeping both references as given, with no copy
 * of the array.
 */
package unnamed;

public final class TrackMapping {
    public final TrackGroupInfo mapping;
    public final int[] indices;

    public TrackMapping(TrackGroupInfo mapping, int[] indices, int trackType) {
        this.mapping = mapping;
        this.indices = indices;
    }
}
