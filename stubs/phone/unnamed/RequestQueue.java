package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Branch SDK stand-in (io/branch/referral/Branch.java): the SDK's queue of requests to its
 * servers. It keeps them in memory; as no Branch server can be reached here, none is ever sent.
 */
public class RequestQueue {

    public static final Object lock = new Object();

    public final List<BranchRequest> queue = new ArrayList<>();

    public int size() {
        synchronized (lock) {
            return queue.size();
        }
    }

    /** The queue lives only in memory here. */
    public void persist() {
    }

    /** Sends the next request that waits for nothing: none can be, with no Branch server in reach. */
    public void processNext(String reason) {
        BranchLog.debug("processNext (" + reason + "): no Branch server in reach, " + size() + " requests kept");
    }
}
