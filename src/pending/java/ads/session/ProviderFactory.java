/*
 * Provider that builds one of two objects from a pair of providers, chosen by the kind fixed at
 * construction.
 */
package ads.session;

import app.inject.Component;
import app.inject.ComponentBinding;
import app.inject.Module;

public final class ProviderFactory implements di.Provider {
    public final di.Provider first;
    public final di.Provider second;
    public final int kind;

    public ProviderFactory(di.Provider first, di.Provider second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        // kind selects which object is built from the two providers
        switch (this.kind) {
            case 0:
                // The second provider is passed itself, not resolved, so SortedSession decides
                // when to call its get.
                return new SortedSession((SortOrder) this.first.get(), this.second);
            default:
                // Every kind other than 0, such as 1 or -1, lands here, and the casts throw
                // ClassCastException if the providers yield other types.
                return new ComponentBinding((Component) this.first.get(), (Module) this.second.get());
        }
    }
}
