// Stands in for androidx.compose.ui.node.ComposeUiNode; a_2 is its Companion (b_5 = Constructor, e = SetMeasurePolicy, d_4 = SetResolvedCompositionLocals, f = SetCompositeKeyHash).
package o1;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import node.NodeOps;

public final class e_2 {
    private e_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final class a_2 {
        private a_2() {}

        public static final Function0<Object> b_5 = (Function0) ComposeUiNode.Companion.getConstructor();

        public static final Function2<Object, MeasurePolicy, Unit> e = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();

        public static final Function2<Object, CompositionLocalMap, Unit> d_4 = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();

        // f is a new lambda that casts the node and forwards, not the library's
        // SetCompositeKeyHash object itself.
        public static final NodeOps.Setters.Setter f = (node, hash) -> ComposeUiNode.Companion.getSetCompositeKeyHash().invoke((ComposeUiNode) node, hash);
    }
}
