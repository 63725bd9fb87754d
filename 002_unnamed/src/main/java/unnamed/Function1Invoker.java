/*
 * Zero-argument wrapper that calls a stored one-argument function with a stored CountryRegion and
 * returns Unit. Both kind branches make the same call, so kind does not change the outcome.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Function1Invoker implements Function0 {
    public final byte kind;
    public final Function1 function;
    public final CountryRegion target;

    public Function1Invoker(Function1 function, CountryRegion region, byte kind) {
        this.kind = kind;
        this.function = function;
        this.target = region;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.function.invoke(this.target);
            return Unit.INSTANCE;
            default:
                this.function.invoke(this.target);
            return Unit.INSTANCE;
        }
    }
}
