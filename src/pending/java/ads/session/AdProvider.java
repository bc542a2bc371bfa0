/*
 * Contract for handing out cancellers, with AdHelper as the shared default.
 */
package ads.session;

public interface AdProvider {
    public static final AdHelper DEFAULT_PROVIDER = new AdHelper();

    NoopCanceller createCanceller();
}
