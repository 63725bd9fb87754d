/*
 * Adapts a two-argument function into a one-argument one. The kind byte picks how the single
 * argument is turned into the two values passed on.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction3 implements Function1 {

    public final byte kind;

    public final Function2 function;

    public DispatchFunction3(Function2 function2, byte b) {
        this.kind = b;
        this.function = function2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The first value is the resolved icon value converted by ColorHelper. The second
                // is the upper 32 bits of packedSize; for example, a packed value of
                // 0x0000000500000003 gives 5.
                ConfigKey configKey = (ConfigKey) obj;
                this.function.invoke(ColorHelper.convert(IconResolver.resolve(configKey).value), Integer.valueOf((int) (configKey.packedSize() >> 32)));
                return Unit.INSTANCE;
            case 1:
                NodeHolder cVar = ComposeLayoutNode.defaultHolder;
                Transition transition = (Transition) obj;
                this.function.invoke(transition.valueState.getValue(), cVar.mapper.invoke(transition.targetValue));
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 takes the same path as kind 0.
            default:
                ConfigKey configKey2 = (ConfigKey) obj;
                this.function.invoke(ColorHelper.convert(IconResolver.resolve(configKey2).value), Integer.valueOf((int) (configKey2.packedSize() >> 32)));
                return Unit.INSTANCE;
        }
    }
}
