package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Implementations report through the return value whether enqueueing began.
 */
public interface WorkEnqueuer {
    boolean beginEnqueueingWork(Context context, String id, int number, JSONObject data, long time, boolean first, boolean second);
}
