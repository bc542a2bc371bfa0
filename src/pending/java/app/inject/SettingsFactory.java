/*
 * Builds a Mapper, the type DataSourceFactory and ViewModelFactory consume, from Settings, Network
 * limits, a Model (the type ViewStateFactory produces) and three boolean flags.
 */
package app.inject;

import di.Provider;
import options.Network;
import options.Settings;

public final class SettingsFactory implements Provider {
	public final Provider<Settings> settingsProvider;
	public final Provider<Network> limitsProvider;
	public final Provider<Model> modelProvider;
	public final Provider<Boolean> flagAProvider;
	public final Provider<Boolean> flagBProvider;
	public final Provider<Boolean> flagCProvider;

	public SettingsFactory(Provider<Settings> settingsProvider, Provider<Network> limitsProvider, Provider<Model> modelProvider, Provider<Boolean> flagAProvider,
							Provider<Boolean> flagBProvider, Provider<Boolean> flagCProvider) {
		this.settingsProvider = settingsProvider;
		this.limitsProvider = limitsProvider;
		this.modelProvider = modelProvider;
		this.flagAProvider = flagAProvider;
		this.flagBProvider = flagBProvider;
		this.flagCProvider = flagCProvider;
	}

	@Override
	public Object get() {
		// The flags are unboxed in order A, B, C after the three object providers are queried; a
		// null from any flag throws NullPointerException and no Mapper is returned.
		return new Mapper(settingsProvider.get(), limitsProvider.get(), modelProvider.get(),
						   this.flagAProvider.get().booleanValue(),
						   this.flagBProvider.get().booleanValue(),
						   this.flagCProvider.get().booleanValue());
	}
}
