/*
 * Builds a Repository from a Core, Clock, Timer and EventBus resolved at call time, together with
 * the Session and Theme providers themselves, so resolving those two is left to Repository.
 */
package app.inject;

import ads.factory.EventBus;
import ads.session.Clock;
import ads.session.Timer;
import di.Provider;
import state.Session;
import state.Theme;

public final class RepositoryFactory implements Provider {
	public final Provider<Core> coreProvider;
	public final Provider<Session> sessionProvider;
	public final Provider<Clock> handleProvider;
	public final Provider<Timer> flowProvider;
	public final Provider<Theme> themeProvider;
	public final Provider<EventBus> eventProvider;

	public RepositoryFactory(Provider<Core> coreProvider, Provider<Session> sessionProvider, Provider<Clock> handleProvider,
							  Provider<Timer> flowProvider, Provider<Theme> themeProvider, Provider<EventBus> eventProvider) {
		this.coreProvider = coreProvider;
		this.sessionProvider = sessionProvider;
		this.handleProvider = handleProvider;
		this.flowProvider = flowProvider;
		this.themeProvider = themeProvider;
		this.eventProvider = eventProvider;
	}

	@Override
	public Object get() {
		// Because sessionProvider and themeProvider go in unresolved, a Repository may obtain
		// different Session or Theme objects over its life if those providers return new ones.
		return new Repository(coreProvider.get(), sessionProvider, handleProvider.get(), flowProvider.get(),
							   themeProvider, eventProvider.get());
	}
}
