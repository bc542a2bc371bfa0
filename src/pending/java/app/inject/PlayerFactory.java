/*
 * Builds a PlayerController from a Core, Network limits, a Tracer, Metrics, an EventBus and a
 * boolean flag, resolving every provider each time get() runs.
 */
package app.inject;

import ads.factory.EventBus;
import di.Provider;
import trace.Tracer;
import metrics.Metrics;
import options.Network;

public final class PlayerFactory implements Provider {
	public final Provider<Core> coreProvider;
	public final Provider<Network> limitsProvider;
	public final Provider<Tracer> tracerProvider;
	public final Provider<Metrics> metricsProvider;
	public final Provider<EventBus> eventProvider;
	public final Provider<Boolean> enabledProvider;

	public PlayerFactory(Provider<Core> coreProvider, Provider<Network> limitsProvider, Provider<Tracer> tracerProvider,
						  Provider<Metrics> metricsProvider, Provider<EventBus> eventProvider, Provider<Boolean> enabledProvider) {
		this.coreProvider = coreProvider;
		this.limitsProvider = limitsProvider;
		this.tracerProvider = tracerProvider;
		this.metricsProvider = metricsProvider;
		this.eventProvider = eventProvider;
		this.enabledProvider = enabledProvider;
	}

	@Override
	public Object get() {
		// Arguments are evaluated left to right, so all five object providers are queried before
		// the flag is unboxed; a null flag then throws NullPointerException and no
		// PlayerController is created.
		return new PlayerController(coreProvider.get(), limitsProvider.get(), tracerProvider.get(), metricsProvider.get(),
						   eventProvider.get(), this.enabledProvider.get().booleanValue());
	}
}
