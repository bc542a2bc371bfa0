/*
 * Immutable holder for what an ad request needs. It carries a required ad unit id plus an optional
 * location and optional string extras, all set once in the constructor.
 */
package com.appodeal.ads.adapters.yandex;

import android.location.Location;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class YandexRequestParams {
    @NotNull
    public final String adUnitId;
    @Nullable
    public final Location location;
    @Nullable
    public final Map<String, String> extras;

    public YandexRequestParams(@NotNull String adUnitId, @Nullable Location location, @Nullable Map<String, String> extras) {
        this.adUnitId = adUnitId;
        this.location = location;
        this.extras = extras;
    }
}
