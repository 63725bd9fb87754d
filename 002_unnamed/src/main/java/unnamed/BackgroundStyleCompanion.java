/*
 * Exposes the BackgroundStyleProvider singleton as the interface constant Companion.
 */
package unnamed;

public interface BackgroundStyleCompanion {
   BackgroundStyleProvider Companion = BackgroundStyleProvider.$$INSTANCE;

}
