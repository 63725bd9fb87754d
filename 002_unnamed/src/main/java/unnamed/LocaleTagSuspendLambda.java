/*
 * Suspend function of one continuation argument that yields the language tag of the locale a
 * LocaleProvider currently reports. invoke builds a fresh instance through create, which copies
 * the provider and kind, and runs it with Unit. invokeSuspend first passes the incoming result to
 * _Result.getOrThrow and then reads the locale. Both kind values take identical paths.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import zendesk.core.ui.android.internal.local.LocaleProvider;

public final class LocaleTagSuspendLambda extends SuspendLambda implements Function1 {
    public final byte kind;
    public final LocaleProvider $localeProvider;

    public LocaleTagSuspendLambda(LocaleProvider $receiver, Continuation completion, byte kind) {
        super(1, completion);
        this.kind = kind;
        $localeProvider = $receiver;
    }

    @Override
    public final Continuation create(Continuation completion) {
        switch (kind) {
            case 0:
                return new LocaleTagSuspendLambda($localeProvider, completion, (byte) 0);
            default:
                return new LocaleTagSuspendLambda($localeProvider, completion, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ((LocaleTagSuspendLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LocaleTagSuspendLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (kind) {
            case 0:
                _Result.getOrThrow($result);
                // toLanguageTag gives a BCP 47 tag, for example "en-US" for English as used in the
                // United States.
                return $localeProvider.getLocale().toLanguageTag();
            default:
                _Result.getOrThrow($result);
                return $localeProvider.getLocale().toLanguageTag();
        }
    }
}
