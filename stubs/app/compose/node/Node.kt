// Stands in for androidx.compose.ui.node.ComposeUiNode.Companion: the node constructor and setters.
package app.compose.node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.MeasurePolicy
import node.NodeOps

object Node {
    val Constructor: () -> Any = o1.e_2.a_2.b_5

    val SetMeasurePolicy: Function2<Any, MeasurePolicy, Unit> = o1.e_2.a_2.e

    val SetResolvedCompositionLocals: Function2<Any, CompositionLocalMap, Unit> = o1.e_2.a_2.d_4

    val SetCompositeKeyHash: NodeOps.Setters.Setter = o1.e_2.a_2.f
}
