/*
 * Singleton Function3, registered under the name processResultSelectReceiveCatching, that turns a
 * select result from an m61 receiver into a tl1 value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.jvm.functions.Function3;

public final class ProcessSelectResult extends n05 implements Function3 {
    /**
     * Arity 3 matches invoke's three parameters; the name and signature strings describe the
     * referenced m61 method.
     */
    public static final ProcessSelectResult INSTANCE = new ProcessSelectResult(3, m61.class, "processResultSelectReceiveCatching", "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object receiver, Object param, Object selectResult) {
        m61 channel = (m61)receiver;

        AtomicLongFieldUpdater updater = m61.d_2;
        channel.getClass();
        // A closed marker is turned into a closed result carrying the close cause
        if(selectResult== o61.l){
            Throwable cause = channel.q();
            selectResult = new rl1(cause);
        }
        // Any other result, such as an ordinary element, is wrapped in tl1 unchanged.
        return new tl1(selectResult);
    }

    public ProcessSelectResult(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
