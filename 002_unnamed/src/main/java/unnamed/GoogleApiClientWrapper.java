/*
 * Wraps a GoogleApiClient and calls its blockingConnect, connect and disconnect methods by
 * reflection on the instance's runtime class. All three methods print any Throwable and swallow it
 * instead of propagating it. The untouched client stays available through getRealInstance.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class GoogleApiClientWrapper {
    private final GoogleApiClient realInstance;
    private final Class<?> googleApiClientListenerClass;

    public GoogleApiClientWrapper(GoogleApiClient realInstance) {
        // Throws NullPointerException at construction when no client is given.
        realInstance.getClass();
        this.realInstance = realInstance;
        // The runtime class is cached once, so every lookup below searches the concrete class's
        // public methods.
        this.googleApiClientListenerClass = this.realInstance.getClass();
    }

    public final ConnectionResult blockingConnect() {
        try {
            // The public no-argument method is looked up again on every call before being invoked
            // on the wrapped client.
            Object o = this.googleApiClientListenerClass.getMethod("blockingConnect", new Class[0]).invoke(this.realInstance, new Object[0]);
            // A null result throws here and is caught below, so the method then returns null.
            o.getClass();
            return (ConnectionResult) o;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void connect() {
        try {
            this.googleApiClientListenerClass.getMethod("connect", new Class[0]).invoke(this.realInstance, new Object[0]);
            return;
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
    }

    public final void disconnect() {
        try {
            this.googleApiClientListenerClass.getMethod("disconnect", new Class[0]).invoke(this.realInstance, new Object[0]);
            return;
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
    }

    public final GoogleApiClient getRealInstance() {
        return realInstance;
    }
}
