/*
 * One suspend-lambda class produces three HTTP header values from a HeaderFactory, and id selects
 * which one. create copies the factory and id into a fresh instance bound to the completion.
 * invoke calls create, then runs invokeSuspend at once with Unit. Id 0 yields the locale language
 * tag, id 1 yields an SDK/OS user-agent string, and any other id yields the SDK version string.
 */
package unnamed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import zendesk.android.internal.network.HeaderFactory;
import zendesk.android.internal.network.NetworkData;

public final class HeaderSuspendFunction extends SuspendLambda implements Function1 {
    /**
     * Set at construction and never changed; create copies it so a new instance computes the same
     * header.
     */
    public final byte id;
    public final HeaderFactory headerFactory;

    public HeaderSuspendFunction(HeaderFactory headerFactory, Continuation2 continuation, byte id) {
        super(1, continuation);
        this.id = id;
        this.headerFactory = headerFactory;
    }

    @Override
    public final Continuation2 create(Continuation2 completion) {
        // Ids 0 and 1 map to themselves, and every other id is normalized to 2.
        switch (this.id) {
            case 0:
                return new HeaderSuspendFunction(this.headerFactory, completion, (byte) 0);
            case 1:
                return new HeaderSuspendFunction(this.headerFactory, completion, (byte) 1);
            default:
                return new HeaderSuspendFunction(this.headerFactory, completion, (byte) 2);
        }
    }

    @Override
    public final Object invoke(Object o) {
        Continuation2 continuation = (Continuation2) o;
        // For ids 0 and 1 the value from invokeSuspend is returned directly.
        switch (this.id) {
            case 0:
                return ((HeaderSuspendFunction) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((HeaderSuspendFunction) create(continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                ((HeaderSuspendFunction) create(continuation)).invokeSuspend(Unit.INSTANCE);
                // The invokeSuspend result is discarded and the version literal is returned. The
                // literal also appears in invokeSuspend and in the user-agent prefix, so all three
                // copies must change together.
                return "3.13.0";
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.id) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failure result passed in on resumption is rethrown here before any header is
                // built.
                ResultUtils.throwIfFailure(result);
                // Reads the locale from the factory's c member on every call, so later locale
                // changes are picked up.
                return this.headerFactory.c.getLocale().toLanguageTag();
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwIfFailure(result);
                NetworkData networkData = this.headerFactory.b;
                // The builder starts with the SDK name and version, then appendAll receives the
                // device OS version and the variant suffix.
                StringBuilder builder = new StringBuilder("Zendesk-SDK/3.13.0 Android/");
                DeviceInfo deviceInfo = networkData.a;
                return StringUtils.appendAll(builder, deviceInfo.osVersion, " Variant/Zendesk");
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwIfFailure(result);
                // Throws NullPointerException when the factory's a member is null, even though the
                // returned value does not use it.
                Objects.requireNonNull(this.headerFactory.a);
                return "3.13.0";
        }
    }
}
