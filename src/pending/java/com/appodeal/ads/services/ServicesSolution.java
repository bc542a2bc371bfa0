/*
 * Contract for the services layer: listing services, validating an in-app purchase, sending a
 * named event with optional properties, and reporting revenue. The three action methods take a
 * Kotlin Continuation and return Object, which is the shape Kotlin gives suspend functions. Java
 * callers therefore receive either a result or the coroutine-suspended marker.
 */
package com.appodeal.ads.services;

import com.appodeal.ads.ValidationParams;
import com.appodeal.ads.inapp.InAppPurchase;
import com.appodeal.ads.inapp.InAppPurchaseValidateCallback;
import com.appodeal.ads.modules.common.internal.service.Service;
import com.appodeal.ads.revenue.RevenueInfo;

import gk.u_2;

import java.util.ArrayList;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ServicesSolution {

    @NotNull
    ArrayList getServices();

    @Nullable
    Object validatePurchase(@NotNull InAppPurchase purchase, @Nullable InAppPurchaseValidateCallback callback, @NotNull ValidationParams validationParams, @NotNull Continuation continuation);

    @Nullable
    Object sendEvent(@NotNull String eventType, @Nullable Map<String, ? extends Object> eventProperties, @NotNull Continuation<? super u_2> continuation);

    @Nullable
    Object sendRevenue(@NotNull RevenueInfo revenueInfo, @NotNull Continuation<? super u_2> continuation);

    /**
     * Callback for changes to the service list, covering either one service being updated or all
     * services being reset.
     */
    public interface ServiceCallback {
        @Nullable
        u_2 onServiceUpdated(@NotNull Service service);

        void onServicesReset();
    }
}
