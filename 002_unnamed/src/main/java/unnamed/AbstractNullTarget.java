/*
 * Base for MessageData subclasses whose three constructor arguments are all passed as null.
 */
package unnamed;

public abstract class AbstractNullTarget extends MessageData {
    protected AbstractNullTarget() {
        super(null, null, null);
    }
}
