/*
 * Action tagged update_input_field_state through the parent constructor. It carries a field id
 * plus focus, input state and cursor position, each of which may be null.
 */
package unnamed;

public final class UpdateInputFieldStateAction extends NamedValue2 {
    public final String fieldId;
    public final Boolean focused;
    public final InputState inputState;
    public final Integer cursorPosition;

    public UpdateInputFieldStateAction(String fieldId, Boolean focused, InputState inputState, Integer cursorPosition) {
        super("update_input_field_state");
        this.fieldId = fieldId;
        this.focused = focused;
        this.inputState = inputState;
        this.cursorPosition = cursorPosition;
    }
}
