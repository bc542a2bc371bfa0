/*
 * State object for a suspended validatePurchase call on ServicesSolutionImpl. It keeps the label
 * of the resume point and the locals saved across suspension. On resume it re-enters
 * validatePurchase with itself as the continuation.
 */
package com.appodeal.ads.services;

import com.appodeal.ads.ValidationParams;
import com.appodeal.ads.inapp.InAppPurchase;
import com.appodeal.ads.inapp.InAppPurchaseValidateCallback;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@mk.d_2(c = "com.appodeal.ads.services.ServicesSolutionImpl", f = "ServicesSolutionImpl.kt", l = {55, 56}, m = "validatePurchase")
public final class ValidatePurchaseContinuation extends mk.c_2 {
    public final ServicesSolutionImpl owner;
    public int label;
    public Object savedSelf;
    public Object savedPurchase;
    public Object result;
    public InAppPurchaseValidateCallback callback;
    public ValidationParams validationParams;

    public ValidatePurchaseContinuation(ServicesSolutionImpl servicesSolutionImpl, Continuation<? super ValidatePurchaseContinuation> t) {
        super((Continuation) t);
        this.owner = servicesSolutionImpl;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume. The receiving method can test
        // and clear that bit to recover the resume point; for example, label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.validatePurchase((InAppPurchase) null, (InAppPurchaseValidateCallback) null, (ValidationParams) null, this);
    }
}
