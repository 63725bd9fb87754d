/*
 * Coroutine body with eight variants chosen by the kind byte. Each variant tells a PausableDensity
 * to stop or pause and then completes with Unit. invoke builds a fresh instance through create
 * with the same handler and kind, then runs its invokeSuspend, which is the usual Kotlin
 * suspend-lambda pattern. Kinds 0, 3 and 6 call stop; kinds 1, 2, 4, 5 and every other value call
 * pause.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateSuspendLambda extends b4c implements Function2 {

    /**
     * A value outside 0 to 6 behaves as 7 in all three switches, both when copied by create and
     * when run.
     */
    public final byte kind;
    public final PausableDensity handler;

    public StateSuspendLambda(PausableDensity handler, cb2 completion, byte kind) {
        // Arity 2 matches Function2, whose arguments are the scope and the continuation.
        super(2, completion);
        this.kind = kind;
        this.handler = handler;
    }

    /**
     * Each copy keeps this handler and kind and binds the new completion. The value argument is
     * not kept by the copy.
     */
    @Override
    public final cb2 create(Object value, cb2 completion) {

        byte kind = this.kind;

        PausableDensity handler = this.handler;

        switch (kind) {

            case 0:

                return new StateSuspendLambda(handler, completion, (byte) 0);

            case 1:

                return new StateSuspendLambda(handler, completion, (byte) 1);

            case 2:

                return new StateSuspendLambda(handler, completion, (byte) 2);

            case 3:

                return new StateSuspendLambda(handler, completion, (byte) 3);

            case 4:

                return new StateSuspendLambda(handler, completion, (byte) 4);

            case 5:

                return new StateSuspendLambda(handler, completion, (byte) 5);

            case 6:

                return new StateSuspendLambda(handler, completion, (byte) 6);

            default:

                return new StateSuspendLambda(handler, completion, (byte) 7);
        }
    }

    /**
     * Every branch does the same thing. The scope is cast to uh2 but only the completion reaches
     * the new instance. The return value is whatever invokeSuspend returns, which in this class is
     * always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object cont) {

        byte kind = this.kind;

        uh2 scope = (uh2) obj;

        cb2 completion = (cb2) cont;

        switch (kind) {

            case 0:
                return  ((StateSuspendLambda)(create(scope, completion))).invokeSuspend(Unit.INSTANCE);

            case 1:
                return  ((StateSuspendLambda)(create(scope, completion))).invokeSuspend(Unit.INSTANCE);

            case 2:
                return  ((StateSuspendLambda)(create(scope, completion))).invokeSuspend(Unit.INSTANCE);

            case 3:
                return  ((StateSuspendLambda)(create(scope, completion))).invokeSuspend(Unit.INSTANCE);

            case 4:
                return  ((StateSuspendLambda)(create(scope, completion))).invokeSuspend(Unit.INSTANCE);

            case 5:
                return  ((StateSuspendLambda)(create(scope, completion))).invokeSuspend(Unit.INSTANCE);

            case 6:
                return  ((StateSuspendLambda)(create(scope, completion))).invokeSuspend(Unit.INSTANCE);

            default:
                return  ((StateSuspendLambda)(create(scope, completion))).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {

        byte kind = this.kind;

        PausableDensity handler = this.handler;

        switch (kind) {

            case 0: {
                vh2 suspended = vh2.COROUTINE_SUSPENDED;

                // The incoming result is passed to ha5.d0 before the handler is called, so
                // anything it throws leaves the handler untouched.
                ha5.d0(result);

                // Kinds 0, 3 and 6 take this stop path.
                handler.stop();

                return Unit.INSTANCE;
            }

            case 1: {
                vh2 suspended = vh2.COROUTINE_SUSPENDED;

                ha5.d0(result);

                // Kinds 1, 2, 4, 5 and the default take the pause path instead.
                handler.pause();

                return Unit.INSTANCE;
            }

            case 2: {
                vh2 suspended = vh2.COROUTINE_SUSPENDED;

                ha5.d0(result);

                handler.pause();

                return Unit.INSTANCE;
            }

            case 3: {
                vh2 suspended = vh2.COROUTINE_SUSPENDED;

                ha5.d0(result);

                // Same stop call as kind 0, so kinds 0 and 3 behave identically.
                handler.stop();

                return Unit.INSTANCE;
            }

            case 4: {
                vh2 suspended = vh2.COROUTINE_SUSPENDED;

                ha5.d0(result);

                handler.pause();

                return Unit.INSTANCE;
            }

            case 5: {
                vh2 suspended = vh2.COROUTINE_SUSPENDED;

                ha5.d0(result);

                handler.pause();

                return Unit.INSTANCE;
            }

            case 6: {
                vh2 suspended = vh2.COROUTINE_SUSPENDED;

                ha5.d0(result);

                handler.stop();

                return Unit.INSTANCE;
            }

            default: {
                vh2 suspended = vh2.COROUTINE_SUSPENDED;

                ha5.d0(result);

                // Any kind above 6, including the 7 that create substitutes, pauses here.
                handler.pause();

                return Unit.INSTANCE;
            }
        }
    }
}
