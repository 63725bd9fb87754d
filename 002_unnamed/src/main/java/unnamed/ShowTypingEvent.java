/*
 * Event named show_typing that carries a TypingState payload set at construction.
 */
package unnamed;

public final class ShowTypingEvent extends NamedEvent {

    public final TypingState payload;

    public ShowTypingEvent(TypingState payload) {

        super("show_typing");

        this.payload = payload;
    }
}
