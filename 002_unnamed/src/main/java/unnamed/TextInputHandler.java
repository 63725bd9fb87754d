/*
 * Function called with a TextInputEditText. On the owning RoutineDetailsAdapter it binds the
 * keyboard first and then configures the input connection, and it returns Unit. Both kind branches
 * do identical work.
 */
package unnamed;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextInputHandler implements Function1 {

    public final RoutineDetailsAdapter owner;

    public final byte kind;

    public TextInputHandler(RoutineDetailsAdapter owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch(kind) {
            case 0:
                // The cast throws ClassCastException if the argument is anything else.
                TextInputEditText text = (TextInputEditText) value;
                this.owner.bindKeyboard(text);
                this.owner.configureInputConnection(text);
                return Unit.INSTANCE;
            default:
                text = (TextInputEditText) value;
                this.owner.bindKeyboard(text);
                this.owner.configureInputConnection(text);
                return Unit.INSTANCE;
        }
    }
}
