/*
 * Abstract Binder that also implements RemoteService and IInterface, for subclasses to complete.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class AidlStub extends Binder implements RemoteService, IInterface {
    public static final int DEFAULT_TRANSACTION = 0;
}
