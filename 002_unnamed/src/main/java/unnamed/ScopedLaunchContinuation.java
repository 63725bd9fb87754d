/*
 * Continuation for KeyedTaskRunner.run with fields for a key, a Function1 block and a TaskScope,
 * plus the resumed result; it re-enters run with two nulls and itself.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScopedLaunchContinuation extends eb2 {
    public KeyedTaskRunner state;
    public String key;
    public Function1 block;
    public TaskScope scope;
    public Object result;
    public int flags;
    public final KeyedTaskRunner this_run;

    public ScopedLaunchContinuation(KeyedTaskRunner runner, eb2 continuation) {
        super(continuation);
        this.this_run = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.this_run.run(null, null, this);
    }
}
