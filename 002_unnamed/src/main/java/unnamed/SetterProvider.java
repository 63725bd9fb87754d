/*
 * Combines three property-related interfaces and adds access to a PropertySetter.
 */
package unnamed;

public interface SetterProvider extends PropertyMetadata, ValueHolder, PropertyHolder {
    PropertySetter getSetter();
}
