// Stands in for androidx.compose.ui.res.PainterResources_androidKt: a = painterResource(id, composer).
package s1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class d_2 {
    private d_2() {}

    public static Painter a(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, runtime.Composer.unwrap(composer), 0);
    }
}
