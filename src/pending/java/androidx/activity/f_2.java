package androidx.activity;

import android.view.KeyEvent;

import com.renlarix.sdk.RenlaRixBannerAd;

import kotlin.jvm.functions.Function0;

public final class f_2 implements Function0 {
    public final KeyEvent.Callback c;
    public final int b;

    public f_2(KeyEvent.Callback context, int kind) {
        this.b = kind;
        this.c = context;
    }

    @Override
    public final Object invoke() {
        // 0 casts c to ComponentActivity and any other kind casts it to RenlaRixBannerAd. A c of
        // the wrong type throws ClassCastException.
        switch (b) {
            case 0:
                return ComponentActivity.e((ComponentActivity) this.c);
            default:
                return RenlaRixBannerAd.d((RenlaRixBannerAd) this.c);
        }
    }
}
