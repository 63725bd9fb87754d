/*
 * A Function2 that replays a composable call: it keeps the arguments given at construction and,
 * when invoked with a Composer, forwards all of them to SerializationErrors.invokeContent, then
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InvokeAction implements Function2 {
    public final byte flag;
    public final Function2 block;
    public final Config2 callback;
    public final Function2 content;
    public final Function2 content2;
    public final Measurable state;
    public final Function2 content3;

    public InvokeAction(int i, Function2 function2, Config2 config, Function2 content1, Function2 content2, Measurable lazyLayoutState, Function2 content3, int i8) {
        // Only the low 8 bits of i are kept.
        this.flag = (byte) i;
        this.block = function2;
        this.callback = config;
        this.content = content1;
        this.content2 = content2;
        this.state = lazyLayoutState;
        this.content3 = content3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        byte b = this.flag;
        Function2 function2 = this.block;
        Config2 config = this.callback;
        Function2 function22 = this.content;
        Function2 function23 = this.content2;
        Measurable measurable = this.state;
        Function2 function24 = this.content3;
        // interleaveBits(1) supplies the changed-flags value passed as the last argument.
        int iInterleaveBits = UiUtils.interleaveBits(1);
        SerializationErrors.invokeContent(b, function2, config, function22, function23, measurable, function24, composer, iInterleaveBits);
        return Unit.INSTANCE;
    }

}
