/*
 * Provider that returns a new SortOrder on every get, with Holder.INSTANCE as its shared factory.
 */
package ads.session;

public final class SessionFactory implements di.Provider {
    @Override
    public final Object get() {
        return new SortOrder();
    }

    public static final class Holder {
        public static final SessionFactory INSTANCE = new SessionFactory();
    }
}
