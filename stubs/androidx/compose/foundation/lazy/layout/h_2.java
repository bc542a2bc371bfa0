// Stands in for androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags, which R8 moved here: n = updateChangedFlags.
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class h_2 {
    private h_2() {}

    public static int n(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
