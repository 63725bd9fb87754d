/*
 * Runnable that calls one static GaugeManager method with the stored manager, session id and
 * application process state. Kind 0 selects e; any other kind selects a.
 */
package unnamed;

import com.google.firebase.perf.session.gauges.GaugeManager;

public final class GaugeTask implements Runnable {
    public final byte kind;
    public final GaugeManager manager;
    public final String sessionId;
    public final ApplicationProcessState config;

    public GaugeTask(GaugeManager gaugeManager, String sessionId, ApplicationProcessState applicationProcessState, byte kind){
        this.kind = kind;
        manager = gaugeManager;
        this.sessionId = sessionId;
        config = applicationProcessState;

    }

    @Override
    public final void run() {
        byte kind = this.kind;
        ApplicationProcessState state = this.config;
        String id = this.sessionId;
        GaugeManager gaugeManager = this.manager;
        // All fields are final, so each run of the same task repeats the same call with the same
        // arguments.
        switch (kind) {
            case 0:
                GaugeManager.e(gaugeManager, id, state);
                return;
            default:
                GaugeManager.a(gaugeManager, id, state);
                return;
        }
    }
}
