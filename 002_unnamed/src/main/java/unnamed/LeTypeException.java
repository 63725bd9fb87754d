/*
 * Checked exception for a property value of the wrong type; the first constructor builds its
 * message from the property name and value string, with the numeric type appended last.
 */
package unnamed;

public final class LeTypeException extends Exception {
    public LeTypeException(String propertyName, String valueString, int valueType) {
        super(HashCombiner.builderOf("LE type expected for ", propertyName, "-", valueString, ", but got type: ").append(valueType).toString());
    }

    public LeTypeException(String message) {
        super(message);
    }
}
