/*
 * Creates a Profile from a Core, a SessionState, a Log and an EventBus; ToolbarFactory takes the
 * same four dependencies to build a Toolbar.
 */
package app.inject;

import ads.factory.EventBus;
import di.Provider;
import metrics.Log;
import state.SessionState;

public final class ProfileFactory implements Provider {
	public final Provider<Core> coreProvider;
	public final Provider<SessionState> sessionProvider;
	/**
	 * Supplies a Log, which Profile receives as its third argument.
	 */
	public final Provider<Log> stateProvider;
	public final Provider<EventBus> eventProvider;

	public ProfileFactory(Provider<Core> coreProvider, Provider<SessionState> sessionProvider, Provider<Log> stateProvider, Provider<EventBus> eventProvider) {
		this.coreProvider = coreProvider;
		this.sessionProvider = sessionProvider;
		this.stateProvider = stateProvider;
		this.eventProvider = eventProvider;
	}

	@Override
	public Object get() {
		return new Profile(coreProvider.get(), sessionProvider.get(), stateProvider.get(), eventProvider.get());
	}
}
