/*
 * Unpacks a ConfigHolder's five generic slots into typed fields: three one-argument callbacks, one
 * no-argument callback and an ActionConfig. Each slot is cast, so a holder carrying other types
 * fails here with ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionHandlers {
    public final Function1 onSave;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function1 onCancel;
    public final ActionConfig config;

    public ActionHandlers(ConfigHolder holder) {
        this.onSave = (Function1) holder.first;
        this.onSelect = (Function1) holder.second;
        this.onDismiss = (Function0) holder.third;
        this.onCancel = (Function1) holder.fourth;
        this.config = (ActionConfig) holder.fifth;
    }
}
