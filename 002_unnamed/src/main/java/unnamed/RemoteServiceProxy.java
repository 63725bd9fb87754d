/*
 * Returns whatever binder is assigned to its public binder field, which is null until set.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy implements RemoteService {
   public IBinder binder;

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }
}
