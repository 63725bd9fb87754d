package unnamed;

import java.util.Objects;

import dagger.Lazy;

/**
 * A provider that caches the first value returned by a delegate provider, using double-checked
 * locking.
 */
public final class ScopedProvider<T> implements Provider2<T>, Lazy<T> {

  /**
   * Marks "no value cached yet". It is compared by identity, so a delegate returning null still
   * counts as cached.
   */
  public static final Object UNINITIALIZED = new Object();

  /**
   * Adapts the Provider3 to a Provider2 before wrapping it.
   */
  public static <P extends Provider3<T>, T> Provider2<T> fromProvider(P provider) {
    return wrap(ComposerSetters.wrapProvider(provider));
  }

  /**
   * Wraps the provider so its value is cached. A provider that is already a
   * {@link ScopedProvider} is returned unchanged.
   */
  public static <T> Provider2<T> wrap(Provider2<T> provider) {
    Objects.requireNonNull(provider);
    if (provider instanceof ScopedProvider) {
      return provider;
    }
    ScopedProvider<T> scoped = new ScopedProvider<T>();
    scoped.instance = UNINITIALIZED;
    scoped.provider = provider;
    return scoped;
  }

  public volatile Provider2<T> provider;

  public volatile Object instance;

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    Object result = instance;
    // This check runs without the lock. Once a value is stored, later calls never synchronize.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = provider.get();
          Object current = instance;
          // A recursive call from the delegate may already have stored a value.
          if (current != UNINITIALIZED && current != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                    + current + " & " + result + ". This is likely due to a circular dependency.");
          }
          // The field is volatile, so unlocked readers see this value.
          instance = result;
          /* The delegate is not needed once the value is cached. */
          provider = null;
        }
      }
    }
    return (T) result;
  }
}
