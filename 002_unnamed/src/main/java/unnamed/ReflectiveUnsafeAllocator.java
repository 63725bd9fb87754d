/*
 * Allocates instances of a class by reflectively invoking a stored allocateInstance method, after
 * refusing types for which ConnectivityMonitor.unsupportedTypeMessage returns a message.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveUnsafeAllocator extends InstanceAllocator {
   public final Method allocateInstance;

   public ReflectiveUnsafeAllocator(Method allocateInstance) {
      this.allocateInstance = allocateInstance;
   }

   @Override
   public final Object newInstance(Class type) throws IllegalAccessException, InvocationTargetException {
      // A non-null message describes why the type cannot be instantiated, and that type goes to
      // Checks.unsupportedOperation.
      String message = ConnectivityMonitor.unsupportedTypeMessage(type);
      Object instance;
      if (message != null) {
         Checks.unsupportedOperation("UnsafeAllocator is used for non-instantiable type: ".concat(message));
         instance = null;
      } else {
         // Invoked with a null receiver, so the method must be static; it gets two arguments, the
         // type and Object.class.
         instance = this.allocateInstance.invoke(null, new Object[]{type, Object.class});
      }

      return instance;
   }
}
