// Stands in for androidx.compose.runtime.CompositionLocalKt: a = CompositionLocalProvider(values, content, composer, changed), b = compositionLocalOf, c = staticCompositionLocalOf.
package j0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class n0_2 {
    private n0_2() {}

    @SuppressWarnings("unchecked")
    public static void a(ProvidedValue<?>[] values, Function2<? super Composer, ? super Integer, ?> content, Composer composer, int changed) {
        // The provider gets the unwrapped composer, not the wrapper it was handed.
        CompositionLocalKt.CompositionLocalProvider(values, (Function2<? super Composer, ? super Integer, Unit>) content, runtime.Composer.unwrap(composer), changed);
    }

    public static <T> ProvidableCompositionLocal<T> b(Function0<? extends T> defaultFactory) {
        return CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), defaultFactory);
    }

    public static ProvidableCompositionLocal<Object> c(Function0<?> defaultFactory) {
        return CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
    }
}
