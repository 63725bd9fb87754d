/*
 * Exposes the shared DefaultsSource singleton as an implicitly static final field.
 */
package unnamed;

public interface DefaultsHolder2 {
    DefaultsSource defaultValue = DefaultsSource.INSTANCE;
}
