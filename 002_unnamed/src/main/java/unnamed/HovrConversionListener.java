/*
 * Callback type with one no-argument method, hovrConversionDismissed, returning nothing.
 */
package unnamed;

public interface HovrConversionListener {
    void hovrConversionDismissed();
}
