/*
 * Assigns each track group to the parser that supports it best and collects, per parser, the
 * groups and their per-format support values. It hands these tables and the parsers' priorities to
 * the subclass's abstract selectTracks, then wraps the returned configurations and selections with
 * the mapping. onSelectionActivated stores the mapping object passed to it, which
 * getCurrentMappedTrackInfo returns. Parsers are cast to RendererBase to read their track type, so
 * each must be one.
 */
package unnamed;

import android.util.Pair;

public abstract class TrackSelector extends TrackSelectorBase {
    private LookupTable currentMappedTrackInfo;

    public final LookupTable getCurrentMappedTrackInfo() {
        return this.currentMappedTrackInfo;
    }

    @Override
    public final void onSelectionActivated(Object obj) {
        this.currentMappedTrackInfo = (LookupTable) obj;
    }

    public abstract Pair selectTracks(LookupTable mappedTrackInfo, int[][][] iArr, int[] iArr2, TrackSelectionParams trackSelectionParameters, Timeline timeline);

    @Override
    public final IndexedValueSet selectTracks(PriorityParser[] priorityParserArr, TrackGroupArray trackGroups, TrackSelectionParams trackSelectionParameters, Timeline timeline) throws PlaybackFailureException {
        // the extra last slot collects groups that no parser is chosen for
        int[] iArr = new int[priorityParserArr.length + 1];
        TrackGroup[][] trackGroupArr = new TrackGroup[priorityParserArr.length + 1][];
        int[][][] iArr2 = new int[priorityParserArr.length + 1][][];
        // Every row is sized for all groups so a single parser could receive all of them; rows are
        // cut to their real counts after assignment.
        for (int i = 0; i < trackGroupArr.length; i++) {
            int i2 = trackGroups.length;
            trackGroupArr[i] = new TrackGroup[i2];
            iArr2[i] = new int[i2][];
        }
        int[] iArr3 = new int[priorityParserArr.length];
        for (int i5 = 0; i5 < priorityParserArr.length; i5++) {
            iArr3[i5] = priorityParserArr[i5].getPriority();
        }
        for (int i6 = 0; i6 < trackGroups.length; i6++) {
            TrackGroup trackGroup = trackGroups.groups[i6];
            Format[] formatArr = trackGroup.formats;
            int i7 = trackGroup.length;
            // Groups whose first format has track type 5 prefer, on a tie, a parser that holds no
            // groups yet. Each group needs at least one format.
            boolean preferUnassigned = MimeTypeUtil.getTrackType(formatArr[0].containerMimeType) == 5;
            int length = priorityParserArr.length;
            boolean bestUnassigned = true;
            int bestSupport = 0;
            for (int i8 = 0; i8 < priorityParserArr.length; i8++) {
                PriorityParser priorityParser = priorityParserArr[i8];
                int i11 = 0;
                for (int i12 = 0; i12 < i7; i12++) {
                    // Only the low three bits of parse's result count as support, and a group
                    // scores its best format's value.
                    i11 = Math.max(i11, priorityParser.parse(trackGroup.formats[i12]) & 7);
                }
                boolean z = iArr[i8] == 0;
                // A later parser wins only with higher support, or on a tie for a type-5 group
                // when the current pick already holds groups and this one holds none. Example: A
                // and B both score 4 and A holds a group; the group goes to B. A group every
                // parser scores 0 for stays in the extra slot.
                if (i11 > bestSupport || (i11 == bestSupport && preferUnassigned && !bestUnassigned && z)) {
                    bestSupport = i11;
                    bestUnassigned = z;
                    length = i8;
                }
            }
            int[] formatSupport;
            if (length == priorityParserArr.length) {
                // Groups left in the extra slot get a support array of zeros.
                formatSupport = new int[i7];
            } else {
                PriorityParser priorityParser2 = priorityParserArr[length];
                formatSupport = new int[i7];
                for (int i13 = 0; i13 < i7; i13++) {
                    // The full parse value is stored here, not just its low three bits.
                    formatSupport[i13] = priorityParser2.parse(trackGroup.formats[i13]);
                }
            }
            // Appends the group and its support array at the chosen slot's next free index, then
            // advances that slot's count.
            int i14 = iArr[length];
            trackGroupArr[length][i14] = trackGroup;
            iArr2[length][i14] = formatSupport;
            iArr[length] = i14 + 1;
        }
        TrackGroupArray[] trackGroupArrayArr = new TrackGroupArray[priorityParserArr.length];
        String[] strArr = new String[priorityParserArr.length];
        int[] iArr5 = new int[priorityParserArr.length];
        for (int i15 = 0; i15 < priorityParserArr.length; i15++) {
            int i16 = iArr[i15];
            trackGroupArrayArr[i15] = new TrackGroupArray((TrackGroup[]) ArrayUtils.truncate(i16, trackGroupArr[i15]));
            iArr2[i15] = (int[][]) ArrayUtils.truncate(i16, iArr2[i15]);
            strArr[i15] = priorityParserArr[i15].getName();
            iArr5[i15] = ((RendererBase) priorityParserArr[i15]).trackType;
        }
        int i17 = iArr[priorityParserArr.length];
        new TrackGroupArray((TrackGroup[]) ArrayUtils.truncate(i17, trackGroupArr[priorityParserArr.length]));
        LookupTable lookupTable2 = new LookupTable(iArr5, trackGroupArrayArr);
        // Each parser's priority is passed in parser order. The subclass must return a Pair of
        // BoolFlag[] and TrackSelectionOutput[], or the casts below throw ClassCastException.
        Pair pair = selectTracks(lookupTable2, iArr2, iArr3, trackSelectionParameters, timeline);
        BoolFlag [] rendererConfigurations = (BoolFlag[])  pair.first;
        TrackSelectionOutput [] trackSelections = (TrackSelectionOutput[]) pair.second;
        return new IndexedValueSet(rendererConfigurations, trackSelections, lookupTable2);
    }
}
