/*
 * Predicate whose behaviour is chosen by a tag byte fixed at construction, adapting the stored
 * target object to the Predicate interface.
 */
package unnamed;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class PredicateAdapter implements Predicate {
    public PredicateAdapter(byte tag, Object target) {
        super();
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final boolean test(Object object) {
        // Tag 0 calls the target as a DispatchFunction and unboxes the Boolean it returns. Tag 1
        // tests string equality with the target, which is false for a null object. Any other tag
        // passes the object and the target, cast to Function1, to a helper. A target of the wrong
        // type for its tag throws ClassCastException.
        switch (this.tag) {
            case 0: {
                return ((Boolean)
                        ((DispatchFunction) this.target).invoke(object)).booleanValue();
            }
            case 1: {
                return ((String) this.target).equals((String) object);
            }
            default: {
                return io.didomi.sdk.e7.c(object, (Function1) this.target);
            }
        }
    }

    public final byte tag;
    public final Object target;
}
