/*
 * Rebuilds parcelled objects of many types from a single creator class, picking the type by the
 * kind byte fixed at construction. createFromParcel and newArray switch on the same kind, so each
 * kind must name the same type in both. Most kinds delegate to the target type's Parcel
 * constructor. The rest read fields here in a fixed order that has to match how they were written.
 * Any Throwable raised while reading is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SharedMemory;

import com.google.firebase.perf.metrics.Trace;
import com.ua.dalnelia.DeviceFilter;
import com.ua.dalnelia.TimeoutFilter;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class TypedParcelableCreator implements Parcelable.Creator
{
    /**
     * Selects the produced type for both methods, so one instance is needed per parcelable type.
     */
    public final byte kind;
    
    public TypedParcelableCreator(final byte kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object createFromParcel(Parcel createFromParcel) {
        try {
            final byte kind = this.kind;
            // Each branch reads from the parcel's current position, so the parcel must already sit
            // at the start of this object's data.
            switch (kind) {
                default: {
                    // Any kind not listed below, such as 29 or a negative value, builds
                    // SavedEntryList.
                    return new SavedEntryList((Parcel)createFromParcel);
                }
                case 28: {
                    return new SavedEntryGroup((Parcel)createFromParcel);
                }
                case 27: {
                    return new SavedEntry((Parcel)createFromParcel);
                }
                case 26: {
                    return new ShareTarget((Parcel)createFromParcel);
                }
                case 25: {
                    return new ShareLink((Parcel)createFromParcel);
                }
                case 24: {
                    // getClass only forces a NullPointerException when the parcel is null.
                    createFromParcel.getClass();
                    // A storage flag precedes the payload: 0 means the bytes are inline, and 1
                    // means they travel in a SharedMemory region.
                    final int storage = createFromParcel.readInt();
                    ProtoBackedParcelable parcelable = null;
                    if (storage != 0) {
                        if (storage == 1) {
                            final TaskDispatchLambda taskDispatchLambda = new TaskDispatchLambda(1, (byte)23);
                            // The region is closed on both paths. On failure it is closed with the
                            // throwable, which is then rethrown. On success it is closed with
                            // null.
                            final Closeable closeable = SharedMemory.CREATOR.createFromParcel((Parcel)createFromParcel);
                            Object invoke;
                            try {
                                final ByteBuffer mapReadOnly = ((SharedMemory)closeable).mapReadOnly();
                                mapReadOnly.getClass();
                                // Copies the whole mapped region into a heap array sized by
                                // remaining().
                                final byte[] array = new byte[mapReadOnly.remaining()];
                                mapReadOnly.get(array);
                                // The copied bytes go to the lambda's invoke, whose result is cast
                                // to ProtoBackedParcelable below.
                                invoke = taskDispatchLambda.invoke(array);
                            }
                            catch (Throwable t) {
                                try {
                                    throw t;
                                }
                                finally {
                                    ResourceCloser.closeWithCause(closeable, t);
                                }
                            }
                            ResourceCloser.closeWithCause(closeable, null);
                            parcelable = (ProtoBackedParcelable)invoke;
                        }
                        else {
                            // Any flag other than 0 or 1 is reported through Checks.fail, with the
                            // value in the message.
                            Checks.fail(HashCombiner.concat(storage, "Unknown storage: "));
                        }
                    }
                    else {
                        // A null inline array leaves the result null. Otherwise the bytes are
                        // parsed as a DataPointBatch and its point list is wrapped, and
                        // requireNonNull throws if that list is null.
                        final byte[] byteArray = createFromParcel.createByteArray();
                        if (byteArray != null) {
                            final DataPointBatch parseFrom = DataPointBatch.parseFrom(byteArray);
                            parseFrom.getClass();
                            final CopyableList dataPointList = parseFrom.getDataPointList();
                            parcelable = new DataPointsParcel(Objects.requireNonNull(dataPointList));
                        }
                    }
                    return parcelable;
                }
                case 23: {
                    return new StoredRecord((Parcel)createFromParcel);
                }
                case 22: {
                    return new MediaTrackGroupArray((Parcel)createFromParcel);
                }
                case 21: {
                    return new MediaTrackGroup((Parcel)createFromParcel);
                }
                case 20: {
                    return new Trace((Parcel)createFromParcel, false);
                }
                case 19: {
                    final PerfTimer timer = new PerfTimer(0);
                    // Wall time is read first and monotonic time second, matching the write order.
                    timer.wallTime = createFromParcel.readLong();
                    timer.monotonicTime = createFromParcel.readLong();
                    return timer;
                }
                case 18: {
                    final TimeoutFilter uuidFilter = new TimeoutFilter();
                    // The nested DeviceFilter is read with its own class loader, and the timeout
                    // long follows it.
                    uuidFilter.deviceFilter = (DeviceFilter)createFromParcel.readParcelable(DeviceFilter.class.getClassLoader());
                    uuidFilter.timeout = createFromParcel.readLong();
                    return uuidFilter;
                }
                case 17: {
                    // Java evaluates arguments left to right, so the first long read becomes the
                    // first constructor argument. The four ints of kind 15 follow the same rule.
                    return new TimeOffsetSignal(createFromParcel.readLong(), createFromParcel.readLong());
                }
                case 16: {
                    return new TimeSignal(createFromParcel.readLong(), createFromParcel.readLong());
                }
                case 15: {
                    return new TimePickerState(createFromParcel.readInt(), createFromParcel.readInt(), createFromParcel.readInt(), createFromParcel.readInt());
                }
                case 14: {
                    final String tag = createFromParcel.readString();
                    final String label = createFromParcel.readString();
                    final String[] values = createFromParcel.createStringArray();
                    // The tag and label are read before the string array, which is then copied
                    // into an immutable sequence.
                    final ArraySequence valueList = ImmutableSequence.copyOf(values);
                    return new TaggedStringList(tag, label, valueList);
                }
                case 13: {
                    return new LabeledEntry((Parcel)createFromParcel);
                }
                case 12: {
                    return new BooleanSavedState((Parcel)createFromParcel);
                }
                case 11: {
                    return new BitmapMapping((Parcel)createFromParcel);
                }
                case 10: {
                    return new BitmapReference((Parcel)createFromParcel);
                }
                case 9: {
                    // Read order: anchor, visible anchor, two length-prefixed span arrays, three
                    // flags, then the full-span items.
                    final StaggeredLayoutState layoutState = new StaggeredLayoutState();
                    layoutState.anchorPosition = createFromParcel.readInt();
                    layoutState.visibleAnchorPosition = createFromParcel.readInt();
                    // Each span array is preceded by a size. A size of zero or less skips the read
                    // and leaves the field unassigned. readIntArray throws if the array's own
                    // stored length differs from that size.
                    final int spanOffsetsSize = createFromParcel.readInt();
                    layoutState.spanOffsetsSize = spanOffsetsSize;
                    if (spanOffsetsSize > 0) {
                        final int[] spanOffsets = new int[spanOffsetsSize];
                        layoutState.spanOffsets = spanOffsets;
                        createFromParcel.readIntArray(spanOffsets);
                    }
                    final int spanLookupSize = createFromParcel.readInt();
                    layoutState.spanLookupSize = spanLookupSize;
                    if (spanLookupSize > 0) {
                        final int[] spanLookup = new int[spanLookupSize];
                        layoutState.spanLookup = spanLookup;
                        createFromParcel.readIntArray(spanLookup);
                    }
                    // Booleans travel as ints and only 1 reads as true, so 0 or 2 both give false.
                    layoutState.reverseLayout = (createFromParcel.readInt() == 1);
                    layoutState.anchorLayoutFromEnd = (createFromParcel.readInt() == 1);
                    layoutState.lastLayoutRtl = (createFromParcel.readInt() == 1);
                    // Full-span gap items come back as a list, built with SpanGapItem's class
                    // loader.
                    layoutState.fullSpanItems = createFromParcel.readArrayList(SpanGapItem.class.getClassLoader());
                    return layoutState;
                }
                case 8: {
                    final SpanGapItem gapItem = new SpanGapItem();
                    gapItem.position = createFromParcel.readInt();
                    gapItem.gapDirection = createFromParcel.readInt();
                    gapItem.hasUnwantedGapAfter = (createFromParcel.readInt() == 1);
                    // Same size-then-array layout as the span arrays. A count of 3 followed by a
                    // three-element array fills gapPerSpan, while a count of 0 leaves it
                    // unassigned.
                    final int gapCount = createFromParcel.readInt();
                    if (gapCount > 0) {
                        final int[] gaps = new int[gapCount];
                        gapItem.gapPerSpan = gaps;
                        createFromParcel.readIntArray(gaps);
                    }
                    return gapItem;
                }
                case 7: {
                    return new PartitionList((Parcel)createFromParcel);
                }
                case 6: {
                    return new PartitionEntry((Parcel)createFromParcel);
                }
                case 5: {
                    // Kinds 5 and 4 consume nothing from the parcel.
                    return new EmptyParcelable();
                }
                case 4: {
                    return new EmptyMarker();
                }
                case 3: {
                    return new ExtendedPartition((Parcel)createFromParcel);
                }
                case 2: {
                    return new Partition((Parcel)createFromParcel);
                }
                case 1: {
                    return new ParcelMetadataEntry((Parcel)createFromParcel);
                }
                case 0: {
                    return new CaptureFrameRateInfo((Parcel)createFromParcel);
                }
            }
        }
        catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler, because sneakyThrow itself throws the
            // original throwable. Checked parse errors and runtime exceptions therefore reach the
            // caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public final Object[] newArray(final int n) {
        // Must mirror createFromParcel's mapping kind by kind, and a negative n throws
        // NegativeArraySizeException.
        switch (this.kind) {
            default: {
                return new SavedEntryList[n];
            }
            case 28: {
                return new SavedEntryGroup[n];
            }
            case 27: {
                return new SavedEntry[n];
            }
            case 26: {
                return new ShareTarget[n];
            }
            case 25: {
                return new ShareLink[n];
            }
            case 24: {
                return new DataPointsParcel[n];
            }
            case 23: {
                return new StoredRecord[n];
            }
            case 22: {
                return new MediaTrackGroupArray[n];
            }
            case 21: {
                return new MediaTrackGroup[n];
            }
            case 20: {
                return new Trace[n];
            }
            case 19: {
                return new PerfTimer[n];
            }
            case 18: {
                return new TimeoutFilter[n];
            }
            case 17: {
                return new TimeOffsetSignal[n];
            }
            case 16: {
                return new TimeSignal[n];
            }
            case 15: {
                return new TimePickerState[n];
            }
            case 14: {
                return new TaggedStringList[n];
            }
            case 13: {
                return new LabeledEntry[n];
            }
            case 12: {
                return new BooleanSavedState[n];
            }
            case 11: {
                return new BitmapMapping[n];
            }
            case 10: {
                return new BitmapReference[n];
            }
            case 9: {
                return new StaggeredLayoutState[n];
            }
            case 8: {
                return new SpanGapItem[n];
            }
            case 7: {
                return new PartitionList[n];
            }
            case 6: {
                return new PartitionEntry[n];
            }
            case 5: {
                return new EmptyParcelable[n];
            }
            case 4: {
                return new EmptyMarker[n];
            }
            case 3: {
                return new ExtendedPartition[n];
            }
            case 2: {
                return new Partition[n];
            }
            case 1: {
                return new ParcelMetadataEntry[n];
            }
            case 0: {
                return new CaptureFrameRateInfo[n];
            }
        }
    }
    
    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is unchecked at runtime and the throwable leaves exactly as
        // given. The declared RuntimeException result is never produced.
        throw (T) thrown;
    }
}
