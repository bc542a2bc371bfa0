/*
 * Builds a DataSource from a Core, Session, Timer, Mapper (the type SettingsFactory produces) and
 * PlainObject resolved at call time, passing the Theme provider unresolved so reading a Theme is
 * left to DataSource.
 */
package app.inject;

import di.Provider;
import state.Session;
import state.Theme;
import ads.session.Timer;

public final class DataSourceFactory implements Provider {
	public final Provider<Core> coreProvider;
	public final Provider<Session> sessionProvider;
	public final Provider<Theme> themeProvider;
	/**
	 * Supplies a Timer, which DataSource receives as its fourth argument.
	 */
	public final Provider<Timer> cacheProvider;
	public final Provider<Mapper> mapperProvider;
	public final Provider<PlainObject> stateProvider;

	public DataSourceFactory(Provider<Core> coreProvider, Provider<Session> sessionProvider, Provider<Theme> themeProvider, Provider<Timer> cacheProvider,
							  Provider<Mapper> mapperProvider, Provider<PlainObject> stateProvider) {
		this.coreProvider = coreProvider;
		this.sessionProvider = sessionProvider;
		this.themeProvider = themeProvider;
		this.cacheProvider = cacheProvider;
		this.mapperProvider = mapperProvider;
		this.stateProvider = stateProvider;
	}

	@Override
	public Object get() {
		// Only themeProvider is handed over as a provider; the other five are resolved here, left
		// to right, on each call.
		return new DataSource(coreProvider.get(), sessionProvider.get(), themeProvider, cacheProvider.get(), mapperProvider.get(), stateProvider.get());
	}
}
