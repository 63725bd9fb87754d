/*
 * Registers for push and delivers the PushToken through the given continuation.
 */
package unnamed;

public interface PushRegistrar {
    Object registerForPush(Continuation2<? super PushToken> continuation);
}
