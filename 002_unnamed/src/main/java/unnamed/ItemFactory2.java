/*
 * Creates ComposerSetters from a size, a layout direction and a placeholder.
 */
package unnamed;

public interface ItemFactory2 {
    ComposerSetters create(long size, LayoutDirection layoutDirection, Placeholder placeholder);
}
