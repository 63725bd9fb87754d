/*
 * Custom serialization for a multimap. writeObject stores the key count, then each key followed by
 * its value count and its values. readObject reads them back in the same order, rejects bad counts
 * and null elements, and rebuilds the map with builders. It then sets the map and total-size
 * fields through reflection handles from SerializationFields.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class SerializedMultimap extends AbstractMultimap
{
    private static final long serialVersionUID = 0;

    public SerializedMultimap(SmallImmutableMap smallImmutableMap, int size)
    {
        super(smallImmutableMap, size);
    }

    private void readObject( ObjectInputStream objectInputStream )
        throws IOException, ClassNotFoundException
    {
        objectInputStream.defaultReadObject();
        // A negative key count is rejected before anything is allocated.
        int cnt = objectInputStream.readInt();
        if (cnt < 0) {
            throw new InvalidObjectException(HashCombiner.concat(cnt, "Invalid key count "));
        }
        final RangeState builder = new RangeState(4);
        int n = 0;
        for (int i = 0; i < cnt; ++i) {
            Object key = objectInputStream.readObject();
            // A null key or value fails with NullPointerException rather than being stored.
            Objects.requireNonNull(key);
            final int valueCount = objectInputStream.readInt();
            // Each key must carry at least one value, so a count of zero or less is rejected.
            if (valueCount <= 0) {
                throw new InvalidObjectException(HashCombiner.concat(valueCount, "Invalid value count "));
            }
            final ValueCollectionBuilder valueCollectionBuilder = FormatInfo.builder();
            for (int j = 0; j < valueCount; ++j) {
                final Object value = objectInputStream.readObject();
                Objects.requireNonNull(value);
                valueCollectionBuilder.add(value);
            }
            builder.put(key, valueCollectionBuilder.build());
            // n totals the values across all keys; two keys with 3 and 1 values give a size of 4.
            n += valueCount;
        }
        Object map;
        try {
            map = builder.build();
        }
        catch (IllegalArgumentException ex) {
            // An IllegalArgumentException from build is rethrown as InvalidObjectException with
            // the original as its cause, keeping the exception type that readObject declares.
            throw (InvalidObjectException)new InvalidObjectException(ex.getMessage()).initCause((Throwable)ex);
        }
        try {
            SerializationFields.mapField.field.set(this, map);
        }
        catch (IllegalAccessException ex) {
            Checks.failWith(ex);
            // If the map field cannot be set, the size field is left unset as well.
            return;
        }
        try {
            SerializationFields.sizeField.field.set(this, n);
        }
        catch (IllegalAccessException ex) {
            Checks.failWith(ex);
        }
    }

    private void writeObject( ObjectOutputStream stream )
        throws IOException
    {
        // defaultWriteObject comes first so the stream matches the defaultReadObject call that
        // starts readObject.
        stream.defaultWriteObject();
        // The count written here must equal the number of entries iterated below, since readObject
        // loops exactly that many times.
        stream.writeInt( asMap().size() );
        Iterator entries = asMap().entrySet().iterator();
        while ( entries.hasNext() )
        {
            Map.Entry entry = (Map.Entry) entries.next();
            stream.writeObject( entry.getKey() );
            stream.writeInt( ( (Collection) entry.getValue() ).size() );
            Iterator values = ( (Collection) entry.getValue() ).iterator();
            while ( values.hasNext() )
            {
                Object value = values.next();
                stream.writeObject( value );
            }
        }
    }
}
