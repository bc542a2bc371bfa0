/*
 * Provider that, on each get, pulls a PanelConfig, a Boolean flag and a ServiceHelper from its
 * three providers in that order and wraps them in a new PurchasesUpdatedListener2.
 */
package ads.factory;

import services.ServiceHelper;

public final class PanelFactory implements di.Provider {
    public final di.Provider<PanelConfig> dependencyProvider;
    public final di.Provider<ServiceHelper> helperProvider;

    public PanelFactory(di.Provider<PanelConfig> dependencyProvider, common.FlagProvider flagProvider, di.Provider<ServiceHelper> helperProvider) {
        this.dependencyProvider = dependencyProvider;
        this.flagProvider = flagProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public final Object get() {
        PanelConfig dependency = this.dependencyProvider.get();
        // Unboxing with booleanValue throws NullPointerException if the flag provider yields null.
        boolean flag = this.flagProvider.get().booleanValue();
        ServiceHelper helper = this.helperProvider.get();
        return new PurchasesUpdatedListener2(dependency, flag, helper);
    }

    public final di.Provider<Boolean> flagProvider;
}
