/*
 * Captures header, content, footer, shape and two colors. When invoked as a composable lambda, it
 * passes them to PainterFactory.Surface inside a replaceable group.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentLambda implements Function2 {
    public final Function2 header;
    public final Config2 content;
    public final Function2 footer;
    public final ContentShape shape;
    public final long color;
    public final long contentColor;

    public SurfaceContentLambda(Function2 function2, Config2 config2, Function2 function22, ContentShape contentShape, long j, long j2) {
        this.header = function2;
        this.content = config2;
        this.footer = function22;
        this.shape = contentShape;
        this.color = j;
        this.contentColor = j2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // z is false only when the low two bits are exactly 2. Together with bit 0, it lets
        // shouldExecute decide, and a false answer skips the group without calling Surface.
        boolean z = (intValue & 3) != 2;
        int i = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(i, z)) {
            composerImpl.startReplaceableGroup(-168976609);
            long j = this.contentColor;
            // The argument order differs from the fields: content comes first, then header and
            // footer, and the final 0 is the flags passed on.
            PainterFactory.Surface(this.content, this.header, this.footer, this.shape, this.color, j, composerImpl, 0);
            composerImpl.end(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
