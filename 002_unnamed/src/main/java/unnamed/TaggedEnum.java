/*
 * Exception subclass that passes a message and a byte straight to StacklessCancellationException
 * and adds nothing else.
 */
package unnamed;

public final class TaggedEnum extends StacklessCancellationException {
    public TaggedEnum(String str, byte b) {
        super(str, b);
    }
}
