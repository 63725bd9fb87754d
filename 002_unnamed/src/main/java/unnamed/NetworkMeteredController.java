/*
 * Network worker controller over a state tracker; WorkLogger.tagWithPrefix runs once when the
 * class loads.
 */
package unnamed;

public final class NetworkMeteredController extends NetworkWorkerBase {
    static {
        WorkLogger.tagWithPrefix("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(StateTracker tracker) {
        super(tracker);
    }
}
