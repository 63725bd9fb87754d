/*
 * Single-method contract that turns an input string into a share URL.
 */
package unnamed;

public interface ShareUrlBuilder {
    String buildShareUrl(String input);
}
