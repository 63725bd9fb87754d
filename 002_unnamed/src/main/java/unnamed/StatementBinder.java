/*
 * Statement that binds its stored value into a PreparedStatement by handing the value and its
 * binder to a BindingProcessor, returning the processor's int.
 */
package unnamed;

import java.sql.PreparedStatement;

public final class StatementBinder extends StatementBase {
    public final BindingProcessor processor;
    public final Object value;
    public final ValueBinder binding;

    /**
     * binding must be a TypedValueBinder, though the field keeps it as the wider ValueBinder.
     */
    public StatementBinder(BindingProcessor processor, StatementContext context, StoreHolder storeHolder, Object value, TypedValueBinder binding) {
        super(context, storeHolder);
        this.processor = processor;
        this.value = value;
        this.binding = binding;
    }

    @Override
    public final int bindParameters(PreparedStatement statement) {
        Object value = this.value;
        ValueBinder binding = this.binding;
        return processor.bind(statement, value, binding);
    }
}
