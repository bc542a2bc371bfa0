package injection;

import inject.Provider;
import lazy.Lazy;

/**
 * Exposes a {@link Provider} such that its value will be cached for the lifetime of the instance.
 *
 */
@SuppressWarnings("javadoc")
public final class CachingProvider<T> implements Provider<T>, Lazy<T> {
  /** Wraps {@code provider} in a new caching provider if it is not already caching. */
  public static <P extends Provider<T>, T> Provider<T> of(P provider) {
    if (provider instanceof CachingProvider) {
      return provider;
    }
    return new CachingProvider<>(provider);
  }

  /** Marker for a value that has not been retrieved yet. */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider<T> provider; // Cleared after retrieving the instance.
  public volatile Object instance = UNINITIALIZED;

  public CachingProvider(Provider<T> provider) {
    this.provider = provider;
  }

  @SuppressWarnings("unchecked") // type safety is guaranteed by the logic
  @Override public T get() {
    Object local = instance;
    if (local == UNINITIALIZED) {
      synchronized (this) {
        local = instance;
        if (local == UNINITIALIZED) {
          local = provider.get();
          if (instance != UNINITIALIZED && instance != local) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning "
                    + "different results: "
                    + instance
                    + " & "
                    + local
                    + ". This is likely due to a "
                    + "circular dependency.");
          }
          instance = local;

          // Null out the reference to the provider. We are never going to need it again, so we
          // can make it eligible for GC.
          provider = null;
        }
      }
    }
    return (T) local;
  }
}
