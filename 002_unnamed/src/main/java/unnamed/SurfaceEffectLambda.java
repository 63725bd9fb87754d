/*
 * Holds every argument of a ModalWrapper call so it can be replayed later. Invoking it with a
 * Composer and an int calls ComposeDefaults.ModalWrapper with the dismiss callback, config,
 * modifier, three content lambdas, item factory, four colors, options and two flag words.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SurfaceEffectLambda implements Function2 {
    public final Function0 onDismiss;
    public final Config2 config;
    public final Modifier2 modifier;
    public final Function2 firstContent;
    public final Function2 secondContent;
    public final Function2 thirdContent;
    public final ItemFactory2 itemFactory;
    public final long firstColor;
    public final long secondColor;
    public final long thirdColor;
    public final long fourthColor;
    public final InheritModeOptions options;
    /**
     * Has bit 0 forced on before it is passed through interleaveBits at each call.
     */
    public final int changedFlags;
    /**
     * Passed through interleaveBits unchanged at each call.
     */
    public final int defaultFlags;

    public SurfaceEffectLambda(Function0 function0, Config2 config2, Modifier2 modifier2, Function2 function2, Function2 function22, Function2 function23, ItemFactory2 itemFactory2, long j, long j2, long j3, long j4, InheritModeOptions inheritModeOptions, int i, int i2) {
        this.onDismiss = function0;
        this.config = config2;
        this.modifier = modifier2;
        this.firstContent = function2;
        this.secondContent = function22;
        this.thirdContent = function23;
        this.itemFactory = itemFactory2;
        this.firstColor = j;
        this.secondColor = j2;
        this.thirdColor = j3;
        this.fourthColor = j4;
        this.options = inheritModeOptions;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only changedFlags gets bit 0 set before interleaving; for example, a stored 6 becomes 7
        // before the call, while defaultFlags is interleaved as stored.
        int interleaveBits = UiUtils.interleaveBits(this.changedFlags | 1);
        int interleaveBits2 = UiUtils.interleaveBits(this.defaultFlags);
        // The two interleaved words go last, after the composer, in the same order as the stored
        // flags.
        ComposeDefaults.ModalWrapper(this.onDismiss, this.config, this.modifier, this.firstContent, this.secondContent, this.thirdContent, this.itemFactory, this.firstColor, this.secondColor, this.thirdColor, this.fourthColor, this.options, composer, interleaveBits, interleaveBits2);
        return Unit.a;
    }
}
