// Stands in for androidx.compose.foundation.layout.RowScopeInstance: x1_2.a is the instance, a(modifier, weight, fill) = Modifier.weight.
package x;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class x1_2 {
    public static final x1_2 a = new x1_2();

    private x1_2() {}

    public Modifier a(Modifier modifier, float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }
}
