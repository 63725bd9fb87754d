/*
 * Remembers a Boolean state that starts at false and a DispatchingSuspendLambda built from the
 * target and that state. It launches the lambda as an effect keyed on target and returns the
 * state. The code treats the second rememberedValue read as a separate slot from the first, so the
 * two reads and updates keep this order.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class RequestBuilder {
    public static final MutableStateHolder rememberLaunchedFlag(Target target, ComposeContext composeContext, int i) {
        SlotComposer composer = (SlotComposer) composeContext;
        Object remembered = composer.rememberedValue();
        EmptyComposerSlot emptyComposerSlot = ComposerEmptyValues.EMPTY;
        if (remembered == emptyComposerSlot) {
            remembered = StringResolver.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
        }
        MutableStateHolder mutableStateHolder = (MutableStateHolder) remembered;
        int i2 = (i & 14) ^ 6;
        // This parses as (i2 > 4 && changed) || (i & 6) == 4. For i=0, i2 is 6, so
        // composer.changed is asked. For i=6, i2 is 0 and the result is false. For i=4, the result
        // is forced true.
        boolean changedInstance = i2 > 4 && composer.changed(target) || (i & 6) == 4;
        Object effectBlock = composer.rememberedValue();
        if (changedInstance || effectBlock == emptyComposerSlot) {
            effectBlock = new DispatchingSuspendLambda(target, mutableStateHolder, null, (byte) 19);
            composer.updateRememberedValue(effectBlock);
        }
        ElevationsCard.launchedEffect(composer, target, (Function2) effectBlock);
        return mutableStateHolder;
    }
}
