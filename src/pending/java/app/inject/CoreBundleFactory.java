/*
 * Builds the Core that most other factories in this package take as their first dependency,
 * combining a FetchSubsCallback, an ApiService, a CacheStore, a Dispatcher and a Store.
 */
package app.inject;

import api.ApiService;
import cache.CacheStore;
import di.Provider;
import state.Store;

public final class CoreBundleFactory implements Provider {
	public final Provider<FetchSubsCallback> appProvider;
	public final Provider<ApiService> apiProvider;
	public final Provider<CacheStore> cacheProvider;
	public final Provider<Dispatcher> dispatcherProvider;
	public final Provider<Store> storeProvider;

	public CoreBundleFactory(Provider<FetchSubsCallback> appProvider, Provider<ApiService> apiProvider, Provider<CacheStore> cacheProvider, Provider<Dispatcher> dispatcherProvider,
							  Provider<Store> storeProvider) {
		this.appProvider = appProvider;
		this.apiProvider = apiProvider;
		this.cacheProvider = cacheProvider;
		this.dispatcherProvider = dispatcherProvider;
		this.storeProvider = storeProvider;
	}

	@Override
	public Object get() {
		// Every call creates a new Core; whether two Cores share their dependencies depends on how
		// the five providers are scoped.
		return new Core(appProvider.get(), apiProvider.get(), cacheProvider.get(), dispatcherProvider.get(), storeProvider.get());
	}
}
