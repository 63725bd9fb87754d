/*
 * Captures the arguments of a PainterFactory.render call and replays them when invoked as a
 * two-argument function with a Composer and an Integer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper6 implements Function2 {
    public final Modifier2 content;
    public final Function2 header;
    public final Function2 footer;
    public final ItemFactory2 modifier;
    public final long startOffset;
    public final long endOffset;
    public final long startTime;
    public final long endTime;
    public final Config2 colors;
    public final int flags;

    public ComposeLambdaWrapper6(Modifier2 content, Function2 header,
                                 Function2 footer, ItemFactory2 modifier,
                                 long startOffset, long endOffset,
                                 long startTime, long endTime,
                                 Config2 colors, int flags) {
        super();
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.modifier = modifier;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.startTime = startTime;
        this.endTime = endTime;
        this.colors = colors;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object firstObject, Object secondObject) {
        Composer composer = (Composer) firstObject;
        ((Integer) secondObject).getClass();
        // The Integer argument is only null-checked and is otherwise ignored. The key passed to
        // render is UiUtils.interleaveBits applied to the stored flags with bit 0 forced on, so
        // flags 4 goes in as 5.
        int key = UiUtils.interleaveBits(flags | 1);
        PainterFactory.render(
                content,
                header,
                footer,
                modifier,
                startOffset,
                endOffset,
                startTime,
                endTime,
                colors,
                composer,
                key);
        // The function always returns Unit, so the caller gets no result from rendering.
        return Unit.INSTANCE;
    }
}
