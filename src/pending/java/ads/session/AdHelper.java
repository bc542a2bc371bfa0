/*
 * Static helpers map small mode codes to fixed ints, do width arithmetic, build labels and add
 * layout rules, while the instance methods meet three interfaces by handing work to other classes.
 * Each mapping accepts only its listed codes and throws NullPointerException for any other.
 * createCanceller hands out a NoopCanceller, and AdProvider.DEFAULT_PROVIDER is one shared
 * AdHelper.
 */
package ads.session;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.yandex.mobile.ads.impl.dh_2;
import com.yandex.mobile.ads.impl.fc0;
import com.yandex.mobile.ads.impl.fz;
import com.yandex.mobile.ads.impl.pq_2;
import com.yandex.mobile.ads.impl.r9_2;
import com.yandex.mobile.ads.impl.uf1;

import app.ui.ContentLoader;

import runtime.ComposerImpl;
import runtime.ResourceScope;
import runtime.TrainingContent;

public final class AdHelper implements AdProvider, dh_2.a_2, fc0.b_2 {
    public AdHelper() {
    }

    /**
     * Codes 1, 2 and 3 give 96, 384 and -1; `throw null` raises NullPointerException for any other
     * code, including 0.
     */
    public static int mapRemainingSpace(int density) {
        if (density == 1) {
            return 96;
        }
        if (density == 2) {
            return 384;
        }
        if (density == 3) {
            return -1;
        }
        throw null;
    }

    public AdHelper(int variant) {
    }

    /**
     * Reorders codes so that 1 gives 3, 2 gives 1 and 3 gives 2.
     */
    public static int mapPosition(int mode) {
        if (mode == 1) {
            return 3;
        }
        if (mode == 2) {
            return 1;
        }
        if (mode == 3) {
            return 2;
        }
        throw null;
    }

    public static int mapOrientation(int mode) {
        if (mode == 1) {
            return 1;
        }
        if (mode == 2) {
            return 2;
        }
        throw null;
    }

    /**
     * The result can be negative; for example, widthPx 1000, width 100, margin 20 and padding 3
     * give 1000 - 120 * 3 = 640.
     */
    public static int remainingSpace(int width, int margin, int padding, int widthPx) {
        return widthPx - (width + margin) * padding;
    }

    /**
     * Codes 1, 2 and 3 give 96, 512 and -1; any other code throws NullPointerException.
     */
    public static int mapSize(int mode) {
        if (mode == 1) {
            return 96;
        }
        if (mode == 2) {
            return 512;
        }
        if (mode == 3) {
            return -1;
        }
        throw null;
    }

    public static TrainingContent buildRequest(ComposerImpl trainer, int mode, ResourceScope provider) {
        return provider.resolve(ContentLoader.load(trainer, mode));
    }

    public static String appendLongChar(StringBuilder builder, long value, char text) {
        StringBuilder builderAppend = builder.append(value);
        builderAppend.append(text);
        return builderAppend.toString();
    }

    /**
     * timeMs only sets the initial capacity, so the label holds just str followed by value.
     */
    public static String formatLabel(int timeMs, String str, int value) {
        return new StringBuilder(timeMs).append(str).append(value).toString();
    }

    public static String typeName(int mode) {
        // Anything other than 1 or 2 returns the literal string "null".
        return mode != 1 ? mode != 2 ? "null" : "COMMON" : "SUPERTYPE";
    }

    public static void addRuleForSubstring(String str, int start, RelativeLayout.LayoutParams param, int verb) {
        // The rule's anchor id is the hash of the tail of str from start, so a start past the
        // string's length throws StringIndexOutOfBoundsException.
        param.addRule(verb, str.substring(start).hashCode());
    }

    public static void appendAll(StringBuilder builder, String prefix, long value, String suffix) {
        StringBuilder appended = builder.append(prefix);
        appended.append(value);
        appended.append(suffix);
    }

    @Override
    public void a(Object obj, fz data) {
        // obj must be an r9_2, or the cast throws ClassCastException.
        pq_2.O((r9_2) obj, data);
    }

    @Override
    public dh_2 fromBundle(Bundle bundle) {
        return uf1.b_2.b(bundle);
    }

    @Override
    public NoopCanceller createCanceller() {
        return new NoopCanceller();
    }
}
