/*
 * Rebuilds many different parcelable types through one Parcelable.Creator, with the type byte
 * given at construction choosing the branch. createFromParcel reads fields in a fixed order for
 * each type, and newArray maps the same bytes to matching array types, so the two switches must
 * stay aligned. Bytes 0 to 28 have their own cases, and any other value falls to the last type.
 * Failures inside createFromParcel are rethrown unchanged, including checked ones the interface
 * cannot declare.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SharedMemory;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.health.platform.client.permission.Permission;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.ua.dalnelia.SimpleFilter;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Objects;

public final class ParcelableFactory implements Parcelable.Creator {
    /**
     * The type byte is fixed at construction and picks the branch in both createFromParcel and
     * newArray.
     */
    public final byte type;

    public ParcelableFactory(byte b) {
        type = b;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Each branch consumes the parcel in exactly the order its writer used, and reading out of
     * order would misalign every field that follows.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        try {
            switch (this.type) {
                case 0:
                    return new ParcelableRecord(parcel);
                case 1:
                    return new Mp4Timestamp(parcel);
                case 2:
                    return new SavedBackStackEntry(parcel);
                case 3:
                    // The id is read first, then a nested parcelable loaded with this class's
                    // class loader.
                    ParcelableHolder arrayMapParcelable = new ParcelableHolder();
                    arrayMapParcelable.id = parcel.readInt();
                    arrayMapParcelable.data = (ParcelableSparseArray) parcel.readParcelable(ParcelableHolder.class.getClassLoader());
                    return arrayMapParcelable;
                case 4:
                    ParcelableCallback parcelableCallback = new ParcelableCallback(parcel);
                    // One extra int for state is read after the constructor has consumed its own
                    // fields.
                    parcelableCallback.state = parcel.readInt();
                    return parcelableCallback;
                case 5:
                    return new ParcelImpl(parcel);
                case 6:
                    return new ParcelableFloat(parcel.readFloat());
                case 7:
                    return new Flags2(parcel.readInt());
                case 8:
                    return new ParcelableLong(parcel.readLong());
                case 9:
                    ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                    // Five ints are read in a fixed order: volume type, control type, max volume,
                    // current volume and audio stream.
                    parcelableVolumeInfo.volumeType = parcel.readInt();
                    parcelableVolumeInfo.controlType = parcel.readInt();
                    parcelableVolumeInfo.maxVolume = parcel.readInt();
                    parcelableVolumeInfo.currentVolume = parcel.readInt();
                    parcelableVolumeInfo.audioStream = parcel.readInt();
                    return parcelableVolumeInfo;
                case 10:
                    return new ParcelableBundle2(parcel);
                case 11: {
                    Object permission = null;
                    // A leading int says where the payload lives. 0 means inline bytes, 1 means
                    // shared memory, and any other value is passed to Failures.fail.
                    int storage = parcel.readInt();
                    if (storage != 0) {
                        if (storage == 1) {
                            BytesParser parser = new BytesParser(1, (byte) 21);
                            // The shared memory is mapped read-only, copied into a byte array
                            // sized to the remaining bytes, and parsed.
                            Closeable sharedMemory = SharedMemory.CREATOR.createFromParcel(parcel);
                            Object parsed;
                            try {
                                ByteBuffer byteBufferMapReadOnly = ((SharedMemory) sharedMemory).mapReadOnly();
                                byte[] bArr = new byte[byteBufferMapReadOnly.remaining()];
                                byteBufferMapReadOnly.get(bArr);
                                parsed = parser.invoke(bArr);
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    // On failure, closeFinally receives the throwable so the close
                                    // happens and the original error still propagates.
                                    CloseableUtils.closeFinally(sharedMemory, th);
                                }
                            }
                            CloseableUtils.closeFinally(sharedMemory, null);
                            permission = (MonitorInterface) parsed;
                        } else {
                            Failures.fail(StringFormat.appendInt(storage, "Unknown storage: "));
                        }
                    } else {
                        // A null inline array leaves the result null. Otherwise the bytes are
                        // parsed, and the parsed message must be non-null.
                        byte[] byteArray = parcel.createByteArray();
                        if (byteArray != null) {
                            PermissionMessage message = PermissionMessage.parse(byteArray);
                            permission = new Permission(Objects.requireNonNull(message));
                        }
                    }
                    return permission;
                }
                case 12:
                    return new ParcelableBlob(parcel);
                case 13:
                    return new PictureMetadata(parcel);
                case 14:
                    return new PlaybackStateCompat(parcel);
                case 15:
                    return new ParcelableAlpha(parcel);
                case 16:
                    return new ParcelableBeta(parcel);
                case 17:
                    return new ParcelableGamma(parcel);
                case 18:
                    return new BinaryPayloadEntry(parcel);
                case 19:
                    ParcelableText parcelableText = new ParcelableText(parcel);
                    // text is set to "false" and then overwritten at once by the string read from
                    // the parcel.
                    parcelableText.text = "false";
                    parcelableText.text = parcel.readString();
                    return parcelableText;
                case 20:
                    return new RatingCompat(parcel.readInt(), parcel.readFloat());
                case 21: {
                    Bundle bundle = null;
                    // The header check returns the end offset of this object. Fields are then read
                    // until that offset: field 2 becomes the bundle, and any other field id is
                    // skipped.
                    int end = SafeParcelReader.validateObjectHeader(parcel);
                    while (parcel.dataPosition() < end) {
                        int header = SafeParcelReader.readHeader(parcel);
                        switch (SafeParcelReader.getFieldId(header)) {
                            case 2:
                                bundle = SafeParcelReader.createBundle(parcel, header);
                                break;
                            default:
                                SafeParcelReader.skipUnknownField(parcel, header);
                                break;
                        }
                    }
                    // ensureAtEnd checks that reading stopped exactly at the end offset.
                    SafeParcelReader.ensureAtEnd(parcel, end);
                    return new ExtrasBundle(bundle);
                }
                case 22: {
                    Object entry = null;
                    // Uses the same storage scheme as case 11. The inline form builds an entry
                    // from the parsed name, offset, length and count, and the name must be
                    // non-null.
                    int storage = parcel.readInt();
                    if (storage != 0) {
                        if (storage == 1) {
                            BytesParser parser = new BytesParser(1, (byte) 22);
                            Closeable sharedMemory = SharedMemory.CREATOR.createFromParcel(parcel);
                            Object parsed;
                            try {
                                ByteBuffer byteBufferMapReadOnly2 = ((SharedMemory) sharedMemory).mapReadOnly();
                                byte[] bArr2 = new byte[byteBufferMapReadOnly2.remaining()];
                                byteBufferMapReadOnly2.get(bArr2);
                                parsed = parser.invoke(bArr2);
                            } catch (Throwable th2) {
                                try {
                                    throw th2;
                                } finally {
                                    CloseableUtils.closeFinally(sharedMemory, th2);
                                }
                            }
                            CloseableUtils.closeFinally(sharedMemory, null);
                            entry = (MonitorInterface) parsed;
                        } else {
                            Failures.fail(StringFormat.appendInt(storage, "Unknown storage: "));
                        }
                    } else {
                        byte[] byteArray2 = parcel.createByteArray();
                        if (byteArray2 != null) {
                            EntryMessage message = EntryMessage.parse(byteArray2);
                            entry = new ParcelableEntry(Objects.requireNonNull(message.getName()), message.getOffset(), message.getLength(), message.getCount());
                        }
                    }
                    return entry;
                }
                case 23: {
                    CallbackParcelable callbackParcelable = new CallbackParcelable();
                    // A null binder leaves the callback null. A binder whose local interface is
                    // already a RemoteCallback is used directly; any other binder is wrapped in a
                    // proxy that holds it.
                    IBinder binder = parcel.readStrongBinder();
                    int stubVersion = RemoteCallbackStub.version;
                    RemoteCallback callback = null;
                    if (binder != null) {
                        IInterface localInterface = binder.queryLocalInterface(RemoteCallback.DESCRIPTOR);
                        if (localInterface instanceof RemoteCallback) {
                            callback = (RemoteCallback) localInterface;
                        } else {
                            RemoteCallbackProxy proxy = new RemoteCallbackProxy();
                            callback = proxy;
                            proxy.remote = binder;
                        }
                    }
                    callbackParcelable.callback = callback;
                    return callbackParcelable;
                }
                case 24:
                    // No fields are read for this type.
                    return new SimpleFilter();
                case 25:
                    NullableLongParcel value = new NullableLongParcel();
                    // The Long is read with readValue, so it may come back null.
                    value.value = (Long) parcel.readValue(Long.class.getClassLoader());
                    return value;
                case 26:
                    ArrayList<ParcelableListA> arrayList = new ArrayList<>();
                    // Elements are read into a new list with the element class's loader before
                    // being wrapped.
                    parcel.readList(arrayList, ParcelableListA.class.getClassLoader());
                    return new ParcelableListC(arrayList);
                case 27:
                    ArrayList<ParcelableListB> arrayList2 = new ArrayList<>();
                    parcel.readList(arrayList2, ParcelableListB.class.getClassLoader());
                    return new ParcelableListD(arrayList2);
                case 28: {
                    // Two longs and then an int are read in this order. The default branch below
                    // reads the same layout for the other type.
                    long firstLong = parcel.readLong();
                    long secondLong = parcel.readLong();
                    int intValue = parcel.readInt();
                    return new ParcelableListA(firstLong, secondLong, intValue);
                }
                default: {
                    long firstLong = parcel.readLong();
                    long secondLong = parcel.readLong();
                    int intValue = parcel.readInt();
                    return new ParcelableListB(firstLong, secondLong, intValue);
                }
            }
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }

    /**
     * Each byte here must name the same type that createFromParcel builds for it, and any unlisted
     * byte falls to the last type.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new ParcelableRecord[size];
            case 1:
                return new Mp4Timestamp[size];
            case 2:
                return new SavedBackStackEntry[size];
            case 3:
                return new ParcelableHolder[size];
            case 4:
                return new ParcelableCallback[size];
            case 5:
                return new ParcelImpl[size];
            case 6:
                return new ParcelableFloat[size];
            case 7:
                return new Flags2[size];
            case 8:
                return new ParcelableLong[size];
            case 9:
                return new ParcelableVolumeInfo[size];
            case 10:
                return new ParcelableBundle2[size];
            case 11:
                return new Permission[size];
            case 12:
                return new ParcelableBlob[size];
            case 13:
                return new PictureMetadata[size];
            case 14:
                return new PlaybackStateCompat[size];
            case 15:
                return new ParcelableAlpha[size];
            case 16:
                return new ParcelableBeta[size];
            case 17:
                return new ParcelableGamma[size];
            case 18:
                return new BinaryPayloadEntry[size];
            case 19:
                return new ParcelableText[size];
            case 20:
                return new RatingCompat[size];
            case 21:
                return new ExtrasBundle[size];
            case 22:
                return new ParcelableEntry[size];
            case 23:
                return new CallbackParcelable[size];
            case 24:
                return new SimpleFilter[size];
            case 25:
                return new NullableLongParcel[size];
            case 26:
                return new ParcelableListC[size];
            case 27:
                return new ParcelableListD[size];
            case 28:
                return new ParcelableListA[size];
            default:
                return new ParcelableListB[size];
        }
    }
}
