/*
 * Function that, given a scope builder, adds one entry block covering every row in the holder. The
 * block is made of the row count, a per-index callback, a key provider and a config whose renderer
 * draws each row using the captured action and offset.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListContentBuilder implements Function1 {
    public final ReadyState4 holder;
    public final Function1 action;
    public final long offset;

    public ListContentBuilder(ReadyState4 holder, Function1 action, long offset) {
        this.holder = holder;
        this.action = action;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        ScopeBuilder scopeBuilder = (ScopeBuilder) obj;
        scopeBuilder.getClass();
        List<Object> items = this.holder.rows;
        FunctionDispatcher functionDispatcher = new FunctionDispatcher((byte)22);

        // All four parts share the same items list, and the entry count is its size at the moment
        // this runs.
        scopeBuilder.addEntry(items.size(), new TaggedCallback2(functionDispatcher, items, (byte)8), new ListKeyProvider(items, (byte)2), new Config2(802480018, true, new ListItemRenderer(items, this.action, this.offset)));
        return Unit.INSTANCE;
    }
}
