/*
 * Stand-in for the Google Play services runtime behind the Wearable Data Layer: the data events that the peer's data
 * items raise on the app, as the DataEventBuffer that WearableListenerService.onDataChanged takes. Play services
 * fills that buffer from a DataHolder, which the JVM refuses to load (its bytecode fails verification off Android);
 * this buffer holds the events in a list instead, and its shadow keeps DataEventBuffer's constructor off the holder.
 */
package datalayer;

import android.net.Uri;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.DataMap;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

final class PeerDataEvents extends DataEventBuffer {
    private final List<DataEvent> events;

    /** One changed data item at the path, holding the data map. */
    PeerDataEvents(Uri uri, DataMap dataMap) {
        super(null);
        events = Collections.singletonList(new Event(new Item(uri, dataMap.toByteArray())));
    }

    @Override
    public int getCount() {
        return events.size();
    }

    @Override
    public Iterator<DataEvent> iterator() {
        return events.iterator();
    }

    @Override
    public void release() {
    }

    private static final class Event implements DataEvent {
        private final DataItem item;

        Event(DataItem item) {
            this.item = item;
        }

        @Override public int getType() { return TYPE_CHANGED; }
        @Override public DataItem getDataItem() { return item; }
        @Override public DataEvent freeze() { return this; }
        @Override public boolean isDataValid() { return true; }
    }

    static final class Item implements DataItem {
        private final Uri uri;
        private byte[] data;

        Item(Uri uri, byte[] data) {
            this.uri = uri;
            this.data = data;
        }

        @Override public Uri getUri() { return uri; }
        @Override public byte[] getData() { return data; }
        @Override public DataItem setData(byte[] data) { this.data = data; return this; }
        @Override public Map<String, DataItemAsset> getAssets() { return Collections.emptyMap(); }
        @Override public DataItem freeze() { return this; }
        @Override public boolean isDataValid() { return true; }
    }

    /** DataEventBuffer's constructor reads the holder's status; a list-backed buffer has no holder. */
    @Implements(DataEventBuffer.class)
    public static class ShadowDataEventBuffer {
        @Implementation
        protected void __constructor__(DataHolder holder) {
        }
    }
}
