// Stands in for androidx.compose.material.MaterialThemeKt: a = MaterialTheme(colors, typography, shapes, content, composer, changed, default); content is written against j0.k_2.
package app.ui;

import androidx.compose.material.Colors;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.Shapes;
import androidx.compose.material.Typography;
import androidx.compose.runtime.Composer;
import j0.k_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class n2_2 {
    private n2_2() {}

    public static void a(Colors colors, Typography typography, Shapes shapes, Function2<? super k_2, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        MaterialThemeKt.MaterialTheme(colors, typography, shapes, (c, ch) -> content.invoke(k_2.of(c), ch), runtime.Composer.unwrap(composer), changed, defaults);
    }
}
