/*
 * Reads and replaces a current language held as a string.
 */
package unnamed;

public interface LanguageProvider {
    String getLanguage();

    void setLanguage(String language);
}
