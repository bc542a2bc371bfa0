/*
 * Creates a UserSession from the same four inputs ScreenFactory uses for Screen: a Core, a Config,
 * a State and an EventBus.
 */
package app.inject;

import ads.factory.EventBus;
import config.Config;
import di.Provider;
import state.State;

public final class SessionFactory implements Provider {
	public final Provider<Core> coreProvider;
	public final Provider<Config> configProvider;
	public final Provider<State> stateProvider;
	public final Provider<EventBus> eventProvider;

	public SessionFactory(Provider<Core> coreProvider, Provider<Config> configProvider, Provider<State> stateProvider, Provider<EventBus> eventProvider) {
		this.coreProvider = coreProvider;
		this.configProvider = configProvider;
		this.stateProvider = stateProvider;
		this.eventProvider = eventProvider;
	}

	@Override
	public Object get() {
		// State here is state.State, not the SessionState taken by LoaderFactory, ProfileFactory
		// and ToolbarFactory.
		return new UserSession(coreProvider.get(), configProvider.get(), stateProvider.get(), eventProvider.get());
	}
}
