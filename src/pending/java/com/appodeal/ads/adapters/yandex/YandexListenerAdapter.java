/*
 * One small object serves two callback roles. As an InitializationListener it forwards completion
 * to YandexNetwork.notifyInitialized with the stored listener and request params. As an ExoPlayer
 * ListenerSet.Event it dispatches to one of two DefaultAnalyticsCollector methods chosen by kind.
 * What first and second hold depends on which role the instance was built for.
 */
package com.appodeal.ads.adapters.yandex;

import com.appodeal.ads.NetworkInitializationListener;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.common.InitializationListener;

public final class YandexListenerAdapter implements InitializationListener, ListenerSet.Event {

    public final int kind;
    public final Object first;
    public final Object second;

    public YandexListenerAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object listener2) {
        // Only kind 1 selects the device-info dispatch. Every other value, including 0, selects
        // the player-commands dispatch.
        switch (this.kind) {
            case 1:
                DefaultAnalyticsCollector.n((AnalyticsListener.EventTime) this.first, (DeviceInfo) this.second, (AnalyticsListener) listener2);
                return;
            default:
                DefaultAnalyticsCollector.x((AnalyticsListener.EventTime) this.first, (Player.Commands) this.second, (AnalyticsListener) listener2);
                return;
        }
    }

    @Override
    public final void onInitializationCompleted() {
        YandexNetwork.notifyInitialized((NetworkInitializationListener) this.first, (YandexRequestParams) this.second);
    }
}
