/*
 * Wraps another JSON adapter, and kind picks one of four conversions that read() and write() apply
 * symmetrically. Kind 0 turns a delegate-read Date into a SQL Timestamp. Kind 1 stores a number in
 * an AtomicLong. Kind 2 maps a JSON array of numbers to an AtomicLongArray. Any other kind adds
 * null handling around the delegate.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class AtomicTypeAdapter extends JsonTypeAdapter {
    public static final MultiTypeAdapterFactory FACTORY = new MultiTypeAdapterFactory((byte) 4);
    public final byte kind;
    public final JsonTypeAdapter delegate;

    public AtomicTypeAdapter(JsonTypeAdapter typeAdapter, byte kind) {
        this.kind = kind;
        this.delegate = typeAdapter;
    }

    @Override
    public final Object read(JsonTokenReader jsonReader) throws MalformedURLException, UnknownHostException, IoFailureException {
        // Each case in read has a matching case in write, so a value written with one kind reads
        // back with the same kind.
        switch (this.kind) {
            case 0:
                Date date = (Date) this.delegate.read(jsonReader);
                // A null Date from the delegate stays null rather than becoming a Timestamp.
                if (date != null) {
                    return new Timestamp(date.getTime());
                }
                return null;
            case 1:
                Number number = (Number) this.delegate.read(jsonReader);
                return new AtomicLong(number.longValue());
            case 2:
                // The element count is unknown until the closing bracket, so values are buffered
                // first. Example: [3, 7] becomes a list of 3 and 7, then an AtomicLongArray of
                // length 2.
                ArrayList arrayList = new ArrayList();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    arrayList.add(Long.valueOf(((Number) this.delegate.read(jsonReader)).longValue()));
                }
                jsonReader.endArray();
                int size = arrayList.size();
                AtomicLongArray atomicLongArray = new AtomicLongArray(size);
                for (int i = 0; i < size; i++) {
                    atomicLongArray.set(i, ((Long) arrayList.get(i)).longValue());
                }
                return atomicLongArray;
            default:
                // When peek reports 9, the value is consumed with nextNull and null is returned
                // without calling the delegate.
                if (jsonReader.peek() == 9) {
                    jsonReader.nextNull();
                    return null;
                }
                return this.delegate.read(jsonReader);
        }
    }

    @Override
    public final void write(JsonTokenWriter jsonWriter, Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                // A Timestamp is also a Date, so the delegate writes it the same way it writes a
                // Date.
                this.delegate.write(jsonWriter, (Timestamp) obj);
                return;
            case 1:
                this.delegate.write(jsonWriter, Long.valueOf(((AtomicLong) obj).get()));
                return;
            case 2:
                AtomicLongArray atomicLongArray = (AtomicLongArray) obj;
                // Elements are written in index order; an empty array produces an empty JSON
                // array.
                jsonWriter.beginArray();
                int length = atomicLongArray.length();
                for (int i = 0; i < length; i++) {
                    this.delegate.write(jsonWriter, Long.valueOf(atomicLongArray.get(i)));
                }
                jsonWriter.endArray();
                return;
            default:
                // Null is written here, so the delegate only ever receives non-null values.
                if (obj == null) {
                    jsonWriter.nullValue();
                    return;
                } else {
                    this.delegate.write(jsonWriter, obj);
                    return;
                }
        }
    }
}
