/*
 * Two untyped slots, firstValue and secondValue, whose meaning depends on which method is called.
 * The methods use them as sorted timestamp arrays for seeking and cue lookup, a payload state and
 * bit reader for PAT parsing, or a text source and its characters for whitespace skipping. Other
 * methods use them as an item-id array with a pending-change list, encoder maps for encoding,
 * observer forwarding, or a handler for posting updates. Each method casts the slots to the types
 * it expects, so an instance must only be used with the methods that match how it was filled. The
 * two-argument constructor stores its first argument in secondValue and its second in firstValue.
 */
package unnamed;

import android.os.Handler;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class DataHolder implements SingleObserver, SeekMap, SectionReader, TrackOutput {
    public Object firstValue;
    public Object secondValue;

    public DataHolder(Object o, Object o1) {
        secondValue = o;
        firstValue = o1;
    }

    public DataHolder(ChannelState channelState, ArrayList arrayList) {
        secondValue = arrayList;
        firstValue = channelState;
    }

    /**
     * Byte 4 creates two empty LinkedHashMaps. Any other value puts an empty TimelineSnapshot in
     * firstValue and leaves secondValue null.
     */
    public DataHolder(byte b) {
        switch (b) {
            case 4:
                secondValue = new LinkedHashMap();
                firstValue = new LinkedHashMap();
                return;
            default:
                firstValue = new TimelineSnapshot(0, 0, kotlin.collections.CollectionsKt.emptyList());
                return;
        }
    }

    @Override
    public int findIndex(long timeUs) {
        long[] timesUs = (long[]) firstValue;
        int index = Util.binarySearchCeil(timesUs, timeUs, false);
        if (index < timesUs.length) {
            return index;
        }
        return -1;
    }

    @Override
    public void parsePatSection(ByteArrayBuffer3 sectionData) {
        TsPayloadState pes = (TsPayloadState) firstValue;
        SparseArray payloadReaders = pes.payloadReaders;
        BitReader2 patScratch = (BitReader2) secondValue;
        if (sectionData.readUnsignedByte() != 0) return; // pointer_field
        if ((sectionData.readUnsignedByte() & 0x80) == 0) return; // section_syntax_indicator
        // Skips six header bytes; everything left is read as 4-byte program entries.
        sectionData.skipBytes(6);
        // Each entry is 4 bytes, so 12 remaining bytes give 3 programs; a trailing partial entry
        // is not read.
        int programCount = sectionData.bytesLeft() / 4;
        for (int i = 0; i < programCount; i++) {
            sectionData.readBytes(0, 4, patScratch.data);
            patScratch.setPosition(0);
            int programNumber = patScratch.readBits(16);
            patScratch.skipBits(3); // reserved
            // Program number 0 carries the network PID, which gets no reader.
            if (programNumber == 0) {
                patScratch.skipBits(13); // network_PID
            } else {
                int pid = patScratch.readBits(13);
                // A reader is created only for a PID not yet registered, so repeated PAT sections
                // neither duplicate readers nor raise readerCount again.
                if (payloadReaders.get(pid) == null) {
                    PesReader pesReader = new PesReader(pes, pid);
                    payloadReaders.put(pid, new PacketAssembler(pesReader));
                    pes.readerCount++;
                }
            }
        }
        // Unless mode is 2, the reader registered under PID 0 is dropped once this section has
        // been processed.
        if (pes.mode != 2) {
            payloadReaders.remove(0);
        }
    }

    @Override
    public List getSingletonAt(long timeUs) {
        int index = Util.binarySearchFloor((long[]) firstValue, timeUs, false);
        if (index != -1) {
            Cue cue = ((Cue[]) secondValue)[index];
            if (cue != Cue.EMPTY_CUE) {
                return Collections.singletonList(cue);
            }
        }
        return Collections.EMPTY_LIST;
    }

    @Override
    public void onSampleRead(TimestampMapper output, SampleInfo info, ExtractorContext context) {
    }

    @Override
    public long getValueAt(int index) {
        long[] array = (long[]) firstValue;
        // Both bounds are checked, so index must lie in [0, length).
        ComposeLayoutNode.checkArgument(index >= 0);
        ComposeLayoutNode.checkArgument(index < array.length);
        return array[index];
    }

    @Override
    public int size() {
        return ((long[]) firstValue).length;
    }

    @Override
    public int nextNonWhitespace(int index) {
        CharSequence text = (CharSequence) secondValue;
        do {
            index = ((TextSource) firstValue).nextIndex(index);
            if (index == -1) return -1;
            if (index == text.length()) return -1;
        } while (Character.isWhitespace(text.charAt(index)));
        return index;
    }

    @Override
    public int nextNonWhitespaceFrom(int index) {
        do {
            index = ((TextSource) firstValue).previousIndex(index);
            if (index == -1) return -1;
        } while (Character.isWhitespace(((CharSequence) secondValue).charAt(index)));
        return index;
    }

    @Override
    public int previousNonWhitespace(int index) {
        do {
            index = ((TextSource) firstValue).nextIndex(index);
            if (index == -1) return -1;
        } while (Character.isWhitespace(((CharSequence) secondValue).charAt(index - 1)));
        return index;
    }

    /**
     * Marks every id slot as -1 and drops the pending-change list.
     */
    public void reset() {
        int[] itemIds = (int[]) secondValue;
        if (itemIds != null) {
            Arrays.fill(itemIds, -1);
        }
        firstValue = null;
    }

    @Override
    public int previousNonWhitespaceFrom(int index) {
        do {
            index = ((TextSource) firstValue).previousIndex(index);
            if (index == -1) return -1;
            if (index == 0) return -1;
        } while (Character.isWhitespace(((CharSequence) secondValue).charAt(index - 1)));
        return index;
    }

    /**
     * The encoder is looked up by the object's exact runtime class, so a subclass does not match
     * its parent's entry. A null object writes nothing, and an unregistered class throws
     * DataProcessingException.
     */
    public void encodeTo(Object obj, ByteArrayOutputStream stream) throws IOException {
        HashMap objectEncoders = (HashMap) secondValue;
        HashMap valueEncoders = (HashMap) firstValue;
        ProtobufDataEncoder2 context =
                new ProtobufDataEncoder2(
                        stream, objectEncoders, valueEncoders);
        if (obj == null) {
            return;
        }
        Encoder3 encoder = (Encoder3) objectEncoders.get(obj.getClass());
        if (encoder != null) {
            encoder.encode(obj, context);
        } else {
            throw new DataProcessingException("No encoder for " + obj.getClass());
        }
    }

    /**
     * Makes the id array long enough to index capacity, filling every new slot with -1. The first
     * allocation has length max(capacity, 10) + 1. Growth doubles the length until it exceeds
     * capacity: length 11 with capacity 30 goes to 22 and then 44.
     */
    public void ensureCapacity(int capacity) {
        int[] itemIds = (int[]) secondValue;
        if (itemIds == null) {
            int[] tempNew = new int[Math.max(capacity, 10) + 1];
            secondValue = tempNew;
            Arrays.fill(tempNew, -1);
        } else if (capacity >= itemIds.length) {
            int currentSize = itemIds.length;
            while (currentSize <= capacity) {
                currentSize *= 2;
            }
            int[] tempNew = new int[currentSize];
            System.arraycopy(itemIds, 0, tempNew, 0, itemIds.length);
            secondValue = tempNew;
            Arrays.fill(tempNew, itemIds.length, tempNew.length, -1);
        }
    }

    /**
     * Shifts ids from index onward right by insertLength, drops ids pushed past the end, and fills
     * the gap with -1. Pending changes at or after index move forward: with index 2 and length 3,
     * a change at 5 becomes 8. Nothing happens when there is no array or index is past its end.
     */
    public void insertGap(int index, int insertLength) {
        int i;
        int[] itemIds = (int[]) secondValue;
        if (itemIds != null && index < itemIds.length) {
            ensureCapacity(index + insertLength);
            int[] itemIds2 = (int[]) secondValue;
            System.arraycopy(itemIds2, index, itemIds2, index + insertLength, itemIds2.length - index - insertLength);
            Arrays.fill((int[]) secondValue, index, index + insertLength, -1);
            ArrayList arrayList = (ArrayList) firstValue;
            if (arrayList != null) {
                for (i = arrayList.size() - 1; i >= 0; i--) {
                    PendingChange pendingUpdate = (PendingChange) ((ArrayList) firstValue).get(i);
                    int position = pendingUpdate.index;
                    if (position >= index) {
                        pendingUpdate.index = position + insertLength;
                    }
                }
            }
        }
    }

    /**
     * Shifts the ids after the range left and fills the vacated tail with -1. Pending changes
     * inside [index, index+removeLength) are deleted and later ones move back: removing 3 at index
     * 2 deletes a change at 4 and turns a change at 7 into 4.
     */
    public void removeRange(int index, int removeLength) {
        int[] itemIds = (int[]) this.secondValue;
        if (itemIds == null || index >= itemIds.length) {
            return;
        }
        // Growing first keeps the copy's source offset, index+removeLength, inside the array.
        ensureCapacity(removeLength + index);
        int[] itemIds2 = (int[]) this.secondValue;
        System.arraycopy(itemIds2, removeLength + index, itemIds2, index, itemIds2.length - index - removeLength);
        int[] itemIds3 = (int[]) this.secondValue;
        Arrays.fill(itemIds3, itemIds3.length - removeLength, itemIds3.length, -1);
        List list = (ArrayList) this.firstValue;
        if (list != null) {
            // Iterating from the end lets entries be removed without skipping the next one.
            for (int size = list.size() - 1; size >= 0; size--) {
                PendingChange pendingChange = (PendingChange) ((ArrayList) this.firstValue).get(size);
                int position = pendingChange.index;
                if (position >= index) {
                    if (position < index + removeLength) {
                        ((ArrayList) this.firstValue).remove(size);
                    } else {
                        pendingChange.index = position - removeLength;
                    }
                }
            }
        }
    }

    @Override
    public void onError(Throwable th) {
        ((SingleObserver) firstValue).onError(th);
    }

    @Override
    public void onSubscribe(Disposable2 d) {
        // The subscription is stored once in the sink held in secondValue, while onSuccess and
        // onError forward to the observer in firstValue.
        DisposableHelper.setOnce((ObserverSink) secondValue, d);
    }

    @Override
    public void onSuccess(Object obj) {
        ((SingleObserver) firstValue).onSuccess(obj);
    }

    /**
     * The update is posted to the handler in secondValue; with no handler it is dropped.
     */
    public void postUpdate(MainThreadUpdate update) {
        Handler handler = (Handler) secondValue;
        if (handler != null) {
            handler.post(new PostUpdateRunnable(this, update, (byte) 26));
        }
    }

    public DataHolder() {
    }
}
