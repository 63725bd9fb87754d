/*
 * PainterFactory subtype that adds only a mutable long timestamp.
 */
package unnamed;

public final class TypefaceEntry extends PainterFactory {
    public long timestamp;
}
