/*
 * Assembles a ConfigStore from a Core, a config key, value and list, and a CacheStore, resolving
 * all five providers each time get() is called.
 */
package app.inject;

import cache.CacheStore;
import di.Provider;
import options.ConfigKey;
import options.ConfigList;
import options.ConfigValue;

public final class ConfigFactory implements Provider {
	public final Provider<Core> coreProvider;
	public final Provider<ConfigKey> keyProvider;
	public final Provider<ConfigValue> valueProvider;
	public final Provider<ConfigList> listProvider;
	/**
	 * Supplies the CacheStore that becomes ConfigStore's fifth argument.
	 */
	public final Provider<CacheStore> themeProvider;

	public ConfigFactory(Provider<Core> coreProvider, Provider<ConfigKey> keyProvider, Provider<ConfigValue> valueProvider, Provider<ConfigList> listProvider,
						  Provider<CacheStore> themeProvider) {
		this.coreProvider = coreProvider;
		this.keyProvider = keyProvider;
		this.valueProvider = valueProvider;
		this.listProvider = listProvider;
		this.themeProvider = themeProvider;
	}

	@Override
	public Object get() {
		// Providers are queried left to right, so if resolving one throws, the later ones are
		// never called and no ConfigStore is created.
		return new ConfigStore(coreProvider.get(), keyProvider.get(), valueProvider.get(), listProvider.get(), themeProvider.get());
	}
}
