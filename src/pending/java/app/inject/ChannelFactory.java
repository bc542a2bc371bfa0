/*
 * Builds a Channel from a Core, a Clock and a Timer fetched when get() runs, plus the Theme
 * provider itself, which is passed on unresolved so Channel decides when to read a Theme.
 */
package app.inject;

import ads.session.Clock;
import ads.session.Timer;
import di.Provider;
import state.Theme;

public final class ChannelFactory implements Provider {
	public final Provider<Core> coreProvider;
	public final Provider<Clock> handleProvider;
	public final Provider<Timer> flowProvider;
	public final Provider<Theme> storeProvider;

	public ChannelFactory(Provider<Core> coreProvider, Provider<Clock> handleProvider, Provider<Timer> flowProvider, Provider<Theme> storeProvider) {
		this.coreProvider = coreProvider;
		this.handleProvider = handleProvider;
		this.flowProvider = flowProvider;
		this.storeProvider = storeProvider;
	}

	@Override
	public Object get() {
		// Each call constructs a new Channel; the three resolved providers are queried left to
		// right in argument order before the constructor runs.
		return new Channel(coreProvider.get(), handleProvider.get(), flowProvider.get(), storeProvider);
	}
}
