/*
 * Creates a Loader from a Core, a SessionState, a Config and an on/off flag, each read from its
 * provider every time get() runs.
 */
package app.inject;

import config.Config;
import di.Provider;
import state.SessionState;

public final class LoaderFactory implements Provider {
	public final Provider<Core> coreProvider;
	public final Provider<SessionState> sessionProvider;
	public final Provider<Config> configProvider;
	public final Provider<Boolean> enabledProvider;

	public LoaderFactory(Provider<Core> coreProvider, Provider<SessionState> sessionProvider, Provider<Config> configProvider, Provider<Boolean> enabledProvider) {
		this.coreProvider = coreProvider;
		this.sessionProvider = sessionProvider;
		this.configProvider = configProvider;
		this.enabledProvider = enabledProvider;
	}

	@Override
	public Object get() {
		// booleanValue() unboxes the flag after the other three providers are queried, so a null
		// flag throws NullPointerException and no Loader is built.
		return new Loader(coreProvider.get(), sessionProvider.get(), configProvider.get(), enabledProvider.get().booleanValue());
	}
}
