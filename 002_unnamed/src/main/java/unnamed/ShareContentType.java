/*
 * Three share content kinds: IMAGE, LINK and HYBRID.
 */
package unnamed;

public enum ShareContentType {
    IMAGE,
    LINK,
    HYBRID
}
