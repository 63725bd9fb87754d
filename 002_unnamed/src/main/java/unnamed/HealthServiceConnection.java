/*
 * The constructor chosen fixes the mode byte, and the mode decides what a binder connection does.
 * The callback constructor sets mode 0, for which onBinderConnected does nothing. The manager
 * constructor sets mode 1, which turns the binder into a health data service and stores the result
 * on the manager as its binding state.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public class HealthServiceConnection {
    public final byte mode;
    public final Object target;

    public HealthServiceConnection(ActionModeCallback callback) {
        this.mode = 0;
        this.target = callback;
    }

    private void onBinderDisconnected(IBinder iBinder) {
    }

    public void onBinderConnected(IBinder iBinder) throws RemoteException {
        switch (this.mode) {
            case 0:
                break;
            default:
                {
                    ProviderConnectionManager manager = (ProviderConnectionManager) this.target;
                    int stubId = HealthDataServiceStub.id;
                    HealthDataService service;
                    // A null binder still reaches the manager, wrapped as a null service.
                    if (iBinder == null) {
                        service = null;
                    } else {
                        // queryLocalInterface returns an implementation only when the binder lives
                        // in this process. That implementation is used directly only if it is a
                        // HealthDataService; otherwise calls go through a proxy.
                        IInterface localInterface = iBinder.queryLocalInterface("androidx.health.platform.client.service.IHealthDataService");
                        if (localInterface != null && localInterface instanceof HealthDataService) {
                            service = (HealthDataService) localInterface;
                        } else {
                            // No local implementation: talk to the remote binder through a proxy.
                            HealthDataServiceProxy proxy = new HealthDataServiceProxy();
                            proxy.remote = iBinder;
                            service = proxy;
                        }
                    }
                    // Each mode-1 connection overwrites the manager's binding state, replacing any
                    // earlier value.
                    manager.bindingState = ServiceResult.wrap(service);
                    break;
                }
        }
    }

    public void onError(Exception exception) {
        byte mode = this.mode;
    }

    public HealthServiceConnection withCallback(FilterPredicate predicate) {
        byte mode = this.mode;
        return this;
    }

    private void onFailure(Exception exception) {
    }

    private final void onFatalError(Exception exception) {
    }

    public HealthServiceConnection(ProviderConnectionManager healthServiceConnectionManager, ServiceResult first, ServiceResult second) {
        this.mode = 1;
        this.target = healthServiceConnectionManager;
    }
}
