/*
 * Exception type that only forwards its message string to ChainedException2.
 */
package unnamed;

public final class MessageException2 extends ChainedException2 {
    public MessageException2(String str) {
        super(str);
    }
}
