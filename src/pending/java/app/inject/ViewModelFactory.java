/*
 * Assembles a ViewModel from thirteen dependencies, joining the products of other factories here,
 * namely a Core, a Mapper and a Model, with a Session, Resources, Prefs, a Clock, a Timer, Network
 * limits, a Sink, an EventBus and a Log. Twelve of them are resolved when get() runs. The Theme
 * provider is passed through unresolved, leaving ViewModel to decide when to read a Theme.
 */
package app.inject;

import ads.factory.EventBus;
import ads.session.Clock;
import ads.session.Timer;
import di.Provider;
import metrics.Log;
import options.Network;
import prefs.Prefs;
import res.Resources;
import state.Session;
import state.Sink;
import state.Theme;

public final class ViewModelFactory implements Provider {
	public final Provider<Core> coreProvider;
	public final Provider<Session> sessionProvider;
	/**
	 * Kept as a provider and handed to ViewModel unresolved, as DataSourceFactory, ChannelFactory
	 * and RepositoryFactory also do with their Theme provider.
	 */
	public final Provider<Theme> themeProvider;
	public final Provider<Resources> resourceProvider;
	public final Provider<Prefs> prefsProvider;
	public final Provider<Mapper> mapperProvider;
	public final Provider<Model> modelProvider;
	public final Provider<Clock> clockProvider;
	public final Provider<Timer> timerProvider;
	public final Provider<Network> networkProvider;
	public final Provider<Sink> sinkProvider;
	public final Provider<EventBus> eventProvider;
	public final Provider<Log> logProvider;

	/**
	 * Every parameter has a distinct element type, so passing two providers in the wrong order is
	 * a compile error rather than a silently mis-wired ViewModel.
	 */
	public ViewModelFactory(Provider<Core> coreProvider, Provider<Session> sessionProvider, Provider<Theme> themeProvider, Provider<Resources> resourceProvider, Provider<Prefs> prefsProvider,
							 Provider<Mapper> mapperProvider, Provider<Model> modelProvider, Provider<Clock> clockProvider, Provider<Timer> timerProvider,
							 Provider<Network> networkProvider, Provider<Sink> sinkProvider, Provider<EventBus> eventProvider, Provider<Log> logProvider) {
		this.coreProvider = coreProvider;
		this.sessionProvider = sessionProvider;
		this.themeProvider = themeProvider;
		this.resourceProvider = resourceProvider;
		this.prefsProvider = prefsProvider;
		this.mapperProvider = mapperProvider;
		this.modelProvider = modelProvider;
		this.clockProvider = clockProvider;
		this.timerProvider = timerProvider;
		this.networkProvider = networkProvider;
		this.sinkProvider = sinkProvider;
		this.eventProvider = eventProvider;
		this.logProvider = logProvider;
	}

	@Override
	public Object get() {
		// Arguments are evaluated left to right, so providers are queried in field order; if one
		// throws, the ones after it are not called and no ViewModel is created.
		return new ViewModel(coreProvider.get(), sessionProvider.get(), themeProvider, resourceProvider.get(), prefsProvider.get(),
							  mapperProvider.get(), modelProvider.get(), clockProvider.get(), timerProvider.get(),
							  networkProvider.get(), sinkProvider.get(), eventProvider.get(), logProvider.get());
	}
}
