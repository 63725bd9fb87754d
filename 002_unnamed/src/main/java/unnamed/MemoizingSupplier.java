/*
 * Caches the first result of a wrapped supplier and returns it on later get() calls. Only delegate
 * is serialized, because the value, flag and lock are transient, so a deserialized copy calls
 * delegate again.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class MemoizingSupplier implements SupplierWithValue, Serializable {
   public final SupplierWithValue delegate;
   public transient volatile boolean initialized;
   public transient Object lock = new Object();
   public transient Object value;
   private static final long serialVersionUID = 0L;

   public MemoizingSupplier(SupplierWithValue delegate) {
      this.delegate = delegate;
   }

   private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      stream.defaultReadObject();
      // Field initializers don't run during deserialization, so the lock is recreated here;
      // without it get() would synchronize on null.
      lock = new Object();
   }

   @Override
   public final Object get() {
      if (!initialized) {
         synchronized(lock) {
            // The second check under the lock lets only one thread call delegate; the volatile
            // initialized flag publishes value to other threads.
            if (!initialized) {
               Object result = delegate.get();
               value = result;
               initialized = true;
               return result;
            }
         }
      }

      return value;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("Suppliers.memoize(")).append(initialized ? (Object)("<supplier that returned " + value + ">") : delegate);
      builder.append(")");
      return builder.toString();
   }
}
