package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Part of the Branch SDK stand-in (io/branch/referral/Branch.java): a request to Branch's servers, with what it waits for. */
public abstract class BranchRequest {

    public final Set<RequestWaitLock> waitLocks = new HashSet<>();

    /** The request's path on Branch's servers (RequestPaths). */
    public abstract String getRequestPath();

    @Override
    public String toString() {
        return getRequestPath() + " waiting for " + waitLocks;
    }
}
