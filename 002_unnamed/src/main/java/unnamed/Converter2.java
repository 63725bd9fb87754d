/*
 * Declares one conversion that reads from a ConfigReader within a ConversionScope.
 */
package unnamed;

public interface Converter2 {
    public Object convert(ConfigReader reader, ConversionScope scope);
}
