// Stands in for androidx.compose.foundation.layout.SpacerKt: a = Spacer(modifier, composer, changed).
package x;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class z1_2 {
    private z1_2() {}

    public static void a(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, runtime.Composer.unwrap(composer), changed);
    }
}
