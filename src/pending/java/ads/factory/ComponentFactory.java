/*
 * Provider that builds a fresh PanelConfig on every get, with Holder.INSTANCE as a shared factory.
 */
package ads.factory;

public final class ComponentFactory implements di.Provider {
    @Override
    public final Object get() {
        return new PanelConfig();
    }

    public static final class Holder {
        public static final ComponentFactory INSTANCE = new ComponentFactory();
    }
}
