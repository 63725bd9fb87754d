/*
 * Keeps the command start id and builds one constraints tracker from the provider reached through
 * the dispatcher's e.j chain, passing null as the tracker's second argument.
 */
package unnamed;

import android.content.Context;

public final class ConstraintsCommandHandler {

    public static final String TAG = y77.h("ConstraintsCmdHandler");
    public final gw9 constraintsTracker;
    public final int startId;

    public ConstraintsCommandHandler(Context context, int startId, m5c dispatcher) {

        this.startId = startId;

        g4b provider = dispatcher.e.j;

        this.constraintsTracker = new gw9(provider, null);

    }
}
