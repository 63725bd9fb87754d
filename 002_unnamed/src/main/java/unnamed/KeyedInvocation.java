/*
 * Invocation that hands a name, a second string, a list and a serializer to its base class and
 * maps a byte kind to one call on a receiver. dispatch casts the receiver to the type the kind
 * expects and reads positional arguments from the list. It null-checks them with getClass, makes
 * the call and returns either the call's result or Unit. Any throwable, checked or not, leaves
 * dispatch unchanged through rethrow.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;

public final class KeyedInvocation extends AbstractInvocation {
    /**
     * Fixed at construction; 0 to 18 have their own cases, and every other value closes a
     * FutureListener.
     */
    public final byte kind;

    public KeyedInvocation(String str, String str2, List list, KSerializer kSerializer, byte b) {
        super(str, str2, list, kSerializer);
        this.kind = b;
    }

    @Override // unnamed.AbstractInvocation
    public final Object dispatch(ErrorSink errorSink, List list) {
        byte b = this.kind;
        try {
            switch (b) {
                case 0:
                    Closeable2 closeable2 = (Closeable2) errorSink;
                    // getClass throws NullPointerException for a null argument list, even in
                    // branches that read no arguments.
                    list.getClass();
                    // Kinds 0 and 1 take the same receiver type, but 0 cancels it while 1 closes
                    // it.
                    closeable2.cancel();
                    return Unit.INSTANCE;
                case 1:
                    AutoCloseable closeable22 = (Closeable2) errorSink;
                    list.getClass();
                    closeable22.close();
                    return Unit.INSTANCE;
                case 2:
                    AutoCloseable scopedResource = (ScopedResource) errorSink;
                    list.getClass();
                    scopedResource.close();
                    return Unit.INSTANCE;
                case 3:
                    AutoCloseable suspendableHandler = (SuspendableHandler) errorSink;
                    list.getClass();
                    suspendableHandler.close();
                    return Unit.INSTANCE;
                case 4:
                    DelegatingStore delegatingStore = (DelegatingStore) errorSink;
                    list.getClass();
                    InvocationProxy invocationProxy = delegatingStore.proxy;
                    Integer num = (Integer) list.get(0);
                    num.getClass();
                    // The first integer argument goes through the store's proxy as method index 0;
                    // a null proxy result throws, yet Unit is returned rather than the result.
                    Object result = invocationProxy.invoke(delegatingStore, 0, new Object[]{num});
                    result.getClass();
                    return Unit.INSTANCE;
                case 5:
                    DelegatingStore delegatingStore2 = (DelegatingStore) errorSink;
                    list.getClass();
                    String str = (String) list.get(0);
                    str.getClass();
                    // The first argument is the key whose stored value is returned as the result.
                    return delegatingStore2.getValue(str);
                case 6:
                    DelegatingStore delegatingStore3 = (DelegatingStore) errorSink;
                    list.getClass();
                    delegatingStore3.close();
                    return Unit.INSTANCE;
                case 7:
                    DelegatingStore delegatingStore4 = (DelegatingStore) errorSink;
                    list.getClass();
                    return delegatingStore4.keys();
                case 8:
                    DiagnosticLogger diagnosticLogger = (DiagnosticLogger) errorSink;
                    list.getClass();
                    Integer num2 = (Integer) list.get(0);
                    num2.getClass();
                    int intValue = num2.intValue();
                    // Reads two integers at positions 0 and 1; a list shorter than two throws
                    // IndexOutOfBoundsException.
                    Integer num3 = (Integer) list.get(1);
                    num3.getClass();
                    diagnosticLogger.logProgress(intValue, num3.intValue());
                    return Unit.INSTANCE;
                case 9:
                    DiagnosticLogger diagnosticLogger2 = (DiagnosticLogger) errorSink;
                    list.getClass();
                    Integer num4 = (Integer) list.get(0);
                    num4.getClass();
                    diagnosticLogger2.logCode(num4.intValue());
                    return Unit.INSTANCE;
                case 10:
                    DiagnosticLogger diagnosticLogger3 = (DiagnosticLogger) errorSink;
                    list.getClass();
                    String str2 = (String) list.get(0);
                    str2.getClass();
                    String str3 = (String) list.get(1);
                    str3.getClass();
                    // The strings at positions 0 and 1 must be non-null, while the throwable at
                    // position 2 is not checked and may be null.
                    diagnosticLogger3.logError(str2, str3, (Throwable) list.get(2));
                    return Unit.INSTANCE;
                case 11:
                    DiagnosticLogger diagnosticLogger4 = (DiagnosticLogger) errorSink;
                    list.getClass();
                    String str4 = (String) list.get(0);
                    str4.getClass();
                    diagnosticLogger4.logMessage(str4);
                    return Unit.INSTANCE;
                case 12:
                    // The logger is used here through its key-value store type, and the value for
                    // the key is returned.
                    KeyValueStore keyValueStore = (DiagnosticLogger) errorSink;
                    list.getClass();
                    String str5 = (String) list.get(0);
                    str5.getClass();
                    return keyValueStore.getValue(str5);
                case 13:
                    AutoCloseable diagnosticLogger5 = (DiagnosticLogger) errorSink;
                    list.getClass();
                    diagnosticLogger5.close();
                    return Unit.INSTANCE;
                case 14:
                    KeyValueStore keyValueStore2 = (DiagnosticLogger) errorSink;
                    list.getClass();
                    return keyValueStore2.keys();
                case 15:
                    AutoCloseable wrappedFlow = (WrappedFlow) errorSink;
                    list.getClass();
                    wrappedFlow.close();
                    return Unit.INSTANCE;
                case 16:
                    WrappedFlow wrappedFlow2 = (WrappedFlow) errorSink;
                    list.getClass();
                    return wrappedFlow2.getValueOrDefault();
                case 17:
                    FutureListener futureListener = (FutureListener) errorSink;
                    list.getClass();
                    // The success value at position 0 is passed on as is, null included, while
                    // kind 18 requires a non-null throwable.
                    futureListener.onSuccess(list.get(0));
                    return Unit.INSTANCE;
                case 18:
                    FutureListener futureListener2 = (FutureListener) errorSink;
                    list.getClass();
                    Throwable th = (Throwable) list.get(0);
                    th.getClass();
                    futureListener2.onFailure(th);
                    return Unit.INSTANCE;
                default:
                    // Any kind other than 0 to 18 closes the receiver as a FutureListener.
                    AutoCloseable futureListener3 = (FutureListener) errorSink;
                    list.getClass();
                    futureListener3.close();
                    return Unit.INSTANCE;
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
