package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Wraps a {@link IBinder} to implement the {@link IInterface} interface.
 */
public final class BinderWrapper implements IInterface {

  public IBinder binder;

  @Override
  public final IBinder asBinder() {
    return binder;
  }
}
