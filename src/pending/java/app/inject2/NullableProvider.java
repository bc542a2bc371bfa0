/*
 * Supplies a TraceBuffer built from the configured TraceBuffer.Config when the Boolean flag
 * provider returns true, and null otherwise.
 */
package app.inject2;

import androidx.annotation.Nullable;

import app.config.OptionalFactory;
import app.config.TraceConfigFactory;
import app.trace.TraceBuffer;

public final class NullableProvider implements ek.a_2<TraceBuffer> {

    public final ek.a_2<Boolean> enabledProvider;
    public final ek.a_2<TraceBuffer.Config> configProvider;

    public NullableProvider(final OptionalFactory enabledProvider, final TraceConfigFactory configProvider) {
        this.enabledProvider = enabledProvider;
        this.configProvider = configProvider;
    }

    @Override
    @Nullable
    public final TraceBuffer get() {
        // Both providers are resolved on every call, even when the flag is false and the config
        // goes unused; a null Boolean from the flag provider would fail on unboxing.
        boolean enabled = this.enabledProvider.get().booleanValue();
        TraceBuffer.Config config = this.configProvider.get();
        return enabled ? new TraceBuffer(config) : null;
    }

}
