/*
 * Allocator that creates instances by calling a static factory Method with the class and a fixed
 * int, after rejecting classes that cannot be instantiated.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveAllocator extends UnsafeAllocator {
    public final Method factoryMethod;
    public final int methodArg;

    public ReflectiveAllocator(Method newInstance, int accessMode) {
        this.factoryMethod = newInstance;
        this.methodArg = accessMode;
    }

    @Override
    public final Object newInstance(Class rawType) throws IllegalAccessException, InvocationTargetException {
        String problem = InstantiationChecks.checkInstantiable(rawType);
        if (problem != null) {
            // If fail returns instead of throwing, null is returned.
            Checks.fail("UnsafeAllocator is used for non-instantiable type: ".concat(problem));
            return null;
        }
        // The receiver is null, so the method must be static; both arguments travel in one Object
        // array.
        return this.factoryMethod.invoke(null, new Object[]{rawType, Integer.valueOf(this.methodArg)});
    }
}
