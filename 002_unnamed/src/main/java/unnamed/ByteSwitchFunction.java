/*
 * A no-argument function whose behaviour is chosen by a mode byte fixed at construction, always
 * acting on the same TextFieldManager. Mode 0 answers a question about the manager. Mode 1 changes
 * its selection state. Every other mode runs the manager's cancel callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ByteSwitchFunction implements Function0 {

    public final byte mode;
    public final TextFieldManager owner;

    public ByteSwitchFunction(TextFieldManager textfieldmanager, byte byte0) {
        mode = byte0;
        owner = textfieldmanager;
    }

    @Override
    public final Object invoke() {
        byte byte0 = mode;

        TextFieldManager manager = owner;
        switch (byte0) {
            case 0:
                // Mode 0 reports whether the manager is editable, the inverse of readOnly.
                boolean flag = !manager.readOnly;
                return Boolean.valueOf(flag);

            case 1:
                // Mode 1 builds a state from the current annotated text and a range from 0 to the
                // text's length (0 to 5 for five characters). It hands that state to
                // onStateChange, then copies the state's selection into textRange and state before
                // refreshing.
                SelectionState TextFieldEvent = TextFieldManager.createTextResult(
                        manager.currentValue().annotated,
                        IconResolver.rangeOf(0, manager.currentValue().annotated.text.length())
                );

                manager.onStateChange.invoke(TextFieldEvent);
                long l = TextFieldEvent.selection;
                manager.textRange = new TextRange(l);
                manager.state = SelectionState.copy(manager.state, null, l, 5);
                manager.refresh(true);
                return Unit.INSTANCE;

            default:
                // Any other mode runs onCancel if one is set; a null callback makes the call do
                // nothing but return Unit.
                Function0 function0 = manager.onCancel;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
