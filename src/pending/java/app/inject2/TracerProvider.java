/*
 * Supplies a TraceReporter on each get(): a BufferedTraceReporter over a TraceBuffer and a Tracer
 * sink when the Boolean flag provider returns true, and a NoOpTraceReporter when it returns false.
 */
package app.inject2;

import app.trace.BufferedTraceReporter;
import app.trace.NoOpTraceReporter;
import app.trace.TraceBuffer;
import app.trace.TraceReporter;
import app.trace.Tracer;

public final class TracerProvider implements ek.a_2<TraceReporter> {

    public final ek.a_2<Boolean> enabledProvider;

    public final ek.a_2<TraceBuffer> inputProvider;

    public final ek.a_2<Tracer> sinkProvider;

    public TracerProvider(final ek.a_2<Boolean> enabledProvider,
                          final ek.a_2<TraceBuffer> inputProvider,
                          final ek.a_2<Tracer> sinkProvider) {
        this.enabledProvider = enabledProvider;
        this.inputProvider = inputProvider;
        this.sinkProvider = sinkProvider;
    }

    @Override
    public final TraceReporter get() {
        // Buffer and sink are resolved even when disabled; the buffer may be null from
        // NullableProvider, whose flag is separate from this one, and it is passed on as is.
        boolean enabled = enabledProvider.get().booleanValue();
        TraceBuffer input = inputProvider.get();
        Tracer sink = sinkProvider.get();
        return enabled ? new BufferedTraceReporter(input, sink) : new NoOpTraceReporter();
    }

}
