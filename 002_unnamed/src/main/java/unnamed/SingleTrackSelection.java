/*
 * A track selection over one group and track array that carries no selection data.
 */
package unnamed;

public final class SingleTrackSelection extends TrackSelectionOutput {
    public SingleTrackSelection(TrackGroup group, int[] tracks) {
        super(group, tracks);
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }
}
