package injection;

import inject.Provider;

/**
 * A compile-time binding to be replaced when resolving dependencies. Assign {@link #delegate} to change the target of
 * this provider.
 *
 */
@SuppressWarnings("javadoc")
public final class DelegateProvider<T> implements Provider {
  public DelegateProvider() {
  }

  public Provider<T> delegate;
  @Override public T get() {
    if (delegate == null) {
      throw new IllegalStateException();
    }
    return delegate.get();
  }
}
