/*
 * Lets one provider class serve three unrelated objects, chosen by the switchId fixed at
 * construction. The delegate's type has to match the id, since get() casts it per case and a
 * mismatch throws ClassCastException.
 */
package app.inject2;

import android.content.Context;
import android.renderscript.RenderScript;

import app.config.DataModule;
import app.inject.FetchSubsCallback;
import app.subs.SubsClient;

public final class SwitchingProvider implements ek.a_2 {
    public final Object delegate;
    public final int switchId;

    public SwitchingProvider(Object delegate, int switchId) {
        this.switchId = switchId;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            // Id 0 expects a provider of Context and creates a RenderScript of type NORMAL with no
            // flags, using the app's targetSdkVersion as the API level.
            case 0:
                Context context = (Context) ((ek.a_2) delegate).get();
                RenderScript result = RenderScript
                        .createMultiContext(context, RenderScript.ContextType.NORMAL, 0, context.getApplicationInfo().targetSdkVersion);
                com.google.android.play.core.appupdate.d_2.g(result);
                return result;
            // Id 1 expects a provider of SubsClient, as FetchPurchaseDataContinuation is in
            // ActivityComponentImpl, and wraps it in a new FetchSubsCallback.
            case 1:
                SubsClient subsClient = (SubsClient) ((ek.a_2) delegate).get();
                FetchSubsCallback billingLog = new FetchSubsCallback(subsClient);
                return billingLog;
            // Any id other than 0 or 1, such as 2 in ActivityComponentImpl, treats the delegate as
            // a DataModule and returns its panelConfig field.
            default:
                return ((DataModule) delegate).panelConfig;
        }
    }

}
