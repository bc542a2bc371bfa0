// Stands in for androidx.compose.ui.res.StringResources_androidKt: b = stringResource(id, composer).
package s1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class f_2 {
    private f_2() {}

    public static String b(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, runtime.Composer.unwrap(composer), 0);
    }
}
