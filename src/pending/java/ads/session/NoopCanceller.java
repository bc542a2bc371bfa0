/*
 * Cancellable whose cancel has no effect, so it can be called any number of times.
 */
package ads.session;

public final class NoopCanceller implements tasks.Cancellable {
    @Override
    public final void cancel() {
    }
}
