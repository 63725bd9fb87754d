/*
 * Holds the arguments for a deferred SliderLayout call. Invoking it with a Composer and an int
 * replays the call with the stored config, both content lambdas, the style and two colors.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {
    public final Config2 config;
    public final Function2 firstContent;
    public final Function2 secondContent;
    public final StyleSpec style;
    public final long firstColor;
    public final long secondColor;

    public SliderLambda(Config2 config2, Function2 function2, Function2 function22, StyleSpec styleSpec, long j, long j2, int i) {
        this.config = config2;
        this.firstContent = function2;
        this.secondContent = function22;
        this.style = styleSpec;
        this.firstColor = j;
        this.secondColor = j2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The last argument is interleaveBits(1), computed on every invocation rather than stored.
        // A first argument that is not a Composer throws ClassCastException.
        PainterFactory.SliderLayout(this.config, this.firstContent, this.secondContent, this.style, this.firstColor, this.secondColor, composer, UiUtils.interleaveBits(1));
        // Returns the Unit singleton, since the call is made only for its effect.
        return Unit.a;
    }
}
