package unnamed;

/**
 * Joins ValueHolder and PropertyHolder and adds a getter for the setter handler.
 */
public interface SetterProvider extends ValueHolder, PropertyHolder {
    TripleArgHandler getSetter();
}
