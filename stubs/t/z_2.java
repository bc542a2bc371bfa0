// Stands in for androidx.compose.foundation.DarkThemeKt: a = isSystemInDarkTheme(composer).
package t;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;

public final class z_2 {
    private z_2() {}

    public static boolean a(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(runtime.Composer.unwrap(composer), 0);
    }
}
