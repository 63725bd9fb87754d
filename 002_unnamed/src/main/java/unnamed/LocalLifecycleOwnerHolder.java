/*
 * Resolves the composition local that holds the lifecycle owner, once, when the class loads. It
 * finds the getLocalLifecycleOwner accessor by reflection and uses its result if the accessor has
 * no DeprecatedMarker annotation and returns a DeferredValueHolder2. In every other case,
 * including any thrown error, it builds its own CompositionLocalKey.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public abstract class LocalLifecycleOwnerHolder {
    public static final DeferredValueHolder2 lifecycleOwnerLocal;

    static {
        Object result;
        try {
            OutcomeValue outcomeValue = Outcome.Companion;
            // Any failure, such as a missing class or method or a failed invoke, becomes a
            // ResultFailure instead of escaping the static initializer.
            ClassLoader classLoader = LifecycleOwner.class.getClassLoader();
            classLoader.getClass();
            Method method = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner", new Class[0]);
            // The accessor is skipped when it carries the marker annotation.
            boolean marked = false;
            for (Annotation annotation : method.getAnnotations()) {
                if (annotation instanceof DeprecatedMarker) {
                    marked = true;
                    break;
                }
            }
            if (marked) {
                result = null;
            } else {
                Object invoked = method.invoke(null, new Object[0]);
                result = invoked instanceof DeferredValueHolder2 ? (DeferredValueHolder2) invoked : null;
            }
        } catch (Throwable th) {
            OutcomeValue outcomeValue2 = Outcome.Companion;
            result = new ResultFailure(th);
        }
        OutcomeValue outcomeValue3 = Outcome.Companion;
        // A failure is treated as no result, so every fallback path leads to the same default.
        if (result instanceof ResultFailure) {
            result = null;
        }
        DeferredValueHolder2 deferredValueHolder2 = (DeferredValueHolder2) result;
        if (deferredValueHolder2 == null) {
            deferredValueHolder2 = new CompositionLocalKey(new SwitchProvider((byte) 17), (byte) 1);
        }
        lifecycleOwnerLocal = deferredValueHolder2;
    }
}
