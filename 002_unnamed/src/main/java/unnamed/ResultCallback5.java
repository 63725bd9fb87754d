/*
 * Receives a bound IInterface and a CompletionSource; it may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback5 {
    void onResult2(IInterface iInterface, CompletionSource completionSource) throws RemoteException;
}
