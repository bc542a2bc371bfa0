/*
 * Supplies a new PlainObject on each get(), with one shared factory available through a nested
 * holder class.
 */
package app.inject;

import di.Provider;

public final class PlainObjectFactory implements Provider {

	@Override
	public Object get() {
		return new PlainObject();
	}

	/**
	 * The JVM initializes this class only when instance is first accessed, so the single factory
	 * is created lazily and once.
	 */
	public static final class SingletonHolder {
		public static final PlainObjectFactory instance = new PlainObjectFactory();
	}
}
