/*
 * A two-field holder whose meaning depends on the constructor that built it: each method casts
 * primary and secondary to the types it needs, so a method works only on a holder built for it,
 * and any other call fails with a ClassCastException. The uses include a seek search over packed
 * media bytes, text cursor boundaries, a cached lookup of the best converter for a class,
 * preference reads and writes in a transaction, a file lock, weighted value lists and
 * pending-listener failure. Some pairs share state: lockFile needs the path constructor,
 * addWeightedValue needs byte mode 14, build and putAnnotation share one map, and findConverter
 * and withoutIndex need the provider-array constructor.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextPaint;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.nio.channels.FileChannel;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

public class SharedStateHolder implements FloatListener, SizeResolver, SessionFactory, Presenter, ResourceEncoder, RowParser, TimestampSearcher {
    public Object primary;
    public Object secondary;

    @Override
    public void onStart() {
        // Appends all of AudioUtil.bytes to the buffer in secondary, passing the byte count first.
        ByteArrayBuffer3 buffer = (ByteArrayBuffer3) this.secondary;
        byte[] bytes = AudioUtil.bytes;
        buffer.append(bytes.length, bytes);
    }

    @Override
    public ApplyResult apply() {
        // Hands secondary to the provider in primary and returns whatever it produces.
        return ((Provider) this.primary).get(this.secondary);
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SyncSnapshot createSession(ExtractorInputStream input, long targetTimestamp) {
        // Searches at most 20000 bytes from the input's current position, or fewer near the end:
        // at position 5000 in a 12000-byte input it reads 7000 bytes into the buffer's array.
        long position = input.getPosition();
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - position);
        ByteArrayBuffer3 buffer = (ByteArrayBuffer3) this.secondary;
        buffer.reserve(bytesToSearch);
        input.writeBytes(0, bytesToSearch, buffer.data);
        // The large negative value marks "no timestamp seen yet"; lastPackStart and lastPackEnd
        // are offsets within the buffer, not the input.
        int lastPackEnd = -1;
        int lastPackStart = -1;
        long lastTimeUs = -9223372036854775807L;
        while (buffer.bytesRemaining() >= 4) {
            byte[] data = buffer.data;
            // 442 is the pack start code
            if (BigEndianReader.readBigEndianInt(buffer.position, data) != 442) {
                buffer.skip(1);
                continue;
            }
            buffer.skip(4);
            long timestamp = TimestampReader.readScrTimestamp(buffer);
            // A pack whose timestamp reads as the no-value marker is still skipped below but does
            // not move lastTimeUs.
            if (timestamp != -9223372036854775807L) {
                long timeUs = ((TimestampMapper) this.primary).toTimeUs(timestamp);
                // Three outcomes once a pack passes the target: if it is the first timed pack,
                // result -1 with its time and the search start; otherwise result 0 at the start of
                // the previous timed pack.
                if (timeUs > targetTimestamp) {
                    if (lastTimeUs == -9223372036854775807L) {
                        return new SyncSnapshot(-1, timeUs, position);
                    }
                    return new SyncSnapshot(0, -9223372036854775807L, position + lastPackStart);
                }
                lastTimeUs = timeUs;
                lastPackStart = buffer.position;
                // A pack within 100000 time units before the target is close enough, so the search
                // stops at that pack instead of reading on.
                if (100000L + lastTimeUs > targetTimestamp) {
                    return new SyncSnapshot(0, -9223372036854775807L, position + lastPackStart);
                }
            }
            int limit = buffer.limit;
            // skip the rest of the pack header, an optional system header and the following packets
            skipPack:
            {
                // Ten bytes are needed: nine skipped header bytes plus the byte whose low three
                // bits give the stuffing count.
                if (buffer.bytesRemaining() < 10) {
                    buffer.setPosition(limit);
                } else {
                    buffer.skip(9);
                    // Only the low three bits count, so a byte of 250 gives 250 & 7 = 2 stuffing
                    // bytes, and at most seven are ever skipped.
                    int stuffingLength = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesRemaining() < stuffingLength) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skip(stuffingLength);
                        if (buffer.bytesRemaining() >= 4) {
                            byte[] headerData = buffer.data;
                            // When the next word is 443 a header follows with a two-byte length,
                            // and the whole header is skipped; a length past the buffer's end ends
                            // the search at its limit.
                            if (BigEndianReader.readBigEndianInt(buffer.position, headerData) == 443) {
                                buffer.skip(4);
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.bytesRemaining() < headerLength) {
                                    buffer.setPosition(limit);
                                    break skipPack;
                                }
                                buffer.skip(headerLength);
                            }
                            while (buffer.bytesRemaining() >= 4) {
                                byte[] packetData = buffer.data;
                                int startCode = BigEndianReader.readBigEndianInt(buffer.position, packetData);
                                // Stops at the next pack, at start code 441, or at any word whose
                                // top three bytes are not 00 00 01, so only packet start codes are
                                // walked.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.skip(4);
                                if (buffer.bytesRemaining() < 2) {
                                    buffer.setPosition(limit);
                                    break;
                                }
                                int packetLength = buffer.readUnsignedShort();
                                // Each packet is skipped by its two-byte length, clamped to the
                                // buffer's limit so a truncated last packet cannot move the
                                // position past the data read.
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                            }
                        } else {
                            buffer.setPosition(limit);
                        }
                    }
                }
            }
            // Records where this pack and its packets end, so a search that runs out of data can
            // report the end of the last pack it parsed.
            lastPackEnd = buffer.position;
        }
        // No pack passed the target: result -2 with the last seen time and the end of the last
        // pack, or SyncSnapshot.EMPTY when no pack carried a usable timestamp.
        if (lastTimeUs != -9223372036854775807L) {
            return new SyncSnapshot(-2, lastTimeUs, position + lastPackEnd);
        }
        return SyncSnapshot.EMPTY;
    }

    @Override
    public boolean accepts(FilterInput input) {
        return true;
    }

    @Override
    public int getNearestBoundary(int offset) {
        // Asks the TextPaint in secondary for a cursor over the whole text in primary with option
        // 0; the result comes back unchanged, -1 included.
        CharSequence text = (CharSequence) this.primary;
        return ((TextPaint) this.secondary).getTextRunCursor(text, 0, text.length(), false, offset, 0);
    }

    @Override
    public int getPreviousBoundary(int offset) {
        TextPaint paint = (TextPaint) this.secondary;
        CharSequence text = (CharSequence) this.primary;
        int boundary = paint.getTextRunCursor(text, 0, text.length(), false, offset, 0);
        // Returns a boundary only when another step from it with the same option also gives a
        // valid cursor; if either step answers -1 the result is -1.
        if (boundary == -1
                || ((TextPaint) this.secondary).getTextRunCursor(text, 0, text.length(), false, boundary, 0) == -1) {
            return -1;
        }
        return boundary;
    }

    @Override
    public int getFollowingBoundary(int offset) {
        CharSequence text = (CharSequence) this.primary;
        return ((TextPaint) this.secondary).getTextRunCursor(text, 0, text.length(), false, offset, 2);
    }

    @Override
    public int getNextBoundary(int offset) {
        TextPaint paint = (TextPaint) this.secondary;
        CharSequence text = (CharSequence) this.primary;
        // Same two-step check as getPreviousBoundary, but with cursor option 2.
        int boundary = paint.getTextRunCursor(text, 0, text.length(), false, offset, 2);
        if (boundary == -1
                || ((TextPaint) this.secondary).getTextRunCursor(text, 0, text.length(), false, boundary, 2) == -1) {
            return -1;
        }
        return boundary;
    }

    @Override
    public Object parse(ResultSet resultSet, Set columns) {
        // Builds the row through the RowFactory in primary, with the ValueHolder array in
        // secondary and null as its first argument; the columns set is not used.
        return ((RowFactory) this.primary).create(null, resultSet, (ValueHolder[]) this.secondary);
    }

    public SharedStateHolder(Object first, Object second) {
        this.primary = first;
        this.secondary = second;
    }

    @Override
    public void onChanged(int index, float value) {
    }

    @Override
    public BaseUriRequest open(Uri uri, SourceInputStream stream) throws IOException {
        BaseUriRequest request = ((Presenter) this.primary).open(uri, stream);
        List extras = (List) this.secondary;
        // A null or empty extras list returns the delegate's request as it is; otherwise the
        // request is re-made with the extras.
        if (extras != null && !extras.isEmpty()) {
            return (BaseUriRequest) request.withExtras(extras);
        }

        return request;
    }

    @Override
    public int resolveSize(EncoderOptions options) {
        return 2;
    }

    @Override
    public boolean encode(Object data, File file, EncoderOptions options) {
        DecodedResource resource = (DecodedResource) data;
        BitmapEncoder encoder = (BitmapEncoder) this.secondary;
        // Takes the bitmap out of the decoded BitmapDrawable and wraps it with the pool in
        // primary, so the BitmapEncoder in secondary writes it like any bitmap resource.
        Bitmap bitmap = ((BitmapDrawable) resource.get()).getBitmap();
        BitmapPool pool = (BitmapPool) this.primary;
        return encoder.encode(new BitmapResource(pool, bitmap), file, options);
    }

    public SharedStateHolder(Context context, byte mode) {
        // Mode 11 keeps the given context and leaves secondary null; every other mode keeps an
        // empty list with the application context.
        switch (mode) {
            case 11:
                this.primary = context;
                break;
            default:
                this.primary = new ArrayList<>();
                this.secondary = context.getApplicationContext();
        }

    }

    public SharedStateHolder(SourceCollection collection, int[] values) {
        // Copies the collection into an immutable list, so later changes to the source do not
        // reach this holder.
        this.primary = ImmutableList.copyOf(collection);
        this.secondary = values;
    }

    /**
     * Picks the pair by mode; any mode other than 12, 14, 16, 22 and 26 falls through to the codec
     * and header-state pair.
     */
    public SharedStateHolder(byte mode) {
        switch (mode) {
            case 12:
                this.primary = new HashSet<>();
                break;
            case 14:
                this.primary = new ArrayList<>();
                // Mode 14 pairs an empty value list with five NaN weights, so a weight slot never
                // written reads as NaN.
                float[] weights = new float[5];

                for (int i = 0; i < 5; ++i) {
                    weights[i] = Float.NaN;
                }

                this.secondary = weights;
                break;
            case 16:
                this.primary = new Object();
                this.secondary = new ArrayBlockingQueue<>(512);
                break;
            case 22:
                this.primary = new LinkedHashSet<>();
                this.secondary = new LinkedHashMap<>();
                break;
            case 26:
                this.primary = new AtomicReference<>();
                this.secondary = new SequenceCounter(0);
                break;
            default:
                this.primary = new ByteCodec((byte) 18);
                this.secondary = new ConversationExtensionHeaderState(0, 0, 0, 0, false, null, 0);
        }

    }

    public SharedStateHolder(String path, byte mode) {
        switch (mode) {
            case 18:
                // Mode 18 makes the lock path by adding ".lck" to the given path and leaves the
                // channel null until lockFile runs; other modes keep the path as given.
                this.primary = path.concat(".lck");
                break;
            default:
                this.secondary = null;
                this.primary = path;
        }

    }

    public SharedStateHolder(ClassProvider[] providers) {
        this.primary = providers;
        // The converter cache starts with 16 slots; findConverter masks hash codes with length -
        // 1, so the size must stay a power of two.
        this.secondary = new ConverterEntry[16];
    }

    public void addWeightedValue(float weight, Object value) {
        ArrayList values = (ArrayList) this.primary;
        values.add(value);
        // The weight array grows to the list size plus two when outgrown: a sixth value copies
        // five slots into eight, the weight goes to index 5, and the two extra slots start at 0,
        // not NaN.
        if (((float[]) this.secondary).length < values.size()) {
            this.secondary = Arrays.copyOf((float[]) this.secondary, values.size() + 2);
        }

        ((float[]) this.secondary)[values.size() - 1] = weight;
    }

    public FieldDescriptor build() {
        String name = (String) this.primary;
        HashMap properties = (HashMap) this.secondary;
        // Snapshots the properties into an unmodifiable copy, so later putAnnotation calls do not
        // change a descriptor already built; with no properties the map is empty.
        return new FieldDescriptor(name,
                properties == null ? Collections.EMPTY_MAP : Collections.unmodifiableMap(new HashMap<>(properties)));
    }

    public boolean isSet(int index) {
        return ((BooleanSparseArrayWrapper) this.primary).array.get(index);
    }

    public void notifyOnHandler(Observable2 registry) {
        // acquires and releases the registry's monitor before posting
        synchronized (registry) {
        }

        // With no Handler in primary nothing is posted, and the registry is not notified.
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new DeferredRunnable(this, registry, (byte) 1));
        }
    }

    public Long getLongPreference(String key) {
        StatementFactory database = (StatementFactory) this.primary;
        TreeMap queryPool = BinderDelegate.queryPool;
        // The query has one placeholder, bound to the key below.
        BinderDelegate query = IconImage.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        query.bindString(1, key);
        database.assertNotSuspendingTransaction();
        Long result = null;
        Cursor cursor = database.query(query, null);

        try {
            // Null comes back both when no row matches and when the row's value is SQL NULL; the
            // cursor is closed and the query released even if reading throws.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public void insertInTransaction(WorkManagerPreference preference) {
        StatementFactory database = (StatementFactory) this.primary;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();

        try {
            ((EntityInserter) this.secondary).insert(preference);
            // Marked successful only after the insert returns, so an insert that throws ends the
            // transaction without committing it.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    public void lockFile() throws IOException {
        String path = (String) this.primary;
        // A second call while the channel is held does nothing, so the file is opened and locked
        // at most once per holder.
        if ((FileChannel) this.secondary == null) {
            try {
                File file = new File(path);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }

                FileChannel channel = new FileOutputStream(file).getChannel();
                this.secondary = channel;
                if (channel != null) {
                    // FileChannel.lock blocks until this process holds the lock on the whole file;
                    // it stays held while the channel stays open.
                    channel.lock();
                }
            } catch (Throwable e) {
                // On any failure the half-opened channel is closed and cleared, so a later call
                // starts over, and the error is passed on with the path.
                FileChannel channel = (FileChannel) this.secondary;
                if (channel != null) {
                    channel.close();
                }

                this.secondary = null;
                ErrorUtils.throwIllegalState(StringFormatter.format("Unable to lock file: '", path, "'."), e);
                return;
            }
        }
    }

    public void failPending(Exception error) {
        this.secondary = null;
        HashSet pending = (HashSet) this.primary;
        // The pending set is copied and cleared before any listener runs, so callbacks see an
        // empty set and the loop walks only the copy.
        ImmutableList snapshot = ImmutableList.copyOf(pending);
        pending.clear();
        EmptyCueSetHolder iterator = snapshot.listIterator(0);

        while (iterator.hasNext()) {
            ((ProcessorListener) iterator.next()).onFailed(error);
        }

    }

    public SharedStateHolder withoutIndex(int index) {
        ClassProvider[] providers = (ClassProvider[]) this.primary;
        int length = providers.length;
        // Returns a new holder over a one-shorter copy of the array, with its own empty 16-slot
        // cache; an index past the end is logged and gives null.
        if (index < length) {
            ClassProvider[] remaining = new ClassProvider[length - 1];
            int next = 0;

            for (int i = 0; i < length; ++i) {
                if (i != index) {
                    remaining[next] = providers[i];
                    ++next;
                }
            }

            return new SharedStateHolder(remaining);
        }

        IntentLogger.logUnsupported();
        return null;
    }

    public void putAnnotation(Annotation annotation) {
        Map annotations = (HashMap) this.secondary;
        if (annotations == null) {
            annotations = new HashMap<>();
            this.secondary = annotations;
        }

        // Annotations are keyed by their type, so a second annotation of the same type replaces
        // the first; the map is made on first use.
        annotations.put(annotation.annotationType(), annotation);
    }

    public SharedStateHolder(AppCompatTextView view) {
        // Both fields hold the same view.
        this.secondary = view;
        this.primary = view;
    }

    public ClassProvider findConverter(Class type) {
        ConverterEntry[] entries = (ConverterEntry[]) this.secondary;
        int length = entries.length;
        int listed = 0;
        int index = 0;
        int wrap;
        // A null type has no hash code, so its probe starts at slot 0.
        if (type == null) {
            wrap = 1;
        } else {
            // With 16 slots a hash code of 37 gives 37 & 15 = 5; probing goes on from there and
            // wraps to slot 0 past the end.
            index = type.hashCode() & length - 1;
            wrap = 0;
        }

        // look the type up in the open-addressing cache first
        while (true) {
            if (wrap != 0) {
                index = 0;
                wrap = 0;
                continue;
            }
            ConverterEntry entry = entries[index];
            // An empty slot means a miss, and index is left on that slot so the new entry can go
            // there.
            if (entry == null) {
                break;
            }
            if ((Class) entry.key == type) {
                return (ClassProvider) entry.value;
            }
            if (++index >= length) {
                wrap = 1;
                continue;
            }
            wrap = 0;
        }

        ClassProvider[] providers = (ClassProvider[]) this.primary;
        int scan = providers.length;
        SharedStateHolder set = this;
        int remaining = scan;
        ClassProvider provider;
        while (true) {
            // Walks the providers from the end: an exact type match wins at once, and any provider
            // that cannot handle the type is dropped through withoutIndex.
            if (--scan < 0) {
                provider = null;
                if (type != null && remaining != 0) {
                    if (remaining == 1) {
                        provider = providers[0];
                    } else {
                        // drop every provider whose type is a supertype of another remaining one
                        int innerIndex = remaining;
                        // Narrows to the most specific provider: for a type of ArrayList with
                        // providers for Object and List, Object is a supertype of List and is
                        // dropped, leaving List.
                        while (--remaining >= 0) {
                            Class candidateType = providers[remaining].getType();
                            int count = innerIndex;
                            while (--innerIndex >= 0) {
                                if (innerIndex != remaining && providers[innerIndex].getType().isAssignableFrom(candidateType)) {
                                    set = set.withoutIndex(innerIndex);
                                    providers = (ClassProvider[]) set.primary;
                                    count = providers.length;
                                    remaining = count - 1;
                                }
                            }
                            innerIndex = count;
                        }

                        // More than one provider left after narrowing means no single best match,
                        // so the message lists each remaining provider's class and type.
                        if (innerIndex != 1) {
                            StringBuilder builder = new StringBuilder("Unable to find best converter for type \"");
                            builder.append(type.getName());
                            builder.append("\" from remaining set: ");
                            for (; listed < innerIndex; listed++) {
                                ClassProvider candidate = providers[listed];
                                Class candidateClass = candidate.getType();
                                builder.append(candidate.getClass().getName());
                                builder.append('[');
                                builder.append(candidateClass == null ? null : candidateClass.getName());
                                builder.append("], ");
                            }
                            throw new IllegalStateException(builder.toString());
                        }

                        provider = providers[0];
                    }
                }
                break;
            }
            provider = providers[scan];
            Class providerType = provider.getType();
            if (providerType == type) {
                break;
            }
            if (providerType != null && (type == null || providerType.isAssignableFrom(type))) {
                continue;
            }
            set = set.withoutIndex(scan);
            providers = (ClassProvider[]) set.primary;
            remaining = providers.length;
        }

        // The result is cached even when it is null; the table is copied and swapped in whole
        // rather than changed in place.
        ConverterEntry newEntry = new ConverterEntry(type, provider, (byte) 10);
        ConverterEntry[] copy = (ConverterEntry[]) entries.clone();
        copy[index] = newEntry;
        for (int slot = 0; slot < length; slot++) {
            if (copy[slot] == null) {
                this.secondary = copy;
                return provider;
            }
        }

        // the cache is full, so rehash it into a table twice the size
        int newLength = length << 1;
        ConverterEntry[] grown = new ConverterEntry[newLength];
        int moved = 0;
        while (moved < length) {
            ConverterEntry existing = copy[moved];
            Class key = (Class) existing.key;
            int slot = 0;
            int wrapAround;
            if (key == null) {
                wrapAround = 1;
            } else {
                slot = key.hashCode() & newLength - 1;
                wrapAround = 0;
            }
            while (true) {
                if (wrapAround != 0) {
                    slot = 0;
                    wrapAround = 0;
                    continue;
                }
                if (grown[slot] == null) {
                    grown[slot] = existing;
                    moved++;
                    break;
                }
                if (++slot >= newLength) {
                    wrapAround = 1;
                    continue;
                }
                wrapAround = 0;
            }
        }
        this.secondary = grown;
        return provider;
    }
}
