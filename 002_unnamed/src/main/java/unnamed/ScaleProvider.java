/*
 * Gives width, height, and direction-dependent start and end offsets.
 */
package unnamed;

public interface ScaleProvider {
    float getEndOffset(LayoutDirection layoutDirection);

    float getHeight();

    float getStartOffset(LayoutDirection layoutDirection);

    float getWidth();
}
