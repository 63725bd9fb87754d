/*
 * Handles messages of type 1 by recording the smallest first value seen for each second value of a
 * ManifestExpiryEventInfo, in a TreeMap sorted by second.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.TreeMap;

public final class TimeRangeHandler implements Handler.Callback {
    public PlaybackClock clock;
    public final ConfigurationCallbackWrapper listener;
    public final EventQueue queue;
    public final TreeMap ranges;
    public final Handler handler;
    public final BufferPool sink;
    public boolean scheduled;
    public boolean released;
    public boolean paused;

    public TimeRangeHandler(PlaybackClock clock, ConfigurationCallbackWrapper listener, BufferPool sink) {
        this.clock = clock;
        this.listener = listener;
        this.sink = sink;
        this.ranges = new TreeMap();
        this.handler = hid.m(this);
        this.queue = new EventQueue((byte) 1);
    }

    @Override
    public final boolean handleMessage(Message message) {
        // After release, every message is reported handled without touching the map.
        if (this.released) {
            return true;
        }
        // Other message types are left for the Handler to process.
        if (message.what != 1) {
            return false;
        }
        ManifestExpiryEventInfo pair = (ManifestExpiryEventInfo) message.obj;
        long first = pair.first;
        long second = pair.second;
        TreeMap treeMap = this.ranges;
        Long l = (Long) treeMap.get(Long.valueOf(second));
        if (l == null) {
            treeMap.put(Long.valueOf(second), Long.valueOf(first));
            return true;
        } else if (l.longValue() > first) {
            treeMap.put(Long.valueOf(second), Long.valueOf(first));
            return true;
        } else {
            return true;
        }
    }
}
