/*
 * A Function0 and ReflectedProperty that returns its value through get and exposes a getter.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ValueGetterFunction extends Function0, ReflectedProperty {
    Object get();

    NullaryFunction getGetter();
}
