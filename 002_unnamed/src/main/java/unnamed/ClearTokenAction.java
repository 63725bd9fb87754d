/*
 * Suspend lambda that writes one token string into TokenStorage, with a kind byte picking one of
 * three destinations. create makes a copy with the same storage, token and kind for a new
 * continuation, and invoke builds that copy and runs invokeSuspend with Unit. invokeSuspend never
 * suspends: it first rethrows a failed incoming result, then stores the token and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearTokenAction extends SuspendLambda implements Function2 {
    /**
     * Picks the destination: 0 saves under the CLIENT_ID key in the storage, 1 sets the app token
     * delegated property, and any other value sets the access token delegated property.
     */
    public final byte kind;
    public final String $token$inlined;
    public final TokenStorage this$0;

    public ClearTokenAction(TokenStorage tokenStorage, String str, Continuation2 continuation, byte b) {
        // Arity 2 matches the Function2 shape of (CoroutineScope, continuation) used by invoke.
        super(2, continuation);
        this.kind = b;
        this.this$0 = tokenStorage;
        this.$token$inlined = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        byte b = this.kind;
        String str = this.$token$inlined;
        TokenStorage tokenStorage = this.this$0;
        // Each branch passes its own kind on, so the fresh copy writes to the same destination as
        // this one.
        switch (b) {
            case 0:
                return new ClearTokenAction(tokenStorage, str, continuation, (byte) 0);
            case 1:
                return new ClearTokenAction(tokenStorage, str, continuation, (byte) 1);
            default:
                return new ClearTokenAction(tokenStorage, str, continuation, (byte) 2);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation = (Continuation2) obj2;
        switch (b) {
            case 0:
                return ((ClearTokenAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ClearTokenAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ClearTokenAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.kind;
        String str = this.$token$inlined;
        TokenStorage tokenStorage = this.this$0;
        switch (b) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A resumed result that carries a failure is thrown here, so the token is never
                // written after a failed start.
                ResultUtils.throwIfFailure(obj);
                tokenStorage.storage.save(str, String.class, "CLIENT_ID");
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwIfFailure(obj);
                DelegatedProperty[] properties = TokenStorage.$$delegatedProperties;
                // Index 1 of the delegated property array is passed as the property descriptor for
                // the app token, while the access token branch below uses index 0.
                tokenStorage.appTokenDelegate.setValue(tokenStorage, TokenStorage.$$delegatedProperties[1], str);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwIfFailure(obj);
                DelegatedProperty[] properties2 = TokenStorage.$$delegatedProperties;
                tokenStorage.accessTokenDelegate.setValue(tokenStorage, TokenStorage.$$delegatedProperties[0], str);
                return Unit.INSTANCE;
        }
    }
}
