/*
 * Produces a Navigator by combining a Core with Metrics, Settings and a Router, each fetched from
 * its provider when get() is called.
 */
package app.inject;

import di.Provider;
import metrics.Metrics;
import options.Settings;
import routing.Router;

public final class NavigatorFactory implements Provider {
	public final Provider<Core> coreProvider;
	public final Provider<Metrics> metricsProvider;
	public final Provider<Settings> settingsProvider;
	public final Provider<Router> routerProvider;

	public NavigatorFactory(Provider<Core> coreProvider, Provider<Metrics> metricsProvider, Provider<Settings> settingsProvider, Provider<Router> routerProvider) {
		this.coreProvider = coreProvider;
		this.metricsProvider = metricsProvider;
		this.settingsProvider = settingsProvider;
		this.routerProvider = routerProvider;
	}

	@Override
	public Object get() {
		// A new Navigator is made per call; Settings is the same type SettingsFactory reads when
		// it builds a Mapper.
		return new Navigator(coreProvider.get(), metricsProvider.get(), settingsProvider.get(), routerProvider.get());
	}
}
