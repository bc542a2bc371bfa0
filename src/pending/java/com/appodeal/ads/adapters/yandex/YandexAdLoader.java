/*
 * Contract for loading three ad formats: native, interstitial and rewarded video. Each method
 * takes an Android context, a request configuration and a listener, and returns nothing, so any
 * outcome has to reach the caller through the given listener.
 */
package com.appodeal.ads.adapters.yandex;

import android.content.Context;

import com.appodeal.ads.adapters.yandex.interstitial.InterstitialLoadListener;
import com.appodeal.ads.adapters.yandex.native_ad.NativeAdLoadListener;
import com.appodeal.ads.adapters.yandex.rewarded_video.RewardedVideoLoadListener;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;

import org.jetbrains.annotations.NotNull;

public interface YandexAdLoader {

    /**
     * Native ads use their own configuration type, while the other two formats share
     * AdRequestConfiguration.
     */
    void loadNativeAd(@NotNull Context context, @NotNull NativeAdRequestConfiguration requestConfiguration, @NotNull NativeAdLoadListener listener);

    void loadInterstitial(@NotNull Context context, @NotNull AdRequestConfiguration requestConfiguration, @NotNull InterstitialLoadListener listener);

    void loadRewardedVideo(@NotNull Context context, @NotNull AdRequestConfiguration requestConfiguration, @NotNull RewardedVideoLoadListener listener);
}
