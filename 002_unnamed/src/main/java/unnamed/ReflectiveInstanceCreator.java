/*
 * Creates instances by invoking a stored Method on a stored target, with the requested Class as
 * the only argument. construct first asks ConnectivityMonitor.unsupportedTypeMessage about the
 * class. A non-null message goes to Checks.fail, and only a null message reaches the reflective
 * call, whose exceptions propagate.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInstanceCreator extends InstanceAllocator {
    public final Method method;
    public final Object target;

    public ReflectiveInstanceCreator(Method method, Object target) {
        this.method = method;
        this.target = target;
    }

    @Override
    public Object construct(Class clazz) throws IllegalAccessException, InvocationTargetException {
        String errorMsg = ConnectivityMonitor.unsupportedTypeMessage(clazz);
        if (errorMsg != null) {
            Checks.fail("UnsafeAllocator is used for non-instantiable type: "
                    + errorMsg);
            return null;
        }

        return this.method.invoke(this.target, new Object[]{clazz});
    }
}
