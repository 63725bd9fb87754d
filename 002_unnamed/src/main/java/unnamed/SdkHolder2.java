package unnamed;

import android.content.Context;

/** An entry point for the SDK. */
public abstract class SdkHolder2 {

    /** The lazy instance of the SDK. */
    public static final SafeLazy lazyInstance = LazyFactory.create(NodeConstructor.instanceIdStore);

    /** Retrieves the SDK instance. */
    public static SdkInterface getSdk() {
        return (SdkInterface) lazyInstance.getValue();
    }

    /** Retrieves the SDK instance as its implementation. */
    public static SdkImplementation getInstance() {
        final SdkInterface instance = getSdk();
        // Throws NullPointerException if the lazy value is null.
        instance.getClass();
        // Throws ClassCastException when the SDK is any other SdkInterface implementation.
        return (SdkImplementation) instance;
    }

    /**
     * Initializes the SDK with the specified Android context.
     *
     * @param context The Android context to initialize the SDK with.
     * @return Whether the initialization succeeded.
     */
    public static final boolean initialize(Context context) {
        context.getClass();

        // Always passes null as the second argument; the returned flag comes from initWithContext.
        return getSdk().initWithContext(context, null);
    }
}
