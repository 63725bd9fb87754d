/*
 * Holds a single value exposed through getValue, and also acts as a media processor whose
 * processing leaves everything unchanged.
 */
package unnamed;

import java.util.HashMap;

public final class ValueHolder6 implements ValueProvider, MediaProcessor {
    public final Object value;

    public ValueHolder6(Object value) {
        this.value = value;
    }

    /**
     * Without an argument the value is a fresh Object, so each such holder's value is equal only
     * to itself.
     */
    public ValueHolder6() {
        value = new Object();
    }

    public static SourceNode createFromSource(PainterFactory modifier) {
        new ServiceHandler((byte)22);
        modifier.getClass();
        new HashMap<>();
        throw null;
    }

    /**
     * Throws NullPointerException if the content or its item is null; otherwise the result is
     * always NONE.
     */
    @Override
    public ProcessingResult process(MediaItemHolder mediaContent) {
        mediaContent.item.getClass();
        mediaContent.item.getClass();
        return ProcessingResult.NONE;
    }

    @Override
    public void close() {

    }

    @Override
    public Object getValue() {
        return value;
    }
}
