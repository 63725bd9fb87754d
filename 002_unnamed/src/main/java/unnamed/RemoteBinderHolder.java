/*
 * Returns whatever IBinder is in the public remote field; asBinder returns null until it is
 * assigned.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderHolder implements ResultReceiverInterface {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
