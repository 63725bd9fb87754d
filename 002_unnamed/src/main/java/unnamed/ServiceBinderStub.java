/*
 * An abstract Binder base implementing ServiceInterface, with a transaction code constant of 0.
 */
package unnamed;

import android.os.Binder;

public abstract class ServiceBinderStub extends Binder implements ServiceInterface {

    public static final int TRANSACTION_DEFAULT = 0;
}
