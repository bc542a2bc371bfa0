package injection;

import inject.Provider;
import lazy.Lazy;

/**
 * A {@link Provider} instance that only returns the instance. All {@code get} calls will
 * return the same instance.
 *
 */
@SuppressWarnings("javadoc")
public final class InstanceProvider<T> implements Provider, Lazy<T> {
  public static InstanceProvider of(Object value) {
    if (value == null) {
      throw new NullPointerException("instance cannot be null");
    }
    return new InstanceProvider<>(value);
  }

  public final T instance;

  public InstanceProvider(T instance) {
    this.instance = instance;
  }

  @Override public T get() {
    return instance;
  }
}
