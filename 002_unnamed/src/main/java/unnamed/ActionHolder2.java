/*
 * Copies the two slots of a BillingEventLogger into typed final fields, casting each one. copy()
 * builds a new logger, created with kind byte 2, that holds the same two values.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ActionHolder2 {
    public final Function0 callback;
    public final ActionOptions state;

    public ActionHolder2(BillingEventLogger logger) {
        this.callback = (Function0) logger.primary;
        this.state = (ActionOptions) logger.secondary;
    }

    public final BillingEventLogger copy() {
        BillingEventLogger logger = new BillingEventLogger((byte) 2);
        logger.primary = callback;
        logger.secondary = state;
        return logger;
    }
}
