package unnamed;

/**
 * An abstract callback that subclasses implement through handle.
 */
public abstract class ValueHandler {
    public ValueHandler() {}

    public abstract void handle(Object value);
}
