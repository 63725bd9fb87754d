/*
 * Holds a target, four lambdas, two formatters and a flags value, and on invoke calls one of two
 * composable functions again with them and the Composer it is passed. Kind 0 treats the target as
 * a Config2 and calls its render method. Any other kind treats the target as a RouteModel and
 * calls StreamCopier.routeContent, with the four lambdas cast to Function0 and the formatters cast
 * to their route types. Both paths return Unit.INSTANCE.
 */
package unnamed;

import com.pelritor.routes.presentation.ui.RouteDistanceFormatter;
import com.pelritor.routes.presentation.ui.RouteElevationFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda2 implements Function2 {
    public final byte kind;
    public final Object target;
    public final Object lambda1;
    public final Object lambda2;
    public final Object lambda3;
    public final Object lambda4;
    public final Object distanceFormatter;
    public final Object elevationFormatter;
    /**
     * Flags given at creation, passed through UiUtils.interleaveBits before each call.
     */
    public final int flags;

    public SwitchLambda2(Object target, Object lambda1, Object lambda2, Object lambda3, Object lambda4, Object distanceFormatter, Object elevationFormatter, int flags, byte kind) {
        this.kind = kind;
        this.target = target;
        this.lambda1 = lambda1;
        this.lambda2 = lambda2;
        this.lambda3 = lambda3;
        this.lambda4 = lambda4;
        this.distanceFormatter = distanceFormatter;
        this.elevationFormatter = elevationFormatter;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        int currentFlags = this.flags;
        Object firstArg = this.target;

        // kind selects which composable is invoked again with the stored arguments
        switch (kind) {
            case 0: {
                Config2 config = (Config2) firstArg;
                Composer composer = (Composer) composerArg;
                // Here 1 is ORed into the result of interleaveBits, whereas the other branch ORs 1
                // into the flags before interleaving. The two can differ whenever interleaveBits
                // moves bit 0.
                int composedFlags = UiUtils.interleaveBits(currentFlags) | 1;

                config.render(
                        this.lambda1,
                        this.lambda2,
                        this.lambda3,
                        this.lambda4,
                        this.distanceFormatter,
                        this.elevationFormatter,
                        composer,
                        composedFlags
                );

                return Unit.INSTANCE;
            }
            // Every kind other than 0 lands here, so the stored values must have these types or
            // the casts below throw ClassCastException.
            default: {
                RouteModel route = (RouteModel) firstArg;
                Function0 onStart = (Function0) this.lambda1;
                Function0 onFinish = (Function0) this.lambda2;
                Function0 onFocus = (Function0) this.lambda3;
                Function0 onBlur = (Function0) this.lambda4;
                RouteDistanceFormatter distanceFormatter = (RouteDistanceFormatter) this.distanceFormatter;
                RouteElevationFormatter elevationFormatter = (RouteElevationFormatter) this.elevationFormatter;
                Composer composer = (Composer) composerArg;
                int trackedFlags = UiUtils.interleaveBits(currentFlags | 1);

                StreamCopier.routeContent(
                        route,
                        onStart,
                        onFinish,
                        onFocus,
                        onBlur,
                        distanceFormatter,
                        elevationFormatter,
                        composer,
                        trackedFlags
                );

                return Unit.INSTANCE;
            }
        }
    }
}
