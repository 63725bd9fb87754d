/*
 * ofSingleton returns a SingletonProvider or ScopedProvider unchanged and wraps any other
 * provider, starting it at the UNINITIALIZED sentinel. The first get asks the wrapped provider,
 * stores the result and drops the provider, so later calls return the stored value.
 */
package unnamed;

import javax.inject.Provider;

/* Fetches the value once from the wrapped provider and caches it. */
public final class SingletonProvider implements Provider2 {

    /**
     * Set to null after the first value is stored, so the wrapper no longer references it.
     */
    public volatile Provider2 provider;

    /**
     * Holds UNINITIALIZED until the first get. Because a sentinel is used instead of null, a null
     * result is cached like any other value.
     */
    public volatile Object instance;

    public static Provider2 fromProvider(Factory factory) {
        return ofSingleton(ComposerSetters.wrapProvider(factory));
    }

    public static Provider2 ofSingleton(Provider2 provider) {
        if (!(provider instanceof SingletonProvider)) {
            if (provider instanceof ScopedProvider) {
                return provider;
            } else {
                SingletonProvider singletonProvider = new SingletonProvider();

                Object uninitializedValue = UNINITIALIZED;

                Object initialValue = uninitializedValue;

                singletonProvider.instance = initialValue;

                singletonProvider.provider = provider;
                return singletonProvider;
            }
        } else {
            return provider;
        }
    }

    @Override
    public final Object get() {
        Object obj = this.instance;

        Object object = UNINITIALIZED;

        if(obj == object) {
            Provider provider = this.provider;

            // A null provider means another call has already stored the value, so the stored
            // instance is read again.
            if (provider == null) {
                return this.instance;
            }

            obj = provider.get();
            this.instance = obj;

            // The provider is cleared only after instance is set, so any call that finds a null
            // provider also finds the stored value.
            this.provider = null;
        }

        return obj;
    }

    /**
     * Compared by identity only, so no provided value can be mistaken for it.
     */
    public static final Object UNINITIALIZED = new Object();
}
