/*
 * Playlist segment that adds a label and an immutable item list to the base segment fields.
 */
package unnamed;

import java.util.List;

public final class AttributedRecord extends PlaylistSegmentBase {
    public final ImmutableItemList items;
    public final String label;

    public AttributedRecord(String key, String value, long duration, long presentationTimeUs, String name) {
        // The first argument becomes parentId, value and name become text and id, and duration and
        // presentationTimeUs fill fullTextStart and fullTextEnd; the label is empty, XY and
        // encryption are null, sequence is -1 and the list is empty.
        this(key, null, "", 0L, -1, -9223372036854775807L, null, value, name, duration, presentationTimeUs, false, RegularItemList.EMPTY);
    }

    public AttributedRecord(String parentId, AttributedRecord XY, String label, long presentationTimeUs, int sequenceNumber, long nextPresentationTimeUs, EncryptionData offset, String text, String id, long fullTextStart, long fullTextEnd, boolean isDry, List list) {
        super(parentId, XY, presentationTimeUs, sequenceNumber, nextPresentationTimeUs, offset, text, id, fullTextStart, fullTextEnd, isDry);
        this.label = label;
        this.items = ImmutableItemList.copyOf(list);
    }
}
