/*
 * Creates a Toolbar from a Core, a SessionState, a Log and an EventBus, each fetched from its
 * provider when get() runs.
 */
package app.inject;

import ads.factory.EventBus;
import di.Provider;
import metrics.Log;
import state.SessionState;

public final class ToolbarFactory implements Provider {
	public final Provider<Core> coreProvider;
	public final Provider<SessionState> sessionProvider;
	public final Provider<Log> stateProvider;
	public final Provider<EventBus> eventProvider;

	public ToolbarFactory(Provider<Core> coreProvider, Provider<SessionState> sessionProvider, Provider<Log> stateProvider, Provider<EventBus> eventProvider) {
		this.coreProvider = coreProvider;
		this.sessionProvider = sessionProvider;
		this.stateProvider = stateProvider;
		this.eventProvider = eventProvider;
	}

	@Override
	public Object get() {
		// Each call builds a separate Toolbar; whether it shares its Core or EventBus with a
		// Profile depends on how those providers are scoped.
		return new Toolbar(coreProvider.get(), sessionProvider.get(), stateProvider.get(), eventProvider.get());
	}
}
