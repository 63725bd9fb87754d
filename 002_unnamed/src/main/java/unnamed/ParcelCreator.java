/*
 * Rebuilds many unrelated parcelable types through a single creator: the byte passed to the
 * constructor decides which type createFromParcel reads and which element type newArray allocates.
 * Most tags delegate to the target's own Parcel constructor, and the rest read fields inline in an
 * order that must match the writer exactly. createFromParcel wraps everything in one try and
 * rethrows any failure unchanged through rethrowUnchecked. Tags 0 to 28 each have their own
 * branch, and every other value falls through to ParcelableState in both methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SharedMemory;
import android.text.TextUtils;

import com.ua.dalnelia.DeviceOrFilter;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction, so each creator instance serves exactly one tag.
     */
    public final byte type;

    public ParcelCreator(byte type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        try {
            byte b = this.type;
            // Only tag 17 uses this, and it stays null unless the parsed message reports one.
            String string = null;
            switch (b) {
                case 0:
                    // Tags 0 to 2 hand the whole parcel to the target constructor, which reads its
                    // own fields.
                    return new ParcelableItem(parcel);
                case 1:
                    return new ParcelableRecord(parcel);
                case 2:
                    return new ParcelableSnapshot(parcel);
                case 3: {
                    // Tag 3 reads four values in order: a nested parcelable loaded with
                    // ConnectionStatus's class loader, an int, an int flag where any nonzero value
                    // means true, and a state name.
                    Parcelable parcelable = parcel.readParcelable(ConnectionStatus.class.getClassLoader());
                    int readInt = parcel.readInt();
                    boolean flag = parcel.readInt() != 0;
                    String stateName = parcel.readString();
                    // A null name becomes empty because a string switch on null would throw. Empty
                    // and unrecognised names both map to DEFAULT, and matching is case sensitive,
                    // so reconnecting in lower case also yields DEFAULT.
                    if (stateName == null) {
                        stateName = "";
                    }
                    ConnectionState state;
                    switch (stateName) {
                        case "Reconnecting":
                            state = ConnectionState.RECONNECTING;
                            break;
                        case "Reconnected":
                            state = ConnectionState.RECONNECTED;
                            break;
                        case "Disconnected":
                            state = ConnectionState.DISCONNECTED;
                            break;
                        default:
                            state = ConnectionState.DEFAULT;
                            break;
                    }
                    return new ConnectionStatus(parcelable, readInt, flag, state);
                }
                case 4: {
                    // Tag 4 reads a long fixed sequence of values. Four of them are enum names
                    // resolved by scanning candidate ordinals, and the rest are strings or
                    // serialized boxed values.
                    ParcelMetadata metadata = new ParcelMetadata();
                    // each enum value is written by name; an unmatched or empty name maps to 0
                    String kindName = parcel.readString();
                    int kind = 0;
                    if (!TextUtils.isEmpty(kindName)) {
                        // The loop stops at the first candidate whose name matches, so the first
                        // match in the order EnumUtils.ordinals returns wins.
                        for (int candidate : EnumUtils.ordinals(24)) {
                            if (EnumNames.kindName(candidate).equalsIgnoreCase(kindName)) {
                                kind = candidate;
                                break;
                            }
                        }
                    }
                    metadata.kind = kind;
                    // Each serialized value is cast to the type the field expects. A different
                    // serialized type raises ClassCastException, which leaves through the outer
                    // catch unchanged.
                    metadata.firstNumber = (Double) parcel.readSerializable();
                    metadata.secondNumber = (Double) parcel.readSerializable();
                    String codeName = parcel.readString();
                    int code = 0;
                    if (!TextUtils.isEmpty(codeName)) {
                        for (int candidate : EnumUtils.ordinals(178)) {
                            // Unlike the kind, group and status lookups, the code name must match
                            // exactly, including case, so a name that differs only in case leaves
                            // code at 0.
                            if (CodeNames.nameOf(candidate).equals(codeName)) {
                                code = candidate;
                                break;
                            }
                        }
                    }
                    metadata.code = code;
                    metadata.firstText = parcel.readString();
                    metadata.secondText = parcel.readString();
                    metadata.thirdText = parcel.readString();
                    String groupName = parcel.readString();
                    int group = 0;
                    if (!TextUtils.isEmpty(groupName)) {
                        for (int candidate : EnumUtils.ordinals(21)) {
                            if (GroupNames.nameOf(candidate).equalsIgnoreCase(groupName)) {
                                group = candidate;
                                break;
                            }
                        }
                    }
                    metadata.group = group;
                    String statusName = parcel.readString();
                    int status = 0;
                    if (!TextUtils.isEmpty(statusName)) {
                        for (int candidate : EnumUtils.ordinals(8)) {
                            if (EnumNames.statusName(candidate).equalsIgnoreCase(statusName)) {
                                status = candidate;
                                break;
                            }
                        }
                    }
                    metadata.status = status;
                    metadata.label = parcel.readString();
                    metadata.thirdNumber = (Double) parcel.readSerializable();
                    metadata.fourthNumber = (Double) parcel.readSerializable();
                    metadata.count = (Integer) parcel.readSerializable();
                    metadata.fifthNumber = (Double) parcel.readSerializable();
                    metadata.fourthText = parcel.readString();
                    metadata.fifthText = parcel.readString();
                    metadata.sixthText = parcel.readString();
                    metadata.seventhText = parcel.readString();
                    metadata.eighthText = parcel.readString();
                    metadata.sixthNumber = (Double) parcel.readSerializable();
                    metadata.seventhNumber = (Double) parcel.readSerializable();
                    ArrayList list = (ArrayList) parcel.readSerializable();
                    // Items and properties are added into the collections the new object already
                    // holds rather than replacing them.
                    metadata.items.addAll(list);
                    HashMap map = (HashMap) parcel.readSerializable();
                    metadata.properties.putAll(map);
                    return metadata;
                }
                case 5:
                    return new NamedCounter(parcel);
                case 6:
                    // Tags 6 and 7 each carry a single long, and tag 8 a single int.
                    return new TimestampMarker(parcel.readLong());
                case 7:
                    return new TimestampThreshold(parcel.readLong());
                case 8:
                    return new IntWrapper(parcel.readInt());
                case 9:
                    return new TrackSelectionParameters(parcel);
                case 10:
                    return new ParcelableOptions(parcel);
                case 11:
                    return new DeviceOrFilter(parcel);
                case 12:
                    // Tag 12 reads the int before the string, matching the argument order.
                    return new CodedMessage(parcel.readInt(), parcel.readString());
                case 13:
                    return new ParcelableData(parcel);
                case 14:
                    return new ParcelableSegment(parcel);
                case 15:
                    return new SchemeData(parcel);
                case 16:
                    return new ParcelableBundle(parcel);
                case 17: {
                    // Tag 17 starts with a storage marker: 0 means the bytes follow inline and 1
                    // means they sit in shared memory. Any other value goes to Checks.fail with a
                    // message built from the marker and Unknown storage:, and if fail returns, the
                    // result stays null.
                    int readInt = parcel.readInt();
                    Object result = null;
                    if (readInt != 0) {
                        if (readInt == 1) {
                            // The decoder is created before the memory is read; it turns the
                            // copied bytes into the value that is later cast to ProtoParcelable.
                            TaskDispatchLambda decoder = new TaskDispatchLambda(1, (byte) 17);
                            Closeable memory = SharedMemory.CREATOR.createFromParcel(parcel);
                            Object decoded;
                            try {
                                // The whole readable region is copied into a fresh array of its
                                // remaining size before decoding, so the decoder never touches the
                                // mapping itself.
                                ByteBuffer mapReadOnly = ((SharedMemory) memory).mapReadOnly();
                                byte[] bArr = new byte[mapReadOnly.remaining()];
                                mapReadOnly.get(bArr);
                                decoded = decoder.invoke(bArr);
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    CloseableKt.closeFinally(memory, th);
                                }
                            }
                            CloseableKt.closeFinally(memory, null);
                            result = (ProtoParcelable) decoded;
                        } else {
                            Checks.fail(HashCombiner.concat(readInt, "Unknown storage: "));
                        }
                    } else {
                        byte[] createByteArray = parcel.createByteArray();
                        // A null array leaves the result null. Otherwise the parsed code is always
                        // used, and the message only when hasMessage reports one; if not, null is
                        // passed.
                        if (createByteArray != null) {
                            StatusMessage message = StatusMessage.parseFrom(createByteArray);
                            int p = message.getCode();
                            if (message.hasMessage()) {
                                string = message.getMessage();
                            }
                            result = DiffCalculator.create(p, string);
                        }
                    }
                    return result;
                }
                case 18:
                    return new ParcelablePoint(parcel);
                case 19:
                    return new ParcelableRange(parcel);
                case 20: {
                    EntryOptions options = new EntryOptions();
                    // Keys and values are read with the String class loader.
                    options.entries = parcel.readHashMap(String.class.getClassLoader());
                    return options;
                }
                case 21:
                    return new StoredItem(parcel);
                case 22: {
                    // The defaults assigned first are all overwritten by the reads that follow.
                    // The read order, ending with height and then width, must match the writer
                    // field for field.
                    ParcelableLayoutParams params = new ParcelableLayoutParams(-2, -2);
                    params.grow = 0.0f;
                    params.shrink = 1.0f;
                    params.alignSelf = -1;
                    params.basisPercent = -1.0f;
                    params.maxWidth = 16777215;
                    params.maxHeight = 16777215;
                    params.grow = parcel.readFloat();
                    params.shrink = parcel.readFloat();
                    params.alignSelf = parcel.readInt();
                    params.basisPercent = parcel.readFloat();
                    params.minWidth = parcel.readInt();
                    params.minHeight = parcel.readInt();
                    params.maxWidth = parcel.readInt();
                    params.maxHeight = parcel.readInt();
                    // A single byte carries the flag, and any nonzero byte means true.
                    params.wrapBefore = parcel.readByte() != 0;
                    params.bottomMargin = parcel.readInt();
                    params.leftMargin = parcel.readInt();
                    params.rightMargin = parcel.readInt();
                    params.topMargin = parcel.readInt();
                    params.height = parcel.readInt();
                    params.width = parcel.readInt();
                    return params;
                }
                case 23: {
                    // Tag 23 reads two ints, first then second; tag 25 reads a string tag, then an
                    // int code.
                    IntPair pair = new IntPair();
                    pair.first = parcel.readInt();
                    pair.second = parcel.readInt();
                    return pair;
                }
                case 24:
                    return new Format(parcel);
                case 25: {
                    TaggedCode tagged = new TaggedCode();
                    tagged.tag = parcel.readString();
                    tagged.code = parcel.readInt();
                    return tagged;
                }
                // The lists are initialised and then replaced by the parcel reads. Records and
                // launched entries need their element CREATORs to be rebuilt.
                case 26: {
                    ManagerState state = new ManagerState();
                    state.primaryKey = null;
                    state.stateKeys = new ArrayList<>();
                    state.states = new ArrayList<>();
                    // The reads run activeKeys, addedKeys, records, recordIndex, primaryKey,
                    // stateKeys, states, launched, and the writer must use this same order.
                    state.activeKeys = parcel.createStringArrayList();
                    state.addedKeys = parcel.createStringArrayList();
                    state.records = parcel.createTypedArray(androidx.fragment.app.b.CREATOR);
                    state.recordIndex = parcel.readInt();
                    state.primaryKey = parcel.readString();
                    state.stateKeys = parcel.createStringArrayList();
                    state.states = parcel.createTypedArrayList(SavedEntryState.CREATOR);
                    state.launched = parcel.createTypedArrayList(TaggedCode.CREATOR);
                    return state;
                }
                case 27:
                    return new androidx.fragment.app.b0(parcel);
                case 28:
                    return new ParcelableViewState(parcel);
                // Any tag outside 0 to 28 lands here, including negative bytes.
                default:
                    return new ParcelableState(parcel);
            }
        } catch (Throwable e) {
            // Any throwable, checked or not, leaves unchanged rather than wrapped.
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new ParcelableItem[i];
            case 1:
                return new ParcelableRecord[i];
            case 2:
                return new ParcelableSnapshot[i];
            case 3:
                return new ConnectionStatus[i];
            case 4:
                return new ParcelMetadata[i];
            case 5:
                return new NamedCounter[i];
            case 6:
                return new TimestampMarker[i];
            case 7:
                return new TimestampThreshold[i];
            case 8:
                return new IntWrapper[i];
            case 9:
                return new TrackSelectionParameters[i];
            case 10:
                return new ParcelableOptions[i];
            case 11:
                return new DeviceOrFilter[i];
            case 12:
                return new CodedMessage[i];
            case 13:
                return new ParcelableData[i];
            case 14:
                return new ParcelableSegment[i];
            case 15:
                return new SchemeData[i];
            case 16:
                return new ParcelableBundle[i];
            case 17:
                return new StatusParcelable[i];
            case 18:
                return new ParcelablePoint[i];
            case 19:
                return new ParcelableRange[i];
            case 20:
                return new EntryOptions[i];
            case 21:
                return new StoredItem[i];
            case 22:
                return new ParcelableLayoutParams[i];
            case 23:
                return new IntPair[i];
            case 24:
                return new Format[i];
            case 25:
                return new TaggedCode[i];
            case 26:
                return new ManagerState[i];
            case 27:
                return new androidx.fragment.app.b0[i];
            case 28:
                return new ParcelableViewState[i];
            default:
                return new ParcelableState[i];
        }
    }

    // lets checked exceptions from createFromParcel pass without a throws clause
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is what gets thrown. The
        // RuntimeException return type only lets callers write throw before the call, so the
        // compiler sees that the branch ends.
        throw (T) thrown;
    }
}
