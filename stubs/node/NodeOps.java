// Stands in for the node-setter type R8's outline androidx.activity.b_2.g takes: a Compose UI node setter (ComposeUiNode.(Int) -> Unit).
package node;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NodeOps {
    private NodeOps() {}

    public static final class Setters {
        private Setters() {}

        public interface Setter extends Function2<Object, Integer, Unit> {}
    }
}
